/*
 * Gives the settings screen typed fields for its rows, labels, toggle buttons and an included
 * title bar. The constructor maps the view tree once into a 16-slot array, using the tagged root
 * and the id and include tables, and casts each slot into a field. The title bar binding is
 * observed as local field 0, so its changes set a dirty bit here. Invalidation, pending checks and
 * binding passes are also forwarded to it. The layout declares no variables, so a binding pass
 * only flushes the title bar's bindings.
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
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps fourteen ids to slots 2 to 15. Slot 0 is the tagged root and slot 1 is the title bar
     * include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout btnChangePassword;
    @NonNull
    public final RelativeLayout btnLang;
    @NonNull
    public final LinearLayout btnLanguage;
    @NonNull
    public final LinearLayout llLine;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View tbDrop;
    @NonNull
    public final ToggleButton toggleLine;
    @NonNull
    public final ToggleButton togglePhone;
    /**
     * Included title bar binding in slot 1, directly under the root RelativeLayout in slot 0.
     */
    @NonNull
    public final IncludeTitleBarNoSearchBinding topMenu;
    @NonNull
    public final TextViewCustom tvLanguage;
    @NonNull
    public final TextViewCustom tvLanguage2;
    @NonNull
    public final TextViewCustom tvLine;
    @NonNull
    public final TextViewCustom tvMobile;
    @NonNull
    public final TextViewCustom tvPassword;
    @NonNull
    public final TextViewCustom tvPrivacy;
    /**
     * Bit 0 is set when the title bar reports a change and bit 1 on full invalidation. Starting at
     * -1 leaves every bit set until the first pass.
     */
    private long mDirtyFlags;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, which the title bar takes below.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Sixteen slots cover indices 0 to 15, and toggle_line uses the highest, 15. Adding a view
        // at a higher slot would require a larger count here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, ActivitySettingBinding.sIncludes, ActivitySettingBinding.sViewsWithIds);
        this.btnChangePassword = (LinearLayout) bindings[3];
        this.btnLang = (RelativeLayout) bindings[7];
        this.btnLanguage = (LinearLayout) bindings[5];
        this.llLine = (LinearLayout) bindings[13];
        this.llPhone = (LinearLayout) bindings[10];
        (this.mboundView0 = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.tbDrop = (View) bindings[2];
        this.toggleLine = (ToggleButton) bindings[15];
        this.togglePhone = (ToggleButton) bindings[12];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Makes the title bar local field 0, which is the only id onFieldChange handles.
        this.setContainedBinding(this.topMenu);
        this.tvLanguage = (TextViewCustom) bindings[6];
        this.tvLanguage2 = (TextViewCustom) bindings[8];
        this.tvLine = (TextViewCustom) bindings[14];
        this.tvMobile = (TextViewCustom) bindings[11];
        this.tvPassword = (TextViewCustom) bindings[4];
        this.tvPrivacy = (TextViewCustom) bindings[9];
        this.setRootTag(root);
        // Runs last, because invalidateAll touches topMenu, which must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to only the invalidate-all bit, dropping any bit 0 already set.
            this.mDirtyFlags = 2L;
        }
        this.topMenu.invalidateAll();
        // Asks for a binding pass to run later instead of now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A clean binding still reports true while the title bar has changes pending.
        return this.topMenu.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused with false.
        switch (variableId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes local field 0 to the title bar handler; every other id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTopMenu(final IncludeTitleBarNoSearchBinding TopMenu, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR-ing keeps an invalidate-all bit already set, and the true result asks the
                    // runtime to rebind.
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
            // Reading and clearing under the same lock lets a change that arrives during the pass
            // set bits again and cause a further pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No view here reads the flags, so the pass only executes the title bar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(this.topMenu);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Respects root and attachToRoot and returns the binding for the inflated layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent container, then validates and binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_setting, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, or none, raises a
        // RuntimeException showing the tag found.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(16)).setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        (sViewsWithIds = new SparseIntArray()).put(R.id.tb_drop, 2);
        // Each put sets the slot a view is read from, e.g. btn_change_password maps to 3 and is
        // cast as bindings[3] into btnChangePassword.
        ActivitySettingBinding.sViewsWithIds.put(R.id.btn_change_password, 3);
        ActivitySettingBinding.sViewsWithIds.put(R.id.tv_password, 4);
        ActivitySettingBinding.sViewsWithIds.put(R.id.btn_language, 5);
        ActivitySettingBinding.sViewsWithIds.put(R.id.tv_language, 6);
        ActivitySettingBinding.sViewsWithIds.put(R.id.btn_lang, 7);
        ActivitySettingBinding.sViewsWithIds.put(R.id.tv_language2, 8);
        ActivitySettingBinding.sViewsWithIds.put(R.id.tv_privacy, 9);
        ActivitySettingBinding.sViewsWithIds.put(R.id.ll_phone, 10);
        ActivitySettingBinding.sViewsWithIds.put(R.id.tv_mobile, 11);
        ActivitySettingBinding.sViewsWithIds.put(R.id.toggle_phone, 12);
        ActivitySettingBinding.sViewsWithIds.put(R.id.ll_line, 13);
        ActivitySettingBinding.sViewsWithIds.put(R.id.tv_line, 14);
        ActivitySettingBinding.sViewsWithIds.put(R.id.toggle_line, 15);
    }
}
