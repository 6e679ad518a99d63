/*
 * Holds the views of the leave-request layout as public final fields plus a nested title-bar
 * binding. mapBindings fills a 35-slot array according to a static include table for the title bar
 * and an id table for 33 views, and the constructor casts each slot once. Because the layout
 * declares no variables, binding state is one lock-guarded dirty-flag word and every pass just
 * forwards to the nested title-bar binding. Instances are created through the inflate and bind
 * factories, which reject a root without this layout's tag.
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

public class ActivityLeaveRequestBinding extends ViewDataBinding {
    /**
     * 35 slots: root at 0, title bar at 1, and id-mapped views at 2 through 34; the size must
     * cover the largest slot in the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(35);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the single include inside the root and stores its binding at slot 1, inflated
        // from the title-bar layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {R.layout.include_title_bar_no_search});
        // Each id gets the slot the constructor reads; for example R.id.tv_date_end maps to 23 and
        // ends up in tvDateEnd, while R.id.scrollView maps to 5. Changing a slot here without
        // changing the matching cast puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tb_drop, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
        sViewsWithIds.put(R.id.btn_type, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.img_type2, 9);
        sViewsWithIds.put(R.id.tv_remain, 10);
        sViewsWithIds.put(R.id.tv_carry, 11);
        sViewsWithIds.put(R.id.tv_leave_more, 12);
        sViewsWithIds.put(R.id.btn_time_duration, 13);
        sViewsWithIds.put(R.id.tv_time_duration, 14);
        sViewsWithIds.put(R.id.rl_date_start, 15);
        sViewsWithIds.put(R.id.btn_date_start, 16);
        sViewsWithIds.put(R.id.tv_date_start, 17);
        sViewsWithIds.put(R.id.btn_time_start, 18);
        sViewsWithIds.put(R.id.tv_time_start, 19);
        sViewsWithIds.put(R.id.ll_date_end, 20);
        sViewsWithIds.put(R.id.rl_date_end, 21);
        sViewsWithIds.put(R.id.btn_date_end, 22);
        sViewsWithIds.put(R.id.tv_date_end, 23);
        sViewsWithIds.put(R.id.btn_time_end, 24);
        sViewsWithIds.put(R.id.tv_time_end, 25);
        sViewsWithIds.put(R.id.tv_amount_type, 26);
        sViewsWithIds.put(R.id.ll_cal_date_leave, 27);
        sViewsWithIds.put(R.id.tv_cal_date_leave, 28);
        sViewsWithIds.put(R.id.ll_cal_hour_leave, 29);
        sViewsWithIds.put(R.id.tv_cal_hour_leave, 30);
        sViewsWithIds.put(R.id.btn_reason, 31);
        sViewsWithIds.put(R.id.edt_reason, 32);
        sViewsWithIds.put(R.id.btn_upload, 33);
        sViewsWithIds.put(R.id.img_upload, 34);
    }
    // views
    public final android.widget.RelativeLayout btnBack;
    public final android.widget.RelativeLayout btnDateEnd;
    public final android.widget.RelativeLayout btnDateStart;
    public final android.widget.RelativeLayout btnReason;
    public final android.widget.RelativeLayout btnSend;
    public final android.widget.RelativeLayout btnTimeDuration;
    public final android.widget.RelativeLayout btnTimeEnd;
    public final android.widget.RelativeLayout btnTimeStart;
    public final android.widget.RelativeLayout btnType;
    /**
     * Declared as a LinearLayout, unlike the other btn fields, so its cast differs too.
     */
    public final android.widget.LinearLayout btnUpload;
    public final com.valtabex.makub.custom.EditTextCustom edtReason;
    public final android.widget.ImageView imgType2;
    public final android.widget.ImageView imgUpload;
    public final android.widget.LinearLayout llCalDateLeave;
    public final android.widget.LinearLayout llCalHourLeave;
    public final android.widget.LinearLayout llDateEnd;
    public final android.widget.LinearLayout llDetail;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlDateEnd;
    public final android.widget.RelativeLayout rlDateStart;
    public final android.widget.ScrollView scrollView;
    public final android.view.View tbDrop;
    public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;
    public final com.valtabex.makub.custom.TextViewCustom tvAmountType;
    public final com.valtabex.makub.custom.TextViewCustom tvCalDateLeave;
    public final com.valtabex.makub.custom.TextViewCustom tvCalHourLeave;
    public final com.valtabex.makub.custom.TextViewCustom tvCarry;
    public final com.valtabex.makub.custom.TextViewCustom tvDateEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvDateStart;
    public final com.valtabex.makub.custom.TextViewCustom tvLeaveMore;
    public final com.valtabex.makub.custom.TextViewCustom tvRemain;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeDuration;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeStart;
    public final com.valtabex.makub.custom.TextViewCustom tvType;

    public ActivityLeaveRequestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field is reserved; onFieldChange receives it as id 0 for topMenu.
        super(bindingComponent, root, 1);
        // Walks the tree once and returns the 35 objects; any slot not filled from the tree stays
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.RelativeLayout) bindings[3];
        this.btnDateEnd = (android.widget.RelativeLayout) bindings[22];
        this.btnDateStart = (android.widget.RelativeLayout) bindings[16];
        this.btnReason = (android.widget.RelativeLayout) bindings[31];
        this.btnSend = (android.widget.RelativeLayout) bindings[2];
        this.btnTimeDuration = (android.widget.RelativeLayout) bindings[13];
        this.btnTimeEnd = (android.widget.RelativeLayout) bindings[24];
        this.btnTimeStart = (android.widget.RelativeLayout) bindings[18];
        this.btnType = (android.widget.RelativeLayout) bindings[7];
        this.btnUpload = (android.widget.LinearLayout) bindings[33];
        this.edtReason = (com.valtabex.makub.custom.EditTextCustom) bindings[32];
        this.imgType2 = (android.widget.ImageView) bindings[9];
        this.imgUpload = (android.widget.ImageView) bindings[34];
        this.llCalDateLeave = (android.widget.LinearLayout) bindings[27];
        this.llCalHourLeave = (android.widget.LinearLayout) bindings[29];
        this.llDateEnd = (android.widget.LinearLayout) bindings[20];
        this.llDetail = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that bind checked, so binding this root a second time fails; setRootTag
        // below then links this binding to the root.
        this.mboundView0.setTag(null);
        this.rlDateEnd = (android.widget.RelativeLayout) bindings[21];
        this.rlDateStart = (android.widget.RelativeLayout) bindings[15];
        this.scrollView = (android.widget.ScrollView) bindings[5];
        this.tbDrop = (android.view.View) bindings[4];
        this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
        // Attaches the title bar as a child binding of this one.
        setContainedBinding(this.topMenu);
        this.tvAmountType = (com.valtabex.makub.custom.TextViewCustom) bindings[26];
        this.tvCalDateLeave = (com.valtabex.makub.custom.TextViewCustom) bindings[28];
        this.tvCalHourLeave = (com.valtabex.makub.custom.TextViewCustom) bindings[30];
        this.tvCarry = (com.valtabex.makub.custom.TextViewCustom) bindings[11];
        this.tvDateEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[23];
        this.tvDateStart = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvLeaveMore = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        this.tvRemain = (com.valtabex.makub.custom.TextViewCustom) bindings[10];
        this.tvTimeDuration = (com.valtabex.makub.custom.TextViewCustom) bindings[14];
        this.tvTimeEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[25];
        this.tvTimeStart = (com.valtabex.makub.custom.TextViewCustom) bindings[19];
        this.tvType = (com.valtabex.makub.custom.TextViewCustom) bindings[8];
        setRootTag(root);
        // Must stay after the topMenu assignment since it calls topMenu.invalidateAll; it
        // overwrites the all-ones starting flags with 0x2 and schedules the first pass.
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
        // Field id 0 ORs in bit 0x1 under the lock and returns true so the framework schedules a
        // rebind; any other field id returns false.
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

    public static ActivityLeaveRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, attaching to root when attachToRoot is true.
     */
    public static ActivityLeaveRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLeaveRequestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave_request, root, attachToRoot, bindingComponent);
    }
    public static ActivityLeaveRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent, so the root view gets no layout parameters from a container, then checks
     * and wraps it via bind.
     */
    public static ActivityLeaveRequestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_leave_request, null, false), bindingComponent);
    }
    public static ActivityLeaveRequestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveRequestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the tag "layout/activity_leave_request_0"; a null tag or any other value throws
        // RuntimeException quoting the tag.
        if (!"layout/activity_leave_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveRequestBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
