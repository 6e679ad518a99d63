/*
 * Shows the dialog_info_emp layout as a full-screen dialog with a transparent background and wires
 * only its close and save buttons to the listeners given to showDialog. showDialog inflates the
 * binding before init, setView, setListener and setDialog run, because setListener and setDialog
 * read it. It sets up no dates, fields or requests of its own, and it does not turn off
 * cancelling, so the dialog keeps the Dialog default.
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
import com.valtabex.makub.databinding.DialogInfoEmpBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogRequestInfoEmpCustom implements OnCreateDialogListener {

    private Dialog dialog;
    private DialogInfoEmpBinding binding;
    private Context context;
    private View.OnClickListener onClickListenerback, onClickListenerconfirm;



    public DialogRequestInfoEmpCustom(Context context) {
        this.context = context;
        dialog = new Dialog(context);
    }


    /**
     * Each call inflates a fresh binding, so any text typed into an earlier binding is not carried
     * over.
     */
    public void showDialog(View.OnClickListener onClickListenerback, View.OnClickListener onClickListenerconfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_info_emp, null, false);
        this.onClickListenerback = onClickListenerback;
        this.onClickListenerconfirm = onClickListenerconfirm;
        init();
        setView();
        setListener();
        setDialog();
        dialog.show();

    }


    @Override
    public void init() {

    }

    @Override
    public void setView() {



    }

    @Override
    public void setListener() {
        binding.btnClose.setOnClickListener(onClickListenerback);
        binding.btnSave.setOnClickListener(onClickListenerconfirm);

    }

    @Override
    public void setDialog() {
        // requestFeature has to come before setContentView, which Android would otherwise reject.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());

    }

    @Override
    public void setDialogAnimate() {


    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    public void doBackDialog() {


    }
}
