/*
 * Binds the include_tool_bar_no_back layout, whose root is a LinearLayout and which declares no
 * variables or bound fields. Every static inflate and bind factory ends in the constructor. The
 * constructor maps the single root view, clears its tag and schedules a rebind. After that, the
 * dirty-flag methods only track and clear that pending rebind, because executeBindings has no view
 * updates to apply.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtabex.makub.R;

public class IncludeToolBarNoBackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as -1, all bits set, so the binding counts as dirty before the constructor's
     * invalidateAll narrows it to 1. Every read and write goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public IncludeToolBarNoBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 1 view from the root; with no includes and no id map, index 0 is the root
        // LinearLayout itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, the same view bind() checked, before
        // setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty flags in one locked step, which ends the pending state; with
        // no expressions to evaluate, nothing more is done with the snapshot.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeToolBarNoBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeToolBarNoBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeToolBarNoBackBinding)DataBindingUtil.<IncludeToolBarNoBackBinding>inflate(inflater, com.valtabex.makub.R.layout.include_tool_bar_no_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeToolBarNoBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeToolBarNoBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind. The inflated root
        // must therefore carry the expected layout tag, or a RuntimeException follows.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.include_tool_bar_no_back, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeToolBarNoBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeToolBarNoBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the layout root marks this layout. Any other view, including one whose tag is
        // null, is rejected.
        if (!"layout/include_tool_bar_no_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeToolBarNoBackBinding(bindingComponent, view);
    }
}
