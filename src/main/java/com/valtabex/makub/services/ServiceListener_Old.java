/*
 * Runs one background job on an AsyncTask and hands each stage to a caller-supplied OnTaskExecute
 * listener: onTaskStart on the UI thread, onTaskProcess on the worker thread after a 300 ms pause,
 * then onTaskComplete with that result back on the UI thread. A progress dialog built in the
 * constructor is shown before the job and dismissed after it while the dialog flag is on. Set the
 * listener, dialog flag, message and internet check before connect, which can test connectivity
 * and then starts the task. The alert helpers build a DialogCreate on the same context.
 */
package com.valtabex.makub.services;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.valtabex.makub.R;
import com.valtabex.makub.custom.ProgressDialogImageAnimatedCustom;

public class ServiceListener_Old extends AsyncTask<String, Void, Object> {
    private Context context;
    private OnTaskExecute mOnTaskExecute;
    private ProgressDialogImageAnimatedCustom dialog;
    /**
     * Public, and also set through checkInternet(boolean); connect clears it after a failed
     * connectivity check, so a later connect on the same object skips the check.
     */
    public boolean checkInternet = true;
    private boolean isDialog = true;
    public ServiceListener_Old(Context context) {
        this.context = context;
        dialog = new ProgressDialogImageAnimatedCustom(context);
    }

    public void setDialog(boolean isDialog) {
        this.isDialog = isDialog;
    }

    @Override
    protected void onPreExecute() {
        // This reuses the dialog made in the constructor, so a message set earlier is kept, and it
        // is shown only when isDialog is true at start.
        if(isDialog){
            if (dialog == null)
                dialog = new ProgressDialogImageAnimatedCustom(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
        }
        if (mOnTaskExecute != null)
            mOnTaskExecute.onTaskStart();
        else
            writeLog.LogE("onPreExecute", "mOnTaskExecute : NULL");
    }

    @Override
    protected Object doInBackground(String... params) {
        // An interrupted sleep is only printed, and the job still runs.
        try{
            Thread.sleep(300);
        }catch (InterruptedException e1)
        {
            e1.printStackTrace();
        }
        // The String params given to execute are not read here; the work and its result come only
        // from the listener, and the result stays null when no listener is set.
        Object obj = null;
        if (mOnTaskExecute != null)
            obj = mOnTaskExecute.onTaskProcess();
        else
            writeLog.LogE("doInBackground", "mOnTaskExecute : NULL");
        return obj;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (mOnTaskExecute != null) {
            mOnTaskExecute.onTaskComplete(result);
            if(isDialog)
                dialog.dismiss();
        }else
            writeLog.LogE("onPostExecute", "mOnTaskExecute : NULL");
    }

    public void checkInternet(boolean isCheck){
        checkInternet = isCheck;
    }

    /**
     * Null params start the task with no arguments; otherwise one string is passed. When checking
     * is on and the device is offline, it shows the connection-lost alert and does not start the
     * task. AsyncTask allows execute only once per instance.
     */
    public void connect(String params) {
        if(checkInternet){
            if(!CheckOnline.check(context)){
                DialogCreate dc = new DialogCreate(context);
                dc.AlertForNetWork(context.getResources().getString(R.string.connection_lost));
                checkInternet = false;
            }else{
                if(params == null){
                    execute();
                }else{
                    execute(params);
                }
            }
        }else{
            if(params == null){
                execute();
            }else{
                execute(params);
            }
        }
    }

    public void setMessage(String message){
        dialog.setMessage(message);
    }

    public interface OnTaskExecute {
        void onTaskStart();
        Object onTaskProcess();
        void onTaskComplete(Object obj);
    }

    public void setTaskListener(OnTaskExecute onTask) {
        mOnTaskExecute = onTask;
    }

    public void showAlert(String msg) {
        DialogCreate dc = new DialogCreate(context);
        dc.Alert(msg);
    }

    /**
     * Without a click listener this falls back to the plain alert, so the caller gets no callback.
     */
    public void showAlert(String msg, DialogInterface.OnClickListener onClick) {
        if (onClick != null) {
            DialogCreate dc = new DialogCreate(context);
            dc.AlertError(msg, "OK", onClick);
        } else {
            DialogCreate dc = new DialogCreate(context);
            dc.Alert(msg);
        }
    }

    public void showAlertTimeOut(DialogInterface.OnClickListener onClick) {
        if (onClick != null) {
            DialogCreate dc = new DialogCreate(context);
            dc.AlertError("Time out.", "OK", onClick);
        } else {
            DialogCreate dc = new DialogCreate(context);
            dc.Alert("Time out.");
        }
    }
}
