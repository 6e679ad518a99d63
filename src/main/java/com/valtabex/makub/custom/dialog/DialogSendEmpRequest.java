/*
 * Shows a dialog with a fixed layout that has no controls wired up, then closes it on its own
 * three seconds after it appears. showDialog inflates the layout, configures the window, shows it
 * and then posts the delayed dismiss on the Handler created with the object.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogSendRequestEmpBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogSendEmpRequest implements OnCreateDialogListener {
    private Context context;
    private Dialog dialog;
    private DialogSendRequestEmpBinding binding;
    /**
     * Made at construction time, so it posts to the Looper of the constructing thread, which
     * therefore needs one.
     */
    private Handler handler = new Handler();


    public DialogSendEmpRequest(Context context) {
        this.context = context;
        dialog = new Dialog(context);
    }

    public void showDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_send_request_emp, null, false);

        init();
        setView();
        setListener();
        setDialog();

        dialog.show();

        // Schedules dialogDismiss 3000 ms after show, whether or not back has already closed the
        // dialog.
        handler.postDelayed(() -> dialogDismiss(), 3000);
    }



    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setDialog() {
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        // Only back dismisses; returning true consumes every key, so the dialog's default key
        // handling never runs.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            return true;
        });

    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss() {
        dialog.dismiss();
    }
}
