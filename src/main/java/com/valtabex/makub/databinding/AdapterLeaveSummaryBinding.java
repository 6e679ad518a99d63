/*
 * Collects the twelve views of the adapter_leave_summary layout, counting its RelativeLayout root,
 * into public final fields so calling code can fill them without searching the tree. Creation goes
 * through an inflate overload or through bind on an existing view. The tag check in bind guards
 * every path into the constructor, which resolves the views once with mapBindings. With no
 * variables declared, the dirty flag only records whether a rebind is pending, and executeBindings
 * clears it without writing to any view.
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

public class AdapterLeaveSummaryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_type, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.img_type, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_other, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
        sViewsWithIds.put(R.id.tv_remain, 7);
        sViewsWithIds.put(R.id.tv_used, 8);
        sViewsWithIds.put(R.id.tv_remain_hrs, 9);
        sViewsWithIds.put(R.id.tv_used_hrs, 10);
        sViewsWithIds.put(R.id.ll_right, 11);
    }
    // views
    public final ImageView imgType;
    public final LinearLayout llDetail;
    public final LinearLayout llLeft;
    public final LinearLayout llRight;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlType;
    public final TextViewCustom tvOther;
    public final TextViewCustom tvRemain;
    public final TextViewCustom tvRemainHrs;
    public final TextViewCustom tvType;
    public final TextViewCustom tvUsed;
    public final TextViewCustom tvUsedHrs;

    private long mDirtyFlags = -1L;

    public AdapterLeaveSummaryBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Example: R.id.ll_right maps to 11, so bindings[11] holds that LinearLayout and is stored
        // in llRight. A view of a different type under an id would make its cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imgType = (ImageView) bindings[3];
        this.llDetail = (LinearLayout) bindings[6];
        this.llLeft = (LinearLayout) bindings[2];
        this.llRight = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag checked in bind, so that setRootTag can then associate this
        // binding with the root.
        this.mboundView0.setTag(null);
        this.rlType = (RelativeLayout) bindings[1];
        this.tvOther = (TextViewCustom) bindings[5];
        this.tvRemain = (TextViewCustom) bindings[7];
        this.tvRemainHrs = (TextViewCustom) bindings[9];
        this.tvType = (TextViewCustom) bindings[4];
        this.tvUsed = (TextViewCustom) bindings[8];
        this.tvUsedHrs = (TextViewCustom) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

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
            // A nonzero flag means either the initial all-ones value or the bit set by
            // invalidateAll, and executeBindings has not yet cleared it.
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
            // The flags are taken and reset together inside the lock, so a concurrent
            // invalidateAll either lands before the reset and is consumed, or lands after it and
            // stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterLeaveSummaryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveSummaryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot through, so the root can take layout params from that
        // parent. The supplied component is used for this binding.
        return (AdapterLeaveSummaryBinding)DataBindingUtil.<AdapterLeaveSummaryBinding>inflate(inflater, R.layout.adapter_leave_summary, root, attachToRoot, bindingComponent);
    }
    public static AdapterLeaveSummaryBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveSummaryBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_leave_summary, null, false), bindingComponent);
    }
    public static AdapterLeaveSummaryBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLeaveSummaryBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The comparison starts from the literal, so a null tag fails the check and throws this
        // exception instead of a NullPointerException.
        if (!"layout/adapter_leave_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLeaveSummaryBinding(bindingComponent, view);
    }
}
