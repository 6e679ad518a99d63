/*
 * Holds direct references to the views of the adapter_approve_form_list layout, so list code can
 * fill a row's card, message lines, sender details, question list and type label without looking
 * views up by id. A static map assigns each view id a slot in the array that mapBindings fills
 * from the root, and the constructor casts each slot into a field. The layout binds no variables,
 * so the invalidateAll, requestRebind and executeBindings cycle only sets and clears a flag. Every
 * inflate and bind factory ends in the constructor.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterApproveFormListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
     * the root, so numbering starts at 1; a new view needs an entry here, a field, a cast and a
     * larger count in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.card_face, 2);
        sViewsWithIds.put(R.id.ll_msg, 3);
        sViewsWithIds.put(R.id.tv_msg1, 4);
        sViewsWithIds.put(R.id.tv_msg2, 5);
        sViewsWithIds.put(R.id.rl_employee_detail, 6);
        sViewsWithIds.put(R.id.tv_date_send, 7);
        sViewsWithIds.put(R.id.tv_topic, 8);
        sViewsWithIds.put(R.id.img_profile, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_position, 11);
        sViewsWithIds.put(R.id.form_question_list, 12);
        sViewsWithIds.put(R.id.rl_type, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
    }
    // views
    @NonNull
    public final RelativeLayout cardFace;
    @NonNull
    public final LinearLayout formQuestionList;
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final LinearLayout llMsg;
    @NonNull
    public final RelativeLayout rlEmployeeDetail;
    @NonNull
    public final RelativeLayout rlType;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextViewCustom tvDateSend;
    @NonNull
    public final TextViewCustom tvMsg1;
    @NonNull
    public final TextViewCustom tvMsg2;
    @NonNull
    public final TextViewCustom tvName;
    @NonNull
    public final TextViewCustom tvPosition;
    @NonNull
    public final TextViewCustom tvTopic;
    @NonNull
    public final TextViewCustom tvType;

    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings; it is read and
     * written only while holding the lock on this.
     */
    private long mDirtyFlags = -1;
    /**
     * The outermost RelativeLayout, taken from slot 0; it is distinct from rootLayout, which sits
     * in slot 1.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterApproveFormListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 15 must be one more than the highest slot, here 14 plus the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cardFace = (RelativeLayout) bindings[2];
        this.formQuestionList = (LinearLayout) bindings[12];
        this.imgProfile = (CircleImageView) bindings[9];
        this.llMsg = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind checked, once the root has been mapped.
        this.mboundView0.setTag(null);
        this.rlEmployeeDetail = (RelativeLayout) bindings[6];
        this.rlType = (RelativeLayout) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[1];
        this.tvDateSend = (TextViewCustom) bindings[7];
        this.tvMsg1 = (TextViewCustom) bindings[4];
        this.tvMsg2 = (TextViewCustom) bindings[5];
        this.tvName = (TextViewCustom) bindings[10];
        this.tvPosition = (TextViewCustom) bindings[11];
        this.tvTopic = (TextViewCustom) bindings[8];
        this.tvType = (TextViewCustom) bindings[14];
        // Stores this binding on the root view, so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * This layout declares no variables, so every id is refused and false is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterApproveFormListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveFormListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterApproveFormListBinding>inflate(inflater, R.layout.adapter_approve_form_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterApproveFormListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveFormListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then routes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(R.layout.adapter_approve_form_list, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterApproveFormListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterApproveFormListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the exact tag "layout/adapter_approve_form_list_0"; any other tag,
        // null included, throws a RuntimeException that reports the tag found.
        if (!"layout/adapter_approve_form_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterApproveFormListBinding(bindingComponent, view);
    }
}
