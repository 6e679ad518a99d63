/*
 * Exposes an approver row's status icon, name and reason as typed fields. The id table places the
 * three views in slots 1 to 3 after the root at slot 0, and the constructor casts each slot into
 * its field, tags the root with this binding and marks it dirty. The single dirty bit, guarded by
 * the object's lock, is cleared by executeBindings without any view being set, so the adapter
 * writes the status image and texts itself. All static factories end in the constructor.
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

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for adapter_leave_detail_approver, one approver row: status icon, approver name and the
 * approver's reason. The layout declares no variables.
 */
public class AdapterLeaveDetailApproverBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final ImageView imgApproverStatus;
    public final TextViewCustom tvApproverName;
    public final TextViewCustom tvApproverReason;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_approver_status takes 1, tv_approver_name 2 and tv_approver_reason 3, matching the
        // indexes the constructor reads.
        sViewsWithIds.put(R.id.img_approver_status, 1);
        sViewsWithIds.put(R.id.tv_approver_name, 2);
        sViewsWithIds.put(R.id.tv_approver_reason, 3);
    }

    public AdapterLeaveDetailApproverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots; a view of another class at one of these ids makes its cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that bind looks for, so a repeat bind on this root throws.
        this.mboundView0.setTag(null);
        this.imgApproverStatus = (ImageView) bindings[1];
        this.tvApproverName = (TextViewCustom) bindings[2];
        this.tvApproverReason = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value marks a pending rebind; only the 0x1 bit is ever set after construction.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, which is what resets the flag to zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings, and again after
                // each invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterLeaveDetailApproverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLeaveDetailApproverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterLeaveDetailApproverBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_leave_detail_approver, root, attachToRoot, bindingComponent);
    }

    public static AdapterLeaveDetailApproverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLeaveDetailApproverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes produce no layout params,
        // then checks the tag in bind.
        return bind(inflater.inflate(R.layout.adapter_leave_detail_approver, null, false), bindingComponent);
    }

    public static AdapterLeaveDetailApproverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLeaveDetailApproverBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from another layout, or ones already bound, reach the throw.
        if (!"layout/adapter_leave_detail_approver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLeaveDetailApproverBinding(bindingComponent, view);
    }
}
