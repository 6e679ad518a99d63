/*
 * Binds the add-employee dialog layout to final fields for its root and six named views. An
 * inflate or bind call first checks the root's layout tag, then the constructor has mapBindings
 * walk the view tree once. It drops each view whose id is listed in sViewsWithIds into the
 * matching array slot, and each field is cast out of its slot. After that, the flag methods only
 * mark a pending pass and clear it, since the layout has nothing to write into the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Holds typed references to the views of R.layout.dialog_add_employee. The layout has no variables
 * or expressions, so the views are looked up once and never written to.
 */
public class DialogAddEmployeeBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnConfirm;
    public final EditTextCustom edtSearch;
    public final LinearLayout llDialog;
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView rvEmployee;
    public final TextViewCustom tvEmpNum;
    public final View view;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.ll_dialog, 2);
        sViewsWithIds.put(R.id.tv_emp_num, 3);
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.rv_employee, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public DialogAddEmployeeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class to watch no observable fields, which matches onFieldChange
        // returning false for any input.
        super(bindingComponent, root, 0);
        // 7 slots are the 6 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The slot number comes from sViewsWithIds: R.id.btn_confirm was put at 6, so bindings[6]
        // holds it. If a view of another type sits in that slot, this cast throws
        // ClassCastException.
        this.btnConfirm = (RelativeLayout) bindings[6];
        this.edtSearch = (EditTextCustom) bindings[4];
        this.llDialog = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind compares against, so a
        // second bind on this same root throws.
        this.mboundView0.setTag(null);
        this.rvEmployee = (RecyclerView) bindings[5];
        this.tvEmpNum = (TextViewCustom) bindings[3];
        this.view = (View) bindings[1];
        setRootTag(root);
        // Sets the flag and asks for a rebind, so one executeBindings pass runs even though there
        // is no data.
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is reported as not handled.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass only reads the flags and resets them under the lock. Afterwards hasPendingBindings
     * returns false until invalidateAll sets the flag again.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogAddEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAddEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning this class for
        // R.layout.dialog_add_employee.
        return (DialogAddEmployeeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_add_employee, root, attachToRoot, bindingComponent);
    }

    public static DialogAddEmployeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAddEmployeeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached and
        // then passes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_add_employee, null, false), bindingComponent);
    }

    public static DialogAddEmployeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAddEmployeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag gives null here, equals returns false, and the exception message ends
        // in "null".
        if ("layout/dialog_add_employee_0".equals(view.getTag())) {
            return new DialogAddEmployeeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
