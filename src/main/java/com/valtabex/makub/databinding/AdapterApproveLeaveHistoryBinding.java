/*
 * Keeps typed references to the views of the adapter_approve_leave_history layout: profile
 * picture, selection marker, name, topic, date, time and status. The constructor asks mapBindings
 * for an array sized to the id map plus the root, then casts each slot to its field. No variables
 * or observable fields exist, so executeBindings only clears the dirty flag set by invalidateAll.
 * The static inflate and bind methods either inflate the layout or wrap an existing view, and
 * every path ends in the constructor.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterApproveLeaveHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each view id; slot 0 stays free for the root. The numbers must match the
     * indexes the constructor reads below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_detail, 1);
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.rl_select, 3);
        sViewsWithIds.put(R.id.img_select, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_topic, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.img_status, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
    }
    // views
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final RelativeLayout rlSelect;
    @NonNull
    public final TextViewCustom tvDate;
    @NonNull
    public final TextViewCustom tvName;
    @NonNull
    public final TextViewCustom tvStatus;
    @NonNull
    public final TextViewCustom tvTime;
    @NonNull
    public final TextViewCustom tvTopic;

    /**
     * Initialised to -1 so a binding reports pending work from the moment it is constructed;
     * access is guarded by synchronizing on this.
     */
    private long mDirtyFlags = -1;
    /**
     * The root LinearLayout from slot 0; llDetail, at slot 1, is a different view inside it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterApproveLeaveHistoryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: ten views with ids at indexes 1 to 10, plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgProfile = (CircleImageView) bindings[2];
        this.imgSelect = (ImageView) bindings[4];
        this.imgStatus = (ImageView) bindings[9];
        this.llDetail = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that the views are mapped.
        this.mboundView0.setTag(null);
        this.rlSelect = (RelativeLayout) bindings[3];
        this.tvDate = (TextViewCustom) bindings[7];
        this.tvName = (TextViewCustom) bindings[5];
        this.tvStatus = (TextViewCustom) bindings[10];
        this.tvTime = (TextViewCustom) bindings[8];
        this.tvTopic = (TextViewCustom) bindings[6];
        // Attaches this binding to the root view, so it can be fetched again from that view
        // through DataBindingUtil.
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
     * Always returns false, since the layout declares no variables to accept.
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
    public static AdapterApproveLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterApproveLeaveHistoryBinding>inflate(inflater, R.layout.adapter_approve_leave_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterApproveLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.adapter_approve_leave_history, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterApproveLeaveHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterApproveLeaveHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/adapter_approve_leave_history_0" is accepted; a view with any
        // other tag, or none, causes a RuntimeException that names the tag it found.
        if (!"layout/adapter_approve_leave_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterApproveLeaveHistoryBinding(bindingComponent, view);
    }
}
