/*
 * Gives typed access to the views of the agenda creation layout, including an embedded title bar
 * that has its own binding object. mapBindings fills a 27-slot array from the id table and the
 * include table, the constructor casts each slot into its field, and it registers the title bar
 * binding as a child so that the child's changes reach onFieldChange. invalidateAll and
 * hasPendingBindings each cover both this binding and the child. executeBindings clears this
 * binding's flags and then runs the child's bindings. Every static inflate and bind overload ends
 * in the constructor after the root tag check.
 */
package com.valtabex.makub.databinding;

import android.view.View;

import com.valtabex.makub.BR;
import com.valtabex.makub.R;

public class ActivityAgendaCreateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all 27 slots. Entry 0 says that the root, in slot 0,
        // holds an include tagged include_title_bar_no_search; its binding goes in slot 1 and is
        // inflated from the title bar layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search});
        // Ids start at 2 because slot 0 is the root and slot 1 is the included title bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.tb_drop, 3);
        sViewsWithIds.put(R.id.ll_detail, 4);
        sViewsWithIds.put(R.id.edt_topic, 5);
        sViewsWithIds.put(R.id.edt_detail, 6);
        sViewsWithIds.put(R.id.ll_all_day, 7);
        sViewsWithIds.put(R.id.tv_all_day, 8);
        sViewsWithIds.put(R.id.toggle_all_day, 9);
        sViewsWithIds.put(R.id.rl_start, 10);
        sViewsWithIds.put(R.id.btn_date_start, 11);
        sViewsWithIds.put(R.id.tv_date_start, 12);
        sViewsWithIds.put(R.id.btn_time_start, 13);
        sViewsWithIds.put(R.id.tv_time_start, 14);
        sViewsWithIds.put(R.id.rl_end, 15);
        sViewsWithIds.put(R.id.btn_date_end, 16);
        sViewsWithIds.put(R.id.tv_date_end, 17);
        sViewsWithIds.put(R.id.btn_time_end, 18);
        sViewsWithIds.put(R.id.tv_time_end, 19);
        sViewsWithIds.put(R.id.btn_location, 20);
        sViewsWithIds.put(R.id.edt_location, 21);
        sViewsWithIds.put(R.id.img_location, 22);
        sViewsWithIds.put(R.id.btn_alarm, 23);
        sViewsWithIds.put(R.id.tv_alarm, 24);
        sViewsWithIds.put(R.id.tv_invite_list, 25);
        sViewsWithIds.put(R.id.btn_invite_employee, 26);
    }
    // views
    public final android.widget.RelativeLayout btnAlarm;
    public final android.widget.RelativeLayout btnDateEnd;
    public final android.widget.RelativeLayout btnDateStart;
    public final android.widget.RelativeLayout btnInviteEmployee;
    public final android.widget.RelativeLayout btnLocation;
    public final android.widget.RelativeLayout btnSave;
    public final android.widget.RelativeLayout btnTimeEnd;
    public final android.widget.RelativeLayout btnTimeStart;
    public final com.valtabex.makub.custom.EditTextCustom edtDetail;
    public final com.valtabex.makub.custom.EditTextCustom edtLocation;
    public final com.valtabex.makub.custom.EditTextCustom edtTopic;
    public final android.widget.ImageView imgLocation;
    public final android.widget.LinearLayout llAllDay;
    public final android.widget.LinearLayout llDetail;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlEnd;
    public final android.widget.RelativeLayout rlStart;
    public final android.view.View tbDrop;
    public final android.widget.ToggleButton toggleAllDay;
    /**
     * Holds the child binding of the included title bar, not a view; it is local field 0 and is
     * tracked by flag 0.
     */
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final com.valtabex.makub.custom.TextViewCustom tvAlarm;
    public final com.valtabex.makub.custom.TextViewCustom tvAllDay;
    public final com.valtabex.makub.custom.TextViewCustom tvDateEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvDateStart;
    public final com.valtabex.makub.custom.TextViewCustom tvInviteList;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeEnd;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeStart;

    public ActivityAgendaCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding uses for
        // topMenu.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnAlarm = (android.widget.RelativeLayout) bindings[23];
        this.btnDateEnd = (android.widget.RelativeLayout) bindings[16];
        this.btnDateStart = (android.widget.RelativeLayout) bindings[11];
        this.btnInviteEmployee = (android.widget.RelativeLayout) bindings[26];
        this.btnLocation = (android.widget.RelativeLayout) bindings[20];
        this.btnSave = (android.widget.RelativeLayout) bindings[2];
        this.btnTimeEnd = (android.widget.RelativeLayout) bindings[18];
        this.btnTimeStart = (android.widget.RelativeLayout) bindings[13];
        this.edtDetail = (com.valtabex.makub.custom.EditTextCustom) bindings[6];
        this.edtLocation = (com.valtabex.makub.custom.EditTextCustom) bindings[21];
        this.edtTopic = (com.valtabex.makub.custom.EditTextCustom) bindings[5];
        this.imgLocation = (android.widget.ImageView) bindings[22];
        this.llAllDay = (android.widget.LinearLayout) bindings[7];
        this.llDetail = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEnd = (android.widget.RelativeLayout) bindings[15];
        this.rlStart = (android.widget.RelativeLayout) bindings[10];
        this.tbDrop = (android.view.View) bindings[3];
        this.toggleAllDay = (android.widget.ToggleButton) bindings[9];
        // Slot 1 holds the binding object that mapBindings created for the include, not a plain
        // view.
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Registers topMenu as a child so that its change notifications come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.topMenu);
        this.tvAlarm = (com.valtabex.makub.custom.TextViewCustom) bindings[24];
        this.tvAllDay = (com.valtabex.makub.custom.TextViewCustom) bindings[8];
        this.tvDateEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvDateStart = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        this.tvInviteList = (com.valtabex.makub.custom.TextViewCustom) bindings[25];
        this.tvTimeEnd = (com.valtabex.makub.custom.TextViewCustom) bindings[19];
        this.tvTimeStart = (com.valtabex.makub.custom.TextViewCustom) bindings[14];
        setRootTag(root);
        // Must come after topMenu is assigned, because invalidateAll calls topMenu.invalidateAll
        // and would throw a NullPointerException on an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, this binding's own flag, and replaces the all-ones start
                // value; flag 0 is left for changes in the child. For example, right after
                // construction the value is 0x2, and a later _all change in topMenu makes it 0x3.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it has pending work for executeBindingsOn to run during
        // this binding's rebind.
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
        // Reports true while the child still has work, even when this binding's own flags are
        // clear.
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
        // Local field 0 is topMenu; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) marks flag 0 and returns true to ask for a
            // rebind; any other field id from the title bar is ignored with false.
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
            // Flags are swapped to zero under the lock, so notifications that arrive during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the title bar, so it refreshes as part of this rebind.
        executeBindingsOn(topMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityAgendaCreateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaCreateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAgendaCreateBinding)android.databinding.DataBindingUtil.<ActivityAgendaCreateBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_agenda_create, root, attachToRoot, bindingComponent);
    }
    public static ActivityAgendaCreateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaCreateBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes through bind, so the tag check guards this
        // path as well.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_agenda_create, null, false), bindingComponent);
    }
    public static ActivityAgendaCreateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaCreateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_agenda_create carries this tag; a foreign view fails with a
        // RuntimeException that shows the tag it had.
        if (!"layout/activity_agenda_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgendaCreateBinding(bindingComponent, view);
    }
}
