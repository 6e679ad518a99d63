/*
 * Binds the in/out history screen by caching its tab strip, pager, month-year row and prev/next
 * buttons in public fields and holding the included title-bar binding as a child. The static
 * tables place each view in one of eight slots that the constructor reads back. With no layout
 * variables, binding work reduces to tracking and forwarding title-bar changes through the dirty
 * flags.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class ActivityInoutHistoryBinding extends ViewDataBinding {
    /**
     * Slot 1 holds the binding inflated from include_title_bar_no_search inside the root at slot
     * 0. The size 8 must match the count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 through 7. For example, R.id.vp_history goes to slot 7, which the
     * constructor casts to ViewPager for vpHistory.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnNext;
    public final RelativeLayout btnPrev;
    public final LinearLayout llMmyy;
    private final RelativeLayout mboundView0;
    /**
     * Uses the same bits as the other bindings: 1 means a title-bar change and 2 means a full
     * rebind. The initial -1 keeps the binding pending until its first pass.
     */
    private long mDirtyFlags = -1;
    public final RecyclerTabLayout tabHistory;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final TextViewCustom tvMonthYear;
    public final ViewPager vpHistory;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_history, 2);
        sViewsWithIds.put(R.id.ll_mmyy, 3);
        sViewsWithIds.put(R.id.btn_prev, 4);
        sViewsWithIds.put(R.id.tv_month_year, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
        sViewsWithIds.put(R.id.vp_history, 7);
    }

    public ActivityInoutHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A view whose type does not match its cast below fails here with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnNext = (RelativeLayout) bindings[6];
        this.btnPrev = (RelativeLayout) bindings[4];
        this.llMmyy = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After this clear, calling bind() again on the same root fails the tag check.
        this.mboundView0.setTag((Object) null);
        this.tabHistory = (RecyclerTabLayout) bindings[2];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        setContainedBinding(this.topMenu);
        this.tvMonthYear = (TextViewCustom) bindings[5];
        this.vpHistory = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 2, marks the include dirty as well, and then schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.topMenu.invalidateAll();
        requestRebind();
    }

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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 turns flags of 0 into 1 and returns true to request a rebind. Other ids leave the
     * flags untouched.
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
     * Snapshots and zeroes the flags under the lock, so changes made during the pass set new bits.
     * The pass itself only runs the title bar's pending bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topMenu);
    }

    public static ActivityInoutHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInoutHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInoutHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_inout_history, root, attachToRoot, bindingComponent);
    }

    public static ActivityInoutHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInoutHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_inout_history, null, false), bindingComponent);
    }

    public static ActivityInoutHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInoutHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_inout_history passes; a null or foreign tag throws.
        if ("layout/activity_inout_history_0".equals(view.getTag())) {
            return new ActivityInoutHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
