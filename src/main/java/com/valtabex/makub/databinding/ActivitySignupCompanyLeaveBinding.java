/*
 * Binds the views of the company-leave signup layout to typed public fields, and keeps the binding
 * of the included gray toolbar in step with it. Two static tables map each view to a slot in the
 * array that mapBindings fills: slot 0 is the root, slot 1 is the included toolbar and slots 2 to
 * 11 are views with ids. The constructor casts each slot into its field. Rebinding is driven by
 * mDirtyFlags, a bit set guarded by this object's lock: invalidateAll and toolbar changes set
 * bits, hasPendingBindings reads them, and executeBindings clears them and then runs the toolbar's
 * bindings.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySignupCompanyLeaveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until a pass clears it; bit 0x1
     * marks a toolbar field change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout addLeave;
    public final RelativeLayout btnAddLeave;
    public final RelativeLayout btnSave;
    private final RelativeLayout mboundView0;
    public final IncludeToolBarBackGraybgBinding toolBar;
    public final TextViewCustom tvAddLeave;
    public final TextView tvLeaveSelect1;
    public final TextView tvLeaveSelect2;
    public final TextView tvLeaveSelect3;
    public final TextView tvLeaveSheet;
    public final TextView tvLeaveTotal;
    public final ViewPager viewpagerLeave;
    
    static {
        // The root (slot 0) includes one layout, the toolbar, whose binding lands in slot 1 of the
        // 12-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_tool_bar_back_graybg"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_tool_bar_back_graybg});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads; a mismatch casts the
        // wrong view.
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.btn_add_leave, 3);
        sViewsWithIds.put(R.id.tv_add_leave, 4);
        sViewsWithIds.put(R.id.tv_leave_select_1, 5);
        sViewsWithIds.put(R.id.tv_leave_sheet, 6);
        sViewsWithIds.put(R.id.tv_leave_select_2, 7);
        sViewsWithIds.put(R.id.tv_leave_total, 8);
        sViewsWithIds.put(R.id.tv_leave_select_3, 9);
        sViewsWithIds.put(R.id.add_leave, 10);
        sViewsWithIds.put(R.id.viewpager_leave, 11);
    }
    
    public ActivitySignupCompanyLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; local field 0 is the included toolbar that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addLeave = (LinearLayout) bindings[10];
        this.btnAddLeave = (RelativeLayout) bindings[3];
        this.btnSave = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done; bind checked that tag before
        // construction.
        this.mboundView0.setTag(null);
        this.toolBar = (IncludeToolBarBackGraybgBinding) bindings[1];
        // Links the toolbar binding to this one so that its rebinds are handled through this
        // binding.
        setContainedBinding(this.toolBar);
        this.tvAddLeave = (TextViewCustom) bindings[4];
        this.tvLeaveSelect1 = (TextView) bindings[5];
        this.tvLeaveSelect2 = (TextView) bindings[7];
        this.tvLeaveSelect3 = (TextView) bindings[9];
        this.tvLeaveSheet = (TextView) bindings[6];
        this.tvLeaveTotal = (TextView) bindings[8];
        this.viewpagerLeave = (ViewPager) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar bit is replaced by 0x2; the pass
                // that follows still rebinds the toolbar.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; only when none is set does the answer fall to the toolbar
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; any other id falls through to
                // false.
                return onChangeToolBar((IncludeToolBarBackGraybgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(IncludeToolBarBackGraybgBinding toolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: flags at 0x2 after invalidateAll become 0x3; returning true
                        // lets the framework schedule a rebind, while any other fieldId returns
                        // false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets in one locked step, so bits set while this pass runs are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass only flushes the toolbar's pending
        // bindings.
        executeBindingsOn(toolBar);
    }
    public static ActivitySignupCompanyLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupCompanyLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySignupCompanyLeaveBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_signup_company_leave, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignupCompanyLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupCompanyLeaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_signup_company_leave, null, false), bindingComponent);
    }
    public static ActivitySignupCompanyLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupCompanyLeaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a null tag or another layout's tag fails equals
        // and throws.
        if (!"layout/activity_signup_company_leave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupCompanyLeaveBinding(bindingComponent, view);
    }
}
