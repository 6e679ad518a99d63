/*
 * Connects the activity_terms view tree to typed fields: the root LinearLayout, a WebView found by
 * id, and the included title bar as a child binding. The constructor maps three slots, registers
 * the title bar as contained and stores itself on the root. mDirtyFlags keeps 0x2 for a full
 * invalidate and 0x1 for a title bar change, both changed under the object lock. invalidateAll,
 * hasPendingBindings and executeBindings each reach down to the title bar, so parent and child
 * stay in step.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valtabex.makub.R;

/**
 * Binding for activity_terms: the title bar and the WebView that shows the terms text. The layout
 * declares no variables.
 */
public class ActivityTermsBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    /**
     * This is the child binding of the include_title_bar_no_search include, not a View, and it is
     * taken from slot 1.
     */
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final WebView webViewTerms;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: the root in 0, the title bar binding in 1 and the WebView in 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of the slot 0 view, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_terms, 2);
    }

    public ActivityTermsBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, and onFieldChange reads its id 0 as the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Makes this binding the title bar's container, so the title bar's rebind requests are
        // passed up to this binding.
        setContainedBinding(this.topMenu);
        this.webViewTerms = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a title bar change and bit 0x2 a full invalidate. The constructor's
     * invalidateAll replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the title bar's own bindings are also run again.
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts as pending here.
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed, and other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        // Field id 0 sets bit 0x1, for example turning 0x2 into 0x3, and true asks for a rebind.
        // Other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After this binding's bits are cleared, the title bar's pending bindings are run. This
        // layout has no expressions of its own.
        executeBindingsOn(topMenu);
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityTermsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_terms, root, attachToRoot, bindingComponent);
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so root layout attributes are not applied, and
        // bind() then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_terms, null, false), bindingComponent);
    }

    public static ActivityTermsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTermsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected, including one already bound,
        // whose tag the constructor set to null.
        if (!"layout/activity_terms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTermsBinding(bindingComponent, view);
    }
}
