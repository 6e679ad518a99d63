/*
 * Binds the activity_signup_registration view tree to typed fields: the root LinearLayout, six
 * custom text views and the included back tool bar as a child binding. The constructor fills eight
 * slots, registers the tool bar as contained and stores itself on the root. mDirtyFlags uses 0x2
 * for a full invalidate and 0x1 for a tool bar change, and the methods touch it only under the
 * object lock. Invalidation, the pending check and rebinding all pass through to the tool bar, so
 * the two bindings move in step.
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
 * Binding for activity_signup_registration: the back tool bar and the choice between personal and
 * company sign-up. The layout declares no variables.
 */
public class ActivitySignupRegistrationBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final TextViewCustom btnCompanyRegis;
    public final TextViewCustom btnPersonalRegis;
    /**
     * This is the child binding of the include_tool_bar_back include, not a View, and it is filled
     * from slot 1.
     */
    public final IncludeToolBarBackBinding toolBar;
    public final TextViewCustom tvCreateCompany;
    public final TextViewCustom tvCreateInfo;
    public final TextViewCustom tvOr;
    public final TextViewCustom tvRegis;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used: 0 is the root, 1 is the tool bar binding, and 2 to 7 are the six
        // text views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include lies directly under the slot 0 view, and its binding object is placed in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back"}, new int[]{1}, new int[]{R.layout.include_tool_bar_back});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in layout order: tv_regis 2, tv_create_info 3, btn_personal_regis 4,
        // tv_or 5, tv_create_company 6, btn_company_regis 7.
        sViewsWithIds.put(R.id.tv_regis, 2);
        sViewsWithIds.put(R.id.tv_create_info, 3);
        sViewsWithIds.put(R.id.btn_personal_regis, 4);
        sViewsWithIds.put(R.id.tv_or, 5);
        sViewsWithIds.put(R.id.tv_create_company, 6);
        sViewsWithIds.put(R.id.btn_company_regis, 7);
    }

    public ActivitySignupRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is declared, and id 0 is used for the tool bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are filled by slot number, for example btnCompanyRegis from 7 and
        // btnPersonalRegis from 4. A slot holding a view of another type throws ClassCastException
        // here.
        this.btnCompanyRegis = (TextViewCustom) bindings[7];
        this.btnPersonalRegis = (TextViewCustom) bindings[4];
        this.toolBar = (IncludeToolBarBackBinding) bindings[1];
        // Marks this binding as the tool bar's container, so rebind requests from the tool bar are
        // routed up to this binding.
        setContainedBinding(this.toolBar);
        this.tvCreateCompany = (TextViewCustom) bindings[6];
        this.tvCreateInfo = (TextViewCustom) bindings[3];
        this.tvOr = (TextViewCustom) bindings[5];
        this.tvRegis = (TextViewCustom) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is set by invalidateAll and bit 0x1 by a tool bar change. The -1 start value lasts
     * only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The tool bar is invalidated too, so its own bindings run again on the next pass.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the tool bar still has work, even when this binding's flags are zero.
        if (toolBar.hasPendingBindings()) {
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
        // Local field 0 is the tool bar, and every other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolBar(IncludeToolBarBackBinding ToolBar, int fieldId) {
        // Only field id 0 sets bit 0x1, so after an invalidate the flags go from 0x2 to 0x3.
        // Returning true asks for a rebind.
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
        // Both bits are cleared first, and then the tool bar's pending bindings are run, since
        // this layout binds nothing itself.
        executeBindingsOn(toolBar);
    }

    public static ActivitySignupRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySignupRegistrationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_registration, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupRegistrationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so root layout_ attributes are not applied, and
        // then it passes through the tag check in bind().
        return bind(inflater.inflate(R.layout.activity_signup_registration, null, false), bindingComponent);
    }

    public static ActivitySignupRegistrationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupRegistrationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag throws, including a root that was already
        // bound and had its tag cleared. A null view throws NullPointerException.
        if (!"layout/activity_signup_registration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupRegistrationBinding(bindingComponent, view);
    }
}
