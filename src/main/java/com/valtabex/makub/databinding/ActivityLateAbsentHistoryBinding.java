/*
 * Binds the late/absent history screen by caching the month-year selector, the year and month
 * summary texts, the empty-state row and the history list in public fields, and by attaching the
 * title-bar include as a child binding. The static tables give each view one of thirteen slots,
 * filled by a single tree walk in the constructor. Because the layout declares no variables, the
 * dirty-flag cycle only records title-bar changes and forwards rebinds to it, and the static
 * inflate and bind methods create instances after checking the root's layout tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityLateAbsentHistoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnMonthYear;
    public final RelativeLayout btnNext;
    public final RelativeLayout btnPrev;
    public final LinearLayout llMmYy;
    public final LinearLayout llNoDetail;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a title-bar change and bit 2 a full rebind. The starting value -1 sets all bits
     * so the first pass always runs.
     */
    private long mDirtyFlags = -1;
    public final RecyclerView rvHistory;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final TextViewCustom tvMonth;
    public final TextViewCustom tvMonthOverall;
    public final TextViewCustom tvMonthYear;
    public final TextViewCustom tvYear;
    public final TextViewCustom tvYearOverall;

    static {
        // Slot 1 receives the include_title_bar_no_search binding found inside the root at slot 0.
        // The size 13 must equal the count passed to mapBindings.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        // Slots 2 through 12 follow this table. For example, R.id.rv_history goes to slot 12 and
        // is cast to RecyclerView for rvHistory.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_mm_yy, 2);
        sViewsWithIds.put(R.id.btn_prev, 3);
        sViewsWithIds.put(R.id.btn_month_year, 4);
        sViewsWithIds.put(R.id.tv_month_year, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.tv_year, 7);
        sViewsWithIds.put(R.id.tv_year_overall, 8);
        sViewsWithIds.put(R.id.tv_month, 9);
        sViewsWithIds.put(R.id.tv_month_overall, 10);
        sViewsWithIds.put(R.id.ll_no_detail, 11);
        sViewsWithIds.put(R.id.rv_history, 12);
    }

    public ActivityLateAbsentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Every cast below depends on the layout's view types; a mismatch throws
        // ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnMonthYear = (RelativeLayout) bindings[4];
        this.btnNext = (RelativeLayout) bindings[6];
        this.btnPrev = (RelativeLayout) bindings[3];
        this.llMmYy = (LinearLayout) bindings[2];
        this.llNoDetail = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the mapping tag removed, a repeated bind() on this root throws.
        this.mboundView0.setTag((Object) null);
        this.rvHistory = (RecyclerView) bindings[12];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Registers the include as a child so that its rebinds are driven from this binding.
        setContainedBinding(this.topMenu);
        this.tvMonth = (TextViewCustom) bindings[9];
        this.tvMonthOverall = (TextViewCustom) bindings[10];
        this.tvMonthYear = (TextViewCustom) bindings[5];
        this.tvYear = (TextViewCustom) bindings[7];
        this.tvYearOverall = (TextViewCustom) bindings[8];
        setRootTag(root);
        // Runs last because invalidateAll needs topMenu to be assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 2, invalidates the include too, and then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or if the title bar still has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0, the title bar, is observed. Other ids return false, so no rebind
     * follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 ORs in bit 1, so flags of 2 become 3, and the true result requests a pass. All
     * other field ids are ignored.
     */
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Zeroes the flags under the lock before working, so later changes schedule another pass. The
     * work is limited to executing the title bar's bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topMenu);
    }

    public static ActivityLateAbsentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil handles inflation with the given parent and attachToRoot.
     */
    public static ActivityLateAbsentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLateAbsentHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_late_absent_history, root, attachToRoot, bindingComponent);
    }

    public static ActivityLateAbsentHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLateAbsentHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and passes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_late_absent_history, null, false), bindingComponent);
    }

    public static ActivityLateAbsentHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLateAbsentHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_late_absent_history. Any other tag, including
        // null, reaches the exception.
        if ("layout/activity_late_absent_history_0".equals(view.getTag())) {
            return new ActivityLateAbsentHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
