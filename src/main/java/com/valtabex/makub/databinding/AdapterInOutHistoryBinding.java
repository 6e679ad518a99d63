/*
 * Gives calling code typed references to the eleven views of the adapter_in_out_history layout,
 * counting the root. An instance comes from an inflate overload, which builds the view tree, or
 * from bind, which wraps an existing tree after checking its layout tag. The constructor looks up
 * every view once through mapBindings and stores each one in a final field. The layout declares no
 * variables, so the dirty-flag methods only track whether a rebind is pending, and all content
 * must be set through the public fields.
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

public class AdapterInOutHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the highest slot here, 10, is why the constructor asks for an array of 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_day, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.rl_line, 3);
        sViewsWithIds.put(R.id.tv_time_in, 4);
        sViewsWithIds.put(R.id.tv_loc_in, 5);
        sViewsWithIds.put(R.id.tv_time_out, 6);
        sViewsWithIds.put(R.id.tv_loc_out, 7);
        sViewsWithIds.put(R.id.tv_see_more, 8);
        sViewsWithIds.put(R.id.img_check, 9);
        sViewsWithIds.put(R.id.tv_check, 10);
    }
    // views
    public final ImageView imgCheck;
    public final LinearLayout llDay;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlLine;
    public final TextViewCustom tvCheck;
    public final TextViewCustom tvDate;
    public final TextViewCustom tvLocIn;
    public final TextViewCustom tvLocOut;
    public final TextViewCustom tvSeeMore;
    public final TextViewCustom tvTimeIn;
    public final TextViewCustom tvTimeOut;

    /**
     * Starts with every bit set so a new binding reports pending work. invalidateAll narrows it to
     * the one bit this layout uses, and executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;

    public AdapterInOutHistoryBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Example: R.id.tv_time_in was mapped to 4, so the view with that id lands in bindings[4]
        // and is cast to tvTimeIn below. If the layout holds a view of another type under that id,
        // the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgCheck = (ImageView) bindings[9];
        this.llDay = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLine = (RelativeLayout) bindings[3];
        this.tvCheck = (TextViewCustom) bindings[10];
        this.tvDate = (TextViewCustom) bindings[2];
        this.tvLocIn = (TextViewCustom) bindings[5];
        this.tvLocOut = (TextViewCustom) bindings[7];
        this.tvSeeMore = (TextViewCustom) bindings[8];
        this.tvTimeIn = (TextViewCustom) bindings[4];
        this.tvTimeOut = (TextViewCustom) bindings[6];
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
        // Reading and clearing the flags happen together under the lock, so an invalidateAll that
        // runs at the same time is not lost. There are no bound expressions, so no view is written
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterInOutHistoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterInOutHistoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (AdapterInOutHistoryBinding)DataBindingUtil.<AdapterInOutHistoryBinding>inflate(inflater, R.layout.adapter_in_out_history, root, attachToRoot, bindingComponent);
    }
    public static AdapterInOutHistoryBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterInOutHistoryBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_in_out_history, null, false), bindingComponent);
    }
    public static AdapterInOutHistoryBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterInOutHistoryBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The comparison starts from the literal, so a view with a null tag fails the check and
        // throws this RuntimeException instead of a NullPointerException. A tree inflated from a
        // different layout fails the same way.
        if (!"layout/adapter_in_out_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterInOutHistoryBinding(bindingComponent, view);
    }
}
