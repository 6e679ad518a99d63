/*
 * Shows a welcome dialog for a newly created employee. It fills the title, company, photo, full
 * name, position and detail from the personal employee info inside the given response model.
 * showDialog inflates the layout, stores the close and info listeners, fills the views, wires the
 * two buttons and calls setDialog. setDialog both prepares the window and shows the dialog, so any
 * step added after it in showDialog runs while the dialog is already visible.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogCreateEmpSuccessBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.M_reqPersonalEmpInfo;

public class DialogCreateEmpSuccess implements OnCreateDialogListener {

    private M_reqPersonalEmpInfo m_reqPersonalEmpInfo;
    private String title;
    private String full_name;
    private String company_name;
    private String position_name;
    private String image_path;
    private String detail;
    private View.OnClickListener onClickListenerEmpInfo;
    private View.OnClickListener onClickListenerClose;
    private DialogCreateEmpSuccessBinding binding;
    private Context context;
    private Dialog dialog;

    public DialogCreateEmpSuccess(Context context, M_reqPersonalEmpInfo m_reqPersonalEmpInfo) {
        this.context = context;
        this.dialog = new Dialog(context);
        this.m_reqPersonalEmpInfo = m_reqPersonalEmpInfo;
    }

    /**
     * The argument order is close first, then info; swapping them at the call site swaps what the
     * two buttons do.
     */
    public void showDialog(View.OnClickListener onClickListenerClose,View.OnClickListener onClickListenerEmpInfo) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_create_emp_success,null,false);
        this.onClickListenerClose = onClickListenerClose;
        this.onClickListenerEmpInfo = onClickListenerEmpInfo;
        init();
        setView();
        setListener();
        setDialog();
    }

    @Override
    public void init() {}

    @Override
    public void setView() {
        // Every value is read through getPersonal_emp_info(), so if it returns null this line
        // throws NullPointerException before anything is shown.
        binding.tvWelcome.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getTitle());
        binding.tvCompany.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getCompany_name());
        // The photo is loaded by a helper from the image path into the image view, rather than set
        // directly on the view.
        Global.setEmployeeImage(context,m_reqPersonalEmpInfo.getPersonal_emp_info().getImage_path(),binding.imgSup);
        binding.tvFullName.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getFull_name());
        binding.tvPosition.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getPosition_name());
        binding.tvWelcomeDetail.setText(m_reqPersonalEmpInfo.getPersonal_emp_info().getDetail());
    }

    @Override
    public void setListener() {
        binding.btnClose.setOnClickListener(onClickListenerClose);
        binding.btnInfo.setOnClickListener(onClickListenerEmpInfo);
    }

    @Override
    public void setDialog() {
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        // Showing here, at the end of window setup, is what makes the dialog appear; showDialog
        // itself never calls show.
        dialog.show();
    }

    @Override
    public void setDialogAnimate() {

    }

    /**
     * Hides the dialog; the caller's close or info listener decides when.
     */
    public void dialogDismiss(){
        dialog.dismiss();
    }



}
