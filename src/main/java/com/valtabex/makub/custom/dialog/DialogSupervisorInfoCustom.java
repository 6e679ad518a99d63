/*
 * Shows a supervisor's full name, company and position with a photo, plus cancel and confirm
 * buttons whose handlers come from the caller. The constructor stores the text and the image path.
 * showDialog inflates the layout, fills in the text, wires the buttons, configures the window,
 * starts loading the image and then shows the dialog. Closing is left to the caller through
 * dialogDismiss.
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
import com.valtabex.makub.databinding.DialogInfoSupervisorBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogSupervisorInfoCustom implements OnCreateDialogListener {
    private Context context;
    private Dialog dialog;
    private DialogInfoSupervisorBinding binding;
    private String company_name,full_name,position_name,add_sup;
    private String image_path;
    private android.view.View.OnClickListener onClickListenerCancel,onClickListenerConfirm;
    private CircleImageView imageView;

    public DialogSupervisorInfoCustom(Context context,String company_name,String image_path,String full_name,String position_name,String add_sup) {
        this.context = context;
        dialog = new Dialog(context);
        this.company_name = company_name;
        this.full_name = full_name;
        this.position_name = position_name;
        this.image_path = image_path;
        this.add_sup = add_sup;
    }

    public void showDialog(android.view.View.OnClickListener onClickListenerCancel,android.view.View.OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_info_supervisor, null, false);
        this.onClickListenerCancel = onClickListenerCancel;
        this.onClickListenerConfirm = onClickListenerConfirm;
        init();
        setView();
        setListener();
        setDialog();
        // Runs after the binding exists, since showImage loads into binding.imgSup.
        showImage(image_path);

        dialog.show();
    }


    @Override
    public void init() {

    }

    @Override
    public void setView() {
        // The heading comes from a string resource, while the other three fields show the
        // constructor's values.
        binding.tvAddSup.setText(R.string.signup_dialog_sup);
        binding.tvFullnameSup.setText(full_name);
        binding.tvCompanyNameSup.setText(company_name);
        binding.tvPositionSup.setText(position_name);
    }

    @Override
    public void setListener() {
       // The caller's handlers are attached as given, and neither one closes the dialog here.
       binding.btnCancel.setOnClickListener(onClickListenerCancel);
       binding.btnConfirm.setOnClickListener(onClickListenerConfirm);
    }

    @Override
    public void setDialog() {
        // requestFeature has to precede setContentView, so it is called first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No key listener or cancelable setting is applied, so back follows the Dialog defaults.
        dialog.setContentView(binding.getRoot());
    }

    @Override
    public void setDialogAnimate() {

    }

    /**
     * An empty path skips loading and leaves imgSup as the layout defines it; otherwise Picasso
     * shows default_profile while the image loads. The path must not be null, because equals is
     * called on it.
     */
    public void showImage(String image){
        if (!image.equals("")){
            Picasso.with(context).load(image).placeholder(R.drawable.default_profile).into(binding.imgSup);
        }
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }
}
