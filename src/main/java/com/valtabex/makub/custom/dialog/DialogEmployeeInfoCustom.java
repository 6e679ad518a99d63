package com.valtabex.makub.custom.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.valtabex.makub.R;
import com.valtabex.makub.adapters.Employee_Info_Dialog_Adapter;
import com.valtabex.makub.services.response.model.EmpList;

import java.util.ArrayList;

import lib.noundla.centerviewpagersample.comps.ViewPager;

/**
 * Employee contact cards in a centred pager (Employee_Info_Dialog_Adapter), one card per employee
 * of the list, opened on the card of the employee whose full name was tapped. Back, or a tap
 * beside the cards, closes it.
 */
public class DialogEmployeeInfoCustom extends DialogFragment {

    private String name;
    private ArrayList<EmpList> mEmployee;

    /**
     * The cards are built with the activity the fragment is attached to, which is the one passed
     * here.
     */
    public static DialogEmployeeInfoCustom newInstance(FragmentActivity activity, String name, ArrayList<EmpList> mEmployee) {
        DialogEmployeeInfoCustom dialogEmployeeInfoCustom = new DialogEmployeeInfoCustom();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putSerializable("mEmployee", mEmployee);
        dialogEmployeeInfoCustom.setArguments(args);
        return dialogEmployeeInfoCustom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        name = args.getString("name");
        mEmployee = (ArrayList<EmpList>) args.getSerializable("mEmployee");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_employee_info, null, false);

        ViewPager vpEmployee = (ViewPager) view.findViewById(R.id.vp_employee);
        vpEmployee.setAdapter(new Employee_Info_Dialog_Adapter(getActivity(), mEmployee));
        vpEmployee.setPageMargin(35);
        vpEmployee.enableCenterLockOfChilds();
        vpEmployee.setCurrentItemInCenter(getPosition());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Index of the first employee with the tapped full name; the first card when none matches.
     */
    private int getPosition() {
        for (int i = 0; i < mEmployee.size(); i++) {
            if (mEmployee.get(i).getFull_name() != null && mEmployee.get(i).getFull_name().equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
