/*
 * Gives typed access to the views of the admin layout, with its month controls, history tabs and
 * pager, and to the included title bar binding. The static tables give every view id and the
 * include a slot in the array that mapBindings returns, and the constructor casts each slot to its
 * field. A dirty-flag mask, read and written under this object's lock, is set by invalidateAll and
 * by title bar changes. executeBindings clears the mask and runs the title bar's bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.EditTextCustom;
import com.valtabex.makub.custom.TextViewCustom;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class ActivityAdminBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, 0 to 12. Slot 0 is the root, which includes the title bar layout into
        // slot 1.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0000, new String[]{"include_title_bar_no_search"},
                                     new int[]{0001}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_select_date, 0002);
        sViewsWithIds.put(R.id.tab_history, 0003);
        sViewsWithIds.put(R.id.vp_history, 0004);
        sViewsWithIds.put(R.id.ll_mmyy, 0005);
        sViewsWithIds.put(R.id.btn_prev, 0006);
        sViewsWithIds.put(R.id.tv_mm_yy, 0007);
        // Octal literals: 0010 is slot 8, and the last entry, 0014, is slot 12, the top of the
        // thirteen.
        sViewsWithIds.put(R.id.btn_fwd, 0010);
        sViewsWithIds.put(R.id.ll_search, 0011);
        sViewsWithIds.put(R.id.rl_search, 0012);
        sViewsWithIds.put(R.id.edt_search, 0013);
        sViewsWithIds.put(R.id.img_search, 0014);
    }

    public final RelativeLayout btnFwd;
    public final RelativeLayout btnPrev;
    public final RelativeLayout btnSelectDate;
    public final EditTextCustom edtSearch;
    public final ImageView imgSearch;
    public final LinearLayout llMmyy;
    public final LinearLayout llSearch;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlSearch;
    public final RecyclerTabLayout tabHistory;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final TextViewCustom tvMmYy;
    public final ViewPager vpHistory;
    /**
     * Every bit starts set (-1), so the binding is pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityAdminBinding(DataBindingComponent bindingComponent, View root) {
        // Declares a single observed local field, which onFieldChange numbers 0 and maps to
        // topMenu.
        super(bindingComponent, root, 0001);

        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnFwd = (RelativeLayout) bindings[0010];
        this.btnPrev = (RelativeLayout) bindings[0006];
        this.btnSelectDate = (RelativeLayout) bindings[0002];
        this.edtSearch = (EditTextCustom) bindings[0013];
        this.imgSearch = (ImageView) bindings[0014];
        this.llMmyy = (LinearLayout) bindings[0005];
        this.llSearch = (LinearLayout) bindings[0011];
        this.mboundView0 = (RelativeLayout) bindings[0000];
        // After mapping, the layout tag that bind checks is removed from the root.
        this.mboundView0.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[0012];
        this.tabHistory = (RecyclerTabLayout) bindings[0003];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[0001];
        // Makes the title bar a child of this binding.
        setContainedBinding(this.topMenu);
        this.tvMmYy = (TextViewCustom) bindings[0007];
        this.vpHistory = (ViewPager) bindings[0004];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with flag 1 (0x2) only, then invalidates the title bar and
            // requests a rebind.
            mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this mask first, then the title bar, whose own flags are separate.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes no variables: every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Only changes from local field 0, the title bar, are acted on. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks flag 0 (0x1) and returns true so a rebind is requested. Any other field id
     * returns false.
     */
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing happen under one lock, so bits set later in the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions in this layout, executing only runs the title bar's bindings.
        executeBindingsOn(topMenu);
    }
    /**
     * These overloads default the component. The parent-taking ones go through DataBindingUtil,
     * while the others inflate the layout and hand the view to bind.
     */
    public static ActivityAdminBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdminBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAdminBinding)DataBindingUtil.<ActivityAdminBinding>inflate(inflater, R.layout.activity_admin, root, attachToRoot, bindingComponent);
    }
    public static ActivityAdminBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdminBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_admin, null, false), bindingComponent);
    }
    public static ActivityAdminBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }
    public static ActivityAdminBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with a null tag, makes bind throw a
        // RuntimeException that quotes the tag.
        if (!"layout/activity_admin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdminBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
