/*
 * Wraps the adapter_worktime_sheet layout, giving typed fields for its time inputs, radio buttons
 * and labels, and nests a binding for the included include_check_in_select_date layout. The static
 * blocks tell mapBindings which slot each id fills and that the container in slot 1 holds the
 * include in slot 2. The constructor casts the 21 slots into fields and registers the nested
 * binding. Dirty state uses two bits, one for a full refresh and one for a change reported by the
 * nested binding. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * nested binding, so the two stay in step.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.BR;
import com.valtabex.makub.R;

public class AdapterWorktimeSheetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final com.valtabex.makub.custom.EditTextCustom editTextCustom;
    @NonNull
    public final com.valtabex.makub.custom.EditTextCustom edtLunchEnd;
    @NonNull
    public final com.valtabex.makub.custom.EditTextCustom edtLunchStart;
    @NonNull
    public final com.valtabex.makub.custom.EditTextCustom edtTimeEnd;
    @NonNull
    public final com.valtabex.makub.custom.EditTextCustom edtTimeStart;
    @NonNull
    public final android.widget.ImageView imgRemoveWotktime;
    @NonNull
    public final com.valtabex.makub.databinding.IncludeCheckInSelectDateBinding includeCheckInSelectDate;
    @NonNull
    public final android.widget.LinearLayout llEdtDate;
    @NonNull
    public final com.valtabex.makub.custom.RadioButtonCustom radioLate1;
    @NonNull
    public final com.valtabex.makub.custom.RadioButtonCustom radioLate2;
    @NonNull
    public final com.valtabex.makub.custom.RadioButtonCustom radioLate3;
    @NonNull
    public final android.widget.RelativeLayout rlLate2;
    @NonNull
    public final android.widget.RelativeLayout rlLate3;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvBreak;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvCondition;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvLate2;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvLate21;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvLate3;
    @NonNull
    public final com.valtabex.makub.custom.TextViewCustom tvStartJob;
    /**
     * Bit 0x1 marks a change from the nested binding and 0x2 a full invalidation; the initial -1
     * sets both, so the first pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // 21 slots: the root at 0, the include's container at 1, the include at 2, and ids 3 to
        // 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Declares that the view in slot 1 includes include_check_in_select_date and that its
        // binding goes into slot 2; the three arrays line up by index, with one entry each.
        sIncludes.setIncludes(1, new String[]{"include_check_in_select_date"}, new int[]{2}, new int[]{R.layout.include_check_in_select_date});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because 0 to 2 are taken by the root, the container and the include;
        // for example radio_late_2 lands at 15 and becomes radioLate2.
        sViewsWithIds.put(R.id.ll_edt_date, 3);
        sViewsWithIds.put(R.id.editTextCustom, 4);
        sViewsWithIds.put(R.id.img_remove_wotktime, 5);
        sViewsWithIds.put(R.id.tv_start_job, 6);
        sViewsWithIds.put(R.id.edt_time_start, 7);
        sViewsWithIds.put(R.id.edt_time_end, 8);
        sViewsWithIds.put(R.id.tv_break, 9);
        sViewsWithIds.put(R.id.edt_lunch_start, 10);
        sViewsWithIds.put(R.id.edt_lunch_end, 11);
        sViewsWithIds.put(R.id.tv_condition, 12);
        sViewsWithIds.put(R.id.radio_late_1, 13);
        sViewsWithIds.put(R.id.rl_late_2, 14);
        sViewsWithIds.put(R.id.radio_late_2, 15);
        sViewsWithIds.put(R.id.tv_late_2, 16);
        // tv_late_2 and tv_late2 are distinct ids, giving tvLate2 at slot 16 and tvLate21 at slot
        // 17.
        sViewsWithIds.put(R.id.tv_late2, 17);
        sViewsWithIds.put(R.id.rl_late_3, 18);
        sViewsWithIds.put(R.id.radio_late_3, 19);
        sViewsWithIds.put(R.id.tv_late_3, 20);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The container that holds the include; its content is reached through
     * includeCheckInSelectDate.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AdapterWorktimeSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the nested
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.editTextCustom = (com.valtabex.makub.custom.EditTextCustom) bindings[4];
        this.edtLunchEnd = (com.valtabex.makub.custom.EditTextCustom) bindings[11];
        this.edtLunchStart = (com.valtabex.makub.custom.EditTextCustom) bindings[10];
        this.edtTimeEnd = (com.valtabex.makub.custom.EditTextCustom) bindings[8];
        this.edtTimeStart = (com.valtabex.makub.custom.EditTextCustom) bindings[7];
        this.imgRemoveWotktime = (android.widget.ImageView) bindings[5];
        // Slot 2 holds the nested binding object itself rather than a view, because it was
        // declared in sIncludes.
        this.includeCheckInSelectDate = (com.valtabex.makub.databinding.IncludeCheckInSelectDateBinding) bindings[2];
        // Registers this binding as the container of the nested one, so rebind requests from the
        // nested binding go through this one.
        setContainedBinding(this.includeCheckInSelectDate);
        this.llEdtDate = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both container tags are cleared after mapping; clearing the root's tag is why a second
        // bind on the same view fails the check in bind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.radioLate1 = (com.valtabex.makub.custom.RadioButtonCustom) bindings[13];
        this.radioLate2 = (com.valtabex.makub.custom.RadioButtonCustom) bindings[15];
        this.radioLate3 = (com.valtabex.makub.custom.RadioButtonCustom) bindings[19];
        this.rlLate2 = (android.widget.RelativeLayout) bindings[14];
        this.rlLate3 = (android.widget.RelativeLayout) bindings[18];
        this.tvBreak = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        this.tvCondition = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
        this.tvLate2 = (com.valtabex.makub.custom.TextViewCustom) bindings[16];
        this.tvLate21 = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvLate3 = (com.valtabex.makub.custom.TextViewCustom) bindings[20];
        this.tvStartJob = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the full-invalidation bit
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the nested binding is also marked pending and refreshed in the next pass.
        includeCheckInSelectDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the nested one has work; own flags are checked under
        // the lock, and the nested check runs after the lock is released.
        if (includeCheckInSelectDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCheckInSelectDate((com.valtabex.makub.databinding.IncludeCheckInSelectDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCheckInSelectDate(com.valtabex.makub.databinding.IncludeCheckInSelectDateBinding IncludeCheckInSelectDate, int fieldId) {
        switch (fieldId) {
            // A BR._all notice sets bit 0x1 and returns true, so the base class requests a rebind;
            // any other field id is ignored. For example, after invalidateAll leaves 0x2, this
            // makes the flags 0x3.
            case BR._all: {
                synchronized (this) {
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
        // Flags are cleared before the nested pass runs, so a change that arrives during it sets a
        // fresh bit and leaves work pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass, after this binding's own flags
        // are reset.
        executeBindingsOn(includeCheckInSelectDate);
    }
    /* flag mapping
        flag 0 (0x1L): includeCheckInSelectDate
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static com.valtabex.makub.databinding.AdapterWorktimeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterWorktimeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params; DataBindingUtil picks the binding class from the
        // layout id, hence the cast.
        return (com.valtabex.makub.databinding.AdapterWorktimeSheetBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_worktime_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterWorktimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterWorktimeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_worktime_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterWorktimeSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.valtabex.makub.databinding.AdapterWorktimeSheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or any other tag throws; calling equals on the literal keeps a null tag from
        // causing a NullPointerException.
        if (!"layout/adapter_worktime_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.AdapterWorktimeSheetBinding(bindingComponent, view);
    }
}
