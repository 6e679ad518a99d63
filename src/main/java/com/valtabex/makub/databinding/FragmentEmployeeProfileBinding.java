/*
 * Exposes the views of the fragment_employee_profile layout as typed fields. Fifteen view ids are
 * mapped to slots 1 to 15, and mapBindings fills those slots from the inflated tree. The
 * constructor casts each slot to the matching type: the info rows and buttons become LinearLayout,
 * and the value holders become TextViewCustom. Because the layout has no variables or expressions,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit. The static inflate overloads either delegate to DataBindingUtil or inflate directly and go
 * through bind, which checks the root tag before constructing the binding.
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

public class FragmentEmployeeProfileBinding extends ViewDataBinding {
    /**
     * Null because no other layouts are included, so mapping creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The value for each id is the array slot that the constructor reads. For example,
        // R.id.tv_supervisor is 12, so bindings[12] becomes tvSupervisor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emp_ID, 1);
        sViewsWithIds.put(R.id.tv_emp_info, 2);
        sViewsWithIds.put(R.id.department, 3);
        sViewsWithIds.put(R.id.tv_emp_department, 4);
        sViewsWithIds.put(R.id.word_duration, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.emp_date, 7);
        sViewsWithIds.put(R.id.tv_start_job_date, 8);
        sViewsWithIds.put(R.id.company_email, 9);
        sViewsWithIds.put(R.id.tv_emp_email, 10);
        sViewsWithIds.put(R.id.emp_team_leader, 11);
        sViewsWithIds.put(R.id.tv_supervisor, 12);
        sViewsWithIds.put(R.id.btn_add_supervisor, 13);
        sViewsWithIds.put(R.id.emp_qr, 14);
        sViewsWithIds.put(R.id.btn_scan_qr, 15);
    }

    public final LinearLayout btnAddSupervisor;
    public final LinearLayout btnScanQr;
    public final LinearLayout companyEmail;
    public final LinearLayout department;
    public final LinearLayout empDate;
    public final LinearLayout empID;
    public final LinearLayout empQr;
    public final LinearLayout empTeamLeader;
    private final LinearLayout mboundView0;
    public final TextViewCustom tvDuration;
    public final TextViewCustom tvEmpDepartment;
    public final TextViewCustom tvEmpEmail;
    public final TextViewCustom tvEmpInfo;
    public final TextViewCustom tvStartJobDate;
    public final TextViewCustom tvSupervisor;
    public final LinearLayout wordDuration;

    /**
     * All bits start set, so the binding counts as dirty from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmployeeProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0 followed by the fifteen ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // The cast type must match the view class at that slot in the layout, or a
        // ClassCastException is thrown here.
        this.btnAddSupervisor = (LinearLayout) bindings[13];
        this.btnScanQr = (LinearLayout) bindings[15];
        this.companyEmail = (LinearLayout) bindings[9];
        this.department = (LinearLayout) bindings[3];
        this.empDate = (LinearLayout) bindings[7];
        this.empID = (LinearLayout) bindings[1];
        this.empQr = (LinearLayout) bindings[14];
        this.empTeamLeader = (LinearLayout) bindings[11];
        // Slot 0 is the root LinearLayout. Its plain tag is cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration = (TextViewCustom) bindings[6];
        this.tvEmpDepartment = (TextViewCustom) bindings[4];
        this.tvEmpEmail = (TextViewCustom) bindings[10];
        this.tvEmpInfo = (TextViewCustom) bindings[2];
        this.tvStartJobDate = (TextViewCustom) bindings[8];
        this.tvSupervisor = (TextViewCustom) bindings[12];
        this.wordDuration = (LinearLayout) bindings[5];
        // Keeps this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Schedules the first binding pass by marking the binding dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing here depends on data. hasPendingBindings reads it
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags atomically with respect to the other synchronized methods.
        // There are no expressions to evaluate afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument inflate, using DataBindingUtil's default component.
     */
    public static FragmentEmployeeProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEmployeeProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation into root, attaches when attachToRoot is true,
        // and builds this binding type.
        return (FragmentEmployeeProfileBinding)DataBindingUtil.<FragmentEmployeeProfileBinding>inflate(inflater, R.layout.fragment_employee_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentEmployeeProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEmployeeProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates the result through bind.
        return bind(inflater.inflate(R.layout.fragment_employee_profile, null, false), bindingComponent);
    }
    public static FragmentEmployeeProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEmployeeProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's tag, including a null tag, is rejected
        // with a RuntimeException.
        if (!"layout/fragment_employee_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEmployeeProfileBinding(bindingComponent, view);
    }
}
