/*
 * Builds a free-text form field. The layout is inflated in the constructor and attached in init.
 * The first parsed default item's value becomes the input's hint, and a text watcher copies every
 * edit into the field's text through setText.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicTextAreaBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.List;

public class DynamicTextAreaCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener {

    private FormQuestionList formQuestionList;
    private DynamicTextAreaBinding binding;

    public DynamicTextAreaCustom(Context context, FormQuestionList formQuestionList) {
        super(context);
        // Inflated before init runs, because init attaches this root and both setView and
        // setListener read its input view.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_text_area, null, false);
        this.formQuestionList = formQuestionList;

        init();
        setView();
        setListener();
    }

    @Override
    public void init() {
        addView(binding.getRoot());
    }

    @Override
    public void setView() {

        // Parsing is skipped for an empty default. Otherwise the first pair's value is used only
        // as a hint, so nothing reaches setText until the user types.
        if (Global.isStringNotEmpty(formQuestionList.getForm_question_default())){
            List<J_Form_Question_Name_Value> defaultItem = Global.convertGsonModel(formQuestionList);
            if (defaultItem.size() != 0){
                binding.edtTextArea.setHint(defaultItem.get(0).getVal());
            }
        }

    }

    @Override
    public void setListener() {
        binding.edtTextArea.setOnClickListener(this);
        binding.edtTextArea.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each change with the whole current content, so the latest call
                // matches what is displayed. Clearing the input passes an empty string.
                setText(editable.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
