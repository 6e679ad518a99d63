/*
 * Holds typed references to the views of the company signup calendar screen and keeps the included
 * gray-background toolbar binding in step with it. A static table maps each view id to a fixed
 * slot in the array that mapBindings fills from the inflated layout, and the constructor copies
 * those slots into fields. The layout declares no variables, so the only binding work is tracking
 * dirty state and forwarding rebinds to the toolbar. Instances come from the inflate overloads or
 * from bind, which accepts only a root view carrying this layout's tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySignupCompanyCalendarBinding extends ViewDataBinding {
    /**
     * Slot 1 of the 16-slot bindings array holds the toolbar binding included under the root in
     * slot 0; the count 16 must match the size passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 through 15; the constructor reads the same indices, so
     * changing a slot here means changing the matching cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnSave;
    public final LinearLayout calendarHeader;
    public final RelativeLayout datetimeCalendar;
    public final EditTextCustom edtHolidayName;
    public final FrameLayout layoutCalendar;
    public final LinearLayout llMmyy;
    /**
     * The layout's root view, always slot 0 of the bindings array.
     */
    private final RelativeLayout mboundView0;
    /**
     * Value 1 marks a change reported by the toolbar and value 2 a full invalidation; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;
    public final FrameLayout monthly;
    public final RelativeLayout nextMonth;
    public final RelativeLayout prevMonth;
    public final RelativeLayout rlTopMenu;
    public final View tbDrop;
    public final IncludeToolBarBackTitleGraybgBinding toolBar;
    public final TextViewCustom tvDateTop;
    public final TextViewCustom tvSelectDay;
    public final TextViewCustom tvSelectHoliday;

    static {
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back_title_graybg"}, new int[]{1}, new int[]{R.layout.include_tool_bar_back_title_graybg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.tv_select_holiday, 3);
        sViewsWithIds.put(R.id.rl_top_menu, 4);
        sViewsWithIds.put(R.id.ll_mmyy, 5);
        sViewsWithIds.put(R.id.prevMonth, 6);
        sViewsWithIds.put(R.id.datetime_calendar, 7);
        sViewsWithIds.put(R.id.tv_date_top, 8);
        sViewsWithIds.put(R.id.nextMonth, 9);
        sViewsWithIds.put(R.id.calendar_header, 10);
        sViewsWithIds.put(R.id.tb_drop, 11);
        sViewsWithIds.put(R.id.layout_calendar, 12);
        sViewsWithIds.put(R.id.monthly, 13);
        sViewsWithIds.put(R.id.tv_select_day, 14);
        sViewsWithIds.put(R.id.edt_holiday_name, 15);
    }

    public ActivitySignupCompanyCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which the toolbar uses as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Setting every bit makes the binding start dirty; invalidateAll at the end then narrows
        // the flags to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSave = (RelativeLayout) bindings[2];
        this.calendarHeader = (LinearLayout) bindings[10];
        this.datetimeCalendar = (RelativeLayout) bindings[7];
        this.edtHolidayName = (EditTextCustom) bindings[15];
        this.layoutCalendar = (FrameLayout) bindings[12];
        this.llMmyy = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the views are mapped; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.monthly = (FrameLayout) bindings[13];
        this.nextMonth = (RelativeLayout) bindings[9];
        this.prevMonth = (RelativeLayout) bindings[6];
        this.rlTopMenu = (RelativeLayout) bindings[4];
        this.tbDrop = (View) bindings[11];
        this.toolBar = (IncludeToolBarBackTitleGraybgBinding) bindings[1];
        // Registers the toolbar as a child binding so its changes reach onFieldChange and it is
        // rebound together with this one.
        setContainedBinding(this.toolBar);
        this.tvDateTop = (TextViewCustom) bindings[8];
        this.tvSelectDay = (TextViewCustom) bindings[14];
        this.tvSelectHoliday = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child too keeps a full rebind from leaving the toolbar with stale
        // values.
        this.toolBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flags are 2 and this returns true; after
            // executeBindings they are 0 and the answer rests on the toolbar alone.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackTitleGraybgBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolBar(IncludeToolBarBackTitleGraybgBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change to the whole child binding; setting value 1 and
            // returning true lets the base class schedule a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock before the work means a change arriving while the toolbar
            // rebinds is recorded afresh rather than lost.
            this.mDirtyFlags = 0;
        }
        // No view of this layout is bound to data, so executing bindings only runs the toolbar's
        // pending ones.
        executeBindingsOn(this.toolBar);
    }

    public static ActivitySignupCompanyCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, and casts the binding it
        // creates for this layout.
        return (ActivitySignupCompanyCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_company_calendar, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupCompanyCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_signup_company_calendar, null, false), bindingComponent);
    }

    public static ActivitySignupCompanyCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is refused.
        if ("layout/activity_signup_company_calendar_0".equals(view.getTag())) {
            return new ActivitySignupCompanyCalendarBinding(bindingComponent, view);
        }
        // Thrown for a view from another layout or one already bound, whose tag has been cleared.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
