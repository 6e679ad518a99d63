/*
 * Builds a time-entry form field. init inflates and attaches the layout that setView and
 * setListener use, so the constructor's call order matters. setView shows the first parsed default
 * value. setCalendar seeds the picker from the current clock, or from the default when it passes
 * the time-format check. The time button opens a 24-hour picker at the current selection, and a
 * picked time is zero-padded to "HH:mm", shown, and passed to setText.
 */
package com.valtabex.makub.custom.dynamic_form;

import android.app.TimePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.DynamicTimeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_Form_Question_Name_Value;
import com.valtabex.makub.services.response.model.FormQuestionList;

import java.util.Calendar;
import java.util.List;

public class DynamicTimeCustom extends DynamicFieldCustom implements OnCreateListener, View.OnClickListener {

    private FormQuestionList formQuestionList;
    private TimePickerDialog timePickerDialog;
    /**
     * Picker state, with hours 0-23 and minutes 0-59. It is replaced on each pick, so the next
     * dialog opens at the last chosen time.
     */
    private int selectHour,selectMinute;

    private DynamicTimeBinding binding;

    public DynamicTimeCustom(Context context, FormQuestionList formQuestionList) {
        super(context);
        this.formQuestionList = formQuestionList;

        init();
        setView();
        setListener();
        setCalendar();

    }

    @Override
    public void init() {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dynamic_time, null, false);
        addView(binding.getRoot());
    }

    @Override
    public void setView() {

        if (Global.isStringNotEmpty(formQuestionList.getForm_question_default())){
            List<J_Form_Question_Name_Value> defaultItem = Global.convertGsonModel(formQuestionList);
            if (defaultItem.size() != 0){
                binding.tvInput.setText(defaultItem.get(0).getVal());
            }
        }

    }

    @Override
    public void setListener() {
        binding.btnTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                // The dialog is rebuilt before every show, so it starts from the current
                // selectHour and selectMinute.
                setTimePickerDialog();
                timePickerDialog.show();
                break;
        }
    }

    private void setCalendar() {
        Calendar mCurrentTime = Calendar.getInstance();
        selectHour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        selectMinute = mCurrentTime.get(Calendar.MINUTE);
        //set default time
        if (Global.isTimeFormat(formQuestionList.getForm_question_default())) {
            // The default is split on the colon: "08:30" gives hour 8 and minute 30, because
            // parseInt ignores the leading zero.
            String[] time = formQuestionList.getForm_question_default().split(":");
            selectHour = Integer.parseInt(time[0]);
            selectMinute = Integer.parseInt(time[1]);
        }

    }

    private void setTime() {
        String hour,minute;
        // Pads single digits to two places: hour 7 with minute 5 shows "07:05", while 14 with 30
        // shows "14:30".
        if (selectHour >= 0 && selectHour <= 9){
            hour = "0"+String.valueOf(selectHour);
        } else {
            hour = String.valueOf(selectHour);
        }
        if (selectMinute >= 0 && selectMinute <= 9){
            minute = "0"+String.valueOf(selectMinute);
        } else {
            minute = String.valueOf(selectMinute);
        }
        binding.tvInput.setText(hour + ":" + minute);
        // The stored text is read back from the view so it matches exactly what is displayed.
        setText(binding.tvInput.getText().toString());

    }

    private void setTimePickerDialog() {
            // The final true argument selects the 24-hour picker, matching the 0-23 hour range
            // that setTime formats.
            timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                    selectHour = hour;
                    selectMinute = minute;
                    setTime();
                }
            }, selectHour, selectMinute, true);
    }

}
