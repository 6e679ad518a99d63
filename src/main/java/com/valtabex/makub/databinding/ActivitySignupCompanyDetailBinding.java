/*
 * Holds typed references to the views of the company signup detail form: Thai and English name
 * fields, a type selector with a spinner, start and end license pickers with day and month labels,
 * an owner-or-other role choice and an email field. A static table maps each view id to a slot in
 * the 20-slot array that mapBindings fills, and the constructor copies the slots into fields. The
 * only nested binding is the gray-background toolbar, which receives every invalidation and
 * rebind. Instances come from the inflate overloads or from bind, which requires this layout's
 * root tag.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.RadioButtonCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySignupCompanyDetailBinding extends ViewDataBinding {
    /**
     * Slot 1 of the 20-slot bindings array is the toolbar binding included under the root in slot
     * 0; 20 must match the size given to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 19; the constructor casts from exactly these indices, so
     * both must change together.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout btnEndlicense;
    public final RelativeLayout btnSave;
    /**
     * A Spinner rather than a plain button, read from slot 7.
     */
    public final Spinner btnSpinner;
    public final LinearLayout btnStartlicense;
    public final LinearLayout btnType;
    public final TextViewCustom cutaroundDateEnd;
    public final TextViewCustom cutaroundDateStart;
    public final TextViewCustom cutaroundMonthEnd;
    public final TextViewCustom cutaroundMonthStart;
    public final EditTextCustom edtEmail;
    public final EditTextCustom edtNameEn;
    public final EditTextCustom edtNameTh;
    public final ImageView imgCalenderEnd;
    public final ImageView imgCalenderStart;
    /**
     * Root view of the form, slot 0.
     */
    private final RelativeLayout mboundView0;
    /**
     * Value 1 marks a change reported by the toolbar, value 2 a full invalidation; zero means no
     * pending work.
     */
    private long mDirtyFlags;
    /**
     * Group holding the two role buttons in slots 17 and 18, so at most one of owner and other is
     * checked.
     */
    public final RadioGroup radioRole;
    public final RadioButtonCustom radioRoleOther;
    public final RadioButtonCustom radioRoleOwner;
    public final IncludeToolBarBackGraybgBinding toolBar;
    public final TextViewCustom tvType;

    static {
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back_graybg"}, new int[]{1}, new int[]{R.layout.include_tool_bar_back_graybg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.edt_name_th, 3);
        sViewsWithIds.put(R.id.edt_name_en, 4);
        sViewsWithIds.put(R.id.btn_type, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.btn_spinner, 7);
        sViewsWithIds.put(R.id.btn_startlicense, 8);
        sViewsWithIds.put(R.id.cutaround_date_start, 9);
        sViewsWithIds.put(R.id.cutaround_month_start, 10);
        sViewsWithIds.put(R.id.img_calender_start, 11);
        sViewsWithIds.put(R.id.btn_endlicense, 12);
        sViewsWithIds.put(R.id.cutaround_date_end, 13);
        sViewsWithIds.put(R.id.cutaround_month_end, 14);
        sViewsWithIds.put(R.id.img_calender_end, 15);
        sViewsWithIds.put(R.id.radio_role, 16);
        sViewsWithIds.put(R.id.radio_role_owner, 17);
        sViewsWithIds.put(R.id.radio_role_other, 18);
        sViewsWithIds.put(R.id.edt_email, 19);
    }

    public ActivitySignupCompanyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observer slot, taken by the toolbar as local field 0.
        super(bindingComponent, root, 1);
        // Every bit set makes the new binding dirty; invalidateAll then sets the flags to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnEndlicense = (LinearLayout) bindings[12];
        this.btnSave = (RelativeLayout) bindings[2];
        this.btnSpinner = (Spinner) bindings[7];
        this.btnStartlicense = (LinearLayout) bindings[8];
        this.btnType = (LinearLayout) bindings[5];
        this.cutaroundDateEnd = (TextViewCustom) bindings[13];
        this.cutaroundDateStart = (TextViewCustom) bindings[9];
        this.cutaroundMonthEnd = (TextViewCustom) bindings[14];
        this.cutaroundMonthStart = (TextViewCustom) bindings[10];
        this.edtEmail = (EditTextCustom) bindings[19];
        this.edtNameEn = (EditTextCustom) bindings[4];
        this.edtNameTh = (EditTextCustom) bindings[3];
        this.imgCalenderEnd = (ImageView) bindings[15];
        this.imgCalenderStart = (ImageView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag once the views are mapped; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.radioRole = (RadioGroup) bindings[16];
        this.radioRoleOther = (RadioButtonCustom) bindings[18];
        this.radioRoleOwner = (RadioButtonCustom) bindings[17];
        this.toolBar = (IncludeToolBarBackGraybgBinding) bindings[1];
        // Makes the toolbar a child binding, so its changes come back through onFieldChange.
        setContainedBinding(this.toolBar);
        this.tvType = (TextViewCustom) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind; requestRebind below schedules it.
            this.mDirtyFlags = 2;
        }
        // Cascading keeps the toolbar from keeping stale values after a full rebind.
        this.toolBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: flags of 2 after construction return true here; once executeBindings sets
            // them to 0, only the toolbar's own state can make this true.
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
        // The layout declares no variables, so every variable id gets false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered, the toolbar; any other id is ignored.
                return onChangeToolBar((IncludeToolBarBackGraybgBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolBar(IncludeToolBarBackGraybgBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports that the whole child changed; ORing in 1 and returning true lets
            // the base class request a rebind.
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
            // Resetting before the toolbar pass means a change that arrives meanwhile sets the
            // flags again instead of being wiped.
            this.mDirtyFlags = 0;
        }
        // No view here is bound to data, so the only work is running the toolbar's pending
        // bindings.
        executeBindingsOn(this.toolBar);
    }

    public static ActivitySignupCompanyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, with the given
        // component.
        return (ActivitySignupCompanyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_company_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupCompanyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_signup_company_detail, null, false), bindingComponent);
    }

    public static ActivitySignupCompanyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // This tag marks the root of this layout; other views are rejected.
        if ("layout/activity_signup_company_detail_0".equals(view.getTag())) {
            return new ActivitySignupCompanyDetailBinding(bindingComponent, view);
        }
        // Thrown for a view from another layout, or for a root whose tag an earlier binding
        // already cleared.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
