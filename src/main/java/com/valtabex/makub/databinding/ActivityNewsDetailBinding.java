/*
 * Wraps the activity_news_detail layout, giving typed access to a ScrollView, a banner ViewPager
 * with a LinearLayout beside it, four text views and an included title bar. A single mapBindings
 * pass fills a 12-slot array, and each field is cast from its slot. Only the title bar is
 * observed: its changes set bit 1 of mDirtyFlags, while invalidateAll sets bit 2. Pending checks
 * and binding passes are forwarded to the title bar. The static factories inflate the layout or
 * validate an existing view's tag first.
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
import android.widget.ScrollView;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivityNewsDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slots 0 and 1, the root and a LinearLayout, are found by tag and kept private; their tags
     * are cleared once captured.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final RelativeLayout rlBanner;
    public final ScrollView scrollViewDetail;
    public final LinearLayout selectBanner;
    public final View tbDrop;
    public final IncludeTitleBarNoSearchBinding topMenu;
    public final TextViewCustom tvDetail;
    public final TextViewCustom tvPostBy;
    public final TextViewCustom tvPostDate;
    public final TextViewCustom tvTopic;
    public final ViewPager vpBanner;
    private long mDirtyFlags;

    public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar include, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Twelve slots: 0 and 1 hold tagged views, 2 the include, and 3 to 11 the views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.rlBanner = (RelativeLayout)bindings[5];
        this.scrollViewDetail = (ScrollView)bindings[4];
        this.selectBanner = (LinearLayout)bindings[7];
        this.tbDrop = (View)bindings[3];
        this.topMenu = (IncludeTitleBarNoSearchBinding)bindings[2];
        // Registers the title bar as a child so its rebind requests go through this binding.
        this.setContainedBinding(this.topMenu);
        this.tvDetail = (TextViewCustom)bindings[11];
        this.tvPostBy = (TextViewCustom)bindings[9];
        this.tvPostDate = (TextViewCustom)bindings[10];
        this.tvTopic = (TextViewCustom)bindings[8];
        this.vpBanner = (ViewPager)bindings[6];
        this.setRootTag(root);
        // Replaces the starting value of -1 with 2 and schedules the first binding pass.
        this.invalidateAll();
    }

    /**
     * Overwrites any pending bit 1 with 2, invalidates the title bar and requests a rebind, in
     * that order.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.topMenu.invalidateAll();
        this.requestRebind();
    }

    /**
     * Own dirty bits win immediately. With clean flags, the result follows the title bar's pending
     * state.
     */
    public boolean hasPendingBindings() {
        boolean hasPending = true;
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                boolean dirty = true;
                return dirty;
            }
        }

        if(!this.topMenu.hasPendingBindings()) {
            hasPending = false;
        }
        return hasPending;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeTopMenu((IncludeTitleBarNoSearchBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Field id 0 ORs bit 1 into the flags, so after invalidateAll has set 2 the flags read 3. Any
     * other id returns false and changes nothing.
     */
    private boolean onChangeTopMenu(IncludeTitleBarNoSearchBinding binding, int fieldId) {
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
     * Resets the flags to 0 inside the lock before the title bar runs its pending bindings, so a
     * change arriving mid-pass marks the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.topMenu);
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNewsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_news_detail, null, false), bindingComponent);
    }

    public static ActivityNewsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the activity_news_detail layout string, throwing a
     * RuntimeException with the tag it found.
     */
    public static ActivityNewsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityNewsDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside slot 1, the LinearLayout, not the root, and fills slot 2.
        sIncludes.setIncludes(1, new String[]{"include_title_bar_no_search"}, new int[]{2}, new int[]{R.layout.include_title_bar_no_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_drop, 3);
        sViewsWithIds.put(R.id.scrollView_detail, 4);
        sViewsWithIds.put(R.id.rl_banner, 5);
        sViewsWithIds.put(R.id.vp_banner, 6);
        sViewsWithIds.put(R.id.select_banner, 7);
        sViewsWithIds.put(R.id.tv_topic, 8);
        sViewsWithIds.put(R.id.tv_post_by, 9);
        sViewsWithIds.put(R.id.tv_post_date, 10);
        // Worked example: R.id.tv_detail maps to slot 11, the last slot of the 12-slot array,
        // which becomes tvDetail.
        sViewsWithIds.put(R.id.tv_detail, 11);
    }
}
