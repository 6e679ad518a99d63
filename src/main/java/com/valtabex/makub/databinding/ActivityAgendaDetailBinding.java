/*
 * Gives typed access to the views of the agenda detail layout, one of which is an included title
 * bar with its own child binding. The static tables tell mapBindings where each view and the
 * include land in a 22-slot array, and the constructor casts each slot into its field. The
 * constructor registers the child before the first invalidation. Title bar changes then set flag 0
 * through onFieldChange, and a rebind clears the flags and runs the child's bindings. The inflate
 * and bind overloads all reach the constructor only after the root tag check.
 */
package com.valtabex.makub.databinding;

import android.view.View;

import com.valtabex.makub.BR;
import com.valtabex.makub.R;

public class ActivityAgendaDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots: the root at 0, the title bar binding at 1, and ids 2 through 21.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // Ties the include under the root to slot 1 and to the title bar layout resource, so
        // mapBindings builds the child binding there.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its index into the bindings array read in the constructor; changing
        // one means changing the matching cast below.
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.img_edit, 3);
        sViewsWithIds.put(R.id.tb_drop, 4);
        sViewsWithIds.put(R.id.tv_topic_name, 5);
        sViewsWithIds.put(R.id.tv_topic_detail, 6);
        sViewsWithIds.put(R.id.tv_date_start, 7);
        sViewsWithIds.put(R.id.tv_time_start, 8);
        sViewsWithIds.put(R.id.tv_date_end, 9);
        sViewsWithIds.put(R.id.tv_time_end, 10);
        sViewsWithIds.put(R.id.ll_location, 11);
        sViewsWithIds.put(R.id.tv_location, 12);
        sViewsWithIds.put(R.id.ll_alarm, 13);
        sViewsWithIds.put(R.id.tv_alarm, 14);
        sViewsWithIds.put(R.id.tv_alarm_detail, 15);
        sViewsWithIds.put(R.id.ll_invite, 16);
        sViewsWithIds.put(R.id.tv_invite, 17);
        sViewsWithIds.put(R.id.tv_invite_amount, 18);
        sViewsWithIds.put(R.id.ll_invite_list, 19);
        sViewsWithIds.put(R.id.tv_invite_list, 20);
        sViewsWithIds.put(R.id.btn_delete, 21);
    }
    // views
    public final android.widget.RelativeLayout btnDelete;
    public final android.widget.RelativeLayout btnEdit;
    public final android.widget.ImageView imgEdit;
    public final android.widget.LinearLayout llAlarm;
    public final android.widget.LinearLayout llInvite;
    public final android.widget.LinearLayout llInviteList;
    public final android.widget.LinearLayout llLocation;
    private final android.widget.RelativeLayout mboundView0;
    public final android.view.View tbDrop;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final com.valtabex.makub.custom.TextViewCustom tvAlarm;
    public final com.valtabex.makub.custom.TextViewCustom tvAlarmDetail;
    public final com.valtabex.makub.custom.TextViewCustom tvDateEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvDateStart;
    public final com.valtabex.makub.custom.TextViewCustom tvInvite;
    public final com.valtabex.makub.custom.TextViewCustom tvInviteAmount;
    public final com.valtabex.makub.custom.TextViewCustom tvInviteList;
    public final com.valtabex.makub.custom.TextViewCustom tvLocation;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeStart;
    public final com.valtabex.makub.custom.TextViewCustom tvTopicDetail;
    public final com.valtabex.makub.custom.TextViewCustom tvTopicName;

    public ActivityAgendaDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the title bar child at id 0.
        super(bindingComponent, root, 1);
        // 22 is the array length and must exceed the largest index, which is 21 for btnDelete.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.RelativeLayout) bindings[21];
        this.btnEdit = (android.widget.RelativeLayout) bindings[2];
        this.imgEdit = (android.widget.ImageView) bindings[3];
        this.llAlarm = (android.widget.LinearLayout) bindings[13];
        this.llInvite = (android.widget.LinearLayout) bindings[16];
        this.llInviteList = (android.widget.LinearLayout) bindings[19];
        this.llLocation = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping; setRootTag then links the
        // root back to this binding.
        this.mboundView0.setTag(null);
        this.tbDrop = (android.view.View) bindings[4];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // This registration is what routes title bar change events to onFieldChange with local id
        // 0.
        setContainedBinding(this.topMenu);
        this.tvAlarm = (com.valtabex.makub.custom.TextViewCustom) bindings[14];
        this.tvAlarmDetail = (com.valtabex.makub.custom.TextViewCustom) bindings[15];
        this.tvDateEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        this.tvDateStart = (com.valtabex.makub.custom.TextViewCustom) bindings[7];
        this.tvInvite = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvInviteAmount = (com.valtabex.makub.custom.TextViewCustom) bindings[18];
        this.tvInviteList = (com.valtabex.makub.custom.TextViewCustom) bindings[20];
        this.tvLocation = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        this.tvTimeEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[10];
        this.tvTimeStart = (com.valtabex.makub.custom.TextViewCustom) bindings[8];
        this.tvTopicDetail = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        this.tvTopicName = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        setRootTag(root);
        // Kept after every assignment because invalidateAll dereferences topMenu.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, this binding itself; assigning rather than or-ing also drops the
                // all-ones initial value and any pending flag 0.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated together with this binding, so both report pending work.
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
        // A clean parent with a dirty child still counts as pending, because executeBindings would
        // run the child.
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
                // Local id 0 is topMenu, so the object passed here is the title bar binding.
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            // A full change in the title bar sets flag 0 and returns true; for example, flags of
            // 0x0 become 0x1, so hasPendingBindings turns true. Other field ids return false.
            case BR._all: {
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
            // Snapshot and reset happen in one locked step, so a change reported while the rebind
            // runs sets bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child rebinds inside this pass, after the flags are cleared.
        executeBindingsOn(topMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityAgendaDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_agenda_detail and returns the binding it builds; the
        // cast restates the type.
        return (ActivityAgendaDetailBinding)android.databinding.DataBindingUtil.<ActivityAgendaDetailBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_agenda_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityAgendaDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller attaches the root later; bind then checks the tag.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_agenda_detail, null, false), bindingComponent);
    }
    public static ActivityAgendaDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_agenda_detail lacks this tag and is rejected with a
        // RuntimeException.
        if (!"layout/activity_agenda_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgendaDetailBinding(bindingComponent, view);
    }
}
