/*
 * Shows a drop-down field for one form question as a label plus a button that opens a list dialog.
 * init parses the question's options into two parallel lists. setView preselects the first parsed
 * option when a default value exists. Picking a row updates the label and the inherited text, name
 * and value from the same index.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicDropDownBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.ArrayList;
import java.util.List;

public class DynamicDropDownCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener{

    private DynamicDropDownBinding binding;
    private FormQuestionList formQuestionList;
    private Activity activity;
    /**
     * These are parallel lists: index i of each comes from the same parsed pair.
     */
    private ArrayList<String> listName, listVal;

    public DynamicDropDownCustom(Context context, FormQuestionList formQuestionList) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_drop_down, null, false);

        // The context must be an Activity; any other Context makes this cast throw a
        // ClassCastException.
        this.activity = (Activity) context;
        this.formQuestionList = formQuestionList;
        init();
        setView();
        setListener();
    }

    @Override
    public void init() {
        listName = new ArrayList<>();
        listVal = new ArrayList<>();

        List<J_Form_Question_Name_Value> dropDownItem = Global.convertGsonModel(formQuestionList);
        for(int i=0;i<dropDownItem.size();i++){
            listName.add(dropDownItem.get(i).getName());
            listVal.add(dropDownItem.get(i).getVal());
        }

        addView(binding.getRoot());
    }

    @Override
    public void setView() {
        // When a default is present, the first parsed pair is preselected as label, text, name and
        // value. Reading the field before any pick therefore already returns that pair.
        if(Global.isStringNotEmpty(formQuestionList.getForm_question_default())){
            List<J_Form_Question_Name_Value> defaultItem = Global.convertGsonModel(formQuestionList);
            if(defaultItem.size() != 0){
                binding.tvInput.setText(defaultItem.get(0).getVal());
                setText(defaultItem.get(0).getVal());
                setName(defaultItem.get(0).getName());
                setVal(defaultItem.get(0).getVal());
            }
        }
    }

    @Override
    public void setListener() {
        binding.btnDropDown.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_drop_down:
                showDialog();
                break;
        }
    }

    private void showDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        // The dialog rows come from listVal, so row i also matches index i of listName.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),R.layout.dialog_alert,listVal);

        // Cancel only closes the dialog and leaves the current selection unchanged.
        alertDialog.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        alertDialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // After a pick the label shows the option's value, as the rows and the first
                // option do.
                binding.tvInput.setText(listVal.get(i));
                // Text, name and value all come from the same index, so they always describe one
                // option.
                setText(listVal.get(i));
                setName(listName.get(i));
                setVal(listVal.get(i));
            }
        });

        alertDialog.show();
    }
}
