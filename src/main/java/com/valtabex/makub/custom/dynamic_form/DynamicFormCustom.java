/*
 * Wraps one form question in a titled row and fills the row with a single input view. The input
 * type is chosen from the question's input type id. The constructor inflates the layout, sets the
 * title and the required-field marker, then calls getView to create the input. The created field
 * is kept in dynamicFieldCustom, and the public getters pass its text, name, value and selection
 * list through to callers.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicFormBinding;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.ArrayList;

public class DynamicFormCustom extends LinearLayout {

    private Context mContext;
    private DynamicFormBinding binding;
    private FormQuestionList formQuestionList;
    /**
     * Holds the single input view made by getView; every getter at the end reads from it.
     */
    private DynamicFieldCustom dynamicFieldCustom;

    public DynamicFormCustom(Context mContext, FormQuestionList formQuestionList) {
        super(mContext);

        this.mContext = mContext;
        this.formQuestionList = formQuestionList;

        buildInputLayout();
    }

    private void buildInputLayout(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dynamic_form,null,false);

        addView(binding.getRoot());

        binding.tvTitle.setText(formQuestionList.getForm_question_title());
        // The required marker is shown only when the question is flagged as required; otherwise it
        // is removed from the layout.
        if(formQuestionList.isForm_question_require_field())
            binding.tvRequire.setVisibility(View.VISIBLE);
        else
            binding.tvRequire.setVisibility(View.GONE);

        getView();
    }

    /**
     * Maps the input type id to one field class: for example, 3 builds a drop-down and 8 builds a
     * checkbox group. An id that is not listed adds no field and leaves dynamicFieldCustom null,
     * and the getters then have nothing to read. Calling this again replaces the stored field and
     * adds another view to layoutInput.
     */
    public void getView(){
        switch (formQuestionList.getInput_type_id()){
            case 1:
                addEditText();
                break;
            case 2:
                addTextArea();
                break;
            case 3:
                addDropDown();
                break;
            case 4:
                addDateTime();
                break;
            case 5:
                addDate();
                break;
            case 6:
                addTime();
                break;
            case 7:
                addRadioGroup();
                break;
            case 8:
                addCheckBox();
                break;
            case 999:
                addTextView();
                break;
        }
    }

    /**
     * Each add method places its field at the full width of layoutInput with a height that wraps
     * its content.
     */
    private void addDropDown(){
        dynamicFieldCustom = new DynamicDropDownCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addEditText(){
        dynamicFieldCustom = new DynamicEditTextCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTextArea(){
        dynamicFieldCustom = new DynamicTextAreaCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addDate(){
        dynamicFieldCustom = new DynamicDateCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTime(){
        dynamicFieldCustom = new DynamicTimeCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addDateTime(){
        dynamicFieldCustom = new DynamicDateTimeCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addRadioGroup(){
        dynamicFieldCustom = new DynamicRadioGroupCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addCheckBox(){
        dynamicFieldCustom = new DynamicCheckBoxCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTextView(){
        dynamicFieldCustom = new DynamicTextViewCustom(mContext,formQuestionList);
        binding.layoutInput.addView(dynamicFieldCustom,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the chosen field's stored text. For the date fields this is the formatted string set
     * when a value is picked.
     */
    public String getInput(){
        return dynamicFieldCustom.getText();
    }

    public String getName(){
        return dynamicFieldCustom.getName();
    }

    public String getVal(){
        return dynamicFieldCustom.getVal();
    }

    /**
     * Among the fields here, only the checkbox group sets this list, and it does so on each check
     * change.
     */
    public ArrayList<DynamicFieldCustom> getDynamicFieldCustomArrayList(){
        return dynamicFieldCustom.getDynamicFieldCustomArrayList();
    }
}
