/*
 * Gives typed access to the five identified views of the adapter_select_company layout plus its
 * RelativeLayout root. The static table assigns slots 1 to 5, mapBindings fills a six-slot array
 * from the inflated tree, and the constructor copies each slot into a field. Every inflate and
 * bind path ends in the constructor, after bind has checked the root's layout tag. With no
 * variables, the dirty flags only record whether the first binding pass has run.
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

public class AdapterSelectCompanyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.ImageView imgSelect;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvCompany;
    /**
     * Starts with all bits set, so the binding is pending until executeBindings clears it; it is
     * only touched under the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is reserved for the root, so five ids plus the root give the 6 passed to
        // mapBindings; for example tv_company at slot 4 becomes tvCompany.
        sViewsWithIds.put(R.id.ll_company, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.ll_detail, 3);
        sViewsWithIds.put(R.id.tv_company, 4);
        sViewsWithIds.put(R.id.img_select, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterSelectCompanyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the views found under root, indexed by the slots above; an id missing from the
        // tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgLogo = (android.widget.ImageView) bindings[2];
        this.imgSelect = (android.widget.ImageView) bindings[5];
        this.llCompany = (android.widget.LinearLayout) bindings[1];
        this.llDetail = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag once bind has checked it, so a second bind on the same view fails
        // the check.
        this.mboundView0.setTag(null);
        this.tvCompany = (com.valtabex.makub.custom.TextViewCustom) bindings[4];
        // Links the root back to this binding; invalidateAll then marks the first pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever dirties this binding.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the only effect here, since no view values are
        // bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, hence the cast.
        return (com.valtabex.makub.databinding.AdapterSelectCompanyBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_select_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSelectCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_select_company, null, false), bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSelectCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterSelectCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws; calling equals on the literal keeps a null tag from
        // raising NullPointerException.
        if (!"layout/adapter_select_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.AdapterSelectCompanyBinding(bindingComponent, view);
    }
}
