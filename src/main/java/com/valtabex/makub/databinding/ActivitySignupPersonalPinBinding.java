/*
 * Binds the signup PIN layout to typed fields: six views found by id and four nested include
 * bindings (toolbar, pin pad, pin create, pin confirm). The constructor maps the view tree into a
 * 14-slot array by fixed index, then calls invalidateAll to mark everything dirty and schedule a
 * rebind. A change reported by any include sets that include's bit in mDirtyFlags through
 * onFieldChange. executeBindings clears the flags and forwards execution to each include. The
 * static inflate and bind overloads create instances, and bind rejects a root view whose tag does
 * not name this layout.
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
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

public class ActivitySignupPersonalPinBinding extends ViewDataBinding {

    /**
     * Slot 1 contains the toolbar (slot 4) and pin pad (slot 7), slot 2 the create-PIN include (5)
     * and slot 3 the confirm-PIN include (6); the size 14 matches the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"include_tool_bar_back", "include_pin_pad"},
                new int[]{4, 7},
                new int[]{R.layout.include_tool_bar_back, R.layout.include_pin_pad});
        sIncludes.setIncludes(2, new String[]{"include_pin_create"},
                new int[]{5}, new int[]{R.layout.include_pin_create});
        sIncludes.setIncludes(3, new String[]{"include_pin_confirm"},
                new int[]{6}, new int[]{R.layout.include_pin_confirm});
        // Places views that are found by id rather than by binding tag into slots 8 to 13, the
        // slots the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_pin, 8);
        sViewsWithIds.put(R.id.ll_pin_error, 9);
        sViewsWithIds.put(R.id.img_pin_correct, 10);
        sViewsWithIds.put(R.id.tv_incorrect, 11);
        sViewsWithIds.put(R.id.btn_forget_pin, 12);
        sViewsWithIds.put(R.id.tv_forget_pin, 13);
    }
    // views
    public final RelativeLayout btnForgetPin;
    public final ImageView imgPinCorrect;
    public final IncludePinConfirmBinding includePinConfirm;
    public final IncludePinCreateBinding includePinCreate;
    public final IncludePinPadBinding includePinPad;
    public final RelativeLayout layoutPinConfirm;
    public final RelativeLayout layoutPinCreate;
    public final LinearLayout llPinError;
    public final IncludeToolBarBackBinding toolBar;
    public final TextViewCustom tvForgetPin;
    public final TextView tvIncorrect;
    public final TextViewCustom tvTitlePin;
    /**
     * The root and first container are kept only so their binding tags can be cleared in the
     * constructor.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivitySignupPersonalPinBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves local observer slots, matching localFieldIds 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Every cast below depends on the slot numbers in the static block; if the layout and
        // those tables disagree, a field gets the wrong view or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnForgetPin = (RelativeLayout) bindings[12];
        this.imgPinCorrect = (ImageView) bindings[10];
        this.includePinConfirm = (IncludePinConfirmBinding) bindings[6];
        // Each include is registered as contained in this binding, and the four are then driven
        // explicitly by invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.includePinConfirm);
        this.includePinCreate = (IncludePinCreateBinding) bindings[5];
        setContainedBinding(this.includePinCreate);
        this.includePinPad = (IncludePinPadBinding) bindings[7];
        setContainedBinding(this.includePinPad);
        this.layoutPinConfirm = (RelativeLayout) bindings[3];
        this.layoutPinConfirm.setTag(null);
        this.layoutPinCreate = (RelativeLayout) bindings[2];
        this.layoutPinCreate.setTag(null);
        this.llPinError = (LinearLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolBar = (IncludeToolBarBackBinding) bindings[4];
        setContainedBinding(this.toolBar);
        this.tvForgetPin = (TextViewCustom) bindings[13];
        this.tvIncorrect = (TextView) bindings[11];
        this.tvTitlePin = (TextViewCustom) bindings[8];
        // invalidateAll must run after every field is assigned, because it dereferences all four
        // include fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the four per-include bits 0x1 to 0x8, marking a full refresh without
            // claiming that any single include changed; assignment drops any bits set earlier.
            mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so a full refresh also reaches the views inside each
        // include.
        toolBar.invalidateAll();
        includePinCreate.invalidateAll();
        includePinConfirm.invalidateAll();
        includePinPad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, such as 0x10 right after construction, means a rebind is due; otherwise
            // each include is asked in turn and the first with work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (includePinCreate.hasPendingBindings()) {
            return true;
        }
        if (includePinConfirm.hasPendingBindings()) {
            return true;
        }
        if (includePinPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order (toolbar 0, pin pad 1, pin create 2, pin confirm 3) differs from
        // the slot order, and each id selects bit 1 shifted left by that id.
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((IncludeToolBarBackBinding) object, fieldId);
            case 1:
                return onChangeIncludePinPad((IncludePinPadBinding) object, fieldId);
            case 2:
                return onChangeIncludePinCreate((IncludePinCreateBinding) object, fieldId);
            case 3:
                return onChangeIncludePinConfirm((IncludePinConfirmBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolBar(IncludeToolBarBackBinding ToolBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; for example a fresh binding holding 0x10 becomes 0x11.
            // Any other field id returns false and requests nothing.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludePinPad(IncludePinPadBinding IncludePinPad, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludePinCreate(IncludePinCreateBinding IncludePinCreate, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludePinConfirm(IncludePinConfirmBinding IncludePinConfirm, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting in one locked step means a change arriving during execution
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every include is executed on each pass, in toolbar, create, confirm, pad order.
        executeBindingsOn(toolBar);
        executeBindingsOn(includePinCreate);
        executeBindingsOn(includePinConfirm);
        executeBindingsOn(includePinPad);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static ActivitySignupPersonalPinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; the four-argument overload lets DataBindingUtil
        // inflate the layout and return this binding type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalPinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySignupPersonalPinBinding) DataBindingUtil.inflate(inflater, R.layout.activity_signup_personal_pin, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignupPersonalPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalPinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_signup_personal_pin, null, false), bindingComponent);
    }

    public static ActivitySignupPersonalPinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignupPersonalPinBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, including a null tag, throws here instead of being mapped
        // with wrong casts.
        if (!"layout/activity_signup_personal_pin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupPersonalPinBinding(bindingComponent, view);
    }
}
