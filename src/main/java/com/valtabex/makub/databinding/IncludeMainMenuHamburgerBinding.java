/*
 * Wraps the inflated include_main_menu_hamburger layout and exposes nine RelativeLayouts, two
 * ImageViews and two TextViewCustom views. The static table assigns each id a slot from 1 to 13 in
 * the order listed there. The constructor reads each field from its slot, so the table and the
 * indexes must agree. Nothing here sets text, images or listeners; callers work through the public
 * fields. Factories check the root tag or go through DataBindingUtil, and construction ends by
 * queuing a rebind that only clears the dirty flags.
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

/**
 * Holds typed references to the views of R.layout.include_main_menu_hamburger. The layout has no
 * variables or expressions, so the views are looked up once and never written to.
 */
public class IncludeMainMenuHamburgerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout btnAdmin;
    public final RelativeLayout btnComment;
    public final RelativeLayout btnHelp;
    public final RelativeLayout btnLogout;
    public final RelativeLayout btnNews;
    public final RelativeLayout btnQrCode;
    public final RelativeLayout btnSetting;
    public final RelativeLayout btnTerms;
    public final ImageView imgAppIcon;
    public final ImageView imgSelectCompany;
    /**
     * -1 is non-zero, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlNewsNotif;
    public final TextViewCustom tvSelectComapany;
    public final TextViewCustom tvVersion;

    static {
        // Slot 0 is the root, so the ids use slots 1 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_app_icon, 1);
        // Slots follow the table's order, not the fields' order: this id gets slot 2, so
        // tvSelectComapany reads bindings[2].
        sViewsWithIds.put(R.id.tv_select_comapany, 2);
        sViewsWithIds.put(R.id.img_select_company, 3);
        sViewsWithIds.put(R.id.btn_news, 4);
        sViewsWithIds.put(R.id.rl_news_notif, 5);
        sViewsWithIds.put(R.id.btn_setting, 6);
        sViewsWithIds.put(R.id.btn_qr_code, 7);
        sViewsWithIds.put(R.id.btn_admin, 8);
        sViewsWithIds.put(R.id.btn_help, 9);
        sViewsWithIds.put(R.id.btn_terms, 10);
        sViewsWithIds.put(R.id.btn_comment, 11);
        sViewsWithIds.put(R.id.btn_logout, 12);
        // 13 is the highest slot, which is why the constructor allocates 14 entries with the root
        // in slot 0.
        sViewsWithIds.put(R.id.tv_version, 13);
    }

    public IncludeMainMenuHamburgerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots are the 13 ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // For example, R.id.btn_admin was put at slot 8 above, so btnAdmin reads bindings[8].
        // Changing one side without the other hands the field a different view or fails the cast.
        this.btnAdmin = (RelativeLayout) bindings[8];
        this.btnComment = (RelativeLayout) bindings[11];
        this.btnHelp = (RelativeLayout) bindings[9];
        this.btnLogout = (RelativeLayout) bindings[12];
        this.btnNews = (RelativeLayout) bindings[4];
        this.btnQrCode = (RelativeLayout) bindings[7];
        this.btnSetting = (RelativeLayout) bindings[6];
        this.btnTerms = (RelativeLayout) bindings[10];
        this.imgAppIcon = (ImageView) bindings[1];
        this.imgSelectCompany = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes any later bind on this root throw.
        this.mboundView0.setTag(null);
        this.rlNewsNotif = (RelativeLayout) bindings[5];
        // Throws ClassCastException unless the view under this id is a TextViewCustom.
        this.tvSelectComapany = (TextViewCustom) bindings[2];
        this.tvVersion = (TextViewCustom) bindings[13];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while mDirtyFlags is non-zero, read under the lock that the writers also take.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flag; there are no expressions to evaluate.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static IncludeMainMenuHamburgerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainMenuHamburgerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IncludeMainMenuHamburgerBinding) DataBindingUtil.inflate(inflater, R.layout.include_main_menu_hamburger, root, attachToRoot, bindingComponent);
    }

    public static IncludeMainMenuHamburgerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainMenuHamburgerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.include_main_menu_hamburger, null, false), bindingComponent);
    }

    public static IncludeMainMenuHamburgerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeMainMenuHamburgerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws a RuntimeException quoting the tag that was found.
        if ("layout/include_main_menu_hamburger_0".equals(view.getTag())) {
            return new IncludeMainMenuHamburgerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
