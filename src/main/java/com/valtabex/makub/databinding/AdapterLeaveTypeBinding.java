/*
 * Holds direct references to the views of the adapter_leave_type layout: four label and text-entry
 * pairs, hour and accumulated toggles with their on/off labels, and a remove icon. The static
 * inflate and bind factories create or check the view tree and pass it to the constructor. The
 * constructor fills each field from the array that mapBindings builds with the id-to-slot table in
 * the static block. The layout has no variables or observed fields, so the dirty-flag methods only
 * set, test and clear one flag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class AdapterLeaveTypeBinding extends ViewDataBinding {

    /**
     * Root LinearLayout, taken from slot 0 of the mapped array; it is private, so callers reach
     * the root through getRoot().
     */
    private final LinearLayout mboundView0;

    public final ToggleButton toggleLeaveHour;
    public final TextViewCustom tvOn1;
    public final TextViewCustom tvOff2;
    public final LinearLayout llLeaveHour;
    public final EditTextCustom edtLeave2;
    public final EditTextCustom edtLeave1;
    public final TextViewCustom tvOn2;
    public final EditTextCustom editTextCustom;
    public final TextViewCustom tvOff1;
    public final EditTextCustom edtLeave4;
    public final TextViewCustom tvLeave1;
    public final TextViewCustom tvLeave4;
    public final TextViewCustom tvLeave2;
    public final LinearLayout llEdtDate;
    public final TextViewCustom tvLeave3;
    public final EditTextCustom edtLeave3;
    public final TextViewCustom tvAccumulated;
    public final TextViewCustom tvHour;
    public final ToggleButton toggleAccumulated;
    public final ImageView imgRemoveLeave;
    public final LinearLayout llAccumulated;

    /**
     * No included layouts exist, so null is handed to mapBindings here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array; slot 0 belongs to the root, so the ids
     * use slots 1 through 21.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edt_date, 1);
        sViewsWithIds.put(R.id.editTextCustom, 2);
        sViewsWithIds.put(R.id.img_remove_leave, 3);
        sViewsWithIds.put(R.id.tv_leave_1, 4);
        sViewsWithIds.put(R.id.edt_leave_1, 5);
        sViewsWithIds.put(R.id.tv_leave_2, 6);
        sViewsWithIds.put(R.id.edt_leave_2, 7);
        sViewsWithIds.put(R.id.tv_leave_3, 8);
        sViewsWithIds.put(R.id.edt_leave_3, 9);
        sViewsWithIds.put(R.id.tv_leave_4, 10);
        sViewsWithIds.put(R.id.edt_leave_4, 11);
        sViewsWithIds.put(R.id.ll_leave_hour, 12);
        sViewsWithIds.put(R.id.tv_hour, 13);
        sViewsWithIds.put(R.id.tv_off1, 14);
        sViewsWithIds.put(R.id.toggle_leave_hour, 15);
        sViewsWithIds.put(R.id.tv_on1, 16);
        sViewsWithIds.put(R.id.ll_accumulated, 17);
        sViewsWithIds.put(R.id.tv_accumulated, 18);
        sViewsWithIds.put(R.id.tv_off2, 19);
        sViewsWithIds.put(R.id.toggle_accumulated, 20);
        sViewsWithIds.put(R.id.tv_on2, 21);
    }

    public AdapterLeaveTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 22 covers the root slot plus 21 id slots; for example R.id.edt_leave_1 is
        // registered at slot 5, so bindings[5] becomes edtLeave1 below. A view whose real type
        // differs from its cast fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.editTextCustom = (EditTextCustom) bindings[2];
        this.edtLeave1 = (EditTextCustom) bindings[5];
        this.edtLeave2 = (EditTextCustom) bindings[7];
        this.edtLeave3 = (EditTextCustom) bindings[9];
        this.edtLeave4 = (EditTextCustom) bindings[11];
        this.imgRemoveLeave = (ImageView) bindings[3];
        this.llAccumulated = (LinearLayout) bindings[17];
        this.llEdtDate = (LinearLayout) bindings[1];
        this.llLeaveHour = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.toggleAccumulated = (ToggleButton) bindings[20];
        this.toggleLeaveHour = (ToggleButton) bindings[15];
        this.tvAccumulated = (TextViewCustom) bindings[18];
        this.tvHour = (TextViewCustom) bindings[13];
        this.tvLeave1 = (TextViewCustom) bindings[4];
        this.tvLeave2 = (TextViewCustom) bindings[6];
        this.tvLeave3 = (TextViewCustom) bindings[8];
        this.tvLeave4 = (TextViewCustom) bindings[10];
        this.tvOff1 = (TextViewCustom) bindings[14];
        this.tvOff2 = (TextViewCustom) bindings[19];
        this.tvOn1 = (TextViewCustom) bindings[16];
        this.tvOn2 = (TextViewCustom) bindings[21];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero while a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // Flag writes here and the read-and-reset in executeBindings take the same lock, so they
        // cannot interleave.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterLeaveTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates the layout and returns its binding; with attachToRoot true
     * the new view is also added to root.
     */
    public static AdapterLeaveTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterLeaveTypeBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_leave_type, root,
                attachToRoot, bindingComponent);
    }

    public static AdapterLeaveTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are built, then bind checks the tag.
     */
    public static AdapterLeaveTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_leave_type, null, false), bindingComponent);
    }

    public static AdapterLeaveTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found when it is not exactly
     * "layout/adapter_leave_type_0"; a missing tag shows as null in the message.
     */
    public static AdapterLeaveTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_leave_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLeaveTypeBinding(bindingComponent, view);
    }
}
