/*
 * Binds the views of the personal-detail signup layout, which include name, email and mobile
 * fields, a sex radio group and two images, to typed public fields. It also keeps the binding of
 * the included back toolbar in step. The static tables give each view a slot in a 15-slot array:
 * slot 0 is the root, slot 1 is the toolbar and slots 2 to 14 are views with ids. The constructor
 * casts every slot into its field. mDirtyFlags holds the rebind state under this object's lock:
 * invalidateAll writes bit 0x2, toolbar changes add 0x1, and executeBindings empties the set
 * before it flushes the toolbar's bindings.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.RadioButtonCustom;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySignupPersonalDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so hasPendingBindings reports true until the first pass; 0x1 means a
     * toolbar change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    public final TextViewCustom btnSave;
    public final RelativeLayout btnSavePersonal;
    public final EditTextCustom edtEmailPersonal;
    public final EditTextCustom edtFirstNamePersonal;
    public final EditTextCustom edtLastNamePersonal;
    public final EditTextCustom edtMobileNumber;
    public final ImageView imgImageview;
    public final CircleImageView imgImageviewFacebook;
    private final RelativeLayout mboundView0;
    public final RadioButtonCustom radioFemale;
    public final RadioButtonCustom radioMale;
    public final RadioGroup radioSex;
    public final IncludeToolBarBackBinding toolBar;
    public final TextViewCustom tvInformation;
    public final TextViewCustom tvRequestInfo;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares the toolbar layout as the only include of the root, placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_tool_bar_back"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_tool_bar_back});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 14 must match the indexes cast in the constructor; for example btn_save sits
        // in slot 3 and btn_save_personal in slot 2.
        sViewsWithIds.put(R.id.btn_save_personal, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.img_imageview, 4);
        sViewsWithIds.put(R.id.img_imageview_facebook, 5);
        sViewsWithIds.put(R.id.tv_information, 6);
        sViewsWithIds.put(R.id.tv_request_info, 7);
        sViewsWithIds.put(R.id.edt_first_name_personal, 8);
        sViewsWithIds.put(R.id.edt_last_name_personal, 9);
        sViewsWithIds.put(R.id.radio_sex, 10);
        sViewsWithIds.put(R.id.radio_male, 11);
        sViewsWithIds.put(R.id.radio_female, 12);
        sViewsWithIds.put(R.id.edt_email_personal, 13);
        sViewsWithIds.put(R.id.edt_mobile_number, 14);
    }
    
    public ActivitySignupPersonalDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, number 0, which is the included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSave = (TextViewCustom) bindings[3];
        this.btnSavePersonal = (RelativeLayout) bindings[2];
        this.edtEmailPersonal = (EditTextCustom) bindings[13];
        this.edtFirstNamePersonal = (EditTextCustom) bindings[8];
        this.edtLastNamePersonal = (EditTextCustom) bindings[9];
        this.edtMobileNumber = (EditTextCustom) bindings[14];
        this.imgImageview = (ImageView) bindings[4];
        this.imgImageviewFacebook = (CircleImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once the bindings array has been built.
        this.mboundView0.setTag(null);
        this.radioFemale = (RadioButtonCustom) bindings[12];
        this.radioMale = (RadioButtonCustom) bindings[11];
        this.radioSex = (RadioGroup) bindings[10];
        this.toolBar = (IncludeToolBarBackBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so rebinds of the toolbar go
        // through this one.
        setContainedBinding(this.toolBar);
        this.tvInformation = (TextViewCustom) bindings[6];
        this.tvRequestInfo = (TextViewCustom) bindings[7];
        setRootTag(root);
        // Sets the flags so the first frame runs executeBindings.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so a pending 0x1 is replaced by 0x2; the full pass still
                // covers the toolbar.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the toolbar is asked only when none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every variable id is refused.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; unknown ids return false and trigger nothing.
                return onChangeToolBar((IncludeToolBarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(IncludeToolBarBackBinding toolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the toolbar sets bit 0x1, for example 0x0 becomes 0x1, and
                        // true tells the framework a rebind is needed; other field ids return
                        // false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock, so no change is lost between the read and the
            // clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no bound expressions here, the pass only runs the toolbar's bindings.
        executeBindingsOn(toolBar);
    }
    public static ActivitySignupPersonalDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupPersonalDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation is handed to DataBindingUtil with this layout's resource; attachToRoot decides
        // whether the view joins root.
        return android.databinding.DataBindingUtil.<ActivitySignupPersonalDetailBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_signup_personal_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignupPersonalDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupPersonalDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent is passed and bind does the tag check, so this path can throw like bind
        // itself.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_signup_personal_detail, null, false), bindingComponent);
    }
    public static ActivitySignupPersonalDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupPersonalDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted; a null tag or another layout's
        // tag throws a RuntimeException that shows the tag found.
        if (!"layout/activity_signup_personal_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupPersonalDetailBinding(bindingComponent, view);
    }
}
