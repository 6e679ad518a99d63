/*
 * Holds references to the views of the adapter_location layout: a container, two pin images, and
 * name and distance labels. Callers obtain an instance through inflate or bind, which both end in
 * the constructor. There the five id slots from the static table, plus the root at slot 0, are
 * cast into the public fields. The layout has no data expressions, so rebinding only clears the
 * dirty flag.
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
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class AdapterLocationBinding extends ViewDataBinding {

    /**
     * Root RelativeLayout from slot 0; not exposed, callers use getRoot().
     */
    private final RelativeLayout mboundView0;

    public final LinearLayout llLocation;
    public final TextViewCustom tvLocName;
    public final ImageView pin2;
    public final ImageView pin1;
    public final TextViewCustom tvLocDistance;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five ids mapped to slots 1 to 5; pin1 at slot 2 and pin2 at slot 4 keep them apart from the
     * two labels.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_location, 1);
        sViewsWithIds.put(R.id.pin1, 2);
        sViewsWithIds.put(R.id.tv_loc_name, 3);
        sViewsWithIds.put(R.id.pin2, 4);
        sViewsWithIds.put(R.id.tv_loc_distance, 5);
    }

    public AdapterLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root slot plus the five id slots; every cast below depends on this slot
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llLocation = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the marker tag that bind checked, leaving the root's tag free.
        this.mboundView0.setTag(null);
        this.pin1 = (ImageView) bindings[2];
        this.pin2 = (ImageView) bindings[4];
        this.tvLocDistance = (TextViewCustom) bindings[5];
        this.tvLocName = (TextViewCustom) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }
    /**
     * Pending-rebind marker guarded by this object's lock; 0 means nothing is waiting.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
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
     * No variables exist in this layout, so any id is reported as unknown.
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
        // Reads and zeroes the flag under the lock; nothing else needs updating.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and binding creation happen inside DataBindingUtil, which returns this type for
     * this layout.
     */
    public static AdapterLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterLocationBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_location, root,
                attachToRoot, bindingComponent);
    }

    public static AdapterLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed, so the inflated root is never attached.
     */
    public static AdapterLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_location, null, false), bindingComponent);
    }

    public static AdapterLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this exact string, or a RuntimeException with the actual tag is
        // thrown.
        if (!"layout/adapter_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLocationBinding(bindingComponent, view);
    }
}
