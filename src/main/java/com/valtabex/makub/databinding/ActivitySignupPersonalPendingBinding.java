/*
 * Binds the views of the personal-pending signup layout, such as supervisor details, titles and a
 * cancel control, to typed public fields. It includes no other layouts. A static table maps eleven
 * view ids to slots 1 to 11 of a 12-slot array, with the root in slot 0. The constructor casts
 * each slot into its field. With no variables and no observed fields, the rebind state is a single
 * dirty bit, 0x1, set by invalidateAll and cleared by executeBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySignupPersonalPendingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set so the binding reports pending work until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    public final TextViewCustom btnCancel;
    public final ImageView imgSupervisorConfirm;
    public final CircleImageView imgSupervisorProfile;
    public final LinearLayout llCancel;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlSupervisorImg;
    public final TextViewCustom tvCompanySupervisor;
    public final TextViewCustom tvForUse;
    public final TextViewCustom tvPositionSupervisor;
    public final TextViewCustom tvSubtitlePending;
    public final TextViewCustom tvSupervisorName;
    public final TextViewCustom tvTitlePending;
    
    static {
        // No included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the constructor casts; changing one without the other
        // casts the wrong view.
        sViewsWithIds.put(R.id.tv_title_pending, 1);
        sViewsWithIds.put(R.id.tv_subtitle_pending, 2);
        sViewsWithIds.put(R.id.rl_supervisor_img, 3);
        sViewsWithIds.put(R.id.img_supervisor_profile, 4);
        sViewsWithIds.put(R.id.img_supervisor_confirm, 5);
        sViewsWithIds.put(R.id.tv_supervisor_name, 6);
        sViewsWithIds.put(R.id.tv_position_supervisor, 7);
        sViewsWithIds.put(R.id.tv_company_supervisor, 8);
        sViewsWithIds.put(R.id.tv_for_use, 9);
        sViewsWithIds.put(R.id.ll_cancel, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
    }
    
    public ActivitySignupPersonalPendingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnCancel = (TextViewCustom) bindings[11];
        this.imgSupervisorConfirm = (ImageView) bindings[5];
        this.imgSupervisorProfile = (CircleImageView) bindings[4];
        this.llCancel = (LinearLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping; bind relied on it to accept the view.
        this.mboundView0.setTag(null);
        this.rlSupervisorImg = (RelativeLayout) bindings[3];
        this.tvCompanySupervisor = (TextViewCustom) bindings[8];
        this.tvForUse = (TextViewCustom) bindings[9];
        this.tvPositionSupervisor = (TextViewCustom) bindings[7];
        this.tvSubtitlePending = (TextViewCustom) bindings[2];
        this.tvSupervisorName = (TextViewCustom) bindings[6];
        this.tvTitlePending = (TextViewCustom) bindings[1];
        setRootTag(root);
        // Sets the dirty bit so a first rebind pass is scheduled.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending state depends only on this flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flag under the lock; no views are bound from expressions, so the pass
            // does nothing else.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySignupPersonalPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupPersonalPendingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This layout's resource is passed to DataBindingUtil with the caller's parent and attach
        // choice.
        return android.databinding.DataBindingUtil.<ActivitySignupPersonalPendingBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_signup_personal_pending, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignupPersonalPendingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupPersonalPendingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and routes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_signup_personal_pending, null, false), bindingComponent);
    }
    public static ActivitySignupPersonalPendingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignupPersonalPendingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; anything else, null included, throws before
        // construction.
        if (!"layout/activity_signup_personal_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupPersonalPendingBinding(bindingComponent, view);
    }
}
