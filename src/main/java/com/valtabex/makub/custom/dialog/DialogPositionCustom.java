/*
 * Shows the given list of positions in a dialog and reports which one the user taps. The
 * constructor stores the list, the index of the current choice and a caller listener. init builds
 * the adapter with that index and registers this object as its item-click listener. A tap then
 * arrives in onClickItemPosition, which notifies the caller, saves the chosen position's id in
 * Prefs, records the index in Global.position and closes the dialog.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.adapters.Department_Adapter_Position;
import com.valtabex.makub.databinding.DialogDepartmentBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.OnItemClickListener;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.MasterPosition;

import java.util.ArrayList;

public class DialogPositionCustom implements OnCreateDialogListener, View.OnClickListener, OnItemClickListener{

    private Dialog dialog;

    private Context context;
    private DialogDepartmentBinding binding;

    private Department_Adapter_Position adapter;
    private ArrayList<MasterPosition> mMasterPositions = new ArrayList<>();

    /**
     * This is the index of the current choice, passed to the adapter at construction.
     */
    private int position;

    private OnItemClickListener onItemClickListener;

    public DialogPositionCustom(Context context, ArrayList<MasterPosition> masterPositions, int currentPosition, OnItemClickListener onItemClickListener) {
        this.context = context;
        mMasterPositions = masterPositions;
        this.position = currentPosition;
        this.onItemClickListener = onItemClickListener;

        dialog = new Dialog(context);
    }

    public void showDialog(View.OnClickListener onClickListenerCancel) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_department, null, false);
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }

    @Override
    public void init() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvDepartmentDialog.setLayoutManager(layoutManager);

        adapter = new Department_Adapter_Position(context, mMasterPositions, position);
        binding.rvDepartmentDialog.setAdapter(adapter);

        // Registering this object routes the adapter's callbacks to the onClickItem methods below.
        // Only onClickItemPosition acts on them.
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setDialog() {

        // The no-title feature has to be requested before setContentView, which is why the content
        // is set last.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // No layout params are applied, so the window keeps the default Dialog size and placement.
        dialog.setContentView(binding.getRoot());

    }

    @Override
    public void setDialogAnimate() {

    }

    @Override
    public void onClick(View v) {
        // Any view that uses this object as its listener closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void onClickItem(int position) {

    }

    @Override
    public void onClickItemWorkTime(int position) {

    }

    @Override
    public void onClickItemPosition(int position) {

        // Without a listener a tap has no effect: Prefs and Global are left unchanged and the
        // dialog stays open.
        if (onItemClickListener != null) {

            // The caller is notified before the preference and the global are updated, so during
            // this callback it still sees the old values.
            onItemClickListener.onClickItemPosition(position);

            // The index selects the entry in mMasterPositions. For example, tapping row 2 saves
            // the id of mMasterPositions.get(2) and sets Global.position to 2.
            Prefs.setPositionId(context, mMasterPositions.get(position).getPosition_id());
            Global.position = position;

            dialog.dismiss();

        }
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }
}
