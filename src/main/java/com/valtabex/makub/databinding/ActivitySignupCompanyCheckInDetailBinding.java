/*
 * Holds typed references to the views of the company check-in detail screen: save and add buttons,
 * a work-time container and a ViewPager, plus the included gray-background toolbar binding. A
 * static id-to-slot table lets mapBindings fill a 7-slot array that the constructor copies into
 * fields. With no layout variables, binding work consists of dirty-flag tracking and forwarding
 * rebinds to the toolbar. Instances come from the inflate overloads or from bind, which requires
 * this layout's root tag.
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

public class ActivitySignupCompanyCheckInDetailBinding extends ViewDataBinding {
    /**
     * Slot 1 of the 7-slot array holds the toolbar binding included under the root in slot 0; 7
     * must equal the size given to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 6, the same indices the constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout addWorktime;
    public final RelativeLayout btnAdd;
    public final RelativeLayout btnSave;
    private final RelativeLayout mboundView0;
    /**
     * Value 1 marks a toolbar change, value 2 a full invalidation, zero nothing pending.
     */
    private long mDirtyFlags;
    public final IncludeToolBarBackGraybgBinding toolBar;
    public final TextViewCustom tvAdd;
    public final ViewPager viewpagerWorktime;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_tool_bar_back_graybg"}, new int[]{1}, new int[]{R.layout.include_tool_bar_back_graybg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
        sViewsWithIds.put(R.id.tv_add, 4);
        sViewsWithIds.put(R.id.add_worktime, 5);
        sViewsWithIds.put(R.id.viewpager_worktime, 6);
    }

    public ActivitySignupCompanyCheckInDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot is reserved, used by the toolbar as local field 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set so the first check reports pending work; invalidateAll narrows
        // this to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addWorktime = (LinearLayout) bindings[5];
        this.btnAdd = (RelativeLayout) bindings[3];
        this.btnSave = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag checked by bind once the views are mapped.
        this.mboundView0.setTag(null);
        this.toolBar = (IncludeToolBarBackGraybgBinding) bindings[1];
        // Makes the toolbar a child binding so its changes reach onFieldChange.
        setContainedBinding(this.toolBar);
        this.tvAdd = (TextViewCustom) bindings[4];
        this.viewpagerWorktime = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Also invalidates the toolbar so a full rebind leaves none of its values stale.
        this.toolBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: a toolbar change sets value 1, so this returns true until executeBindings
            // resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackGraybgBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolBar(IncludeToolBarBackGraybgBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole child changed; returning true lets the base class
            // schedule a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock keeps a change during the toolbar pass from being lost.
            this.mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run; this layout's views are not bound to data.
        executeBindingsOn(this.toolBar);
    }

    public static ActivitySignupCompanyCheckInDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyCheckInDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates via DataBindingUtil, optionally attaching to root.
        return (ActivitySignupCompanyCheckInDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_company_check_in_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupCompanyCheckInDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyCheckInDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_signup_company_check_in_detail, null, false), bindingComponent);
    }

    public static ActivitySignupCompanyCheckInDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupCompanyCheckInDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_signup_company_check_in_detail_0".equals(view.getTag())) {
            return new ActivitySignupCompanyCheckInDetailBinding(bindingComponent, view);
        }
        // Raised when the view's tag is not this layout's root tag, including a root whose tag was
        // already cleared by an earlier binding.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
