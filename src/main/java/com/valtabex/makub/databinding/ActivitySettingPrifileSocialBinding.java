/*
 * Binds the views of the activity_setting_prifile_social layout to typed fields, so callers can
 * reach them without looking them up by id. A static table gives each view id a slot in an
 * 11-entry array. The constructor walks the inflated tree once with mapBindings and casts each
 * slot into its field. The layout declares no variables, so change tracking covers only the
 * included title bar held in topMenu: its changes set a bit in mDirtyFlags, and executeBindings
 * clears the bits and passes the work on to that child binding. Instances come from inflate or
 * bind, and both end in the constructor.
 */
package com.valtabex.makub.databinding;

public class ActivitySettingPrifileSocialBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 11 matches the slot count given to mapBindings; setIncludes records that
        // the view in slot 0 contains the include_title_bar_no_search_social layout, whose binding
        // goes in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar_no_search_social"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search_social});
        // Slots 2 to 10 go to views found by id; for example tv_name maps to 6, so bindings[6]
        // becomes tvName in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_profile_emp, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.lay_rel_img, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_profile, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_change_image, 5);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_name, 6);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_position, 7);
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_tab_profile1, 8);
        sViewsWithIds.put(com.valtabex.makub.R.id.tab_profile, 9);
        sViewsWithIds.put(com.valtabex.makub.R.id.viewpager_emp, 10);
    }
    /**
     * All bits are set only until the constructor's closing invalidateAll replaces the value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView btnChangeImage;
    public final android.widget.LinearLayout btnTabProfile1;
    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;
    public final android.widget.RelativeLayout layRelImg;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rlProfileEmp;
    public final com.nshmura.recyclertablayout.RecyclerTabLayout tabProfile;
    public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchSocialBinding topMenu;
    public final com.valtabex.makub.custom.TextViewCustom tvName;
    public final com.valtabex.makub.custom.TextViewCustom tvPosition;
    public final android.support.v4.view.ViewPager viewpagerEmp;

    public ActivitySettingPrifileSocialBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves a single observed local field, id 0, which onFieldChange uses for
        // topMenu.
        super(bindingComponent, root, 1);
        // mapBindings fills each slot from the two tables; if a view's real class differs from the
        // cast below, the constructor fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnChangeImage = (android.widget.ImageView) bindings[5];
        this.btnTabProfile1 = (android.widget.LinearLayout) bindings[8];
        this.imgProfile = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.layRelImg = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, so a later bind on this same view fails the tag check
        // in bind and throws.
        this.mboundView0.setTag(null);
        this.rlProfileEmp = (android.widget.LinearLayout) bindings[2];
        this.tabProfile = (com.nshmura.recyclertablayout.RecyclerTabLayout) bindings[9];
        this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchSocialBinding) bindings[1];
        // Registers topMenu as a child, so its pending work is run from this binding.
        setContainedBinding(this.topMenu);
        this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[6];
        this.tvPosition = (com.valtabex.makub.custom.TextViewCustom) bindings[7];
        this.viewpagerEmp = (android.support.v4.view.ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the all-invalid bit 0x2, invalidates topMenu as well, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit of this binding is set or when topMenu has pending work of
     * its own.
     */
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

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchSocialBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1 and returns true so a rebind follows; after invalidateAll's 0x2 the
     * flags become 0x3. Other field ids change nothing.
     */
    private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchSocialBinding TopMenu, int fieldId) {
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

    /**
     * The flags are read and reset under the lock, so a change that arrives during this pass stays
     * set for the next one; the only work is running topMenu's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topMenu);
    }

    public static com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingPrifileSocialBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_setting_prifile_social, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check below applies.
     */
    public static com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_setting_prifile_social, null, false), bindingComponent);
    }
    public static com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this layout's tag string; any other tag, including
     * null, throws RuntimeException.
     */
    public static com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_prifile_social_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.ActivitySettingPrifileSocialBinding(bindingComponent, view);
    }
}
