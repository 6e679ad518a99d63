/*
 * Exposes the views of the adapter_approve_request_employee_history layout: profile picture,
 * selection marker, name, company, date, time and status. mapBindings fills an array whose slots
 * follow the static id map, and the constructor casts each slot into a public field. The layout
 * has no variables, so executeBindings only clears the flag that invalidateAll sets before it
 * calls requestRebind. The inflate overloads either inflate through DataBindingUtil or inflate
 * directly and pass the view to bind, which checks the root's tag first.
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

public class AdapterApproveRequestEmployeeHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id gets a slot from 1 to 10; slot 0 is for the root. The constructor's array
     * indexes depend on these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_detail, 1);
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.rl_select, 3);
        sViewsWithIds.put(R.id.img_select, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_company, 6);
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
    public final TextViewCustom tvCompany;
    @NonNull
    public final TextViewCustom tvDate;
    @NonNull
    public final TextViewCustom tvName;
    @NonNull
    public final TextViewCustom tvStatus;
    @NonNull
    public final TextViewCustom tvTime;

    /**
     * Begins at -1 so hasPendingBindings is true before the first binding pass; changes happen
     * only under the lock on this.
     */
    private long mDirtyFlags = -1;
    /**
     * The root LinearLayout at slot 0; llDetail at slot 1 is a separate child view.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterApproveRequestEmployeeHistoryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers slots 0 to 10: the root plus ten views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imgProfile = (CircleImageView) bindings[2];
        this.imgSelect = (ImageView) bindings[4];
        this.imgStatus = (ImageView) bindings[9];
        this.llDetail = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root after mapping, the same tag that bind validated.
        this.mboundView0.setTag(null);
        this.rlSelect = (RelativeLayout) bindings[3];
        this.tvCompany = (TextViewCustom) bindings[6];
        this.tvDate = (TextViewCustom) bindings[7];
        this.tvName = (TextViewCustom) bindings[5];
        this.tvStatus = (TextViewCustom) bindings[10];
        this.tvTime = (TextViewCustom) bindings[8];
        // Associates this binding with its root view, so DataBindingUtil can return it for that
        // view.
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
     * Refuses every variable id and returns false, because the layout declares none.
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
    public static AdapterApproveRequestEmployeeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveRequestEmployeeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterApproveRequestEmployeeHistoryBinding>inflate(inflater, R.layout.adapter_approve_request_employee_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterApproveRequestEmployeeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static AdapterApproveRequestEmployeeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, where the tag check runs.
        return bind(inflater.inflate(R.layout.adapter_approve_request_employee_history, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterApproveRequestEmployeeHistoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterApproveRequestEmployeeHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/adapter_approve_request_employee_history_0"; on a mismatch or
        // a null tag, a RuntimeException reports the value found.
        if (!"layout/adapter_approve_request_employee_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterApproveRequestEmployeeHistoryBinding(bindingComponent, view);
    }
}
