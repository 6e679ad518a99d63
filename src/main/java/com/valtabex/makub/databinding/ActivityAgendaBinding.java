/*
 * Gives callers typed access to the views of the agenda screen layout, so they need no repeated
 * view lookups. The id table assigns each view a slot, mapBindings fills an array of that size
 * from the root, and the constructor casts each slot into its field. Every inflate and bind
 * overload ends in the constructor, and bind first rejects a root whose tag does not match this
 * layout. The layout declares no variables or expressions, so the dirty flag only records that a
 * rebind is pending and executeBindings just clears it.
 */
package com.valtabex.makub.databinding;

import android.view.View;

import com.valtabex.makub.R;

public class ActivityAgendaBinding extends android.databinding.ViewDataBinding  {

    /**
     * No layout is included here, so mapBindings receives null and every view comes from the id
     * table alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each resource id maps to its slot in the array that mapBindings returns. Slot 0 is kept for
     * the root, so numbering starts at 1, and the 14 ids plus the root need 15 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_menu, 1);
        sViewsWithIds.put(R.id.rl_menu, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.prevMonth, 4);
        sViewsWithIds.put(R.id.tv_date_top, 5);
        sViewsWithIds.put(R.id.nextMonth, 6);
        sViewsWithIds.put(R.id.calendar_header, 7);
        sViewsWithIds.put(R.id.tb_drop, 8);
        sViewsWithIds.put(R.id.layout_calendar, 9);
        sViewsWithIds.put(R.id.rv_agenda, 10);
        sViewsWithIds.put(R.id.rl_no_event, 11);
        sViewsWithIds.put(R.id.tv_no_event_date, 12);
        sViewsWithIds.put(R.id.fab, 13);
        sViewsWithIds.put(R.id.btn_add_agenda, 14);
    }
    // views
    public final android.widget.RelativeLayout btnAddAgenda;
    public final android.widget.RelativeLayout btnBack;
    public final android.widget.LinearLayout calendarHeader;
    public final android.widget.ImageView fab;
    public final android.widget.FrameLayout layoutCalendar;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView nextMonth;
    public final android.widget.ImageView prevMonth;
    public final android.widget.RelativeLayout rlMenu;
    public final android.widget.RelativeLayout rlNoEvent;
    public final android.widget.RelativeLayout rlTopMenu;
    public final android.support.v7.widget.RecyclerView rvAgenda;
    public final android.view.View tbDrop;
    public final com.valtabex.makub.custom.TextViewCustom tvDateTop;
    public final com.valtabex.makub.custom.TextViewCustom tvNoEventDate;

    public ActivityAgendaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // The 15 must stay one above the largest index in sViewsWithIds; a new id at index 15
        // would need 16 here or its slot would be out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnAddAgenda = (android.widget.RelativeLayout) bindings[14];
        this.btnBack = (android.widget.RelativeLayout) bindings[3];
        this.calendarHeader = (android.widget.LinearLayout) bindings[7];
        this.fab = (android.widget.ImageView) bindings[13];
        this.layoutCalendar = (android.widget.FrameLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root view, the tag that bind checked; setRootTag
        // below then attaches this binding to the root so DataBindingUtil can find it.
        this.mboundView0.setTag(null);
        this.nextMonth = (android.widget.ImageView) bindings[6];
        this.prevMonth = (android.widget.ImageView) bindings[4];
        this.rlMenu = (android.widget.RelativeLayout) bindings[2];
        this.rlNoEvent = (android.widget.RelativeLayout) bindings[11];
        this.rlTopMenu = (android.widget.RelativeLayout) bindings[1];
        this.rvAgenda = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tbDrop = (android.view.View) bindings[8];
        this.tvDateTop = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        this.tvNoEventDate = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag and stands for the whole binding (the flag table names
                // it null); any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses, so the read and
        // the reset happen as one step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityAgendaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument form below lets a caller pass
        // its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAgendaBinding)android.databinding.DataBindingUtil.<ActivityAgendaBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_agenda, root, attachToRoot, bindingComponent);
    }
    public static ActivityAgendaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_agenda, null, false), bindingComponent);
    }
    public static ActivityAgendaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgendaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_agenda carries this tag. Any other view fails here with a
        // RuntimeException that names the tag it found, and so does a root whose plain tag the
        // constructor has already cleared.
        if (!"layout/activity_agenda_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgendaBinding(bindingComponent, view);
    }
}
