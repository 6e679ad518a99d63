/*
 * Binds the leave-history layout: mapBindings fills a six-slot array from static include and id
 * tables, and the constructor casts slots into public view fields and a nested title-bar binding.
 * No variables are declared, so binding work amounts to a lock-guarded dirty-flag word plus
 * forwarding to the title bar. The inflate and bind factories create instances, and bind requires
 * this layout's root tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;

public class ActivityLeaveHistoryBinding extends ViewDataBinding {
    /**
     * Six slots: root at 0, title bar at 1, and the four id-mapped views at 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {R.layout.include_title_bar_no_search});
        // For example R.id.rvDetailLeave maps to 3, which the constructor reads into
        // rvDetailLeave; adding an id here also needs a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_detail, 2);
        sViewsWithIds.put(R.id.rvDetailLeave, 3);
        sViewsWithIds.put(R.id.btn_leave_request, 4);
        sViewsWithIds.put(R.id.img_btn_entry, 5);
    }
    // views
    public final android.widget.RelativeLayout btnLeaveRequest;
    public final android.widget.ImageView imgBtnEntry;
    public final android.widget.LinearLayout llNoDetail;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvDetailLeave;
    public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;

    public ActivityLeaveHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The slot casts below must agree with the layout's view types, else ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLeaveRequest = (android.widget.RelativeLayout) bindings[4];
        this.imgBtnEntry = (android.widget.ImageView) bindings[5];
        this.llNoDetail = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After this the root no longer carries the layout tag, so bind on it again would throw.
        this.mboundView0.setTag(null);
        this.rvDetailLeave = (android.support.v7.widget.RecyclerView) bindings[3];
        this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
        setContainedBinding(this.topMenu);
        setRootTag(root);
        // Must follow the topMenu assignment, which invalidateAll dereferences.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        // Field id 0 sets bit 0x1 and reports that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topMenu);
    }

    public static ActivityLeaveHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeaveHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLeaveHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave_history, root, attachToRoot, bindingComponent);
    }
    public static ActivityLeaveHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then validates and wraps the view through bind.
     */
    public static ActivityLeaveHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_leave_history, null, false), bindingComponent);
    }
    public static ActivityLeaveHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A missing or different tag throws RuntimeException with the tag in its message.
     */
    public static ActivityLeaveHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_leave_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
