/*
 * Shows a combined date and time field for one form question. One button opens a date picker, and
 * confirming a date opens a time picker, so the user always picks in that order. The constructor
 * runs setCalendar before building both dialogs, so the pickers open on today or on a parsed
 * default. The shared fields date, dateShow and time are combined into a display label and a
 * stored string, and both are rewritten after every pick.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicDateTimeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.Calendar;
import java.util.List;

public class DynamicDateTimeCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener{

    private DynamicDateTimeBinding binding;
    private FormQuestionList formQuestionList;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private int selectHour, selectMinute, selectDay, selectMonth, selectYear;
    private String[] month;
    /**
     * setDate fills date and dateShow; time stays null until setTime first runs.
     */
    private String date, time, dateShow;

    public DynamicDateTimeCustom(Context context, FormQuestionList formQuestionList) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dynamic_date_time,null,false);

        this.formQuestionList = formQuestionList;
        init();
        setView();
        setListener();
        setCalendar();
        setDatePickerDialog();
        setTimePickerDialog();

        addView(binding.getRoot());
    }

    @Override
    public void init() {
        month = getContext().getResources().getStringArray(R.array.short_month);
    }

    @Override
    public void setView() {
        if(Global.isStringNotEmpty(formQuestionList.getForm_question_default())){
            List<J_Form_Question_Name_Value> defaultItem = Global.convertGsonModel(formQuestionList);
            if(defaultItem.size() != 0)
                binding.tvInput.setText(defaultItem.get(0).getVal());
        }
    }

    @Override
    public void setListener() {
        binding.btnDateTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_date_time:
                datePickerDialog.show();
                break;
        }
    }

    private void setCalendar(){
        Calendar cal = Calendar.getInstance();
        selectHour = cal.get(Calendar.HOUR_OF_DAY);
        selectMinute = cal.get(Calendar.MINUTE);
        selectDay = cal.get(Calendar.DAY_OF_MONTH);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);

        // A default that passes Global.isDateTimeFormat is split on a space into a date part and a
        // time part. The date part is then split on '/' into day, month and year, and the time
        // part on ':' into hour and minute.
        if(Global.isDateTimeFormat(formQuestionList.getForm_question_default())){
            String[] date_time = formQuestionList.getForm_question_default().split(" ");
            String[] date = date_time[0].split("/");
            String[] time = date_time[1].split(":");

            selectDay = Integer.parseInt(date[0]);
            selectMonth = Integer.parseInt(date[1]);
            selectYear = Integer.parseInt(date[2]);
            selectHour = Integer.parseInt(time[0]);
            selectMinute = Integer.parseInt(time[1]);
        }
    }

    private void setDate(){
        date = Global.buildDateFormat(selectDay, selectMonth, selectYear);
        dateShow = selectDay + " " + month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(getContext()),String.valueOf(selectYear));
        // On the first date pick no time exists yet, so the current selectHour and selectMinute
        // are formatted first. Later date picks keep the last time.
        if(time == null)
            setTime();
        // The label and text are written again here so that a new date is combined with the kept
        // time.
        binding.tvInput.setText(dateShow + " " + time);
        setText(date +" "+time);
    }

    private void setDatePickerDialog(){
        datePickerDialog =  new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                selectDay = day;
                selectMonth = month;
                selectYear = year;
                setDate();
                // The time picker opens only after setDate has run, so date and dateShow are
                // already set whenever onTimeSet reaches setTime.
                timePickerDialog.show();
            }
        },selectYear,selectMonth, selectDay);
    }

    private void setTime(){
        String hourStr,minuteStr;

        // Single digits are padded with a zero: hour 9 and minute 5 give 09:05, while hour 14 and
        // minute 30 give 14:30.
        if(selectHour >= 0 && selectHour <= 9)
            hourStr = "0" + String.valueOf(selectHour);
        else
            hourStr = String.valueOf(selectHour);

        if(selectMinute >= 0 && selectMinute <= 9)
            minuteStr = "0" + String.valueOf(selectMinute);
        else
            minuteStr = String.valueOf(selectMinute);

        time = hourStr + ":" + minuteStr;
        // Both the label and the stored text are rewritten so a changed time replaces the old one.
        // The stored form is the formatted date, a space, then HH:mm.
        binding.tvInput.setText(dateShow + " " + time);
        setText(date +" "+time);
    }

    private void setTimePickerDialog(){
        timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selectHour = hourOfDay;
                selectMinute = minute;
                setTime();
            }
        }, selectHour, selectMinute, true);
    }
}
