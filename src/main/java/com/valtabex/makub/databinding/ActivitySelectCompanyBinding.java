/*
 * Gives typed access to the root, the RecyclerView and the save RelativeLayout of
 * activity_select_company. Each static factory ends in the constructor, which walks the view tree
 * once and puts each view found by id into the slot named in sViewsWithIds. The constructor then
 * stores the binding on the root. The layout has no variables and no observed fields, so the dirty
 * flag only records that a rebind was asked for, and executeBindings clears it.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;

/**
 * Binding for activity_select_company: the company list and the save button under it. The layout
 * declares no variables.
 */
public class ActivitySelectCompanyBinding extends ViewDataBinding {

    /**
     * Root of the layout, held in slot 0 and reachable from outside only through getRoot().
     */
    private final RelativeLayout mboundView0;

    public final RelativeLayout btnSave;
    public final RecyclerView rvSelectCompany;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. rv_select_company
        // goes to 1 and btn_save to 2, while slot 0 stays the root, which is why 3 slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_select_company, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
    }

    public ActivitySelectCompanyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are read by slot number, not by declaration order. If slots 1 and 2 were swapped,
        // the RecyclerView would be cast to RelativeLayout and a ClassCastException would be
        // thrown.
        this.btnSave = (RelativeLayout) bindings[2];
        this.rvSelectCompany = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set, and the constructor's call to invalidateAll reduces it to the
     * single bit 0x1.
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
        // A nonzero value means a rebind was requested and has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns false.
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
            // The swap is done under the lock so that a concurrent invalidateAll is not lost
            // between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySelectCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySelectCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_company, root, attachToRoot, bindingComponent);
    }

    public static ActivitySelectCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectCompanyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The inflate has no parent, so layout params on the XML root are dropped. bind() then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_select_company, null, false), bindingComponent);
    }

    public static ActivitySelectCompanyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectCompanyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts are rejected, and so are views this class already bound,
        // because the constructor set their tag to null.
        if (!"layout/activity_select_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCompanyBinding(bindingComponent, view);
    }
}
