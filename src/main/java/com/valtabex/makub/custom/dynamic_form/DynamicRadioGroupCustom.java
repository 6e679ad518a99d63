/*
 * Builds a single-choice form field. The question's default value is URL-decoded as UTF-8 and
 * parsed with Gson into name/value pairs, and one radio button is inflated for each pair. The
 * constructor wires the change listener before the buttons are added, then attaches the inflated
 * layout. When the checked button changes, its tag indexes the parallel listName and listVal
 * lists, and the chosen value and name go to setText, setVal and setName.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicRadioGroupBinding;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DynamicRadioGroupCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener {

    private Context mContext;
    private FormQuestionList formQuestionList;
    /**
     * Kept parallel to listVal: index i holds the name of the i-th parsed item, and i is also the
     * tag of the i-th radio button.
     */
    final ArrayList<String> listName = new ArrayList<>();
    final ArrayList<String> listVal = new ArrayList<>();

    private DynamicRadioGroupBinding binding;

    public DynamicRadioGroupCustom(Context context, FormQuestionList formQuestionList) {
        super(context);
        this.mContext = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_radio_group, null, false);
        this.formQuestionList = formQuestionList;

        init();
        setView();
        setListener();
        setRadioButton();

        addView(binding.getRoot());
    }

    @Override
    public void init() {}

    @Override
    public void setView() {}

    @Override
    public void setListener() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The group reports the checked button's view id. That button's Integer tag, read
                // back as an int, indexes both lists: tag 2 selects listName.get(2) and
                // listVal.get(2).
                RadioButton radioButtonCheck = (RadioButton) findViewById(i);
                // The value, not the name, becomes the field's text, which matches the label shown
                // on the button.
                setText(listVal.get(Integer.parseInt(radioButtonCheck.getTag().toString())));
                setName(listName.get(Integer.parseInt(radioButtonCheck.getTag().toString())));
                setVal(listVal.get(Integer.parseInt(radioButtonCheck.getTag().toString())));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    public void setRadioButton(){

        String json ="";
        try {
            // The default holds URL-encoded JSON, so it is decoded before Gson parses it. If
            // decoding throws, json keeps its empty-string start value.
            json = URLDecoder.decode(formQuestionList.getForm_question_default(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonOutput= json;
        Type listType = new TypeToken<List<J_Form_Question_Name_Value>>(){}.getType();
        List<J_Form_Question_Name_Value> radioItem = gson.fromJson(jsonOutput, listType);
        for (int i = 0 ; i < radioItem.size() ;i++){
            listName.add(radioItem.get(i).getName());
            listVal.add(radioItem.get(i).getVal());
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.dynamic_radio_button, null);
            // The loop index is the tag, so tags run from 0 to n-1 in the same order as the list
            // entries added just above.
            radioButton.setTag(i);
            radioButton.setText(listVal.get(i));
            radioButton.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/RSU_Regular.ttf"));
            binding.radioGroup.addView(radioButton);
        }

    }

}
