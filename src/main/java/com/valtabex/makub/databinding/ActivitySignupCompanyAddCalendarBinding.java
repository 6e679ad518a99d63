/*
 * Binds the views of the activity_signup_company_add_calendar layout: a save button, a calendar
 * list, an add-holiday control with its label, and an included back toolbar. A static table puts
 * four ids into slots 2 to 5 of a 6-entry array. Slot 0 is the root and slot 1 is the toolbar
 * binding. The constructor fills the array with mapBindings, casts the slots into fields and
 * registers the toolbar as a child. Without layout variables, the dirty bits track only the
 * toolbar: changes there schedule a rebind, and executeBindings passes the work on to it.
 */
package com.valtabex.makub.databinding;

public class ActivitySignupCompanyAddCalendarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the include_tool_bar_back_graybg binding found inside it,
        // and 2 to 5 come from the id table below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_tool_bar_back_graybg"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_tool_bar_back_graybg});
        // For example rv_calendar maps to slot 3, which the constructor casts to RecyclerView for
        // rvCalendar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_save, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.rv_calendar, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_add_holiday, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_add_holiday, 5);
    }
    /**
     * Holds 0x1 for a toolbar change and 0x2 for a full invalidation; the starting -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout btnAddHoliday;
    public final android.widget.RelativeLayout btnSave;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvCalendar;
    public final com.valtabex.makub.databinding.IncludeToolBarBackGraybgBinding toolBar;
    public final com.valtabex.makub.custom.TextViewCustom tvAddHoliday;

    public ActivitySignupCompanyAddCalendarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed local field, id 0, the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddHoliday = (android.widget.RelativeLayout) bindings[4];
        this.btnSave = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, so a second bind on this view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rvCalendar = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolBar = (com.valtabex.makub.databinding.IncludeToolBarBackGraybgBinding) bindings[1];
        // Links the toolbar binding as a child so invalidation and pending work pass through this
        // binding.
        setContainedBinding(this.toolBar);
        this.tvAddHoliday = (com.valtabex.makub.custom.TextViewCustom) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and invalidates the toolbar before requesting a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any bit here is set or the toolbar reports its own.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * With no variables declared, every id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.valtabex.makub.databinding.IncludeToolBarBackGraybgBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 adds bit 0x1 and returns true so a rebind follows; other field ids return false.
     */
    private boolean onChangeToolBar(com.valtabex.makub.databinding.IncludeToolBarBackGraybgBinding ToolBar, int fieldId) {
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
        executeBindingsOn(toolBar);
    }

    public static com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySignupCompanyAddCalendarBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_signup_company_add_calendar, root, attachToRoot, bindingComponent);
    }
    public static com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and passes the view to bind.
     */
    public static com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_signup_company_add_calendar, null, false), bindingComponent);
    }
    public static com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's tag string, null included, by throwing
     * RuntimeException.
     */
    public static com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_signup_company_add_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding(bindingComponent, view);
    }
}
