/*
 * Shows a list of departments and work time sheets in a dialog and reports which time sheet was
 * chosen. The constructor keeps the two lists, a starting position and a listener. init builds the
 * adapter from them and registers this object as the adapter's item listener. When an item is
 * picked, onClickItemWorkTime forwards the index to the caller's listener, saves that sheet's id
 * in Prefs, records the index in Global.position and closes the dialog.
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
import com.valtabex.makub.adapters.Department_Adapter_WorkTime;
import com.valtabex.makub.databinding.DialogDepartmentBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.OnItemClickListener;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.MasterWorkTimeSheet;

import java.util.ArrayList;

public class DialogWorkTimeSheetCustom implements OnCreateDialogListener,View.OnClickListener,OnItemClickListener {
    private Context context;
    private Dialog dialog;
    private DialogDepartmentBinding binding;
    private Department_Adapter_WorkTime adapter;
    private ArrayList<DepartList> mDepartList = new ArrayList<>();
    private ArrayList<MasterWorkTimeSheet> masterWorkTimeSheets = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Passed unchanged to the adapter in init.
     */
    private int position;

    /**
     * Keeps references to the caller's lists instead of the empty lists created at the field
     * declarations.
     */
    public DialogWorkTimeSheetCustom(Context context, ArrayList<DepartList> mDepartList, ArrayList<MasterWorkTimeSheet> masterWorkTimeSheets, int pos,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDepartList = mDepartList;
        this.masterWorkTimeSheets = masterWorkTimeSheets;
        this.position = pos;
        dialog = new Dialog(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void showDialog(View.OnClickListener onClickListener) {
        // Inflation comes first because init and setDialog read binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_department, null, false);

        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Any click routed to this object closes the dialog without reporting a choice.
        dialog.dismiss();
    }

    @Override
    public void onClickItem(int position) {

    }

    @Override
    public void onClickItemWorkTime(int position) {
        // The choice is stored and the dialog closed only when a listener is present; with null, a
        // tap changes nothing and the dialog stays open.
        if (onItemClickListener != null) {
            // The caller is told first, so a listener that reads Prefs or Global.position at this
            // point still sees the previous choice.
            this.onItemClickListener.onClickItemWorkTime(position);
            // position must be a valid index into masterWorkTimeSheets; for example, picking 2
            // saves the id of get(2) and then sets Global.position to 2.
            Prefs.setWorktimesheetId(context, masterWorkTimeSheets.get(position).getWork_time_sheet_id());
            Global.position = position;
            dialog.dismiss();
        }
    }

    @Override
    public void onClickItemPosition(int position) {

    }



    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvDepartmentDialog.setLayoutManager(layoutManager);

         adapter = new Department_Adapter_WorkTime(context, mDepartList, masterWorkTimeSheets, position);
        binding.rvDepartmentDialog.setAdapter(adapter);
        // Adapter item clicks come back to this object, and of its OnItemClickListener methods
        // only onClickItemWorkTime acts.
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
        // Window features have to be requested before setContentView below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No key listener or cancelable setting is added, so back follows the Dialog defaults.
        dialog.setContentView(binding.getRoot());
    }

    @Override
    public void setDialogAnimate() {

    }

    /**
     * Lets the caller close the dialog from outside, for example when no item listener was
     * supplied.
     */
    public void dialogDismiss() {
        dialog.dismiss();
    }
}
