/*
 * Holds references to the views of the adapter_news layout: a news image, a detail container, and
 * topic, post date, detail and posted-by text views. The factory methods inflate or check the
 * layout and pass the view to the constructor. The constructor casts each slot of the mapBindings
 * array, filled using the static id table, into its field. There are no bound expressions, so the
 * flag methods only record and clear a pending rebind.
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

public class AdapterNewsBinding extends ViewDataBinding {

    /**
     * Root RelativeLayout from slot 0, reachable from outside only through getRoot().
     */
    private final RelativeLayout mboundView0;

    public final ImageView imgNews;
    public final LinearLayout llNoticeDetail;
    public final TextViewCustom tvDetail;
    public final TextViewCustom tvPostBy;
    public final TextViewCustom tvPostDate;
    public final TextViewCustom tvTopic;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids mapped to slots 1 to 6; imgNews sits in slot 2 and tvPostBy in slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_notice_detail, 1);
        sViewsWithIds.put(R.id.img_news, 2);
        sViewsWithIds.put(R.id.tv_topic, 3);
        sViewsWithIds.put(R.id.tv_post_date, 4);
        sViewsWithIds.put(R.id.tv_detail, 5);
        sViewsWithIds.put(R.id.tv_post_by, 6);
    }

    public AdapterNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven entries cover the root plus the six id slots; changing a slot in the table without
        // updating the casts below would hand a field the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgNews = (ImageView) bindings[2];
        this.llNoticeDetail = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        this.tvDetail = (TextViewCustom) bindings[5];
        this.tvPostBy = (TextViewCustom) bindings[6];
        this.tvPostDate = (TextViewCustom) bindings[4];
        this.tvTopic = (TextViewCustom) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll turns the initial -1 into 1; executeBindings brings it back
     * to 0.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flag under the lock; there is no view state to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.adapter_news and returns its binding, attaching it to root
     * when attachToRoot is true.
     */
    public static AdapterNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AdapterNewsBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_news, root, attachToRoot,
                bindingComponent);
    }

    public static AdapterNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation without a parent, followed by the tag check in bind.
     */
    public static AdapterNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_news, null, false), bindingComponent);
    }

    public static AdapterNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/adapter_news_0" is accepted; any other tag, or none,
        // raises a RuntimeException.
        if (!"layout/adapter_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewsBinding(bindingComponent, view);
    }
}
