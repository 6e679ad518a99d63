/*
 * Gives the social registration screen typed fields for each of its widgets, so callers never need
 * to look views up by id. The constructor asks the data binding runtime to walk the inflated tree
 * once, filling a 16-slot array from the static id and include tables, then casts each slot into
 * its field. The included toolbar binding is observed as local field 0, so its changes set a dirty
 * bit here. Invalidation, pending checks and each binding pass are also forwarded to it. The
 * layout declares no variables, so a binding pass only runs the toolbar's own bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityRegistrationSocialBinding extends ViewDataBinding {
    /**
     * Describes the single included toolbar layout: its parent is slot 1 and its binding fills
     * slot 2. The constructor hands it to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array and covers slots 3 to 15. Slots 0 and 1
     * are found by binding tag instead, and slot 2 is the toolbar include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextViewCustom btnFacebookLogin;
    @NonNull
    public final TextViewCustom btnHelpRegisSocial;
    @NonNull
    public final TextViewCustom btnLoginSocial;
    @NonNull
    public final TextViewCustom btnSignup;
    @NonNull
    public final EditTextCustom edtEmail;
    @NonNull
    public final ImageView imgBgSocial;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout layoutSignin;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextViewCustom otherLoginText;
    @NonNull
    public final RelativeLayout rlLogo;
    @NonNull
    public final Space spaceTop;
    /**
     * Included toolbar binding; its root sits in slot 2, inside the LinearLayout held in slot 1.
     */
    @NonNull
    public final IncludeToolBarRegistrationBinding toolBar;
    @NonNull
    public final TextViewCustom tvSignup;
    @NonNull
    public final TextViewCustom tvWelcome;
    /**
     * Bit 0 records a change reported by the toolbar and bit 1 records a full invalidation.
     * Starting at -1 sets every bit, so nothing counts as clean before the first pass.
     */
    private long mDirtyFlags;

    public ActivityRegistrationSocialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding below gives to
        // the toolbar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The count 16 covers slots 0 to 15, and it must exceed the largest index used in either
        // static table (15 here). Otherwise mapping would write past the end of the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, ActivityRegistrationSocialBinding.sIncludes, ActivityRegistrationSocialBinding.sViewsWithIds);
        this.btnFacebookLogin = (TextViewCustom) bindings[8];
        this.btnHelpRegisSocial = (TextViewCustom) bindings[5];
        this.btnLoginSocial = (TextViewCustom) bindings[6];
        this.btnSignup = (TextViewCustom) bindings[12];
        this.edtEmail = (EditTextCustom) bindings[4];
        this.imgBgSocial = (ImageView) bindings[9];
        this.imgLogo = (ImageView) bindings[15];
        this.layoutSignin = (LinearLayout) bindings[10];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag((Object) null);
        this.otherLoginText = (TextViewCustom) bindings[7];
        this.rlLogo = (RelativeLayout) bindings[14];
        this.spaceTop = (Space) bindings[13];
        this.toolBar = (IncludeToolBarRegistrationBinding) bindings[2];
        // Registers the toolbar as local field 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        this.setContainedBinding(this.toolBar);
        this.tvSignup = (TextViewCustom) bindings[11];
        this.tvWelcome = (TextViewCustom) bindings[3];
        // Stores this binding on the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        // Must run after every field is assigned, because invalidateAll dereferences toolBar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing leaves only the invalidate-all bit. The toolbar gets
            // its own invalidation on the next line.
            this.mDirtyFlags = 2L;
        }
        this.toolBar.invalidateAll();
        // Schedules executeBindings to run later instead of running it on this call.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding is clean. A change still pending inside the toolbar makes
        // the result true, so a caller sees pending work at either level.
        return this.toolBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        switch (variableId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar registered in the constructor, is observed; every other
        // id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolBar((IncludeToolBarRegistrationBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolBar(final IncludeToolBarRegistrationBinding ToolBar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR-ing keeps an invalidate-all bit that is already set. Returning true tells
                    // the runtime a rebind is needed.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives mid-pass sets bits
            // again and leads to another pass, so it is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No view here depends on the flags, so the pass only flushes bindings pending in the
        // toolbar.
        ViewDataBinding.executeBindingsOn(this.toolBar);
    }

    @NonNull
    public static ActivityRegistrationSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegistrationSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate applies root and attachToRoot and returns the binding for the
        // inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_registration_social, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegistrationSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegistrationSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent container, then binds the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_registration_social, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegistrationSocialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegistrationSocialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with no
        // tag, falls through, e.g. a null tag fails equals and throws with ":null" appended.
        if ("layout/activity_registration_social_0".equals(view.getTag())) {
            return new ActivityRegistrationSocialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(16)).setIncludes(1, new String[]{"include_tool_bar_registration"}, new int[]{2}, new int[]{R.layout.include_tool_bar_registration});
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_welcome, 3);
        // Each put pairs an id with a slot, e.g. edt_email maps to 4 and is read back in the
        // constructor as bindings[4] for edtEmail.
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.edt_email, 4);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.btn_help_regis_social, 5);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.btn_login_social, 6);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.other_login_text, 7);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.btn_facebook_login, 8);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.img_bg_social, 9);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.layout_signin, 10);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.tv_signup, 11);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.btn_signup, 12);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.space_top, 13);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.rl_logo, 14);
        ActivityRegistrationSocialBinding.sViewsWithIds.put(R.id.img_logo, 15);
    }
}
