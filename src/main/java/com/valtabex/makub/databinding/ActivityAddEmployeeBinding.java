/*
 * Holds typed references to the views of the add-employee layout and to its included title bar
 * binding. Static tables map each view id and the included layout to a slot in the array that
 * mapBindings fills, and the constructor casts each slot into a field. Pending work is a bit mask
 * guarded by this object's lock. invalidateAll and title bar changes set bits, executeBindings
 * clears them and runs the title bar's bindings, and hasPendingBindings checks both.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

public class ActivityAddEmployeeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots, numbered 0 to 14. The root at slot 0 includes the title bar layout, which
        // fills slot 1.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0000, new String[]{"include_title_bar_no_search"},
                                     new int[]{0001}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are octal literals, so 0010 is slot 8 and 0016 is slot 14, the last of the
        // fifteen.
        sViewsWithIds.put(R.id.btn_select_emp, 0002);
        sViewsWithIds.put(R.id.tv_emp_num, 0003);
        sViewsWithIds.put(R.id.tab_career, 0004);
        sViewsWithIds.put(R.id.tb_drop, 0005);
        sViewsWithIds.put(R.id.ll_search, 0006);
        sViewsWithIds.put(R.id.rl_search, 0007);
        sViewsWithIds.put(R.id.edt_search, 0010);
        sViewsWithIds.put(R.id.img_search, 0011);
        sViewsWithIds.put(R.id.btn_add_all, 0012);
        sViewsWithIds.put(R.id.vp_employee, 0013);
        sViewsWithIds.put(R.id.rv_employee, 0014);
        sViewsWithIds.put(R.id.tb_up, 0015);
        sViewsWithIds.put(R.id.btn_save, 0016);
    }

    public final RelativeLayout btnAddAll;
    public final RelativeLayout btnSave;
    public final RelativeLayout btnSelectEmp;
    public final EditTextCustom edtSearch;
    public final ImageView imgSearch;
    public final LinearLayout llSearch;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlSearch;
    public final RecyclerView rvEmployee;
    public final RecyclerTabLayout tabCareer;
    public final View tbDrop;
    public final View tbUp;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final TextViewCustom tvEmpNum;
    public final ViewPager vpEmployee;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityAddEmployeeBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument declares one observed local field. onFieldChange numbers it 0 and
        // treats it as topMenu.
        super(bindingComponent, root, 0001);

        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnAddAll = (RelativeLayout) bindings[0012];
        this.btnSave = (RelativeLayout) bindings[0016];
        this.btnSelectEmp = (RelativeLayout) bindings[0002];
        this.edtSearch = (EditTextCustom) bindings[0010];
        this.imgSearch = (ImageView) bindings[0011];
        this.llSearch = (LinearLayout) bindings[0006];
        this.mboundView0 = (RelativeLayout) bindings[0000];
        // The root's layout tag, which bind checks, is cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[0007];
        this.rvEmployee = (RecyclerView) bindings[0014];
        this.tabCareer = (RecyclerTabLayout) bindings[0004];
        this.tbDrop = (View) bindings[0005];
        this.tbUp = (View) bindings[0015];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[0001];
        // Registers the included title bar as a child of this binding.
        setContainedBinding(this.topMenu);
        this.tvEmpNum = (TextViewCustom) bindings[0003];
        this.vpEmployee = (ViewPager) bindings[0013];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 1 (0x2), forwards the invalidation to the title bar, and then asks for a
            // rebind.
            mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Both checks are needed because the title bar keeps its own flags. Either one having work
     * makes this binding pending.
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
     * Accepts no variables: for every id, variableSet stays false and the call reports that
     * nothing was set.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Only local field 0, the title bar, is handled. Any other id returns false and changes no
     * flags.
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
     * Field id 0 sets flag 0 (0x1) and returns true to ask for a rebind. Other field ids leave the
     * flags alone.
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
            // The flags are copied and cleared under one lock, so a bit set after this point stays
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so executing only runs the title bar's
        // pending bindings.
        executeBindingsOn(topMenu);
    }
    /**
     * Overloads without a component use the default component. Those that take a parent go through
     * DataBindingUtil, and the others inflate the layout and pass it to bind.
     */
    public static ActivityAddEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddEmployeeBinding)DataBindingUtil.<ActivityAddEmployeeBinding>inflate(inflater, R.layout.activity_add_employee, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddEmployeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddEmployeeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_employee, null, false), bindingComponent);
    }
    public static ActivityAddEmployeeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }
    public static ActivityAddEmployeeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other tag, including null,
        // throws a RuntimeException that names the tag.
        if (!"layout/activity_add_employee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddEmployeeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
