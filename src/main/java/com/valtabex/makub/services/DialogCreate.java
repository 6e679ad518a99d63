package com.valtabex.makub.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs of the screens. Each instance remembers the last dialog it opened, so
 * DialogDismiss can close it.
 */
public class DialogCreate {

    private Context context;
    private AlertDialog alertDialog;

    public DialogCreate(Context context) {
        this.context = context;
    }

    /**
     * A message with one button. The dialog cannot be cancelled with Back, so the button's
     * listener always decides what happens next; the dialog closes when the button is pressed.
     */
    public void AlertError(String message, CharSequence buttonText, DialogInterface.OnClickListener onClick) {
        alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, onClick)
                .create();
        alertDialog.show();
    }

    /**
     * A plain message with an OK button that only closes it.
     */
    public void Alert(String message) {
        alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
        alertDialog.show();
    }

    /**
     * Tells the user the connection is lost; OK only closes the dialog.
     */
    public void AlertForNetWork(String message) {
        alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
        alertDialog.show();
    }

    public void DialogDismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
