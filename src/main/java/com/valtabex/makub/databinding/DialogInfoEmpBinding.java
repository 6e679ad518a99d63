/*
 * Gives typed access to the views of the employee-info dialog layout, with its date pickers,
 * employee code and email fields and close and save buttons. A binding is obtained through an
 * inflate overload or through bind on an already inflated root. The constructor walks the view
 * tree once, stores each view that has an id in a public final field, and then queues a binding
 * pass. The layout declares no variables or expressions, so a binding pass only clears the dirty
 * flag and never changes the views.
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
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class DialogInfoEmpBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root view,
     * so the ids take slots 1 to 20.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextViewCustom btnClose;
    public final LinearLayout btnEndDate;
    public final TextViewCustom btnSave;
    public final LinearLayout btnStartdate;
    public final ImageView imgCalender;
    public final LinearLayout infoEmp;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlInfoEmp;
    public final ImageView spinnerDay;
    public final ImageView spinnerMonth;
    public final TextViewCustom startDate;
    public final TextViewCustom tvDateCal;
    public final TextViewCustom tvDateEnd;
    public final TextViewCustom tvDateEndDay;
    public final TextViewCustom tvDateStart;
    public final TextViewCustom tvDateStartMonth;
    public final EditTextCustom tvEmpCode;
    public final EditTextCustom tvEmpEmail;
    public final TextViewCustom tvEndPro;
    public final TextViewCustom tvPro;
    public final TextViewCustom tvStartdateEmp;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_emp, 1);
        sViewsWithIds.put(R.id.rl_info_emp, 2);
        sViewsWithIds.put(R.id.start_date, 3);
        sViewsWithIds.put(R.id.tv_startdate_emp, 4);
        sViewsWithIds.put(R.id.img_calender, 5);
        sViewsWithIds.put(R.id.tv_pro, 6);
        sViewsWithIds.put(R.id.btn_startdate, 7);
        sViewsWithIds.put(R.id.tv_date_start, 8);
        sViewsWithIds.put(R.id.tv_date_start_month, 9);
        sViewsWithIds.put(R.id.spinner_month, 10);
        sViewsWithIds.put(R.id.btn_end_date, 11);
        sViewsWithIds.put(R.id.tv_date_end, 12);
        sViewsWithIds.put(R.id.tv_date_end_day, 13);
        sViewsWithIds.put(R.id.spinner_day, 14);
        sViewsWithIds.put(R.id.tv_end_pro, 15);
        sViewsWithIds.put(R.id.tv_date_cal, 16);
        sViewsWithIds.put(R.id.tv_emp_code, 17);
        sViewsWithIds.put(R.id.tv_emp_email, 18);
        sViewsWithIds.put(R.id.btn_close, 19);
        sViewsWithIds.put(R.id.btn_save, 20);
    }

    public DialogInfoEmpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns 21 slots: the root plus the 20 views with ids. Each cast
        // below depends on the view type at that id in the layout, and a mismatch throws
        // ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnClose = (TextViewCustom) bindings[19];
        this.btnEndDate = (LinearLayout) bindings[11];
        this.btnSave = (TextViewCustom) bindings[20];
        this.btnStartdate = (LinearLayout) bindings[7];
        this.imgCalender = (ImageView) bindings[5];
        this.infoEmp = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root carries the layout tag that bind checks. The tag is cleared once mapping has
        // used it.
        this.mboundView0.setTag(null);
        this.rlInfoEmp = (RelativeLayout) bindings[2];
        this.spinnerDay = (ImageView) bindings[14];
        this.spinnerMonth = (ImageView) bindings[10];
        this.startDate = (TextViewCustom) bindings[3];
        this.tvDateCal = (TextViewCustom) bindings[16];
        this.tvDateEnd = (TextViewCustom) bindings[12];
        this.tvDateEndDay = (TextViewCustom) bindings[13];
        this.tvDateStart = (TextViewCustom) bindings[8];
        this.tvDateStartMonth = (TextViewCustom) bindings[9];
        this.tvEmpCode = (EditTextCustom) bindings[17];
        this.tvEmpEmail = (EditTextCustom) bindings[18];
        this.tvEndPro = (TextViewCustom) bindings[15];
        this.tvPro = (TextViewCustom) bindings[6];
        this.tvStartdateEmp = (TextViewCustom) bindings[4];
        // Records this binding on the root so that DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // Queues the first binding pass; until it runs, hasPendingBindings stays true.
        invalidateAll();
    }

    /**
     * Setting the flag to 1 under the lock and then calling requestRebind schedules
     * executeBindings, which resets the flag to 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observable fields to watch, so no change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock; with no expressions, the views keep whatever
     * callers set on them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; see the four-argument overload.
     */
    public static DialogInfoEmpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into the given parent, attaching it when attachToRoot is
     * true, and returns the binding registered for this layout.
     */
    public static DialogInfoEmpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogInfoEmpBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_info_emp, root, attachToRoot, bindingComponent);
    }

    public static DialogInfoEmpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is detached and has no parent layout params, then binds
     * it through the tag check.
     */
    public static DialogInfoEmpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_info_emp, null, false), bindingComponent);
    }

    public static DialogInfoEmpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoEmpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with a null tag fails the check instead
        // of throwing NullPointerException. The exception message then ends with "null".
        if ("layout/dialog_info_emp_0".equals(view.getTag())) {
            return new DialogInfoEmpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
