/*
 * Holds typed references to the views of the adapter_add_calendar_company layout, with no
 * variables and no observed fields. A static inflate or bind method builds an instance. The
 * constructor fills each field from the array that mapBindings returns, then one empty rebind
 * cycle runs through the dirty flag. Callers set text, visibility and the RecyclerView's contents
 * through the public fields directly.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * DataBinder for the layout file res/layout/adapter_add_calendar_company.xml.
 * It extends {@link android.databinding.ViewDataBinding}.
 */
public class AdapterAddCalendarCompanyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is kept for the outer
     * LinearLayout, so these six ids use slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_add_holiday, 1);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_date_count, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_date_num, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_add_holiday, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_add_holiday, 5);
        sViewsWithIds.put(com.valtabex.makub.R.id.rv_add_event, 6);
    }
    // views
    public final android.widget.LinearLayout btnAddHoliday;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlAddHoliday;
    public final android.support.v7.widget.RecyclerView rvAddEvent;
    public final com.valtabex.makub.custom.TextViewCustom tvAddHoliday;
    public final com.valtabex.makub.custom.TextViewCustom tvDateCount;
    public final com.valtabex.makub.custom.TextViewCustom tvDateNum;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdapterAddCalendarCompanyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the highest slot in sViewsWithIds plus one. Each cast below reads the slot
        // given to its id: for example, tv_date_num was put at 3, so it comes from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnAddHoliday = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the outer view after mapping, before setRootTag ties this binding
        // object to root.
        this.mboundView0.setTag(null);
        this.rlAddHoliday = (android.widget.RelativeLayout) bindings[1];
        this.rvAddEvent = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvAddHoliday = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        this.tvDateCount = (com.valtabex.makub.custom.TextViewCustom) bindings[2];
        this.tvDateNum = (com.valtabex.makub.custom.TextViewCustom) bindings[3];
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * The flag write is done under this object's lock, which executeBindings also takes when it
     * reads and zeroes the flags. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: for example, 0x1 right after construction, and 0 once
     * executeBindings has run.
     */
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
     * Handles no variable id and returns false for every input, which tells the caller that
     * nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only swaps the flags to zero under the lock. No view value is written, so the views keep
     * what the layout and callers give them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterAddCalendarCompanyBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAddCalendarCompanyBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAddCalendarCompanyBinding) android.databinding.DataBindingUtil.inflate(inflater,
                com.valtabex.makub.R.layout.adapter_add_calendar_company, root, attachToRoot, bindingComponent);
    }

    public static AdapterAddCalendarCompanyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then hands the view to bind, which checks its
     * tag.
     */
    public static AdapterAddCalendarCompanyBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.adapter_add_calendar_company, null, false),
                bindingComponent);
    }

    public static AdapterAddCalendarCompanyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAddCalendarCompanyBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag fails here, including a missing one. In that case the message shows null.
        if (!"layout/adapter_add_calendar_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAddCalendarCompanyBinding(bindingComponent, view);
    }
}
