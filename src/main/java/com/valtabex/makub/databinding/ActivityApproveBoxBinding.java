/*
 * Gives callers direct fields for the views of activity_approve_box and tracks whether a rebind is
 * still due. The constructor maps the inflated tree once into an array whose slots come from the
 * id table in the static block, copies each slot into its field, links the root to this binding
 * and marks it dirty. The layout has no variables or watched fields, so setVariable and
 * onFieldChange always report false and executeBindings only clears the dirty flag.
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

/**
 * Binding for activity_approve_box: the back button and the two tab buttons (pending and history) of
 * the approve box. The layout declares no variables.
 */
public class ActivityApproveBoxBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final LinearLayout btnApprove;
    public final RelativeLayout btnBack;
    public final RelativeLayout btnHistory;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the three ids
     * take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_approve, 2);
        sViewsWithIds.put(R.id.btn_history, 3);
    }

    public ActivityApproveBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three ids; each cast below must match the view type in
        // the layout or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.btnApprove = (LinearLayout) bindings[2];
        this.btnBack = (RelativeLayout) bindings[1];
        this.btnHistory = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, every bit set, and the constructor's invalidateAll narrows it to the single
     * bit 0x1; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Taking and zeroing the flags under the lock is what makes hasPendingBindings return
            // false after a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityApproveBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApproveBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityApproveBoxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_approve_box, root, attachToRoot, bindingComponent);
    }

    public static ActivityApproveBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApproveBoxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the tag check below guards
        // this path too.
        return bind(inflater.inflate(R.layout.activity_approve_box, null, false), bindingComponent);
    }

    public static ActivityApproveBoxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApproveBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of this layout, whose tag is layout/activity_approve_box_0; any
        // other view throws a RuntimeException naming the tag it actually had.
        if (!"layout/activity_approve_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApproveBoxBinding(bindingComponent, view);
    }
}
