/*
 * Builds the one-line text field for a single form question from the dynamic_edit_text layout. The
 * constructor's order matters: the binding and the question are stored first, init then finds the
 * EditText and adds the inflated root, setView needs that EditText to place the hint, and
 * setListener attaches the watcher last so no value is pushed before the view exists.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.valtabex.makub.R;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.List;

/**
 * One-line text field. Every edit is pushed to setText, so the typed text becomes the field's
 * value; the question's first default item is only a hint.
 */
public class DynamicEditTextCustom extends DynamicFieldCustom implements OnCreateListener {

    private FormQuestionList formQuestionList;
    private ViewDataBinding binding;
    private EditText edtText;

    public DynamicEditTextCustom(Context context, FormQuestionList formQuestionList) {
        super(context);
        // Inflated without a parent, so the root joins this layout only when init adds it with
        // addView.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_edit_text, null, false);
        this.formQuestionList = formQuestionList;

        init();
        setView();
        setListener();
    }

    @Override
    public void init() {
        // Found by the id edt_detail on the binding root, so that id in dynamic_edit_text must
        // name an EditText or this cast throws.
        edtText = (EditText) binding.getRoot().findViewById(R.id.edt_detail);
        addView(binding.getRoot());
    }

    @Override
    public void setView() {
        if (Global.isStringNotEmpty(formQuestionList.getForm_question_default())) {
            List<J_Form_Question_Name_Value> defaultItem = Global.convertGsonModel(formQuestionList);
            // Guards get(0): a default that parses to an empty list leaves the field with no hint.
            // With several items, only the first item's val is shown.
            if (defaultItem.size() != 0) {
                edtText.setHint(defaultItem.get(0).getVal());
            }
        }
    }

    @Override
    public void setListener() {
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, deletions included, so clearing the box sets the value
                // back to an empty string.
                setText(editable.toString());
            }
        });
    }
}
