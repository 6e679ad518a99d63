/*
 * Wraps the adapter_leave_approve_balance layout, a root plus eight views, in one object whose
 * public final fields point straight at those views. Callers create it through inflate or attach
 * it to an already inflated tree with bind. Both paths end in the constructor, which collects the
 * views with mapBindings. No data variables exist, so setting text and images is left to the
 * caller, and the binding only keeps a pending-rebind flag.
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
import com.valtabex.makub.custom.TextViewCustom;

public class AdapterLeaveApproveBalanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_type, 1);
        sViewsWithIds.put(R.id.img_type, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.ll_detail, 4);
        sViewsWithIds.put(R.id.tv_remain, 5);
        sViewsWithIds.put(R.id.tv_used, 6);
        sViewsWithIds.put(R.id.tv_remain_hrs, 7);
        sViewsWithIds.put(R.id.tv_used_hrs, 8);
    }
    // views
    public final ImageView imgType;
    public final LinearLayout llDetail;
    private final RelativeLayout mboundView0;
    public final LinearLayout rlType;
    public final TextViewCustom tvRemain;
    public final TextViewCustom tvRemainHrs;
    public final TextViewCustom tvType;
    public final TextViewCustom tvUsed;
    public final TextViewCustom tvUsedHrs;

    private long mDirtyFlags = -1L;

    public AdapterLeaveApproveBalanceBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // The 9 is one more than the highest slot in sViewsWithIds, which is 8. Slot 0 receives
        // the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imgType = (ImageView) bindings[2];
        this.llDetail = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind tested, before setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.rlType = (LinearLayout) bindings[1];
        this.tvRemain = (TextViewCustom) bindings[5];
        this.tvRemainHrs = (TextViewCustom) bindings[7];
        this.tvType = (TextViewCustom) bindings[3];
        this.tvUsed = (TextViewCustom) bindings[6];
        this.tvUsedHrs = (TextViewCustom) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written inside the lock before requestRebind schedules the pass, so
                // the pass sees the dirty bit even when it runs on another thread.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            // No variable ids belong to this layout, so every call reports false and stores
            // nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, which matches the 0 passed to the super
        // constructor, so no field change can require a rebind.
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

    public static AdapterLeaveApproveBalanceBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveApproveBalanceBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (AdapterLeaveApproveBalanceBinding)DataBindingUtil.<AdapterLeaveApproveBalanceBinding>inflate(inflater, R.layout.adapter_leave_approve_balance, root, attachToRoot, bindingComponent);
    }
    public static AdapterLeaveApproveBalanceBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveApproveBalanceBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout params from the XML are not
        // applied to any parent. The tree then passes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.adapter_leave_approve_balance, null, false), bindingComponent);
    }
    public static AdapterLeaveApproveBalanceBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveApproveBalanceBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any other tag, including null, means the view was not inflated from this layout. The tag
        // is added to the exception message.
        if (!"layout/adapter_leave_approve_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLeaveApproveBalanceBinding(bindingComponent, view);
    }
}
