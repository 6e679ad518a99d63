/*
 * Builds a checkbox group for one form question from the question's stored default value. That
 * value is URL-decoded as UTF-8 and parsed by Gson into a list of name/value pairs. Each pair
 * becomes a checkbox that shows its value and is tagged with its position, so the shared listener
 * can find the pair again in listName and listVal. Checking a box adds an entry to a list of
 * selected entries and unchecking removes it. After every change the list is handed to the parent
 * class.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicCheckBoxBinding;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DynamicCheckBoxCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener {

    private Context mContext;
    private DynamicCheckBoxBinding binding;
    private FormQuestionList formQuestionList;
    /**
     * Holds the selected options, one entry per checked box. This same list object is passed to
     * setDynamicFieldCustomArrayList after every check change.
     */
    private ArrayList<DynamicFieldCustom> dynamicFieldCustomArrayList = new ArrayList<>();
    /**
     * Runs parallel to listVal: index i of both lists holds the pair behind the checkbox tagged i.
     */
    final ArrayList<String> listName = new ArrayList<>();
    final ArrayList<String> listVal = new ArrayList<>();

    public DynamicCheckBoxCustom(Context context, FormQuestionList formQuestionList) {
        super(context);

        mContext = context;
        // The layout is inflated before setCheckBoxItem runs, because that method adds each
        // checkbox into binding.llCheckBox.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_check_box, null, false);

        this.formQuestionList = formQuestionList;

        init();
        setView();
        setListener();
        setCheckBoxItem();

        addView(binding.getRoot());
    }

    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View view) {

    }

    private CompoundButton.OnCheckedChangeListener checkBoxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                DynamicFieldCustom item = new DynamicFieldCustom(mContext);
                // The tag is the pair's index, so a box tagged 2 reads listName.get(2) and
                // listVal.get(2). Both the text and val of the new entry take the pair's value.
                item.setText(listVal.get(Integer.parseInt(buttonView.getTag().toString())));
                item.setName(listName.get(Integer.parseInt(buttonView.getTag().toString())));
                item.setVal(listVal.get(Integer.parseInt(buttonView.getTag().toString())));

                dynamicFieldCustomArrayList.add(item);
                setDynamicFieldCustomArrayList(dynamicFieldCustomArrayList);

            } else {
                // Removes every entry whose val equals this option's value. The i-- steps back so
                // the element that shifted into slot i is checked too. If two options share a
                // value, unchecking either one drops the entries of both.
                for (int i = 0; i < dynamicFieldCustomArrayList.size(); i++) {
                    if (listVal.get(Integer.parseInt(buttonView.getTag().toString())).equals(dynamicFieldCustomArrayList.get(i).getVal())) {
                        dynamicFieldCustomArrayList.remove(i);
                        i--;
                    }
                }

                setDynamicFieldCustomArrayList(dynamicFieldCustomArrayList);
            }
        }
    };

    public void setCheckBoxItem() {
        String json = "";
        try {
            json = URLDecoder.decode(formQuestionList.getForm_question_default(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String jsonOutput = json;
        Type listType = new TypeToken<List<J_Form_Question_Name_Value>>() {
        }.getType();
        List<J_Form_Question_Name_Value> checkBoxItem = gson.fromJson(jsonOutput, listType);

        // Options are added in list order, so the list position, the tag and the indexes into both
        // lists always match.
        for (int i = 0; i < checkBoxItem.size(); i++) {
            listName.add(checkBoxItem.get(i).getName());
            listVal.add(checkBoxItem.get(i).getVal());

            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.dynamic_check_box_item, null);
            checkBox.setTag(i);
            // The visible label is the pair's value, not its name.
            checkBox.setText(listVal.get(i));
            // The font is loaded from the app assets again for each checkbox.
            checkBox.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/RSU_Regular.ttf"));
            checkBox.setOnCheckedChangeListener(checkBoxListener);

            binding.llCheckBox.addView(checkBox);
        }
    }
}
