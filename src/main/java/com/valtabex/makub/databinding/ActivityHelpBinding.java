/*
 * Binds the help screen layout by resolving its views once into public final fields and attaching
 * the included title-bar binding as a child. The static tables tell mapBindings which slot of a
 * 33-element array each view goes to, and the constructor reads those slots back by index. The
 * layout declares no variables, so the dirty-flag cycle of invalidateAll, onFieldChange and
 * executeBindings only tracks the title bar and forwards its rebind. The static inflate and bind
 * methods are the entry points, and bind rejects any root whose tag does not name this layout.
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

public class ActivityHelpBinding extends ViewDataBinding {
    /**
     * Describes the one include: inside the root (slot 0), the tag include_title_bar_no_search is
     * inflated from that layout and its binding is stored in slot 1. The size 33 must equal the
     * slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 2 through 32. For example, R.id.tv_help_login maps to 5, and
     * the constructor casts bindings[5] into tvHelpLogin. A new view in the layout needs an entry
     * here and a matching read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout arrowHelpAgenda;
    public final RelativeLayout arrowHelpCheckin;
    public final RelativeLayout arrowHelpEmployee;
    public final RelativeLayout arrowHelpLeave;
    public final RelativeLayout arrowHelpLogin;
    public final RelativeLayout arrowHelpProfile;
    public final RelativeLayout arrowHelpSetting;
    public final RelativeLayout btnHelpAgenda;
    public final RelativeLayout btnHelpCheckin;
    public final RelativeLayout btnHelpEmployee;
    public final RelativeLayout btnHelpLeave;
    public final RelativeLayout btnHelpLogin;
    public final RelativeLayout btnHelpProfile;
    public final RelativeLayout btnHelpSetting;
    public final ImageView imageView;
    public final ImageView imageView3;
    public final RelativeLayout imgHelpAgenda;
    public final RelativeLayout imgHelpCheckin;
    public final RelativeLayout imgHelpEmployee;
    public final RelativeLayout imgHelpLeave;
    public final RelativeLayout imgHelpLogin;
    public final RelativeLayout imgHelpProfile;
    public final RelativeLayout imgHelpSetting;
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the title bar reported a change, and bit 2 means everything must be rebound.
     * Starting at -1 sets every bit, so a new binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public final View tbDrop;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final TextViewCustom tvHelpAgenda;
    public final TextViewCustom tvHelpCheckin;
    public final TextViewCustom tvHelpEmployee;
    public final TextViewCustom tvHelpLeave;
    public final TextViewCustom tvHelpLogin;
    public final TextViewCustom tvHelpProfile;
    public final TextViewCustom tvHelpSetting;

    static {
        sIncludes = new IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"include_title_bar_no_search"}, new int[]{1}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_drop, 2);
        sViewsWithIds.put(R.id.btn_help_login, 3);
        sViewsWithIds.put(R.id.img_help_login, 4);
        sViewsWithIds.put(R.id.tv_help_login, 5);
        sViewsWithIds.put(R.id.arrow_help_login, 6);
        sViewsWithIds.put(R.id.btn_help_setting, 7);
        sViewsWithIds.put(R.id.img_help_setting, 8);
        sViewsWithIds.put(R.id.tv_help_setting, 9);
        sViewsWithIds.put(R.id.arrow_help_setting, 10);
        sViewsWithIds.put(R.id.btn_help_profile, 11);
        sViewsWithIds.put(R.id.img_help_profile, 12);
        sViewsWithIds.put(R.id.tv_help_profile, 13);
        sViewsWithIds.put(R.id.arrow_help_profile, 14);
        sViewsWithIds.put(R.id.btn_help_checkin, 15);
        sViewsWithIds.put(R.id.img_help_checkin, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.tv_help_checkin, 18);
        sViewsWithIds.put(R.id.arrow_help_checkin, 19);
        sViewsWithIds.put(R.id.btn_help_leave, 20);
        sViewsWithIds.put(R.id.img_help_leave, 21);
        sViewsWithIds.put(R.id.imageView, 22);
        sViewsWithIds.put(R.id.tv_help_leave, 23);
        sViewsWithIds.put(R.id.arrow_help_leave, 24);
        sViewsWithIds.put(R.id.btn_help_agenda, 25);
        sViewsWithIds.put(R.id.img_help_agenda, 26);
        sViewsWithIds.put(R.id.tv_help_agenda, 27);
        sViewsWithIds.put(R.id.arrow_help_agenda, 28);
        sViewsWithIds.put(R.id.btn_help_employee, 29);
        sViewsWithIds.put(R.id.img_help_employee, 30);
        sViewsWithIds.put(R.id.tv_help_employee, 31);
        sViewsWithIds.put(R.id.arrow_help_employee, 32);
    }

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one locally observed field, which matches the single localFieldId 0 case
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the views by slot. A view whose real type differs
        // from its cast below throws ClassCastException here, so layout and field types must
        // change together.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.arrowHelpAgenda = (RelativeLayout) bindings[28];
        this.arrowHelpCheckin = (RelativeLayout) bindings[19];
        this.arrowHelpEmployee = (RelativeLayout) bindings[32];
        this.arrowHelpLeave = (RelativeLayout) bindings[24];
        this.arrowHelpLogin = (RelativeLayout) bindings[6];
        this.arrowHelpProfile = (RelativeLayout) bindings[14];
        this.arrowHelpSetting = (RelativeLayout) bindings[10];
        this.btnHelpAgenda = (RelativeLayout) bindings[25];
        this.btnHelpCheckin = (RelativeLayout) bindings[15];
        this.btnHelpEmployee = (RelativeLayout) bindings[29];
        this.btnHelpLeave = (RelativeLayout) bindings[20];
        this.btnHelpLogin = (RelativeLayout) bindings[3];
        this.btnHelpProfile = (RelativeLayout) bindings[11];
        this.btnHelpSetting = (RelativeLayout) bindings[7];
        this.imageView = (ImageView) bindings[22];
        this.imageView3 = (ImageView) bindings[17];
        this.imgHelpAgenda = (RelativeLayout) bindings[26];
        this.imgHelpCheckin = (RelativeLayout) bindings[16];
        this.imgHelpEmployee = (RelativeLayout) bindings[30];
        this.imgHelpLeave = (RelativeLayout) bindings[21];
        this.imgHelpLogin = (RelativeLayout) bindings[4];
        this.imgHelpProfile = (RelativeLayout) bindings[12];
        this.imgHelpSetting = (RelativeLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is only needed during mapping. Once it is cleared, a later bind()
        // on this same view fails the tag check and throws.
        this.mboundView0.setTag((Object) null);
        this.tbDrop = (View) bindings[2];
        this.topMenu = (IncludeTitleBarNoSearchBinding) bindings[1];
        // Links the include as a child so that its changes and rebinds run through this binding.
        setContainedBinding(this.topMenu);
        this.tvHelpAgenda = (TextViewCustom) bindings[27];
        this.tvHelpCheckin = (TextViewCustom) bindings[18];
        this.tvHelpEmployee = (TextViewCustom) bindings[31];
        this.tvHelpLeave = (TextViewCustom) bindings[23];
        this.tvHelpLogin = (TextViewCustom) bindings[5];
        this.tvHelpProfile = (TextViewCustom) bindings[13];
        this.tvHelpSetting = (TextViewCustom) bindings[9];
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches topMenu; it
        // queues the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 2 rather than ORing, which also drops a pending bit 1, since a full
            // rebind covers it.
            this.mDirtyFlags = 2;
        }
        this.topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any own bit is set, such as 2 right after construction or 1 after a
     * title-bar change. It also returns true while the title bar still has work of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables, so every variable id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the title bar. Any other id returns false, which tells the framework that
     * no rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopMenu((IncludeTitleBarNoSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts: it ORs in bit 1, so flags of 2 become 3, and returning true requests
     * a rebind. Every other field id is ignored.
     */
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the flags under the lock before any work, so a change arriving during the pass sets
     * fresh bits and triggers a later pass. The only view work is running the title bar's pending
     * bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topMenu);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates with the given parent and attachToRoot and creates the binding for
     * this layout.
     */
    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHelpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from the XML are not applied, and
        // then checks and binds the new root.
        return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
    }

    public static ActivityHelpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a tag naming another layout, fails this equals test and falls through to
        // the exception.
        if ("layout/activity_help_0".equals(view.getTag())) {
            return new ActivityHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
