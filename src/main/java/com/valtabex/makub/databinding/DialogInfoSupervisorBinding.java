/*
 * Wraps the supervisor-info dialog layout, exposing its avatar image, name, position and company
 * labels and cancel and confirm buttons as public final fields. Callers get an instance from an
 * inflate overload or from bind, which accepts only a root whose tag names this layout. After the
 * constructor maps the views, it calls invalidateAll. Because the layout has no variables, each
 * binding pass just resets mDirtyFlags.
 */
package com.valtabex.makub.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogInfoSupervisorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id; the value is the slot that mapBindings fills. Slot 0 is the root, and the
     * 9 ids use slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextViewCustom btnCancel;
    public final TextViewCustom btnConfirm;
    public final CircleImageView imgSup;
    public final LinearLayout infoSupDialog;
    /**
     * Set to -1 so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlInfoSup;
    public final TextViewCustom tvAddSup;
    public final TextViewCustom tvCompanyNameSup;
    public final TextViewCustom tvFullnameSup;
    public final TextViewCustom tvPositionSup;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_sup_dialog, 1);
        sViewsWithIds.put(R.id.rl_info_sup, 2);
        sViewsWithIds.put(R.id.tv_add_sup, 3);
        sViewsWithIds.put(R.id.img_sup, 4);
        sViewsWithIds.put(R.id.tv_fullname_sup, 5);
        sViewsWithIds.put(R.id.tv_position_sup, 6);
        sViewsWithIds.put(R.id.tv_company_name_sup, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public DialogInfoSupervisorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus 9 id-bearing views. imgSup is cast to CircleImageView, so the
        // layout must use that widget at img_sup.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (TextViewCustom) bindings[8];
        this.btnConfirm = (TextViewCustom) bindings[9];
        this.imgSup = (CircleImageView) bindings[4];
        this.infoSupDialog = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that was checked in bind and read during mapping.
        this.mboundView0.setTag(null);
        this.rlInfoSup = (RelativeLayout) bindings[2];
        this.tvAddSup = (TextViewCustom) bindings[3];
        this.tvCompanyNameSup = (TextViewCustom) bindings[7];
        this.tvFullnameSup = (TextViewCustom) bindings[5];
        this.tvPositionSup = (TextViewCustom) bindings[6];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks for a rebind, which runs executeBindings on a later frame.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings uses, so a pass in progress cannot
     * be seen half done.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * The layout declares no variables, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag; there are no bound expressions to evaluate.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogInfoSupervisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoSupervisorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed to DataBindingUtil, which creates the binding
        // class registered for this layout id.
        return (DialogInfoSupervisorBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_info_supervisor, root, attachToRoot, bindingComponent);
    }

    public static DialogInfoSupervisorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoSupervisorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.dialog_info_supervisor, null, false), bindingComponent);
    }

    public static DialogInfoSupervisorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInfoSupervisorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with RuntimeException for any other tag, including a null tag or the tag of a
        // different layout.
        if ("layout/dialog_info_supervisor_0".equals(view.getTag())) {
            return new DialogInfoSupervisorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
