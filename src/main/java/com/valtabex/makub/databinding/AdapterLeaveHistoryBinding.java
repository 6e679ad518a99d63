/*
 * Holds typed references to the seven views of the adapter_leave_history layout, whose root is a
 * LinearLayout rather than a RelativeLayout. Each inflate overload either goes through
 * DataBindingUtil or inflates the layout and then calls bind. Every path reaches the constructor,
 * which fills the fields from a single mapBindings lookup. Because the layout has no variables,
 * executeBindings writes nothing, and callers fill in the views themselves.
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

public class AdapterLeaveHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_leave_item, 1);
        sViewsWithIds.put(R.id.tv_topic, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.img_status, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
    }
    // views
    public final ImageView imgStatus;
    public final LinearLayout llLeaveItem;
    private final LinearLayout mboundView0;
    public final TextViewCustom tvDate;
    public final TextViewCustom tvStatus;
    public final TextViewCustom tvTime;
    public final TextViewCustom tvTopic;

    private long mDirtyFlags = -1L;

    public AdapterLeaveHistoryBinding(final DataBindingComponent bindingComponent, final View root) {
        // The trailing 0 is the number of observable fields the base class should track. None are
        // tracked here.
        super(bindingComponent, root, 0);
        // Example: R.id.img_status maps to 5, so bindings[5] holds that view and becomes
        // imgStatus. The array size 7 covers slots 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgStatus = (ImageView) bindings[5];
        this.llLeaveItem = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (TextViewCustom) bindings[3];
        this.tvStatus = (TextViewCustom) bindings[6];
        this.tvTime = (TextViewCustom) bindings[4];
        this.tvTopic = (TextViewCustom) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the single bit this layout uses, replacing the all-ones starting
                // value, and then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so no invalidation that
            // arrives in between is lost. After this, hasPendingBindings returns false until
            // something invalidates the binding again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterLeaveHistoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveHistoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (AdapterLeaveHistoryBinding)DataBindingUtil.<AdapterLeaveHistoryBinding>inflate(inflater, R.layout.adapter_leave_history, root, attachToRoot, bindingComponent);
    }
    public static AdapterLeaveHistoryBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveHistoryBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_leave_history, null, false), bindingComponent);
    }
    public static AdapterLeaveHistoryBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveHistoryBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. A null or foreign tag throws a
        // RuntimeException that quotes the tag.
        if (!"layout/adapter_leave_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLeaveHistoryBinding(bindingComponent, view);
    }
}
