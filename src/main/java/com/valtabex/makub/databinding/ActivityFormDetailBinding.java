/*
 * Ties the form detail layout to fields: an edit button, an employee header with photo, name,
 * position and status, a topic name, a question list container, an approvers RecyclerView and a
 * delete button, plus an included title bar without search. Seventeen view slots are filled once
 * in the constructor. Data flows into this binding only through the title bar's change callbacks,
 * which set dirty bits that executeBindings consumes before running the title bar's bindings.
 * Static inflate and bind calls are the entry points and end in the constructor.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityFormDetailBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seventeen slots: 0 is the root and 1 holds the include_title_bar_no_search child declared on
    // the root.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search});
    // Slots 2 to 16 follow the order of these ids, for example tv_name in slot 9 and btn_delete in
    // slot 16.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.valtabex.makub.R.id.rl_edit, 2);
    sViewsWithIds.put(com.valtabex.makub.R.id.img_edit, 3);
    sViewsWithIds.put(com.valtabex.makub.R.id.tb_drop, 4);
    sViewsWithIds.put(com.valtabex.makub.R.id.ll_emp_detail, 5);
    sViewsWithIds.put(com.valtabex.makub.R.id.img_profile, 6);
    sViewsWithIds.put(com.valtabex.makub.R.id.rl_select, 7);
    sViewsWithIds.put(com.valtabex.makub.R.id.img_select, 8);
    sViewsWithIds.put(com.valtabex.makub.R.id.tv_name, 9);
    sViewsWithIds.put(com.valtabex.makub.R.id.tv_position, 10);
    sViewsWithIds.put(com.valtabex.makub.R.id.img_status, 11);
    sViewsWithIds.put(com.valtabex.makub.R.id.tv_status, 12);
    sViewsWithIds.put(com.valtabex.makub.R.id.tv_topic_name, 13);
    sViewsWithIds.put(com.valtabex.makub.R.id.form_question_list, 14);
    sViewsWithIds.put(com.valtabex.makub.R.id.rv_approvers, 15);
    // btn_delete takes the last slot, 16, so the slot count must stay one above it at 17.
    sViewsWithIds.put(com.valtabex.makub.R.id.btn_delete, 16);
  }
  // views
  public final android.widget.RelativeLayout btnDelete;
  public final android.widget.LinearLayout formQuestionList;
  public final android.widget.ImageView imgEdit;
  public final de.hdodenhof.circleimageview.CircleImageView imgProfile;
  public final android.widget.ImageView imgSelect;
  public final android.widget.ImageView imgStatus;
  public final android.widget.LinearLayout llEmpDetail;
  public final android.widget.RelativeLayout rlEdit;
  public final android.widget.RelativeLayout rlSelect;
  public final android.support.v7.widget.RecyclerView rvApprovers;
  public final android.view.View tbDrop;
  /**
   * Child binding for the title bar, observed as local field 0.
   */
  public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;
  public final com.valtabex.makub.custom.TextViewCustom tvName;
  public final com.valtabex.makub.custom.TextViewCustom tvPosition;
  public final com.valtabex.makub.custom.TextViewCustom tvStatus;
  public final com.valtabex.makub.custom.TextViewCustom tvTopicName;
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFormDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 is the count of observed local fields, here only the title bar.
    super(bindingComponent, root, 1);
    // Each field below is a cast of one entry of this 17-entry array; a mismatched slot would
    // throw ClassCastException at construction.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.btnDelete = (android.widget.RelativeLayout) bindings[16];
    this.formQuestionList = (android.widget.LinearLayout) bindings[14];
    this.imgEdit = (android.widget.ImageView) bindings[3];
    this.imgProfile = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
    this.imgSelect = (android.widget.ImageView) bindings[8];
    this.imgStatus = (android.widget.ImageView) bindings[11];
    this.llEmpDetail = (android.widget.LinearLayout) bindings[5];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root's layout tag is cleared here so that setRootTag can mark the root with this
    // binding.
    this.mboundView0.setTag(null);
    this.rlEdit = (android.widget.RelativeLayout) bindings[2];
    this.rlSelect = (android.widget.RelativeLayout) bindings[7];
    this.rvApprovers = (android.support.v7.widget.RecyclerView) bindings[15];
    this.tbDrop = (android.view.View) bindings[4];
    this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
    // The title bar now rebinds as part of this binding's passes.
    setContainedBinding(this.topMenu);
    this.tvName = (com.valtabex.makub.custom.TextViewCustom) bindings[9];
    this.tvPosition = (com.valtabex.makub.custom.TextViewCustom) bindings[10];
    this.tvStatus = (com.valtabex.makub.custom.TextViewCustom) bindings[12];
    this.tvTopicName = (com.valtabex.makub.custom.TextViewCustom) bindings[13];
    setRootTag(root);
    // Marks all bindings dirty (0x2) and schedules the first rebind, so the title bar binds before
    // first use.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // The value 0x2 overwrites all earlier bits, including 0x1 from a title-bar change.
        mDirtyFlags = 0x2L;
    }
    // Forwards the invalidation so that the child also rebinds from scratch.
    topMenu.invalidateAll();
    // Schedules a later executeBindings call instead of binding at once.
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, 0x1 or 0x2, is enough to report pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With own flags clear, the answer depends on the title bar alone.
    if (topMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused with false.
    switch(variableId) {
        default: 
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title bar; no other id is observed.
    switch (localFieldId) {
        case 0 :
            return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) object, fieldId);
        default :
            return false;
    }
  }
  private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
    // Only field 0 counts, and for example flags of 0x2 become 0x3; other fields leave them as
    // they were and return false.
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    // A false result tells the caller that no rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing in one locked step lets a later change set its bit for the next
        // pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // No expressions are bound in this layout, so the pass only runs the title bar's pending
    // bindings.
    executeBindingsOn(topMenu);
  }
	public static ActivityFormDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
		// Uses the default component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityFormDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		// Attaches the new view to root only when attachToRoot is true.
		return (ActivityFormDetailBinding) DataBindingUtil.inflate(inflater, com.valtabex.makub.R.layout.activity_form_detail, root, attachToRoot, bindingComponent);
	}
	public static ActivityFormDetailBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityFormDetailBinding inflate(final LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent and wraps the view through bind(), which checks the tag.
		return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_form_detail, null, false), bindingComponent);
	}
	public static ActivityFormDetailBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityFormDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// A view whose tag is null or belongs to another layout throws a RuntimeException that
		// shows the tag found.
		if (!"layout/activity_form_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFormDetailBinding(bindingComponent, view);
	}

}
