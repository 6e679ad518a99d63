/*
 * Wraps the root RelativeLayout of activity_signup_social in a ViewDataBinding with no variables,
 * no observed fields and no views by id. All four static factories end in the constructor, which
 * maps the one-slot tree, clears the root's layout tag and stores the binding on the root. A
 * single dirty flag, changed under the object lock, marks a rebind as pending, and executeBindings
 * only clears it.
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

/**
 * Binding for activity_signup_social. No screen inflates this layout through its binding and no views
 * are read from it, so it holds only the root. The layout declares no variables.
 */
public class ActivitySignupSocialBinding extends ViewDataBinding {

    /**
     * The root view, held in slot 0 and reachable from outside through getRoot().
     */
    private final RelativeLayout mboundView0;


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is nothing to include and no view ids to look up, so both lookup tables stay null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivitySignupSocialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is used, and it holds the tagged root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After the tag is cleared, this class's bind() rejects the same view if it is called
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll lowers the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the one full-invalidate bit before a rebind is
            // scheduled.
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
        // The layout declares no variables, so every id is refused.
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
            // Read and clear happen under one lock, so a flag raised in the meantime survives to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySignupSocialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupSocialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySignupSocialBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_social, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupSocialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent, so the root's layout params are not applied,
        // and then bind() checks the tag.
        return bind(inflater.inflate(R.layout.activity_signup_social, null, false), bindingComponent);
    }

    public static ActivitySignupSocialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupSocialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or the null tag left on a view already bound, makes bind throw
        // RuntimeException.
        if (!"layout/activity_signup_social_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupSocialBinding(bindingComponent, view);
    }
}
