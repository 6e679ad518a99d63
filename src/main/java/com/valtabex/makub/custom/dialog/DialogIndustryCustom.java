/*
 * Shows a full-screen dialog with no title bar that lists industries in a vertical RecyclerView.
 * The constructor's position is passed to the adapter, and list taps come back through the adapter
 * into onClickItem. onClickItem forwards the tapped position to the caller's OnItemClick and
 * closes the dialog. showDialog runs init, setView, setListener, setDialog and setDialogAnimate in
 * that order; here setView, setListener and setDialogAnimate do nothing, so the list and window
 * setup carry all the behaviour.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.MasterIndustry_Adapter;
import com.valtabex.makub.databinding.DialogIndustryBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.interface_listener.OnItemClick;
import com.valtabex.makub.services.response.model.MasterIndustry;

import java.util.ArrayList;

public class DialogIndustryCustom extends BaseActivity implements OnCreateDialogListener, OnClickListener, OnItemClick {
    //    binding
    private DialogIndustryBinding binding;

    //    context
    private Context context;
    private Dialog dialog;
    /**
     * Caller's callback for a chosen industry; may be null, in which case item taps do nothing.
     */
    private OnItemClick onItemClick;

    //    adapter
    private MasterIndustry_Adapter adapter;

    //    list
    private ArrayList<MasterIndustry> industryList = new ArrayList<>();

    //    variable
    private int position;

    public DialogIndustryCustom(Context context, ArrayList<MasterIndustry> industryList, int position, OnItemClick onItemClick) {
        this.context = context;
        this.industryList = industryList;
        dialog = new Dialog(context);
        // Handed to the adapter in init, which receives it together with the list.
        this.position = position;
        this.onItemClick = onItemClick;

    }

    public void showDialog(OnClickListener onClickListenerCancel) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_industry, null, false);

        init();
        setView();
        setListener();
        setDialog();
        setDialogAnimate();
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog whichever view is clicked.
        dialog.dismiss();
    }

    @Override
    public void onClickItem(int position) {

        // Without a callback the tap is ignored and the dialog stays open; with one, the caller is
        // notified first and then the dialog closes.
        if (onItemClick != null) {
            onItemClick.onClickItem(position);
            dialog.dismiss();
        }
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvIndustryDialog.setLayoutManager(layoutManager);
        adapter = new MasterIndustry_Adapter(context, industryList, position);
        binding.rvIndustryDialog.setAdapter(adapter);
        // Registering this class is what routes adapter item taps into onClickItem.
        adapter.setOnItemClick(this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    public void dialogDismiss() {

        dialog.dismiss();
    }

    @Override
    public void setDialog() {
        // requestFeature has to come before setContentView, so this line must stay ahead of it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());


    }

    @Override
    public void setDialogAnimate() {


    }
}
