/*
 * Binds the overtime list screen's view tree to typed fields. The constructor walks the inflated
 * layout once, placing the included title bar and each view with a mapped id into an 11-slot
 * array, then copies those slots into public fields. The title bar is itself a binding and is
 * registered as a contained child, so invalidation, pending checks and execution are all forwarded
 * to it. A long of dirty bits, guarded by the instance monitor, records whether a rebind is owed.
 * The screen declares no variables, so a rebind only clears these bits and runs the child.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityOverTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout btnAdd;
    @NonNull
    public final RelativeLayout btnAdd2;
    @NonNull
    public final RelativeLayout btnMonthYear;
    @NonNull
    public final RelativeLayout btnSend;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout rlNoData;
    @NonNull
    public final RecyclerView rvOtList;
    @NonNull
    public final View tbDrop;
    @NonNull
    public final IncludeTitleBarNoSearchBinding topMenu;
    @NonNull
    public final TextViewCustom tvLogout;
    @NonNull
    public final TextViewCustom tvMonthYear;

    static {
        // Slot 0 is the root, and the title bar layout included inside it is bound into slot 1.
        // That is why the id-bearing views start at slot 2, and why a size of 11 covers slots 0 to
        // 10.
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps each view id to its slot in the array that mapBindings returns. The constructor
        // casts these same indexes, so the two lists must stay in step.
        sparseIntArray.put(R.id.btn_add, 2);
        sViewsWithIds.put(R.id.tb_drop, 3);
        sViewsWithIds.put(R.id.btn_month_year, 4);
        sViewsWithIds.put(R.id.tv_month_year, 5);
        sViewsWithIds.put(R.id.rv_ot_list, 6);
        sViewsWithIds.put(R.id.rl_no_data, 7);
        sViewsWithIds.put(R.id.btn_add2, 8);
        sViewsWithIds.put(R.id.tv_logout, 9);
        sViewsWithIds.put(R.id.btn_send, 10);
    }

    public ActivityOverTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which is the title bar binding routed
        // through onFieldChange.
        super(bindingComponent, root, 1);
        // All bits start set so that nothing counts as bound yet. The invalidateAll call at the
        // end of the constructor narrows this to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnAdd = (RelativeLayout) bindings[2];
        this.btnAdd2 = (RelativeLayout) bindings[8];
        this.btnMonthYear = (RelativeLayout) bindings[4];
        this.btnSend = (RelativeLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it. setRootTag then attaches this
        // binding to the root so that later lookups find it.
        this.mboundView0.setTag(null);
        this.rlNoData = (LinearLayout) bindings[7];
        this.rvOtList = (RecyclerView) bindings[6];
        this.tbDrop = (View) bindings[3];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Ties the title bar binding to this one, so that it is rebound along with it.
        setContainedBinding(this.topMenu);
        this.tvLogout = (TextViewCustom) bindings[9];
        this.tvMonthYear = (TextViewCustom) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 means full invalidation, and bit value 1 is kept for title bar changes.
            // After this call the flags read 2; after a title bar change they read 1.
            this.mDirtyFlags = 2;
        }
        this.topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This screen's own flags are clear, so any pending rebind can only come from the title
        // bar.
        return this.topMenu.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: with flags at 0, a title bar change with field id 0 sets them to 1.
                    // hasPendingBindings then returns true until executeBindings resets them to 0.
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
            // The flags are reset under the lock before the child runs, so a change reported
            // afterwards sets a fresh bit for the next pass instead of being wiped out.
            this.mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings; this screen has no binding expressions of its
        // own.
        executeBindingsOn(this.topMenu);
    }

    @NonNull
    public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and hands back the binding; attachToRoot decides
        // whether the new view is added to root.
        return (ActivityOverTimeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_over_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the caller must attach the returned root view
        // itself.
        return bind(inflater.inflate(R.layout.activity_over_time, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOverTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view throws, and the
        // message shows the tag that was found.
        if ("layout/activity_over_time_0".equals(view.getTag())) {
            return new ActivityOverTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
