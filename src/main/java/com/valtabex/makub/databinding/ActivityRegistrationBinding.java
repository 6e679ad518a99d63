/*
 * Binds the registration screen's views to typed fields. These include the background, logo and
 * version label, the English and Thai language buttons, the company-code and id editors with their
 * icons, an error row, and the confirm and register controls. The constructor maps the layout into
 * a 29-slot array in a single pass and copies each slot into a field. There are no included
 * layouts, no observed fields and no variables, so the binding tracks only one dirty bit. A rebind
 * clears that bit and does nothing more. Instances come from the static inflate and bind
 * factories, which check the root's layout tag.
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

public class ActivityRegistrationBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so every slot above 0 comes from the id
     * map below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout btnConfirm;
    @NonNull
    public final RelativeLayout btnLangEn;
    @NonNull
    public final RelativeLayout btnLangTh;
    @NonNull
    public final TextViewCustom btnRegist;
    @NonNull
    public final EditTextCustom edtCompanyCode;
    @NonNull
    public final EditTextCustom edtId;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgCompany;
    @NonNull
    public final ImageView imgId;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgRegCorrect;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llRegError;
    @NonNull
    public final LinearLayout llUsername;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBg;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlCompany;
    @NonNull
    public final RelativeLayout rlId;
    @NonNull
    public final RelativeLayout rlLanguage;
    @NonNull
    public final RelativeLayout rlLogo;
    @NonNull
    public final RelativeLayout rlRegist;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final TextViewCustom tvAppVersion;
    @NonNull
    public final TextViewCustom tvCorrect;
    @NonNull
    public final TextViewCustom tvEn;
    @NonNull
    public final TextViewCustom tvRegist;
    @NonNull
    public final TextViewCustom tvStart;
    @NonNull
    public final TextViewCustom tvTh;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Assigns slots 1 to 28 in order, with the root at slot 0, which is why mapBindings is
        // given a size of 29. The constructor casts each slot to the matching view type, so an id
        // moved here must be moved there too.
        sparseIntArray.put(R.id.rl_bg, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.tv_app_version, 3);
        sViewsWithIds.put(R.id.rl_regist, 4);
        sViewsWithIds.put(R.id.tv_regist, 5);
        sViewsWithIds.put(R.id.btn_regist, 6);
        sViewsWithIds.put(R.id.rl_language, 7);
        sViewsWithIds.put(R.id.btn_lang_en, 8);
        sViewsWithIds.put(R.id.tv_en, 9);
        sViewsWithIds.put(R.id.btn_lang_th, 10);
        sViewsWithIds.put(R.id.tv_th, 11);
        sViewsWithIds.put(R.id.space_top, 12);
        sViewsWithIds.put(R.id.rl_logo, 13);
        sViewsWithIds.put(R.id.img_logo, 14);
        sViewsWithIds.put(R.id.rl_bottom, 15);
        sViewsWithIds.put(R.id.rl_company, 16);
        sViewsWithIds.put(R.id.ll_company, 17);
        sViewsWithIds.put(R.id.img_company, 18);
        sViewsWithIds.put(R.id.edt_company_code, 19);
        sViewsWithIds.put(R.id.rl_id, 20);
        sViewsWithIds.put(R.id.ll_username, 21);
        sViewsWithIds.put(R.id.img_id, 22);
        sViewsWithIds.put(R.id.edt_id, 23);
        sViewsWithIds.put(R.id.ll_reg_error, 24);
        sViewsWithIds.put(R.id.img_reg_correct, 25);
        sViewsWithIds.put(R.id.tv_correct, 26);
        sViewsWithIds.put(R.id.btn_confirm, 27);
        sViewsWithIds.put(R.id.tv_start, 28);
    }

    public ActivityRegistrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed local fields, which matches the onFieldChange below that reports
        // no change for any input.
        super(bindingComponent, root, 0);
        // All bits start set so that nothing counts as bound yet. The invalidateAll call at the
        // end of the constructor narrows this to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnConfirm = (RelativeLayout) bindings[27];
        this.btnLangEn = (RelativeLayout) bindings[8];
        this.btnLangTh = (RelativeLayout) bindings[10];
        // Although named as a button, this slot is cast to TextViewCustom, so the layout must
        // declare btn_regist as that type or the cast fails at runtime.
        this.btnRegist = (TextViewCustom) bindings[6];
        this.edtCompanyCode = (EditTextCustom) bindings[19];
        this.edtId = (EditTextCustom) bindings[23];
        this.imgBg = (ImageView) bindings[2];
        this.imgCompany = (ImageView) bindings[18];
        this.imgId = (ImageView) bindings[22];
        this.imgLogo = (ImageView) bindings[14];
        this.imgRegCorrect = (ImageView) bindings[25];
        this.llCompany = (LinearLayout) bindings[17];
        this.llRegError = (LinearLayout) bindings[24];
        this.llUsername = (LinearLayout) bindings[21];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is cleared after mapBindings has read it. setRootTag then attaches this
        // binding to the root view for later lookups.
        this.mboundView0.setTag(null);
        this.rlBg = (RelativeLayout) bindings[1];
        this.rlBottom = (RelativeLayout) bindings[15];
        this.rlCompany = (RelativeLayout) bindings[16];
        this.rlId = (RelativeLayout) bindings[20];
        this.rlLanguage = (RelativeLayout) bindings[7];
        this.rlLogo = (RelativeLayout) bindings[13];
        this.rlRegist = (RelativeLayout) bindings[4];
        // Slot 12 is a Space, used only for layout, and is kept as a field like the rest.
        this.spaceTop = (Space) bindings[12];
        this.tvAppVersion = (TextViewCustom) bindings[3];
        this.tvCorrect = (TextViewCustom) bindings[26];
        this.tvEn = (TextViewCustom) bindings[9];
        this.tvRegist = (TextViewCustom) bindings[5];
        this.tvStart = (TextViewCustom) bindings[28];
        this.tvTh = (TextViewCustom) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no observed fields, value 1 is the only bit in use, and it means full
            // invalidation.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for later rather than applying it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child binding here, so the pending state comes from this binding's flags
            // alone.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported and no rebind follows from one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With no expressions or child bindings, a rebind only resets the flags. For example,
            // after construction the flags go from 1 to 0 and hasPendingBindings becomes false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it when
        // attachToRoot is true, and returns the binding.
        return (ActivityRegistrationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_registration, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the returned root view
        // itself.
        return bind(inflater.inflate(R.layout.activity_registration, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view throws, and the message
        // includes the tag that was found.
        if ("layout/activity_registration_0".equals(view.getTag())) {
            return new ActivityRegistrationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
