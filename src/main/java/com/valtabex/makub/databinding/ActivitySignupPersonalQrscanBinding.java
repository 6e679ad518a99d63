/*
 * Binds the QR scan signup layout to typed fields: a scan button, a title and a subtitle found by
 * id, plus an included toolbar binding. The constructor maps a five-slot array, links the toolbar
 * as a contained binding, and invalidates everything so the first rebind is scheduled. mDirtyFlags
 * uses 0x1 for toolbar changes and 0x2 for a full refresh. executeBindings clears those flags and
 * then runs the toolbar's bindings. Instances come from the static inflate and bind methods, and
 * bind refuses a root that lacks this layout's tag.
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
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySignupPersonalQrscanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include lives inside the root at slot 0 and is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back"},
                new int[]{1}, new int[]{R.layout.include_tool_bar_back});
        // Views found by id go to slots 2 to 4, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_addemp_title, 2);
        sViewsWithIds.put(R.id.tv_addemp_subtitle, 3);
        sViewsWithIds.put(R.id.btn_qr_scan, 4);
    }
    // views
    public final TextViewCustom btnQrScan;
    public final IncludeToolBarBackBinding toolBar;
    public final TextViewCustom tvAddempSubtitle;
    public final TextViewCustom tvAddempTitle;
    private final RelativeLayout mboundView0;

    public ActivitySignupPersonalQrscanBinding(DataBindingComponent bindingComponent, View root) {
        // A single observer slot, used by localFieldId 0 for the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnQrScan = (TextViewCustom) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (IncludeToolBarBackBinding) bindings[1];
        setContainedBinding(this.toolBar);
        this.tvAddempSubtitle = (TextViewCustom) bindings[3];
        this.tvAddempTitle = (TextViewCustom) bindings[2];
        setRootTag(root);
        // Runs after all fields are set because it calls into the toolbar binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending toolbar bit with 0x2, the full-refresh marker.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's flags are clear, pending work in the toolbar still counts.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolBar(IncludeToolBarBackBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the toolbar bit, for example turning 0x2 into 0x3; other ids
            // report no change.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a concurrent change for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static ActivitySignupPersonalQrscanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and lets DataBindingUtil inflate and bind this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalQrscanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySignupPersonalQrscanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_personal_qrscan, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupPersonalQrscanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalQrscanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_signup_personal_qrscan, null, false), bindingComponent);
    }

    public static ActivitySignupPersonalQrscanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalQrscanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs, or is null, throws instead of being cast into the wrong
        // fields.
        if (!"layout/activity_signup_personal_qrscan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupPersonalQrscanBinding(bindingComponent, view);
    }
}
