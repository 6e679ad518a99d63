/*
 * Shows a confirm/cancel dialog whose text and layout depend on the fromClass value: "history",
 * "main" or anything else. The caller passes Cancel and Confirm listeners to showDialog and may
 * read the typed reason with getReason. showDialog inflates the binding, then runs the setup steps
 * in a fixed order before showing the dialog.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DialogCancelWithReasonBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;

public class DialogRequestEmpCancelCustom implements OnCreateDialogListener{

    private Dialog dialog;
    private DialogCancelWithReasonBinding binding;
    private Context context;
    private View.OnClickListener onClickListenerCancel;
    private View.OnClickListener onClickListenerConfirm;

    /**
     * fromClass chooses the message variant in setView. desC is only displayed when fromClass is
     * "main".
     */
    private String fromClass;
    private String desC;

    /**
     * fromClass must not be null, because setView and setListener call equals on it.
     */
    public DialogRequestEmpCancelCustom(Context context, String fromClass, String desC) {

        this.context = context;
        dialog = new Dialog(context);
        this.fromClass = fromClass;
        this.desC = desC;
    }

    public void showDialog(View.OnClickListener onClickListenerCancel, View.OnClickListener onClickListenerConfirm) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_cancel_with_reason, null, false);
        this.onClickListenerCancel = onClickListenerCancel;
        this.onClickListenerConfirm = onClickListenerConfirm;

        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();

    }

    @Override
    public void init() {

    }

    @Override
    public void setView() {

        // In the "history" variant only the message changes. The reason field, the button labels
        // and the image keep their layout values.
        if(fromClass.equals("history")) {

            binding.tvAlert.setText(context.getResources().getString(R.string.leave_dialog_cancel_history));
        } else if(fromClass.equals("main")) {

            // In the "main" variant the dialog works as a plain alert. It shows the caller's text,
            // uses the cancel and ok labels, hides the reason input and its container, and swaps
            // the image. The text is also logged at error level under the tag "test".
            binding.tvAlert.setText(desC);
            Log.e("test", "setView: " + desC );

            binding.tvCancel.setText(context.getResources().getString(R.string.cancel));
            binding.tvConfirm.setText(context.getResources().getString(R.string.ok));

            binding.edtReason.setVisibility(View.GONE);
            binding.llEdtReason.setVisibility(View.GONE);

            binding.imgAlert.setImageResource(R.drawable.img_oops);
        } else {

            // Any other fromClass value shows the default cancel-request message and leaves the
            // reason input visible.
            binding.tvAlert.setText(context.getResources().getString(R.string.form_dialog_cancel_request_emp));
        }
    }

    @Override
    public void setListener() {

        // The listeners are attached directly and nothing here dismisses the dialog on a press, so
        // the caller must call dialogDismiss.
        binding.btnCancel.setOnClickListener(onClickListenerCancel);
        binding.btnConfirm.setOnClickListener(onClickListenerConfirm);

        if(fromClass.equals("history")) {

        }
    }

    /**
     * This returns the current text of the reason field. It can only be called after showDialog,
     * because binding is assigned there.
     */
    public String getReason() {

        return binding.edtReason.getText().toString();
    }

    @Override
    public void setDialog() {
        // The feature request has to come before setContentView, which is why the content is set
        // last.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());

    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss() {

        dialog.dismiss();
    }
}
