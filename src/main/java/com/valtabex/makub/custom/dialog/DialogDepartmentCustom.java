/*
 * Shows a list of departments in a dialog. When the user picks one, it tells the caller, saves the
 * chosen department id, records the position globally and closes. The constructor stores the
 * department and work time sheet lists, the currently selected position and the caller's item
 * listener. showDialog inflates the layout, and init builds a vertical RecyclerView with an
 * adapter over those lists. The adapter reports taps back to this class through onClickItem, which
 * does the forwarding and saving.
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
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.Department_Adapter;
import com.valtabex.makub.databinding.DialogDepartmentBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.OnItemClickListener;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.services.response.model.DepartList;
import com.valtabex.makub.services.response.model.MasterWorkTimeSheet;

import java.util.ArrayList;

public class DialogDepartmentCustom extends BaseActivity implements OnCreateDialogListener,View.OnClickListener,OnItemClickListener {

    private Department_Adapter adapter;
    /**
     * The constructor always replaces this initial empty list with the one passed in, so the
     * adapter and onClickItem share the caller's list.
     */
    private ArrayList<DepartList> mDepartList = new ArrayList<DepartList>();
    private ArrayList<MasterWorkTimeSheet> masterWorkTimeSheets = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private DialogDepartmentBinding binding;
    private Context context;
    private int position;
    private Dialog dialog;

    public DialogDepartmentCustom(Context context, ArrayList<DepartList> mDepartList,ArrayList<MasterWorkTimeSheet> mMasterWorkTimeSheets,int pos,OnItemClickListener listener) {
        this.context = context;
        this.mDepartList = mDepartList;
        this.masterWorkTimeSheets = mMasterWorkTimeSheets;
        // Handed to the adapter in init together with the two lists.
        this.position = pos;
        this.dialog = new Dialog(context);
        this.onItemClickListener = listener;
    }

    public void showDialog(View.OnClickListener onClickListenerCancel) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_department,null,false);
        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }

    /**
     * Any view that uses this object as its click listener closes the dialog directly, without
     * telling the item listener.
     */
    @Override
    public void onClick(View v) {
            dialog.dismiss();
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager  = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvDepartmentDialog.setLayoutManager(layoutManager);
        // The adapter gets the same list objects, so the positions it reports index directly into
        // mDepartList in onClickItem.
        adapter = new Department_Adapter(context, mDepartList, masterWorkTimeSheets,position);
        binding.rvDepartmentDialog.setAdapter(adapter);
        // Registers this class rather than the caller's listener, so every tap passes through
        // onClickItem before reaching the caller.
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
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());
    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClickItem(int position) {
        // With a null listener nothing happens at all: no department is saved, no position is
        // stored and the dialog stays open.
        if(onItemClickListener != null) {
            // The caller is told before the id is saved, so code in the listener that reads the
            // department id from Prefs still sees the previous value.
            onItemClickListener.onClickItem(position);
            // A position outside the list, for example 5 in a list of 3, throws
            // IndexOutOfBoundsException here after the caller was already notified.
            Prefs.setDepartmentId(context, mDepartList.get(position).getDepartment_id());
            // Kept in a shared static field, so the picked row outlives this dialog.
            Global.position = position;
            dialog.dismiss();
        }
    }

    @Override
    public void onClickItemWorkTime(int position) {

    }

    @Override
    public void onClickItemPosition(int position) {

    }
}
