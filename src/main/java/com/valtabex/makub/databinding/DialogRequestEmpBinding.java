/*
 * Binds the request-employee dialog: a supervisor label, add-contact image, department, position
 * and worktime-sheet pickers with their texts, a RecyclerView, a checkbox and close and save
 * buttons. The constructor gets all twelve views plus the root from one mapBindings pass and casts
 * each by its table index. The type of each field must match the real view in the layout, and the
 * supervisor label is a plain TextView while the other texts are TextViewCustom. After
 * construction only a dirty flag changes, since the layout has no variables.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Holds typed references to the views of R.layout.dialog_request_emp. The layout has no variables
 * or expressions, so the views are looked up once and never written to.
 */
public class DialogRequestEmpBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index order follows the table, not field order: supervisor is 1, chk_request_emp 10 and
     * btn_save 12, so the array has 13 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextViewCustom btnClose;
    public final RelativeLayout btnDepartment;
    public final RelativeLayout btnPosition;
    public final RelativeLayout btnSave;
    public final RelativeLayout btnWorktimeSheet;
    public final CheckBox chkRequestEmp;
    public final ImageView imgAddContact;
    /**
     * All ones until the constructor's invalidateAll sets it to 1, then 0 after each
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView rvDepartment;
    public final TextView supervisor;
    public final TextViewCustom tvPosition;
    public final TextViewCustom tvSection;
    public final TextViewCustom tvTimeTable;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.supervisor, 1);
        sViewsWithIds.put(R.id.img_add_contact, 2);
        sViewsWithIds.put(R.id.btn_department, 3);
        sViewsWithIds.put(R.id.tv_section, 4);
        sViewsWithIds.put(R.id.btn_position, 5);
        sViewsWithIds.put(R.id.tv_position, 6);
        sViewsWithIds.put(R.id.btn_worktime_sheet, 7);
        sViewsWithIds.put(R.id.tv_time_table, 8);
        sViewsWithIds.put(R.id.rv_department, 9);
        sViewsWithIds.put(R.id.chk_request_emp, 10);
        sViewsWithIds.put(R.id.btn_close, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
    }

    public DialogRequestEmpBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are registered, so onFieldChange is never given one to react to.
        super(bindingComponent, root, 0);
        // 13 slots are the 12 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Index 11 comes from R.id.btn_close in the table, and the view at that id must be a
        // TextViewCustom or this cast throws.
        this.btnClose = (TextViewCustom) bindings[11];
        // The department, position and worktime-sheet pickers are RelativeLayouts at indices 3, 5
        // and 7, each followed in the table by its text at 4, 6 and 8.
        this.btnDepartment = (RelativeLayout) bindings[3];
        this.btnPosition = (RelativeLayout) bindings[5];
        this.btnSave = (RelativeLayout) bindings[12];
        this.btnWorktimeSheet = (RelativeLayout) bindings[7];
        // bindings[10] is the view with id R.id.chk_request_emp and must be a CheckBox.
        this.chkRequestEmp = (CheckBox) bindings[10];
        this.imgAddContact = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the "layout/dialog_request_emp_0" tag makes a later bind on this root throw
        // instead of binding it twice.
        this.mboundView0.setTag(null);
        this.rvDepartment = (RecyclerView) bindings[9];
        // Cast to plain TextView, so this view does not have to be a TextViewCustom like the other
        // labels.
        this.supervisor = (TextView) bindings[1];
        this.tvPosition = (TextViewCustom) bindings[6];
        this.tvSection = (TextViewCustom) bindings[4];
        this.tvTimeTable = (TextViewCustom) bindings[8];
        setRootTag(root);
        // Runs after every field is set, so the rebind it schedules never sees a half-built
        // binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock orders this write against the reset in executeBindings and the read in
            // hasPendingBindings.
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

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Nothing follows the reset because there is no expression to write into any of the
            // twelve views.
            this.mDirtyFlags = 0;
        }
    }

    public static DialogRequestEmpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRequestEmpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Cast depends on DataBindingUtil mapping R.layout.dialog_request_emp to this class.
        return (DialogRequestEmpBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_request_emp, root, attachToRoot, bindingComponent);
    }

    public static DialogRequestEmpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRequestEmpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to confirm the root's tag before
        // constructing.
        return bind(inflater.inflate(R.layout.dialog_request_emp, null, false), bindingComponent);
    }

    public static DialogRequestEmpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRequestEmpBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null tag or one from another layout throws a RuntimeException that
        // includes the tag found.
        if ("layout/dialog_request_emp_0".equals(view.getTag())) {
            return new DialogRequestEmpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
