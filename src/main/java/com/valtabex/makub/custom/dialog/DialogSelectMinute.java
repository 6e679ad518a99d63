/*
 * Shows a list of minute strings in a dialog and closes it as soon as a row is tapped, passing
 * that row's position to the OnItemClickMinute given to the constructor. init attaches this object
 * to the adapter as its click callback, so a tap goes from the adapter to onItemClick here and
 * then on to the caller. There are no buttons and no animation, and the window keeps its default
 * size once the title is removed and the background is made transparent.
 */
package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.adapters.SelectMinute_Adapter;
import com.valtabex.makub.databinding.DialogIndustryBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.interface_listener.OnItemClickMinute;

import java.util.ArrayList;

public class DialogSelectMinute implements OnCreateDialogListener,View.OnClickListener, OnItemClickMinute {

    private Context context;
    private Dialog dialog;
    private DialogIndustryBinding binding;
    private ArrayList<String> arrayList = new ArrayList<>();
    private OnItemClickMinute onItemClick;
    private SelectMinute_Adapter adapter;

    /**
     * The callback is stored here and used only in onItemClick. If it is null, a tap does nothing
     * and the dialog stays open.
     */
    public DialogSelectMinute(Context context, ArrayList<String> arrayList, OnItemClickMinute onItemClick) {
        this.context = context;
        dialog = new Dialog(context);
        this.arrayList = arrayList;
        this.onItemClick = onItemClick;
    }




    /**
     * The listener argument is not stored or used. A tap on a row is the only way this dialog
     * closes itself.
     */
    public void showDialog(View.OnClickListener listener){

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_industry,
                null,
                false);


        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();

        dialog.show();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        binding.rvIndustryDialog.setLayoutManager(layoutManager);
        adapter = new SelectMinute_Adapter(context,arrayList);
        binding.rvIndustryDialog.setAdapter(adapter);
        // Registers this dialog, not the caller, as the adapter's click target, so onItemClick
        // below can dismiss before the event ends.
        adapter.setOnItemClick(this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setDialog() {
        // Must come before setContentView, because Android rejects window features once content is
        // set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());

    }

    @Override
    public void setDialogAnimate() {

    }

    /**
     * Forwards the tapped position to the caller first and then dismisses. Both steps are skipped
     * when no callback was supplied.
     */
    @Override
    public void onItemClick(int position) {
        if(onItemClick!=null){
            onItemClick.onItemClick(position);
            dialog.dismiss();
        }
    }

    public void dialogDismiss(){
        dialog.dismiss();
    }

}
