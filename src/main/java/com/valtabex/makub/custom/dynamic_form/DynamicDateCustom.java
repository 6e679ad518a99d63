/*
 * Shows a date field for one form question: a label plus a button that opens a date picker. The
 * constructor's order matters. init inflates the layout and loads the short month names, setView
 * puts a default into the label, and setCalendar fixes the starting day, month and year. Only
 * after that does setDatePickerDialog build the picker from those fields. A chosen date is shown
 * as day, month name and year, while a separately formatted string is stored through setText.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicDateBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.Calendar;
import java.util.List;

public class DynamicDateCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener {

    private DynamicDateBinding binding;
    private FormQuestionList formQuestionList;
    private DatePickerDialog datePickerDialog;
    /**
     * These fields hold the starting date and then the last chosen one; selectMonth also indexes
     * the month name array.
     */
    private int selectDate,selectMonth,selectYear;
    private String[] month;

    public DynamicDateCustom(Context context, FormQuestionList formQuestionList) {
        super(context);

        this.formQuestionList = formQuestionList;
        init();
        setView();
        setListener();
        setCalendar();
        setDatePickerDialog();
    }

    @Override
    public void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dynamic_date,null,false);

        month = getContext().getResources().getStringArray(R.array.short_month);

        addView(binding.getRoot());
    }

    @Override
    public void setView() {
        // Only the first default pair is shown. setText is not called here, so the stored text
        // changes only when a date is picked.
        if(Global.isStringNotEmpty(formQuestionList.getForm_question_default())){
            List<J_Form_Question_Name_Value> defaultItem = Global.convertGsonModel(formQuestionList);
            if(defaultItem.size() != 0)
                binding.tvInput.setText(defaultItem.get(0).getVal());
        }
    }

    @Override
    public void setListener() {
        binding.btnDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_date:
                datePickerDialog.show();
                break;
        }
    }

    /**
     * The fields start at today's date. A default that passes Global.isDateFormat is split on '/',
     * and its first, second and third parts become day, month and year in that order.
     */
    private void setCalendar(){
        Calendar cal = Calendar.getInstance();
        selectDate = cal.get(Calendar.DAY_OF_MONTH);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);

        if(Global.isDateFormat(formQuestionList.getForm_question_default())){
            String[] date = formQuestionList.getForm_question_default().split("/");
            selectDate = Integer.parseInt(date[0]);
            selectMonth = Integer.parseInt(date[1]);
            selectYear = Integer.parseInt(date[2]);
        }
    }

    private void setDate(){
        // The month index picks the name from the short month array. The year goes through
        // Global.convertYearToTH with the saved language before it is displayed.
        binding.tvInput.setText(selectDate + " " + month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(getContext()),String.valueOf(selectYear)));
        setText(Global.buildDateFormat(selectDate, selectMonth, selectYear));
    }

    private void setDatePickerDialog(){
        datePickerDialog =  new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selectDate = day;
                selectMonth = month;
                selectYear = year;
                setDate();
            }
        },selectYear,selectMonth, selectDate);
    }
}
