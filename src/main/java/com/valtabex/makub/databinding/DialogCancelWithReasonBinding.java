/*
 * Binds the cancel-with-reason dialog layout to its root and nine named views, including an alert
 * image, a reason input and two buttons with their labels. The tag check in bind guards
 * construction. mapBindings then walks the tree once into a ten-slot array, indexed by the slot
 * numbers set in the static block, and each field is cast from its slot. The flag methods share
 * mDirtyFlags under the object's lock, and they only record whether a pass is pending, because the
 * layout has nothing to bind.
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

/**
 * Holds typed references to the views of R.layout.dialog_cancel_with_reason. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class DialogCancelWithReasonBinding extends ViewDataBinding {
    /**
     * Null since no layouts are included, so no nested bindings are created.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnCancel;
    public final RelativeLayout btnConfirm;
    public final EditTextCustom edtReason;
    public final ImageView imgAlert;
    public final LinearLayout llEdtReason;
    /**
     * Initialised to -1, so every bit reads as dirty until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextViewCustom tvAlert;
    public final TextViewCustom tvCancel;
    public final TextViewCustom tvConfirm;
    public final View view;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.img_alert, 2);
        sViewsWithIds.put(R.id.tv_alert, 3);
        sViewsWithIds.put(R.id.ll_edt_reason, 4);
        sViewsWithIds.put(R.id.edt_reason, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    public DialogCancelWithReasonBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means the base class tracks no observable fields for this layout.
        super(bindingComponent, root, 0);
        // 10 slots are the 9 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // btnCancel comes from slot 6, because R.id.btn_cancel was put there, while its label
        // tvCancel sits in slot 7.
        this.btnCancel = (RelativeLayout) bindings[6];
        // btnConfirm is slot 8. Its label tvConfirm is slot 9, the highest index, which is why the
        // array needs 10 entries.
        this.btnConfirm = (RelativeLayout) bindings[8];
        // Slot 5 must hold an EditTextCustom, otherwise this cast throws ClassCastException.
        this.edtReason = (EditTextCustom) bindings[5];
        this.imgAlert = (ImageView) bindings[2];
        this.llEdtReason = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tag means bind rejects this root from now on, so each root gets at
        // most one binding through bind.
        this.mboundView0.setTag(null);
        this.tvAlert = (TextViewCustom) bindings[3];
        this.tvCancel = (TextViewCustom) bindings[7];
        this.tvConfirm = (TextViewCustom) bindings[9];
        // The cast to View accepts any view type, so slot 1 needs no particular widget class.
        this.view = (View) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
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
            // The lock keeps this read in step with the flag writes in invalidateAll and
            // executeBindings.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is turned away with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is all a pass does here, and it makes hasPendingBindings return
            // false.
            this.mDirtyFlags = 0;
        }
    }

    public static DialogCancelWithReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCancelWithReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast succeeds only when DataBindingUtil yields this class for
        // R.layout.dialog_cancel_with_reason.
        return (DialogCancelWithReasonBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_with_reason, root, attachToRoot, bindingComponent);
    }

    public static DialogCancelWithReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCancelWithReasonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.dialog_cancel_with_reason, null, false), bindingComponent);
    }

    public static DialogCancelWithReasonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCancelWithReasonBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag simply fails the comparison and leads to the
        // exception below.
        if ("layout/dialog_cancel_with_reason_0".equals(view.getTag())) {
            return new DialogCancelWithReasonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
