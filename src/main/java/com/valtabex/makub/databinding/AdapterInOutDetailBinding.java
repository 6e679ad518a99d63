/*
 * Holds a check-in/check-out pair as typed fields, each side with its container, time, location,
 * reason and location image. The id table gives the check-in views slots 1 to 5 and the check-out
 * views slots 6 to 10, and the constructor casts each slot into its field. The only binding state
 * is one dirty bit under the object's lock; executeBindings clears it without setting any view, so
 * the adapter fills both sides and handles taps through the fields. All static inflate and bind
 * methods end in the constructor.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

/**
 * Binding for adapter_in_out_detail, one check-in/check-out pair: time, location and reason for
 * each side, and the location photo that a tap on a side shows. The layout declares no variables.
 */
public class AdapterInOutDetailBinding extends ViewDataBinding {

    private final LinearLayout mboundView0;

    public final ImageView imgLocCheckIn;
    public final ImageView imgLocCheckOut;
    public final LinearLayout llCheckIn;
    public final LinearLayout llCheckOut;
    public final TextViewCustom tvLocIn;
    public final TextViewCustom tvLocOut;
    public final TextViewCustom tvReasonIn;
    public final TextViewCustom tvReasonOut;
    public final TextViewCustom tvTimeIn;
    public final TextViewCustom tvTimeOut;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each side takes five consecutive slots in the same order of container, time, location,
        // reason and image: ll_check_in 1 to img_loc_check_in 5, then ll_check_out 6 to
        // img_loc_check_out 10.
        sViewsWithIds.put(R.id.ll_check_in, 1);
        sViewsWithIds.put(R.id.tv_time_in, 2);
        sViewsWithIds.put(R.id.tv_loc_in, 3);
        sViewsWithIds.put(R.id.tv_reason_in, 4);
        sViewsWithIds.put(R.id.img_loc_check_in, 5);
        sViewsWithIds.put(R.id.ll_check_out, 6);
        sViewsWithIds.put(R.id.tv_time_out, 7);
        sViewsWithIds.put(R.id.tv_loc_out, 8);
        sViewsWithIds.put(R.id.tv_reason_out, 9);
        sViewsWithIds.put(R.id.img_loc_check_out, 10);
    }

    public AdapterInOutDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root at 0 plus the ten ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that bind checks, so binding this root a second time throws.
        this.mboundView0.setTag(null);
        this.imgLocCheckIn = (ImageView) bindings[5];
        this.imgLocCheckOut = (ImageView) bindings[10];
        this.llCheckIn = (LinearLayout) bindings[1];
        this.llCheckOut = (LinearLayout) bindings[6];
        this.tvLocIn = (TextViewCustom) bindings[3];
        this.tvLocOut = (TextViewCustom) bindings[8];
        this.tvReasonIn = (TextViewCustom) bindings[4];
        this.tvReasonOut = (TextViewCustom) bindings[9];
        this.tvTimeIn = (TextViewCustom) bindings[2];
        this.tvTimeOut = (TextViewCustom) bindings[7];
        // Stores this binding on the root view so it can be looked up later from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nonzero while a rebind is pending; invalidateAll sets 0x1 at the end of construction.
     */
    private long mDirtyFlags = -1L;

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the zero passed to super shows, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag under the lock and updates no view afterwards.
            mDirtyFlags = 0;
        }
    }

    public static AdapterInOutDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterInOutDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates with the parent's layout params and attaches the item only if attachToRoot is
        // true.
        return (AdapterInOutDetailBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_in_out_detail, root, attachToRoot, bindingComponent);
    }

    public static AdapterInOutDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterInOutDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_in_out_detail, null, false), bindingComponent);
    }

    public static AdapterInOutDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterInOutDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Holds only for a root inflated from adapter_in_out_detail that no binding has claimed
        // yet.
        if (!"layout/adapter_in_out_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterInOutDetailBinding(bindingComponent, view);
    }
}
