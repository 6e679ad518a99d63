/*
 * Holds references to the views of the adapter_main_event layout, built from nested event
 * containers and text views for type, date, time, topic and detail. Inflate and bind create or
 * validate the view and pass it to the constructor. The constructor uses mapBindings with the
 * static id table to pick each view out of the hierarchy by slot. Because no variables or observed
 * fields are declared, invalidateAll, hasPendingBindings and executeBindings only manage one dirty
 * flag.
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
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.carousel.MyLinearLayout;
import com.valtabex.makub.custom.TextViewCustom;

public class AdapterMainEventBinding extends ViewDataBinding {

    /**
     * The root LinearLayout at slot 0 is public here, unlike the private roots of the sibling
     * bindings, so callers can use it directly.
     */
    public final LinearLayout rlMainEvent;

    public final TextViewCustom tvEventTime;
    public final TextViewCustom tvEventDate;
    public final TextViewCustom tvEventTopic;
    public final RelativeLayout rlType;
    public final TextViewCustom tvEventDetail;
    public final RelativeLayout rlEvent;
    /**
     * Typed as MyLinearLayout, so the layout must put that class at R.id.rl_sub_main_event, or the
     * cast in the constructor fails.
     */
    public final MyLinearLayout rlSubMainEvent;
    public final TextViewCustom tvType;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight ids mapped to slots 1 through 8, with the root alone in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_sub_main_event, 1);
        sViewsWithIds.put(R.id.rl_event, 2);
        sViewsWithIds.put(R.id.rl_type, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_event_date, 5);
        sViewsWithIds.put(R.id.tv_event_time, 6);
        sViewsWithIds.put(R.id.tv_event_topic, 7);
        sViewsWithIds.put(R.id.tv_event_detail, 8);
    }

    public AdapterMainEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array of 9 holds root plus eight id slots; rlType, for example, comes from slot 3
        // because R.id.rl_type is registered there.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rlEvent = (RelativeLayout) bindings[2];
        this.rlMainEvent = (LinearLayout) bindings[0];
        // Removes the marker tag from the root after mapping.
        this.rlMainEvent.setTag(null);
        this.rlSubMainEvent = (MyLinearLayout) bindings[1];
        this.rlType = (RelativeLayout) bindings[3];
        this.tvEventDate = (TextViewCustom) bindings[5];
        this.tvEventDetail = (TextViewCustom) bindings[8];
        this.tvEventTime = (TextViewCustom) bindings[6];
        this.tvEventTopic = (TextViewCustom) bindings[7];
        this.tvType = (TextViewCustom) bindings[4];
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // Writing 1 under the lock marks a pending pass; requestRebind then schedules
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 1;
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
     * Always false, since the layout has no variables to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag in one locked block leaves hasPendingBindings false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterMainEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil does the inflation and returns the binding attached to the new root view.
     */
    public static AdapterMainEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterMainEventBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_main_event, root,
                attachToRoot, bindingComponent);
    }

    public static AdapterMainEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated without a parent, then passed through bind, which checks its tag.
     */
    public static AdapterMainEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_main_event, null, false), bindingComponent);
    }

    public static AdapterMainEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterMainEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one without a tag, causes a RuntimeException that shows
        // the tag found.
        if (!"layout/adapter_main_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMainEventBinding(bindingComponent, view);
    }
}
