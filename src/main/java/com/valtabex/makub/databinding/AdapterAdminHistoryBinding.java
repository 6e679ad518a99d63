/*
 * Wraps one row of the adapter_admin_history layout, with fourteen views in all. The thirteen
 * views that have ids are exposed as typed fields for the code that fills each row. An inflate or
 * bind factory creates the binding. The constructor maps the view tree into an array and assigns
 * each field from its slot, then marks the binding dirty so that one rebind is scheduled. There
 * are no variables or observable fields, so after that first cycle the dirty flag is only raised
 * again by invalidateAll.
 */
package com.valtabex.makub.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * DataBinder for the layout file res/layout/adapter_admin_history.xml.
 * It extends {@link android.databinding.ViewDataBinding}.
 */
public class AdapterAdminHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup table from view id to array slot used by mapBindings. The ids from ll_day to tv_check
     * take slots 1 to 13, and slot 0 is the outer RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_day, 1);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_profile, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_select, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_select, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_line, 5);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_name, 6);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_time_in, 7);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_loc_in, 8);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_time_out, 9);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_loc_out, 10);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_see_more, 11);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_check, 12);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_check, 13);
    }
    // views
    public final android.widget.ImageView imgCheck;
    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;
    public final android.widget.ImageView imgSelect;
    public final android.widget.LinearLayout llDay;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlLine;
    public final android.widget.RelativeLayout rlSelect;
    public final com.valtabex.makub.custom.TextViewCustom tvCheck;
    public final com.valtabex.makub.custom.TextViewCustom tvLocIn;
    public final com.valtabex.makub.custom.TextViewCustom tvLocOut;
    public final com.valtabex.makub.custom.TextViewCustom tvName;
    public final com.valtabex.makub.custom.TextViewCustom tvSeeMore;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeIn;
    public final com.valtabex.makub.custom.TextViewCustom tvTimeOut;

    /**
     * All bits set at first, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public AdapterAdminHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length 14 covers slot 0 plus the thirteen mapped ids. The casts depend on
        // these slots: tv_check was put at 13, so tvCheck reads bindings[13], and img_profile at 2
        // gives imgProfile.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgCheck = (android.widget.ImageView) bindings[12];
        this.imgProfile = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.imgSelect = (android.widget.ImageView) bindings[4];
        this.llDay = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag from the outer view once the tree is mapped. The next step stores the
        // binding on root through setRootTag.
        this.mboundView0.setTag(null);
        this.rlLine = (android.widget.RelativeLayout) bindings[5];
        this.rlSelect = (android.widget.RelativeLayout) bindings[3];
        this.tvCheck = (com.valtabex.makub.custom.TextViewCustom) bindings[13];
        this.tvLocIn = (com.valtabex.makub.custom.TextViewCustom) bindings[8];
        this.tvLocOut = (com.valtabex.makub.custom.TextViewCustom) bindings[10];
        this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        this.tvSeeMore = (com.valtabex.makub.custom.TextViewCustom) bindings[11];
        this.tvTimeIn = (com.valtabex.makub.custom.TextViewCustom) bindings[7];
        this.tvTimeOut = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
        setRootTag(root);
        // Narrows the flags to 0x1 and requests a rebind, so the first executeBindings pass
        // follows construction.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit inside the same lock that executeBindings uses to read and reset
     * it, then requests the rebind after leaving the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means work is pending: 0x1 after invalidateAll gives true, and 0 after
     * executeBindings gives false.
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
     * No variable id is recognised. The method returns false for every id and value and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No field change is tracked, so a change never raises a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reads the flags into a local and zeroes them under the lock. It sets nothing on the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument overload.
     */
    public static AdapterAdminHistoryBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root, optionally attaching it, and returns the
     * binding that the cast narrows to this class.
     */
    public static AdapterAdminHistoryBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAdminHistoryBinding) android.databinding.DataBindingUtil.inflate(inflater,
                com.valtabex.makub.R.layout.adapter_admin_history, root, attachToRoot, bindingComponent);
    }

    public static AdapterAdminHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent view and never attaches, then builds the binding through bind, so
     * the tag check applies here too.
     */
    public static AdapterAdminHistoryBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.adapter_admin_history, null, false),
                bindingComponent);
    }

    public static AdapterAdminHistoryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAdminHistoryBinding bind(View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or none, throws before a binding is built. The message
        // includes the tag actually found.
        if (!"layout/adapter_admin_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAdminHistoryBinding(bindingComponent, view);
    }
}
