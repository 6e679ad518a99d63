/*
 * Binds the overtime request form's views to typed fields: a date button, start and end time
 * buttons with their labels, a description editor, and the add, save and cancel buttons under an
 * included title bar. The constructor maps the layout into a 14-slot array once and copies each
 * slot into a field. The title bar binding is held as a contained child, so invalidation, pending
 * checks and execution all pass through to it. Dirty bits in a monitor-guarded long track whether
 * a rebind is owed. With no variables declared, a rebind only clears those bits and runs the
 * child.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityOverTimeRequestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout btnAdd;
    @NonNull
    public final RelativeLayout btnCancel;
    @NonNull
    public final RelativeLayout btnDate;
    @NonNull
    public final RelativeLayout btnDesc;
    @NonNull
    public final RelativeLayout btnEndTime;
    @NonNull
    public final RelativeLayout btnSave;
    @NonNull
    public final RelativeLayout btnStartTime;
    @NonNull
    public final EditTextCustom edtDesc;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final View tbDrop;
    @NonNull
    public final IncludeTitleBarNoSearchBinding topMenu;
    @NonNull
    public final TextViewCustom tvDate;
    @NonNull
    public final TextViewCustom tvEndTime;
    @NonNull
    public final TextViewCustom tvStartTime;

    static {
        // Slot 0 is the root, and slot 1 holds the included title bar. The id-bearing views fill
        // slots 2 to 13, which is why the array size is 14.
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id maps to the slot the constructor reads back. For example, btn_add is slot 12 and
        // btn_cancel is slot 13, matching the casts below.
        sparseIntArray.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.tb_drop, 3);
        sViewsWithIds.put(R.id.btn_date, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.btn_start_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.btn_end_time, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.btn_desc, 10);
        sViewsWithIds.put(R.id.edt_desc, 11);
        sViewsWithIds.put(R.id.btn_add, 12);
        sViewsWithIds.put(R.id.btn_cancel, 13);
    }

    public ActivityOverTimeRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. Field id 0 is the title bar, which is
        // handled by onChangeTopMenu.
        super(bindingComponent, root, 1);
        // All bits start set, marking every binding unapplied. The invalidateAll call at the end
        // of the constructor then sets them to exactly 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAdd = (RelativeLayout) bindings[12];
        this.btnCancel = (RelativeLayout) bindings[13];
        this.btnDate = (RelativeLayout) bindings[4];
        this.btnDesc = (RelativeLayout) bindings[10];
        this.btnEndTime = (RelativeLayout) bindings[8];
        this.btnSave = (RelativeLayout) bindings[2];
        this.btnStartTime = (RelativeLayout) bindings[6];
        this.edtDesc = (EditTextCustom) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag has done its job once mapBindings has read it, so it is cleared.
        // setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.tbDrop = (View) bindings[3];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Without this registration, the title bar would not take part in this binding's lifecycle
        // or rebinds.
        setContainedBinding(this.topMenu);
        this.tvDate = (TextViewCustom) bindings[5];
        this.tvEndTime = (TextViewCustom) bindings[9];
        this.tvStartTime = (TextViewCustom) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidation bit and value 1 marks a title bar change. Assigning
            // rather than OR-ing drops any earlier bit, because a full rebind covers it.
            this.mDirtyFlags = 2;
        }
        this.topMenu.invalidateAll();
        // Schedules the rebind that will later call executeBindings, instead of applying it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. It reports true if the title bar still
        // has work pending.
        return this.topMenu.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar binding; any other id reports no change.
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A change with field id 0 ORs in bit 1, for example turning 0 into 1 or 2
                    // into 3, and returns true so that a rebind is requested.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a title bar change reported after this point survives
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        // The title bar's pending bindings run here; this form applies nothing of its own.
        executeBindingsOn(this.topMenu);
    }

    @NonNull
    public static ActivityOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil performs the inflation; attachToRoot controls
        // whether the view joins root.
        return (ActivityOverTimeRequestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_over_time_request, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the returned root stays detached until the caller adds
        // it.
        return bind(inflater.inflate(R.layout.activity_over_time_request, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOverTimeRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverTimeRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout's root, throwing with the tag that
        // was found.
        if ("layout/activity_over_time_request_0".equals(view.getTag())) {
            return new ActivityOverTimeRequestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
