/*
 * Gives typed access to the day row, line and date and time labels of the adapter_summary_work
 * layout, along with its RelativeLayout root. The static table assigns each id a slot from 1 to 5.
 * mapBindings fills a six-slot array from the inflated tree, and the constructor casts each slot
 * into a field. All inflate and bind overloads end in the constructor, and bind first checks the
 * root's layout tag. No variables or observed fields exist, so the dirty flags only mark whether
 * the first pass has run.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;

public class AdapterSummaryWorkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final android.widget.LinearLayout llDay;
    @NonNull
    public final android.widget.RelativeLayout rlLine;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvDate;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvTimeIn;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvTimeOut;
    /**
     * Starts as -1, so every bit is set and the binding is pending until the first
     * executeBindings; it is guarded by the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, so five ids give a 6-slot array; for example tv_time_in at slot 4
        // becomes tvTimeIn.
        sViewsWithIds.put(R.id.ll_day, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.rl_line, 3);
        sViewsWithIds.put(R.id.tv_time_in, 4);
        sViewsWithIds.put(R.id.tv_time_out, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterSummaryWorkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indexes the views found under root by slot; an id absent from the tree leaves its field
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llDay = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after the check in bind, so binding the same view again
        // throws.
        this.mboundView0.setTag(null);
        this.rlLine = (android.widget.RelativeLayout) bindings[3];
        this.tvDate = (com.valtabex.makub.custom.TextViewCustom) bindings[2];
        this.tvTimeIn = (com.valtabex.makub.custom.TextViewCustom) bindings[4];
        this.tvTimeOut = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        // Stores this binding on the root for later lookup, then marks a full pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and means a full refresh; the rebind request is made
            // outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags under the lock is the whole pass, as no view values are bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSummaryWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSummaryWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id.
        return (com.valtabex.makub.databinding.AdapterSummaryWorkBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_summary_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSummaryWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSummaryWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and routes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.adapter_summary_work, null, false), bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSummaryWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSummaryWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the check without a NullPointerException because equals is called on
        // the literal; any mismatch throws.
        if (!"layout/adapter_summary_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.AdapterSummaryWorkBinding(bindingComponent, view);
    }
}
