/*
 * Shows a full-screen dialog with a vertical list of companies and passes the chosen row position
 * on to a caller. The adapter is given this object as its selection listener in init, so a tap in
 * the list calls onSelectCompany here, which forwards the position to the listener given to the
 * constructor and then closes the dialog. The binding is inflated in showDialog before init and
 * setDialog, which both use it.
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
import com.valtabex.makub.adapters.SelectCompany_Adapter;
import com.valtabex.makub.databinding.DialogDepartmentBinding;
import com.valtabex.makub.interface_listener.OnCreateDialogListener;
import com.valtabex.makub.interface_listener.OnSelectCompany;
import com.valtabex.makub.services.response.model.Company_data;

import java.util.ArrayList;

public class DialogSelectCompany implements OnCreateDialogListener, View.OnClickListener, OnSelectCompany {

    private SelectCompany_Adapter adapter;
    private Context context;
    private ArrayList<Company_data> company_data = new ArrayList<>();
    private Dialog dialog;
    private DialogDepartmentBinding binding;
    private OnSelectCompany onSelectCompany;

    public DialogSelectCompany(Context context, ArrayList<Company_data> company_data, OnSelectCompany onSelectCompany) {
        this.context = context;
        this.company_data = company_data;
        dialog = new Dialog(context);
        this.onSelectCompany = onSelectCompany;
    }

    /**
     * The dialog only closes through a row selection or dialogDismiss.
     */
    public void showDialog(View.OnClickListener onClickListener) {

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
        // Reuses the department dialog layout and its RecyclerView for the company list.
        LinearLayoutManager ln = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvDepartmentDialog.setLayoutManager(ln);
        adapter = new SelectCompany_Adapter(context, company_data);
        binding.rvDepartmentDialog.setAdapter(adapter);
        adapter.setOnSelectCompanyListener(this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {


    }

    @Override
    public void setDialog() {
        // Must precede setContentView, because Android rejects feature requests after the content
        // is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(binding.getRoot());


    }

    @Override
    public void setDialogAnimate() {

    }

    public void dialogDismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    @Override
    public void onSelectCompany(int position) {
        // With no caller listener, a selection does nothing and the dialog stays open.
        if(onSelectCompany != null){
            onSelectCompany.onSelectCompany(position);
            dialog.dismiss();
        }
    }
}
