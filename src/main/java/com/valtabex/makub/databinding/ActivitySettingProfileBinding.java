/*
 * Binds the views of the activity_setting_profile layout to typed fields: the profile picture, the
 * name and position, the rows for department, duration, start date, birthdate, email and
 * telephone, and editable mobile and line id fields. A static table gives each of 29 view ids a
 * slot in a 31-entry array. Slot 0 is the root and slot 1 is the included title bar. The
 * constructor fills the array once through mapBindings and assigns every field from it. With no
 * layout variables, only the included topMenu binding is watched: a change there sets a dirty bit,
 * and executeBindings consumes the bits and runs topMenu's pending work.
 */
package com.valtabex.makub.databinding;

public class ActivitySettingProfileBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 31 must match the count passed to mapBindings; setIncludes puts the
        // include_title_bar_no_search binding, found inside the slot 0 view, into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search});
        // Ids map to slots 2 to 30 without gaps; for example edt_mobile maps to 26, and the
        // constructor casts bindings[26] to EditTextCustom for edtMobile.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_save, 2);
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_back, 3);
        sViewsWithIds.put(com.valtabex.makub.R.id.tb_drop, 4);
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_profile, 5);
        sViewsWithIds.put(com.valtabex.makub.R.id.lay_rel_img, 6);
        sViewsWithIds.put(com.valtabex.makub.R.id.img_profile, 7);
        sViewsWithIds.put(com.valtabex.makub.R.id.btn_change_image, 8);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_name, 9);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_name, 10);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_position, 11);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_dept, 12);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_dept, 13);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_duration, 14);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_duration, 15);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_start, 16);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_start, 17);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_birthdate, 18);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_birthdate, 19);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_email, 20);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_email, 21);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_telephone, 22);
        sViewsWithIds.put(com.valtabex.makub.R.id.tv_tel, 23);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_mobile, 24);
        sViewsWithIds.put(com.valtabex.makub.R.id.textViewCustom2, 25);
        sViewsWithIds.put(com.valtabex.makub.R.id.edt_mobile, 26);
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_line_mobile, 27);
        sViewsWithIds.put(com.valtabex.makub.R.id.ll_line, 28);
        sViewsWithIds.put(com.valtabex.makub.R.id.edt_line_id, 29);
        sViewsWithIds.put(com.valtabex.makub.R.id.rl_line_lineid, 30);
    }
    /**
     * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 0x2
     * before any rebind can run.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout btnBack;
    /**
     * Here the change-image control is a RelativeLayout, so it is a container, not an image view.
     */
    public final android.widget.RelativeLayout btnChangeImage;
    public final android.widget.RelativeLayout btnSave;
    public final com.valtabex.makub.custom.EditTextCustom edtLineId;
    public final com.valtabex.makub.custom.EditTextCustom edtMobile;
    public final de.hdodenhof.circleimageview.CircleImageView imgProfile;
    public final android.widget.RelativeLayout layRelImg;
    public final android.widget.LinearLayout llBirthdate;
    public final android.widget.LinearLayout llDept;
    public final android.widget.LinearLayout llDuration;
    public final android.widget.LinearLayout llEmail;
    public final android.widget.LinearLayout llLine;
    public final android.widget.LinearLayout llMobile;
    public final android.widget.LinearLayout llName;
    public final android.widget.LinearLayout llStart;
    public final android.widget.LinearLayout llTelephone;
    /**
     * Root view from slot 0; it is kept private and its layout tag is cleared in the constructor.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlLineLineid;
    public final android.widget.RelativeLayout rlLineMobile;
    public final android.widget.RelativeLayout rlProfile;
    /**
     * Typed as a plain View, so only View methods are available without a further cast.
     */
    public final android.view.View tbDrop;
    public final com.valtabex.makub.custom.TextViewCustom textViewCustom2;
    public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;
    public final com.valtabex.makub.custom.TextViewCustom tvBirthdate;
    public final com.valtabex.makub.custom.TextViewCustom tvDept;
    public final com.valtabex.makub.custom.TextViewCustom tvDuration;
    public final com.valtabex.makub.custom.TextViewCustom tvEmail;
    public final com.valtabex.makub.custom.TextViewCustom tvName;
    public final com.valtabex.makub.custom.TextViewCustom tvPosition;
    public final com.valtabex.makub.custom.TextViewCustom tvStart;
    public final com.valtabex.makub.custom.TextViewCustom tvTel;

    public ActivitySettingProfileBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 gives this binding one observed local field, id 0, which onFieldChange maps to
        // topMenu.
        super(bindingComponent, root, 1);
        // Walks the tree under root once; a slot for an id that is absent from the inflated layout
        // stays null, and the matching field is then null.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.RelativeLayout) bindings[3];
        this.btnChangeImage = (android.widget.RelativeLayout) bindings[8];
        this.btnSave = (android.widget.RelativeLayout) bindings[2];
        this.edtLineId = (com.valtabex.makub.custom.EditTextCustom) bindings[29];
        this.edtMobile = (com.valtabex.makub.custom.EditTextCustom) bindings[26];
        this.imgProfile = (de.hdodenhof.circleimageview.CircleImageView) bindings[7];
        this.layRelImg = (android.widget.RelativeLayout) bindings[6];
        this.llBirthdate = (android.widget.LinearLayout) bindings[18];
        this.llDept = (android.widget.LinearLayout) bindings[12];
        this.llDuration = (android.widget.LinearLayout) bindings[14];
        this.llEmail = (android.widget.LinearLayout) bindings[20];
        this.llLine = (android.widget.LinearLayout) bindings[28];
        this.llMobile = (android.widget.LinearLayout) bindings[24];
        this.llName = (android.widget.LinearLayout) bindings[9];
        this.llStart = (android.widget.LinearLayout) bindings[16];
        this.llTelephone = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag means bind cannot be called again on the same view; the tag
        // check there would throw.
        this.mboundView0.setTag(null);
        this.rlLineLineid = (android.widget.RelativeLayout) bindings[30];
        this.rlLineMobile = (android.widget.RelativeLayout) bindings[27];
        this.rlProfile = (android.widget.RelativeLayout) bindings[5];
        this.tbDrop = (android.view.View) bindings[4];
        this.textViewCustom2 = (com.valtabex.makub.custom.TextViewCustom) bindings[25];
        this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
        // Makes topMenu a child binding, so invalidateAll, hasPendingBindings and executeBindings
        // here can reach it.
        setContainedBinding(this.topMenu);
        this.tvBirthdate = (com.valtabex.makub.custom.TextViewCustom) bindings[19];
        this.tvDept = (com.valtabex.makub.custom.TextViewCustom) bindings[13];
        this.tvDuration = (com.valtabex.makub.custom.TextViewCustom) bindings[15];
        this.tvEmail = (com.valtabex.makub.custom.TextViewCustom) bindings[21];
        this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[10];
        this.tvPosition = (com.valtabex.makub.custom.TextViewCustom) bindings[11];
        this.tvStart = (com.valtabex.makub.custom.TextViewCustom) bindings[17];
        this.tvTel = (com.valtabex.makub.custom.TextViewCustom) bindings[23];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x2, discarding any 0x1 already set, then invalidates topMenu
     * and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * True if either this binding's flags are nonzero or topMenu still has work; for example flags
     * of 0x1 alone already return true.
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
     * No layout variables exist here, so any variable id returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Only local field 0, the title bar, is handled; every other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; with 0x2 already set the
     * flags become 0x3. Any other field id returns false.
     */
    private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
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

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    public static com.valtabex.makub.databinding.ActivitySettingProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.valtabex.makub.databinding.ActivitySettingProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingProfileBinding>inflate(inflater, com.valtabex.makub.R.layout.activity_setting_profile, root, attachToRoot, bindingComponent);
    }
    public static com.valtabex.makub.databinding.ActivitySettingProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then binds through bind, which checks the root's tag.
     */
    public static com.valtabex.makub.databinding.ActivitySettingProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_setting_profile, null, false), bindingComponent);
    }
    public static com.valtabex.makub.databinding.ActivitySettingProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry the tag string for this layout; a mismatch, or a null tag, throws
     * RuntimeException with the tag in the message.
     */
    public static com.valtabex.makub.databinding.ActivitySettingProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.valtabex.makub.databinding.ActivitySettingProfileBinding(bindingComponent, view);
    }
}
