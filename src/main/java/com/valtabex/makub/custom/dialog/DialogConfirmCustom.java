/*
 * Shows a yes/no confirmation dialog whose picture, message and confirm button style depend on a
 * caller-given key naming where it was opened from. showDialog inflates the layout and stores the
 * cancel and confirm listeners. It then lets setView pick the look for the key, wires the buttons,
 * sets up the window with a back-key handler and shows the dialog. The caller decides what each
 * button does and can check through isDialogShow whether the dialog is still visible.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogConfirmBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogConfirmCustom implements OnCreateDialogListener {

    private Context context;
    /**
     * Compared with the case labels in setView; only "agenda", "logout", "forgetpin" and
     * "auto_check_in" change the look.
     */
    private String fromClass;
    private View.OnClickListener onClickListenerCancel;
    private View.OnClickListener onClickListenerConfirm;
    private DialogConfirmBinding binding;
    private Dialog dialog;

    public DialogConfirmCustom(Context context, String fromClass) {
        this.context = context;
        this.fromClass = fromClass;
        this.dialog = new Dialog(context);
    }

    public void showDialog(View.OnClickListener onClickListenerCancel, View.OnClickListener onClickListenerConfirm) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm,null,false);
        this.onClickListenerCancel  = onClickListenerCancel;
        this.onClickListenerConfirm = onClickListenerConfirm;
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
        // A key that matches no case leaves the image, message and button as the layout defines
        // them. A null key throws NullPointerException, because switching on a null String does
        // so.
        switch (fromClass){
            case "agenda":
                binding.imgAlert.setImageResource(R.drawable.img_oops);
                binding.tvAlert.setText(context.getResources().getString(R.string.ac_head_cancel));
                // Only the agenda case uses the red background with a yes label; the other three
                // share the green background with the confirm label.
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_rec_red_makub);
                binding.tvConfirm.setText(context.getResources().getString(R.string.yes));
                break;

            case "logout":
                binding.imgAlert.setImageResource(R.drawable.img_lock);
                binding.tvAlert.setText(context.getResources().getString(R.string.lo_head_confirm));
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_rec_green);
                binding.tvConfirm.setText(context.getResources().getString(R.string.confirm));
                break;

            case "forgetpin":
                binding.imgAlert.setImageResource(R.drawable.img_pin_forget_confirm);
                binding.tvAlert.setText(context.getResources().getString(R.string.pin_forget_confirm));
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_rec_green);
                binding.tvConfirm.setText(context.getResources().getString(R.string.confirm));
                break;

            case "auto_check_in":
                binding.imgAlert.setImageResource(R.drawable.img_pin_forget_confirm);
                // Unlike the other cases, the message comes from stored preferences rather than a
                // string resource, so it shows whatever text was last saved there.
                binding.tvAlert.setText(Prefs.getAutoCheckInMsg(context));
                binding.btnConfirm.setBackgroundResource(R.drawable.bg_rec_green);
                binding.tvConfirm.setText(context.getResources().getString(R.string.confirm));
                break;


        }
    }

    @Override
    public void setListener() {
        binding.btnCancel.setOnClickListener(onClickListenerCancel);
        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);
    }

    @Override
    public void setDialog() {
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returning true for every key consumes all key events, so only the back key has an
        // effect. It dismisses the dialog without calling the cancel listener.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.setContentView(binding.getRoot());
    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss(){
        dialog.dismiss();
    }

    /**
     * Reports the Dialog's own showing state, which turns false after dialogDismiss or the back
     * key closes it.
     */
    public boolean isDialogShow(){return dialog.isShowing();}


}
