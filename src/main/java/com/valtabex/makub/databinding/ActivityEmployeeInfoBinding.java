/*
 * Ties the employee info layout to fields: a tab strip, a search row with text field and icon, a
 * ViewPager, a RecyclerView and an included title bar without search. Views resolve into ten fixed
 * slots, and the only dynamic part is the included title bar binding. Its change callbacks set
 * bits in mDirtyFlags, and executeBindings clears those bits and then runs the title bar's
 * bindings. A static factory either inflates the layout or wraps an existing view after checking
 * its tag.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEmployeeInfoBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 is the root and 1 the include_title_bar_no_search child, attached to slot 0.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar_no_search"},
            new int[] {1},
            new int[] {com.valtabex.makub.R.layout.include_title_bar_no_search});
    // Each id lands in one of slots 2 to 9, which the constructor casts to the matching widget
    // type; a new id here needs a larger slot count in both IncludedLayouts and mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.valtabex.makub.R.id.tab_department, 2);
    sViewsWithIds.put(com.valtabex.makub.R.id.tb_drop, 3);
    sViewsWithIds.put(com.valtabex.makub.R.id.ll_search, 4);
    sViewsWithIds.put(com.valtabex.makub.R.id.rl_search, 5);
    sViewsWithIds.put(com.valtabex.makub.R.id.edt_search, 6);
    sViewsWithIds.put(com.valtabex.makub.R.id.img_search, 7);
    sViewsWithIds.put(com.valtabex.makub.R.id.vp_employee, 8);
    sViewsWithIds.put(com.valtabex.makub.R.id.rv_employee, 9);
  }
  // views
  public final com.valtabex.makub.custom.EditTextCustom edtSearch;
  public final android.widget.ImageView imgSearch;
  public final android.widget.LinearLayout llSearch;
  public final android.widget.RelativeLayout rlSearch;
  public final android.support.v7.widget.RecyclerView rvEmployee;
  public final com.nshmura.recyclertablayout.RecyclerTabLayout tabDepartment;
  public final android.view.View tbDrop;
  /**
   * Child binding whose field changes arrive as local field 0 in onFieldChange.
   */
  public final com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding topMenu;
  public final android.support.v4.view.ViewPager vpEmployee;
  private final android.widget.RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityEmployeeInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One observed local field: the title bar.
    super(bindingComponent, root, 1);
    // The returned array has ten entries indexed by the slots set up above.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.edtSearch = (com.valtabex.makub.custom.EditTextCustom) bindings[6];
    this.imgSearch = (android.widget.ImageView) bindings[7];
    this.llSearch = (android.widget.LinearLayout) bindings[4];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Slot 0 is the root; its layout tag is cleared so that setRootTag can mark it with this
    // binding.
    this.mboundView0.setTag(null);
    this.rlSearch = (android.widget.RelativeLayout) bindings[5];
    this.rvEmployee = (android.support.v7.widget.RecyclerView) bindings[9];
    this.tabDepartment = (com.nshmura.recyclertablayout.RecyclerTabLayout) bindings[2];
    this.tbDrop = (android.view.View) bindings[3];
    this.topMenu = (com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) bindings[1];
    // Makes the title bar a child binding so that it rebinds together with this one.
    setContainedBinding(this.topMenu);
    this.vpEmployee = (android.support.v4.view.ViewPager) bindings[8];
    setRootTag(root);
    // Starts with flags 0x2 instead of all ones and schedules the first rebind.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit and drops any earlier 0x1.
        mDirtyFlags = 0x2L;
    }
    // Cascades the invalidation so the title bar also rebinds in full.
    topMenu.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no own bits set, a pending change in the title bar keeps this binding pending.
    if (topMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    // There are no variables to set, so every id returns false.
    switch(variableId) {
        default: 
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Any other local field id is unknown here and reports no change.
            return onChangeTopMenu((com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding) object, fieldId);
        default :
            return false;
    }
  }
  private boolean onChangeTopMenu(com.valtabex.makub.databinding.IncludeTitleBarNoSearchBinding TopMenu, int fieldId) {
    switch (fieldId) {
      // Field 0 on the title bar sets bit 0x1; for example 0 becomes 0x1, and true asks the base
      // class to rebind.
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot is taken and the field zeroed in one locked step, so a concurrent
        // onChangeTopMenu cannot lose its bit.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The layout has no bound expressions of its own, so only the title bar's bindings run.
    executeBindingsOn(topMenu);
  }
	public static ActivityEmployeeInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityEmployeeInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		// Builds the binding from the layout, attaching to root only when attachToRoot is true.
		return (ActivityEmployeeInfoBinding) DataBindingUtil.inflate(inflater, com.valtabex.makub.R.layout.activity_employee_info, root, attachToRoot, bindingComponent);
	}
	public static ActivityEmployeeInfoBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityEmployeeInfoBinding inflate(final LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent and passes the result to bind() for the tag check.
		return bind(inflater.inflate(com.valtabex.makub.R.layout.activity_employee_info, null, false), bindingComponent);
	}
	public static ActivityEmployeeInfoBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityEmployeeInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// A missing or different tag, for example from another layout, throws a RuntimeException
		// that names the tag found.
		if (!"layout/activity_employee_info_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityEmployeeInfoBinding(bindingComponent, view);
	}

}
