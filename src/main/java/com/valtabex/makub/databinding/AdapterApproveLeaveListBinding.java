/*
 * Gives typed access to the views of the adapter_approve_leave_list layout, which holds both a
 * card face and a card back. The face shows the sender, the leave dates and times, the reason, an
 * attachment image and the type. The back holds a progress view, an update date and a
 * leave-balance RecyclerView, and a flip button sits alongside. A static id-to-slot map drives
 * mapBindings, whose result the constructor casts into 29 public fields plus the private root.
 * With no variables bound, the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings has no view values to apply. Instances are created only through the inflate and
 * bind factories or the constructor.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterApproveLeaveListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 through 29 to the view ids; slot 0 belongs to the root. Each number here
     * must match the index the constructor casts from, or fields receive the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.card_back, 2);
        sViewsWithIds.put(R.id.progress_bar_view, 3);
        sViewsWithIds.put(R.id.progressBar1, 4);
        sViewsWithIds.put(R.id.card_back_view, 5);
        sViewsWithIds.put(R.id.rl_tv_date_update, 6);
        sViewsWithIds.put(R.id.tv_date_update, 7);
        sViewsWithIds.put(R.id.rv_leave_balance, 8);
        sViewsWithIds.put(R.id.card_face, 9);
        sViewsWithIds.put(R.id.ll_msg, 10);
        sViewsWithIds.put(R.id.tv_msg1, 11);
        sViewsWithIds.put(R.id.tv_msg2, 12);
        sViewsWithIds.put(R.id.rl_employee_detail, 13);
        sViewsWithIds.put(R.id.tv_date_send, 14);
        sViewsWithIds.put(R.id.tv_topic, 15);
        sViewsWithIds.put(R.id.img_profile, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_position, 18);
        sViewsWithIds.put(R.id.tv_date_start, 19);
        sViewsWithIds.put(R.id.tv_time_start, 20);
        sViewsWithIds.put(R.id.img_to, 21);
        sViewsWithIds.put(R.id.tv_date_end, 22);
        sViewsWithIds.put(R.id.tv_time_end, 23);
        sViewsWithIds.put(R.id.tv_reason, 24);
        sViewsWithIds.put(R.id.img_leave_file, 25);
        sViewsWithIds.put(R.id.rl_type, 26);
        sViewsWithIds.put(R.id.tv_type, 27);
        sViewsWithIds.put(R.id.btn_flip, 28);
        sViewsWithIds.put(R.id.tv_flip, 29);
    }
    // views
    @NonNull
    public final LinearLayout btnFlip;
    @NonNull
    public final RelativeLayout cardBack;
    @NonNull
    public final RelativeLayout cardBackView;
    @NonNull
    public final RelativeLayout cardFace;
    @NonNull
    public final ImageView imgLeaveFile;
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final ImageView imgTo;
    @NonNull
    public final LinearLayout llMsg;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final RelativeLayout progressBarView;
    @NonNull
    public final RelativeLayout rlEmployeeDetail;
    @NonNull
    public final RelativeLayout rlTvDateUpdate;
    @NonNull
    public final RelativeLayout rlType;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvLeaveBalance;
    @NonNull
    public final TextViewCustom tvDateEnd;
    @NonNull
    public final TextViewCustom tvDateSend;
    @NonNull
    public final TextViewCustom tvDateStart;
    @NonNull
    public final TextViewCustom tvDateUpdate;
    @NonNull
    public final TextViewCustom tvFlip;
    @NonNull
    public final TextViewCustom tvMsg1;
    @NonNull
    public final TextViewCustom tvMsg2;
    @NonNull
    public final TextViewCustom tvName;
    @NonNull
    public final TextViewCustom tvPosition;
    @NonNull
    public final TextViewCustom tvReason;
    @NonNull
    public final TextViewCustom tvTimeEnd;
    @NonNull
    public final TextViewCustom tvTimeStart;
    @NonNull
    public final TextViewCustom tvTopic;
    @NonNull
    public final TextViewCustom tvType;

    /**
     * Set to -1 so every bit is dirty before the first executeBindings; it is read and changed
     * only while holding the lock on this.
     */
    private long mDirtyFlags = -1;
    /**
     * The outer RelativeLayout from slot 0, distinct from rootLayout at slot 1.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterApproveLeaveListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 30 slots: 29 views with ids plus the root at index 0. If a view is added at slot 30,
        // this count must become 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnFlip = (LinearLayout) bindings[28];
        this.cardBack = (RelativeLayout) bindings[2];
        this.cardBackView = (RelativeLayout) bindings[5];
        this.cardFace = (RelativeLayout) bindings[9];
        this.imgLeaveFile = (ImageView) bindings[25];
        this.imgProfile = (CircleImageView) bindings[16];
        this.imgTo = (ImageView) bindings[21];
        this.llMsg = (LinearLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.progressBar1 = (ProgressBar) bindings[4];
        this.progressBarView = (RelativeLayout) bindings[3];
        this.rlEmployeeDetail = (RelativeLayout) bindings[13];
        this.rlTvDateUpdate = (RelativeLayout) bindings[6];
        this.rlType = (RelativeLayout) bindings[26];
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rvLeaveBalance = (RecyclerView) bindings[8];
        this.tvDateEnd = (TextViewCustom) bindings[22];
        this.tvDateSend = (TextViewCustom) bindings[14];
        this.tvDateStart = (TextViewCustom) bindings[19];
        this.tvDateUpdate = (TextViewCustom) bindings[7];
        this.tvFlip = (TextViewCustom) bindings[29];
        this.tvMsg1 = (TextViewCustom) bindings[11];
        this.tvMsg2 = (TextViewCustom) bindings[12];
        this.tvName = (TextViewCustom) bindings[17];
        this.tvPosition = (TextViewCustom) bindings[18];
        this.tvReason = (TextViewCustom) bindings[24];
        this.tvTimeEnd = (TextViewCustom) bindings[23];
        this.tvTimeStart = (TextViewCustom) bindings[20];
        this.tvTopic = (TextViewCustom) bindings[15];
        this.tvType = (TextViewCustom) bindings[27];
        // Records this binding on the root view, so it can be retrieved later from the view alone.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the result is false for any id.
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
    public static AdapterApproveLeaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveLeaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterApproveLeaveListBinding>inflate(inflater, R.layout.adapter_approve_leave_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterApproveLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveLeaveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.adapter_approve_leave_list, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterApproveLeaveListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterApproveLeaveListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/adapter_approve_leave_list_0". Any other tag, or a
        // null one, raises a RuntimeException that includes the tag found.
        if (!"layout/adapter_approve_leave_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterApproveLeaveListBinding(bindingComponent, view);
    }
}
