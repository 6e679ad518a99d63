/*
 * Shows the question's default string unchanged in a text view and records the same string as the
 * field's text.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicTextViewBinding;
import com.valtabex.makub.services.response.model.FormQuestionList;

public class DynamicTextViewCustom extends DynamicFieldCustom {

    private DynamicTextViewBinding binding;

    public DynamicTextViewCustom(Context context, FormQuestionList formQuestionList) {
        super(context);

        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_text_view, null, false);
        addView(binding.getRoot());

        binding.tvDynamic.setText(formQuestionList.getForm_question_default());

        // Both are set once in this constructor, and nothing later changes the displayed text or
        // the stored value.
        setText(formQuestionList.getForm_question_default());
    }

}
