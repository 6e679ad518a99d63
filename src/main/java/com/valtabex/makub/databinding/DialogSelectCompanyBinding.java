/*
 * Gives typed access to a dialog layout that holds a logo image and a company text view. It can
 * build the binding by inflating R.layout.dialog_select_company or by wrapping a view that is
 * already inflated. Both ways reach the constructor, where mapBindings fills a three-slot array
 * using the id table from the static block, and each slot is then cast into its field. The dirty
 * flag is the only state that changes: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without touching any view.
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

/**
 * Holds typed references to the views of R.layout.dialog_select_company. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class DialogSelectCompanyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgLogo;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true from the moment the
     * object exists; the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextViewCustom tvCompany;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_company, 2);
    }

    public DialogSelectCompanyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots are the 2 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 1 holds the view with id img_logo, as put in the static block; if the layout gave
        // that id to a view that is not an ImageView, this cast would throw ClassCastException.
        this.imgLogo = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind call on this same view fails the tag
        // check in bind and throws, instead of building another binding.
        this.mboundView0.setTag(null);
        this.tvCompany = (TextViewCustom) bindings[2];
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

    /**
     * Returns false for any id, because the layout declares no variables that it could accept.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogSelectCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogSelectCompanyBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_select_company, root, attachToRoot, bindingComponent);
    }

    public static DialogSelectCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectCompanyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_select_company, null, false), bindingComponent);
    }

    public static DialogSelectCompanyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectCompanyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_select_company_0".equals(view.getTag())) {
            return new DialogSelectCompanyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
