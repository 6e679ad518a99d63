/*
 * Binds the employee-invite dialog layout, which has a search field, an employee-count label, a
 * RecyclerView of employees and a confirm button. bind accepts only a view tagged for this layout.
 * The constructor collects six slots of views and queues a pass that resets the dirty flag. With
 * no variables, callers fill the views directly through the public fields.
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

public class DialogInviteEmployeeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; 5 ids take slots 1 to 5 after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The confirm control is a RelativeLayout, not a text view, so click handling attaches to the
     * container.
     */
    public final RelativeLayout btnConfirm;
    public final EditTextCustom edtSearch;
    public final LinearLayout llDialog;
    /**
     * -1 makes hasPendingBindings true until executeBindings runs.
     */
    private long mDirtyFlags = -1;
    /**
     * The root is a LinearLayout here, and the cast below depends on that.
     */
    private final LinearLayout mboundView0;
    public final RecyclerView rvEmployee;
    public final TextViewCustom tvEmpNum;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 1);
        sViewsWithIds.put(R.id.tv_emp_num, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.rv_employee, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public DialogInviteEmployeeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus 5 views. Each cast must match the widget type declared in the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (RelativeLayout) bindings[5];
        this.edtSearch = (EditTextCustom) bindings[3];
        this.llDialog = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.rvEmployee = (RecyclerView) bindings[4];
        this.tvEmpNum = (TextViewCustom) bindings[2];
        // Stores this binding on the root so that it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock and then requests the rebind outside the lock.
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
     * Always false: the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the dirty flag; nothing is bound to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogInviteEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInviteEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return (DialogInviteEmployeeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_invite_employee, root, attachToRoot, bindingComponent);
    }

    public static DialogInviteEmployeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInviteEmployeeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_invite_employee, null, false), bindingComponent);
    }

    public static DialogInviteEmployeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInviteEmployeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a different tag leads to the RuntimeException below.
        if ("layout/dialog_invite_employee_0".equals(view.getTag())) {
            return new DialogInviteEmployeeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
