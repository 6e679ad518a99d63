/*
 * Exposes the views of the employee-created success dialog as typed fields: a round image, five
 * text views and two buttons. The constructor runs mapBindings once, casts each array slot to its
 * field and marks the binding dirty. invalidateAll and executeBindings then move a single flag
 * between 1 and 0 under the object's lock, and hasPendingBindings reads it. Nothing is ever
 * written to the views, because the layout has no variables and watches no observables.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the views of R.layout.dialog_create_emp_success. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class DialogCreateEmpSuccessBinding extends ViewDataBinding {
    /**
     * Null because the layout tracks no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextViewCustom btnClose;
    public final RelativeLayout btnInfo;
    public final CircleImageView imgSup;
    /**
     * Set to all ones at construction, then 1 by invalidateAll and 0 by executeBindings, so it is
     * nonzero exactly while a rebind is pending.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextViewCustom tvCompany;
    public final TextViewCustom tvFullName;
    public final TextViewCustom tvPosition;
    public final TextViewCustom tvWelcome;
    public final TextViewCustom tvWelcomeDetail;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome, 1);
        sViewsWithIds.put(R.id.img_sup, 2);
        sViewsWithIds.put(R.id.tv_full_name, 3);
        sViewsWithIds.put(R.id.tv_position, 4);
        sViewsWithIds.put(R.id.tv_company, 5);
        sViewsWithIds.put(R.id.tv_welcome_detail, 6);
        sViewsWithIds.put(R.id.btn_info, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    public DialogCreateEmpSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument 0 means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // 9 slots are the 8 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnClose = (TextViewCustom) bindings[8];
        this.btnInfo = (RelativeLayout) bindings[7];
        // bindings[2] holds the view whose id is R.id.img_sup, and it must be a CircleImageView or
        // this cast throws ClassCastException.
        this.imgSup = (CircleImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Erases the "layout/dialog_create_emp_success_0" tag so the root is no longer marked as
        // unbound, and a repeat call to bind on it fails the tag check.
        this.mboundView0.setTag(null);
        this.tvCompany = (TextViewCustom) bindings[5];
        this.tvFullName = (TextViewCustom) bindings[3];
        this.tvPosition = (TextViewCustom) bindings[4];
        this.tvWelcome = (TextViewCustom) bindings[1];
        this.tvWelcomeDetail = (TextViewCustom) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the reset in executeBindings and
            // the read in hasPendingBindings.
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
     * Returns false for every id, which tells the caller the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flag in one locked step, which is all a rebind does here because no
     * view has an expression.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogCreateEmpSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCreateEmpSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps R.layout.dialog_create_emp_success to this
        // class.
        return (DialogCreateEmpSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_create_emp_success, root, attachToRoot, bindingComponent);
    }

    public static DialogCreateEmpSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCreateEmpSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root detached, and bind then checks that its tag
        // marks the expected layout.
        return bind(inflater.inflate(R.layout.dialog_create_emp_success, null, false), bindingComponent);
    }

    public static DialogCreateEmpSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCreateEmpSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing against the literal tag rejects views from other layouts before any cast runs.
        if ("layout/dialog_create_emp_success_0".equals(view.getTag())) {
            return new DialogCreateEmpSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
