/*
 * Gives typed access to the views of the fragment_approve_pending layout. A static table maps five
 * view ids to slots 1 to 5 of the array that the base class mapBindings fills while walking the
 * inflated tree. The constructor casts each slot into a final field, with slot 0 as the root. The
 * layout declares no variables or expressions, so a binding pass only clears the dirty flags.
 * Every inflate and bind factory ends in the constructor, either directly or through
 * DataBindingUtil.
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
import com.valtabex.makub.custom.NonSwipeableViewPager;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class FragmentApprovePendingBinding extends ViewDataBinding {
    /**
     * Null means this layout has no included layouts, so mapBindings creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. For
        // example, R.id.btn_approve maps to 5, and the constructor reads bindings[5] into
        // btnApprove.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_approve_type, 1);
        sViewsWithIds.put(R.id.vp_approve_pending, 2);
        sViewsWithIds.put(R.id.rl_btn_approve_cancel, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_approve, 5);
    }

    public final LinearLayout btnApprove;
    public final LinearLayout btnCancel;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlBtnApproveCancel;
    public final RecyclerTabLayout tabApproveType;
    public final NonSwipeableViewPager vpApprovePending;

    /**
     * Starts with all bits set. Any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentApprovePendingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has six slots: slot 0 for the root plus one for each of the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnApprove = (LinearLayout) bindings[5];
        this.btnCancel = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping, because that tag was only needed to recognise
        // the layout.
        this.mboundView0.setTag(null);
        this.rlBtnApproveCancel = (RelativeLayout) bindings[3];
        this.tabApproveType = (RecyclerTabLayout) bindings[1];
        this.vpApprovePending = (NonSwipeableViewPager) bindings[2];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only one bit is needed because nothing is bound. It keeps hasPendingBindings true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables to accept.
     */
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so they are never half-updated by a concurrent
        // invalidateAll. No views are updated after this.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentApprovePendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under root, attaches it when attachToRoot is true, and
     * creates this binding.
     */
    public static FragmentApprovePendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentApprovePendingBinding)DataBindingUtil.<FragmentApprovePendingBinding>inflate(inflater, R.layout.fragment_approve_pending, root, attachToRoot, bindingComponent);
    }
    public static FragmentApprovePendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the result to bind, which checks
     * its tag.
     */
    public static FragmentApprovePendingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_approve_pending, null, false), bindingComponent);
    }
    public static FragmentApprovePendingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentApprovePendingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. A view from another layout, or one whose tag
        // has already been cleared, makes bind throw.
        if (!"layout/fragment_approve_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentApprovePendingBinding(bindingComponent, view);
    }
}
