/*
 * Wraps the inflated leave-detail layout, exposing its id-bearing views as final fields and its
 * title bar as a nested binding. Static include and id tables tell mapBindings which array slot
 * each view fills, and the constructor casts those slots into fields once. With no layout
 * variables, the binding methods only track one lock-guarded dirty-flag word and forward
 * invalidation, pending checks and execution to the title-bar binding. Instances come from the
 * inflate and bind factories, which require the root view to carry this layout's tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;

public class ActivityLeaveDetailBinding extends ViewDataBinding {
    /**
     * Sized 23 to match the binding array: slot 0 is the root, slot 1 the included title bar,
     * slots 2 to 22 the id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds one include whose binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {R.layout.include_title_bar_no_search});
        // Maps view ids to array slots; for example R.id.tv_name maps to 9, which the constructor
        // reads into tvName. Any slot must stay below 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_edit, 2);
        sViewsWithIds.put(R.id.img_edit, 3);
        sViewsWithIds.put(R.id.tb_drop, 4);
        sViewsWithIds.put(R.id.ll_emp_detail, 5);
        sViewsWithIds.put(R.id.img_profile, 6);
        sViewsWithIds.put(R.id.rl_select, 7);
        sViewsWithIds.put(R.id.img_select, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_position, 10);
        sViewsWithIds.put(R.id.img_status, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.tv_topic_name, 13);
        sViewsWithIds.put(R.id.tv_topic_detail, 14);
        sViewsWithIds.put(R.id.tv_date_start, 15);
        sViewsWithIds.put(R.id.tv_time_start, 16);
        sViewsWithIds.put(R.id.tv_date_end, 17);
        sViewsWithIds.put(R.id.tv_time_end, 18);
        sViewsWithIds.put(R.id.tv_reason, 19);
        sViewsWithIds.put(R.id.rv_approvers, 20);
        sViewsWithIds.put(R.id.img_upload, 21);
        sViewsWithIds.put(R.id.btn_delete, 22);
    }
    // views
    public final android.widget.RelativeLayout btnDelete;
    public final android.widget.ImageView imgEdit;
    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;
    public final android.widget.ImageView imgSelect;
    public final android.widget.ImageView imgStatus;
    public final android.widget.ImageView imgUpload;
    public final android.widget.LinearLayout llEmpDetail;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlEdit;
    public final android.widget.RelativeLayout rlSelect;
    public final android.support.v7.widget.RecyclerView rvApprovers;
    public final android.view.View tbDrop;
    public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;
    public final com.valtabex.makub.custom.TextViewCustom tvDateEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvDateStart;
    public final com.valtabex.makub.custom.TextViewCustom tvName;
    public final com.valtabex.makub.custom.TextViewCustom tvPosition;
    public final com.valtabex.makub.custom.TextViewCustom tvReason;
    public final com.valtabex.makub.custom.TextViewCustom tvStatus;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeStart;
    public final com.valtabex.makub.custom.TextViewCustom tvTopicDetail;
    public final com.valtabex.makub.custom.TextViewCustom tvTopicName;

    public ActivityLeaveDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, which onFieldChange sees as id 0 for topMenu.
        super(bindingComponent, root, 1);
        // Each cast below must match the view type in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.RelativeLayout) bindings[22];
        this.imgEdit = (android.widget.ImageView) bindings[3];
        this.imgProfile = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.imgSelect = (android.widget.ImageView) bindings[8];
        this.imgStatus = (android.widget.ImageView) bindings[11];
        this.imgUpload = (android.widget.ImageView) bindings[21];
        this.llEmpDetail = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag means a later bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.rlEdit = (android.widget.RelativeLayout) bindings[2];
        this.rlSelect = (android.widget.RelativeLayout) bindings[7];
        this.rvApprovers = (android.support.v7.widget.RecyclerView) bindings[20];
        this.tbDrop = (android.view.View) bindings[4];
        this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
        // Registers the title bar as this binding's child.
        setContainedBinding(this.topMenu);
        this.tvDateEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvDateStart = (com.valtabex.makub.custom.TextViewCustom) bindings[15];
        this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        this.tvPosition = (com.valtabex.makub.custom.TextViewCustom) bindings[10];
        this.tvReason = (com.valtabex.makub.custom.TextViewCustom) bindings[19];
        this.tvStatus = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        this.tvTimeEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[18];
        this.tvTimeStart = (com.valtabex.makub.custom.TextViewCustom) bindings[16];
        this.tvTopicDetail = (com.valtabex.makub.custom.TextViewCustom) bindings[14];
        this.tvTopicName = (com.valtabex.makub.custom.TextViewCustom) bindings[13];
        setRootTag(root);
        // Runs last because invalidateAll dereferences topMenu; it replaces the all-ones initial
        // flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to ask for a rebind; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topMenu);
    }

    public static ActivityLeaveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLeaveDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityLeaveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so no container supplies layout parameters, then validates
     * through bind.
     */
    public static ActivityLeaveDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_leave_detail, null, false), bindingComponent);
    }
    public static ActivityLeaveDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged "layout/activity_leave_detail_0" passes; a null or other tag throws
     * RuntimeException naming it.
     */
    public static ActivityLeaveDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_leave_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
