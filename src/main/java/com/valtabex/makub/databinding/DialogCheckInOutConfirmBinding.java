/*
 * Binds the check-in/out confirmation dialog layout to its root, two spacers, three text fields
 * and two buttons. bind accepts only a root carrying the layout tag. The constructor has
 * mapBindings fill an eight-slot array in one walk of the tree, casts each field out by the slot
 * set in the static block, and clears the root's tag. A single lock-guarded flag then records
 * whether a binding pass is pending, and executeBindings only resets it.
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
import android.widget.Space;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Holds typed references to the views of R.layout.dialog_check_in_out_confirm. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class DialogCheckInOutConfirmBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextViewCustom btnCancel;
    public final RelativeLayout btnConfirm;
    /**
     * -1 sets all bits, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final Space spaceBottom;
    public final Space spaceTop;
    public final TextViewCustom tvConfirm;
    public final TextViewCustom tvTimeHrs;
    public final TextViewCustom tvTimeMin;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_time_hrs, 3);
        sViewsWithIds.put(R.id.tv_time_min, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
        sViewsWithIds.put(R.id.space_bottom, 7);
    }

    public DialogCheckInOutConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // 8 slots are the 7 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // btnCancel is a TextViewCustom from slot 5, while btnConfirm in slot 6 is a
        // RelativeLayout. Swapping these widget types in the layout would make the casts throw
        // ClassCastException.
        this.btnCancel = (TextViewCustom) bindings[5];
        this.btnConfirm = (RelativeLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's plain tag no longer matches the literal in bind, so binding the
        // same root twice throws.
        this.mboundView0.setTag(null);
        // spaceBottom uses slot 7, the largest index, which is why 8 slots are requested.
        this.spaceBottom = (Space) bindings[7];
        // spaceTop is slot 1, the first view id registered after the root.
        this.spaceTop = (Space) bindings[1];
        this.tvConfirm = (TextViewCustom) bindings[2];
        this.tvTimeHrs = (TextViewCustom) bindings[3];
        this.tvTimeMin = (TextViewCustom) bindings[4];
        setRootTag(root);
        // Requests the first pass, so executeBindings runs once after construction.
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
            // The lock makes this read agree with what invalidateAll and executeBindings last
            // wrote.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so false is returned for every id.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the entire pass, so hasPendingBindings turns false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public static DialogCheckInOutConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInOutConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning this class for
        // R.layout.dialog_check_in_out_confirm.
        return (DialogCheckInOutConfirmBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_check_in_out_confirm, root, attachToRoot, bindingComponent);
    }

    public static DialogCheckInOutConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInOutConfirmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind exactly like an existing
        // view.
        return bind(inflater.inflate(R.layout.dialog_check_in_out_confirm, null, false), bindingComponent);
    }

    public static DialogCheckInOutConfirmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInOutConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the comparison without an exception, and the RuntimeException below
        // reports it.
        if ("layout/dialog_check_in_out_confirm_0".equals(view.getTag())) {
            return new DialogCheckInOutConfirmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
