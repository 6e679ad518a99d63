/*
 * Wraps the inflated fragment_request_emp layout, a RelativeLayout root holding two
 * RelativeLayouts and a ViewPager from the centerviewpagersample library. All three are exposed as
 * final fields; the root stays private. Construction looks each id up once through sViewsWithIds,
 * and nothing later reassigns the fields. The bind path requires the layout/fragment_request_emp_0
 * tag on the root, while the inflate that takes a parent builds through DataBindingUtil.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import lib.noundla.centerviewpagersample.comps.ViewPager;

/**
 * Holds typed references to the views of R.layout.fragment_request_emp. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class FragmentRequestEmpBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero from the start, so hasPendingBindings is true until the first rebind clears it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlNoDetail;
    public final RelativeLayout rlVpApproveList;
    /**
     * This is the library ViewPager imported above, not the support-library one, so the view under
     * R.id.vp_approve_list must be that class.
     */
    public final ViewPager vpApproveList;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_no_detail, 1);
        sViewsWithIds.put(R.id.rl_vp_approve_list, 2);
        // Slot numbers here must match the indexes the constructor reads; vp_approve_list gets 3,
        // which is why vpApproveList reads bindings[3].
        sViewsWithIds.put(R.id.vp_approve_list, 3);
    }

    public FragmentRequestEmpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots are the 3 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNoDetail = (RelativeLayout) bindings[1];
        this.rlVpApproveList = (RelativeLayout) bindings[2];
        this.vpApproveList = (ViewPager) bindings[3];
        // Attaches this binding to the root after its string tag was cleared above.
        setRootTag(root);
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
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The snapshot is never used; with no expressions, resetting to 0 is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentRequestEmpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRequestEmpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRequestEmpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_request_emp, root, attachToRoot, bindingComponent);
    }

    public static FragmentRequestEmpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRequestEmpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_request_emp, null, false), bindingComponent);
    }

    public static FragmentRequestEmpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRequestEmpBinding bind(View view, DataBindingComponent bindingComponent) {
        // The _0 suffix is part of the exact string compared; a root tagged any other way throws.
        if ("layout/fragment_request_emp_0".equals(view.getTag())) {
            return new FragmentRequestEmpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
