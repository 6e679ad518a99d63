/*
 * Gives a form list row's icon, title and description as typed fields. The id table places them in
 * slots 1 to 3 of the array that mapBindings fills, with slot 0 holding the root, and the
 * constructor casts each slot into its field. One dirty bit, guarded by the object's lock, is the
 * binding's only state; executeBindings clears it and sets no view, so the caller fills the
 * fields. Every inflate and bind path ends in the constructor.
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
 * Binding for adapter_form_list, one row of the form list: the form icon, its title and its
 * description. The layout declares no variables.
 */
public class AdapterFormListBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final ImageView imgForm;
    public final TextViewCustom tvDesc;
    public final TextViewCustom tvTitle;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_form takes 1, tv_title 2 and tv_desc 3, so the constructor reads bindings[3] into
        // tvDesc and bindings[2] into tvTitle.
        sViewsWithIds.put(R.id.img_form, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
    }

    public AdapterFormListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and the three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind checks, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.imgForm = (ImageView) bindings[1];
        this.tvDesc = (TextViewCustom) bindings[3];
        this.tvTitle = (TextViewCustom) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nonzero means a rebind is pending; invalidateAll sets 0x1, the only bit in use.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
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
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen in one locked step, so an invalidateAll from another
            // thread lands either before or after them, never in between.
            mDirtyFlags = 0;
        }
    }

    public static AdapterFormListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFormListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterFormListBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_form_list, root, attachToRoot, bindingComponent);
    }

    public static AdapterFormListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFormListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.adapter_form_list, null, false), bindingComponent);
    }

    public static AdapterFormListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFormListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_form_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFormListBinding(bindingComponent, view);
    }
}
