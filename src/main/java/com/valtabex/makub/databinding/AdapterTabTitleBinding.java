/*
 * Gives the single title view of a tab row a typed field and keeps one dirty bit that each rebind
 * clears without touching the view. Every static factory ends either in bind or in
 * DataBindingUtil.inflate with this layout. bind accepts a view only if its tag names this layout,
 * then the constructor looks the view up, clears the root tag and registers the binding on the
 * root.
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

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for adapter_tab_title, one tab title of the profile tabs. The layout declares no
 * variables.
 */
public class AdapterTabTitleBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final TextViewCustom tvTitleAdapter;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so tv_title_adapter takes slot 1.
        sViewsWithIds.put(R.id.tv_title_adapter, 1);
    }

    public AdapterTabTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots are the root plus tv_title_adapter; the count must cover the highest slot read
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleAdapter = (TextViewCustom) bindings[1];
        // setRootTag stores this binding on the root so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used because the layout has no variables or observed fields.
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
        // Returning false tells the caller no variable took the value.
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
            // The flag is copied and zeroed under the lock, so an invalidateAll after this point
            // sets it again; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterTabTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterTabTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterTabTitleBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_tab_title, root, attachToRoot, bindingComponent);
    }

    public static AdapterTabTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterTabTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_tab_title, null, false), bindingComponent);
    }

    public static AdapterTabTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterTabTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws; a null view fails on getTag first.
        if (!"layout/adapter_tab_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTabTitleBinding(bindingComponent, view);
    }
}
