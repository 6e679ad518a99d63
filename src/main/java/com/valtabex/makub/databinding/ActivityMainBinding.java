/*
 * Wraps the activity_main layout so the activity can reach its views through typed public fields
 * instead of looking each one up by id. The constructor runs mapBindings once over the inflated
 * tree. This fills a 51-slot array whose positions come from the static include and id tables, and
 * each field is cast from its slot. Two included layouts, the top menu and the hamburger menu, are
 * kept as child bindings. Their change callbacks set bits in mDirtyFlags, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to both children. The static factory methods
 * inflate a view or validate an existing one before building the binding.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Describes the two include tags: which parent slot holds each include, the include's layout
     * name, the slot its child binding fills and its layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 4 to 50. Slots 0 and 1 are the tagged root and top container,
     * and slots 2 and 3 hold the included bindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is final and is set once from its slot in the constructor, so it
     * points at a view inside this binding's own tree.
     */
    public final LinearLayout btnAbsent;
    public final RelativeLayout btnAgenda;
    public final RelativeLayout btnCheckIn;
    public final RelativeLayout btnEditProfile;
    public final RelativeLayout btnHistory;
    public final LinearLayout btnLate;
    public final RelativeLayout btnLeave;
    public final RelativeLayout btnLeaveRequest;
    public final DrawerLayout drawerLayout;
    public final ImageView imgAgenda;
    public final ImageView imgBtnEntry;
    public final ImageView imgBtnHistory;
    public final ImageView imgBtnLeave;
    public final ImageView imgBtnUp;
    public final ImageView imgIn;
    public final ImageView imgOut;
    public final CircleImageView imgProfile;
    public final RelativeLayout layRelImg;
    public final LinearLayout llInOut;
    public final LinearLayout llMidMenu;
    public final LinearLayout llMiddleButton;
    public final LinearLayout llName;
    public final LinearLayout llTvOut;
    /**
     * Child binding for the hamburger menu include; its changes come back through onFieldChange as
     * local field id 1.
     */
    public final IncludeMainMenuHamburgerBinding mainMenu;
    public final RelativeLayout rlBtnLeave;
    public final RelativeLayout rlCheckIn;
    public final RelativeLayout rlCheckOut;
    public final RelativeLayout rlCurve;
    public final RelativeLayout rlLeaveDetail;
    public final RelativeLayout rlMain;
    public final RelativeLayout rlMainBottom;
    public final RelativeLayout rlMainTop;
    public final RelativeLayout rlMainTopChart;
    public final RelativeLayout rlProfile;
    public final RecyclerView rvLeaveSummary;
    public final IncludeMainTopMenuBinding topMenu;
    public final TextViewCustom tvAbsent;
    public final TextViewCustom tvAgenda;
    public final TextViewCustom tvCheckIn;
    public final TextViewCustom tvHistory;
    public final TextViewCustom tvLate;
    public final TextViewCustom tvLeave;
    public final TextViewCustom tvName;
    public final TextViewCustom tvNumAbsent;
    public final TextViewCustom tvNumLate;
    public final TextViewCustom tvPosition;
    public final TextViewCustom tvTimeCheckIn;
    public final TextViewCustom tvTimeCheckOut;
    public final TextViewCustom tvTimeIn;
    public final TextViewCustom tvTimeOut;
    public final ViewPager vpEvent;
    /**
     * Bit 1 marks a top menu change, bit 2 a main menu change and bit 4 a full invalidation. Reads
     * and writes happen under this object's lock.
     */
    private long mDirtyFlags;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields, one for each included
        // binding, matching the ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set, so the binding counts as dirty until invalidateAll below
        // overwrites the flags with 4.
        this.mDirtyFlags = -1L;
        // Walks the tree once. The size of 51 is one more than the highest slot used, which is 50
        // for tv_check_in.
        Object[] bindings = mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        this.btnAbsent = (LinearLayout)bindings[35];
        this.btnAgenda = (RelativeLayout)bindings[27];
        this.btnCheckIn = (RelativeLayout)bindings[49];
        this.btnEditProfile = (RelativeLayout)bindings[9];
        this.btnHistory = (RelativeLayout)bindings[19];
        this.btnLate = (LinearLayout)bindings[32];
        this.btnLeave = (RelativeLayout)bindings[22];
        this.btnLeaveRequest = (RelativeLayout)bindings[14];
        this.drawerLayout = (DrawerLayout)bindings[0];
        // The root and rlMainTop are found by their tags rather than by id, so each tag is cleared
        // once the view is captured.
        this.drawerLayout.setTag(null);
        this.imgAgenda = (ImageView)bindings[28];
        this.imgBtnEntry = (ImageView)bindings[15];
        this.imgBtnHistory = (ImageView)bindings[20];
        this.imgBtnLeave = (ImageView)bindings[24];
        this.imgBtnUp = (ImageView)bindings[26];
        this.imgIn = (ImageView)bindings[40];
        this.imgOut = (ImageView)bindings[47];
        this.imgProfile = (CircleImageView)bindings[8];
        this.layRelImg = (RelativeLayout)bindings[7];
        this.llInOut = (LinearLayout)bindings[38];
        this.llMidMenu = (LinearLayout)bindings[31];
        this.llMiddleButton = (LinearLayout)bindings[18];
        this.llName = (LinearLayout)bindings[10];
        this.llTvOut = (LinearLayout)bindings[44];
        this.mainMenu = (IncludeMainMenuHamburgerBinding)bindings[3];
        // Registers the include as a child so that its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.mainMenu);
        this.rlBtnLeave = (RelativeLayout)bindings[23];
        this.rlCheckIn = (RelativeLayout)bindings[39];
        this.rlCheckOut = (RelativeLayout)bindings[43];
        this.rlCurve = (RelativeLayout)bindings[30];
        this.rlLeaveDetail = (RelativeLayout)bindings[13];
        this.rlMain = (RelativeLayout)bindings[4];
        this.rlMainBottom = (RelativeLayout)bindings[17];
        this.rlMainTop = (RelativeLayout)bindings[1];
        this.rlMainTop.setTag(null);
        this.rlMainTopChart = (RelativeLayout)bindings[5];
        this.rlProfile = (RelativeLayout)bindings[6];
        this.rvLeaveSummary = (RecyclerView)bindings[16];
        this.topMenu = (IncludeMainTopMenuBinding)bindings[2];
        this.setContainedBinding(this.topMenu);
        this.tvAbsent = (TextViewCustom)bindings[37];
        this.tvAgenda = (TextViewCustom)bindings[29];
        this.tvCheckIn = (TextViewCustom)bindings[50];
        this.tvHistory = (TextViewCustom)bindings[21];
        this.tvLate = (TextViewCustom)bindings[34];
        this.tvLeave = (TextViewCustom)bindings[25];
        this.tvName = (TextViewCustom)bindings[11];
        this.tvNumAbsent = (TextViewCustom)bindings[36];
        this.tvNumLate = (TextViewCustom)bindings[33];
        this.tvPosition = (TextViewCustom)bindings[12];
        this.tvTimeCheckIn = (TextViewCustom)bindings[41];
        this.tvTimeCheckOut = (TextViewCustom)bindings[45];
        this.tvTimeIn = (TextViewCustom)bindings[42];
        this.tvTimeOut = (TextViewCustom)bindings[46];
        this.vpEvent = (ViewPager)bindings[48];
        // Stores this binding on the root view so the root can later lead back to it.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first run of executeBindings.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 4 rather than OR-ing them in, so any pending single-menu bits are
     * folded into one full invalidation. Both children are then invalidated before a rebind is
     * requested.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.topMenu.invalidateAll();
        this.mainMenu.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's flags first, under the lock, and returns true as soon as any bit is
     * set. Only a clean parent consults the children, and it returns false only when neither child
     * has pending work.
     */
    public boolean hasPendingBindings() {
        boolean hasPending = true;
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                boolean dirty = true;
                return dirty;
            }
        }

        if(!this.topMenu.hasPendingBindings() && !this.mainMenu.hasPendingBindings()) {
            hasPending = false;
        }
        return hasPending;
    }

    /**
     * No variable ids are handled here, so every call returns false and the caller learns the id
     * was not set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Routes a change by the local field id given to super: 0 is the top menu, 1 the main menu,
     * and any other id is reported as unchanged.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;

        switch(localFieldId) {
            case 0:
                changed = this.onChangeTopMenu((IncludeMainTopMenuBinding)object, fieldId);
                break;
            case 1:
                changed = this.onChangeMainMenu((IncludeMainMenuHamburgerBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only field id 0 marks the binding dirty, by setting bit 1. Other ids return false and leave
     * the flags alone. For example, flags of 0 become 1 and flags of 2 become 3.
     */
    private boolean onChangeTopMenu(IncludeMainTopMenuBinding binding, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                    return changed;
                }
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Same pattern as onChangeTopMenu but sets bit 2, so after both menus report field 0 the flags
     * hold 3.
     */
    private boolean onChangeMainMenu(IncludeMainMenuHamburgerBinding binding, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                    return changed;
                }
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Snapshots the flags and resets them to 0 under the lock, so a change arriving during the
     * pass sets new bits for the next pass instead of being lost. It then runs pending bindings on
     * both included layouts, top menu first.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.topMenu);
        this.executeBindingsOn(this.mainMenu);
    }

    /**
     * Uses the default binding component. The parent is optional, and the view is attached to it
     * only when attachToRoot is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which inflates activity_main and creates the binding for it.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then goes through bind so the root tag is
     * checked before the binding is built.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is the activity_main layout string. A view from any other
     * layout, or one whose tag was replaced, throws a RuntimeException naming the tag it found;
     * for example, a root tagged layout/activity_news_0 is rejected.
     */
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }

    static {
        // Sized to 51 to match the slot array built in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // The include inside slot 1, rlMainTop, fills slot 2 with the include_main_top_menu
        // binding.
        sIncludes.setIncludes(1, new String[]{"include_main_top_menu"}, new int[]{2}, new int[]{R.layout.include_main_top_menu});
        // The include directly under the root in slot 0 fills slot 3 with the hamburger menu
        // binding.
        sIncludes.setIncludes(0, new String[]{"include_main_menu_hamburger"}, new int[]{3}, new int[]{R.layout.include_main_menu_hamburger});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main, 4);
        sViewsWithIds.put(R.id.rl_main_top_chart, 5);
        sViewsWithIds.put(R.id.rl_profile, 6);
        sViewsWithIds.put(R.id.lay_rel_img, 7);
        sViewsWithIds.put(R.id.img_profile, 8);
        sViewsWithIds.put(R.id.btn_edit_profile, 9);
        sViewsWithIds.put(R.id.ll_name, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_position, 12);
        sViewsWithIds.put(R.id.rl_leave_detail, 13);
        sViewsWithIds.put(R.id.btn_leave_request, 14);
        sViewsWithIds.put(R.id.img_btn_entry, 15);
        sViewsWithIds.put(R.id.rv_leave_summary, 16);
        sViewsWithIds.put(R.id.rl_main_bottom, 17);
        sViewsWithIds.put(R.id.ll_middle_button, 18);
        sViewsWithIds.put(R.id.btn_history, 19);
        sViewsWithIds.put(R.id.img_btn_history, 20);
        sViewsWithIds.put(R.id.tv_history, 21);
        sViewsWithIds.put(R.id.btn_leave, 22);
        sViewsWithIds.put(R.id.rl_btn_leave, 23);
        sViewsWithIds.put(R.id.img_btn_leave, 24);
        sViewsWithIds.put(R.id.tv_leave, 25);
        sViewsWithIds.put(R.id.img_btn_up, 26);
        sViewsWithIds.put(R.id.btn_agenda, 27);
        sViewsWithIds.put(R.id.img_agenda, 28);
        sViewsWithIds.put(R.id.tv_agenda, 29);
        sViewsWithIds.put(R.id.rl_curve, 30);
        sViewsWithIds.put(R.id.ll_mid_menu, 31);
        sViewsWithIds.put(R.id.btn_late, 32);
        sViewsWithIds.put(R.id.tv_num_late, 33);
        sViewsWithIds.put(R.id.tv_late, 34);
        sViewsWithIds.put(R.id.btn_absent, 35);
        sViewsWithIds.put(R.id.tv_num_absent, 36);
        sViewsWithIds.put(R.id.tv_absent, 37);
        sViewsWithIds.put(R.id.ll_in_out, 38);
        sViewsWithIds.put(R.id.rl_check_in, 39);
        sViewsWithIds.put(R.id.img_in, 40);
        sViewsWithIds.put(R.id.tv_time_check_in, 41);
        sViewsWithIds.put(R.id.tv_time_in, 42);
        sViewsWithIds.put(R.id.rl_check_out, 43);
        sViewsWithIds.put(R.id.ll_tv_out, 44);
        sViewsWithIds.put(R.id.tv_time_check_out, 45);
        sViewsWithIds.put(R.id.tv_time_out, 46);
        sViewsWithIds.put(R.id.img_out, 47);
        sViewsWithIds.put(R.id.vp_event, 48);
        // Worked example: R.id.btn_check_in maps to slot 49, which the constructor casts to
        // RelativeLayout for btnCheckIn.
        sViewsWithIds.put(R.id.btn_check_in, 49);
        sViewsWithIds.put(R.id.tv_check_in, 50);
    }
}
