/*
 * Wraps an inflated top-menu layout in a binding object that exposes its four RelativeLayout
 * buttons and two ImageViews as public fields. A binding is made either through inflate, which
 * inflates R.layout.include_main_top_menu and then binds it, or through bind on a view that
 * already exists. Both paths end in the constructor, which has mapBindings sort the view tree into
 * slots using sViewsWithIds, casts each slot to its field and marks the binding dirty. The layout
 * declares no variables, so the later rebind pass only clears the dirty flag.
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

/**
 * Holds typed references to the views of R.layout.include_main_top_menu. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class IncludeMainTopMenuBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that this layout nests no include tags whose bindings it would have
     * to build.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnEmployee;
    public final RelativeLayout btnForm;
    public final RelativeLayout btnLeaveBox;
    public final RelativeLayout btnMenu;
    public final ImageView imgHamburger;
    public final ImageView imgLeaveBox;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction.
     * invalidateAll sets it to 1 and executeBindings resets it to 0, both under the object lock.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_menu, 1);
        sViewsWithIds.put(R.id.img_hamburger, 2);
        sViewsWithIds.put(R.id.btn_leave_box, 3);
        sViewsWithIds.put(R.id.img_leave_box, 4);
        sViewsWithIds.put(R.id.btn_form, 5);
        sViewsWithIds.put(R.id.btn_employee, 6);
    }

    public IncludeMainTopMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields this binding tracks, which fits onFieldChange
        // never reacting.
        super(bindingComponent, root, 0);
        // 7 slots are the 6 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each index comes from sViewsWithIds, not from field order. btn_employee was put at 6, so
        // bindings[6] is cast to RelativeLayout, and a layout whose btn_employee has another type
        // fails here with ClassCastException.
        this.btnEmployee = (RelativeLayout) bindings[6];
        this.btnForm = (RelativeLayout) bindings[5];
        this.btnLeaveBox = (RelativeLayout) bindings[3];
        this.btnMenu = (RelativeLayout) bindings[1];
        this.imgHamburger = (ImageView) bindings[2];
        this.imgLeaveBox = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which is the tag bind matched before calling this
        // constructor; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * The layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IncludeMainTopMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainTopMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeMainTopMenuBinding) DataBindingUtil.inflate(inflater, R.layout.include_main_top_menu, root, attachToRoot, bindingComponent);
    }

    public static IncludeMainTopMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainTopMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_main_top_menu, null, false), bindingComponent);
    }

    public static IncludeMainTopMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainTopMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A null tag or any other tag, such as a view
        // from a different layout, falls through to the exception below.
        if ("layout/include_main_top_menu_0".equals(view.getTag())) {
            return new IncludeMainTopMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
