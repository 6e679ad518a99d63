/*
 * Lets the user enter a new overtime request, or view and edit an existing one, with a date, a
 * start and end time and a description, and hands it back to the calling screen as an activity
 * result. onCreate first seeds the selected day, month and year from today and builds the date
 * dialog. It then reads the intent extras to choose between add mode and detail mode, where detail
 * mode fills the form from a passed-in request. The date and time pickers write straight into the
 * form's text views. The add, save and cancel buttons read those views back, put the request in a
 * result intent under "overtime_request" and leave through previousActivity.
 */
package com.valtabex.makub.activity.form;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivityOverTimeRequestBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.request.json.J_OverTime_Request;

import java.util.Calendar;

public class OverTimeRequestActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivityOverTimeRequestBinding binding;
    /**
     * id is copied into every request that setOverTimeRequest builds; a type of "add" means a new
     * entry and any other value means detail mode.
     */
    private String id,type;
    private DatePickerDialog datePickerDialog;
    /**
     * These hold the selected date; selectMonth is zero-based like Calendar.MONTH, so it is shown
     * plus one.
     */
    private int selectDate,selectMonth,selectYear;
    /**
     * This is set only in detail mode, from the "filter" extra; doBtnCancel returns this object as
     * received rather than one rebuilt from the form.
     */
    private J_OverTime_Request jOverTimeRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_time_request);
        // setDate must run before getBundleExtras, because setOverTimeAdd prints the selected
        // fields. It must also run before any click, because btn_date shows the dialog it builds.
        setDate();
        getBundleExtras();
        init();
        setView();
        setListener();
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        // The caller must supply "type" and "id"; any type other than "add" also needs a
        // J_OverTime_Request under "filter".
        type = extras.getString("type");
        id = extras.getString("id");
        if (type.equals("add")) {
            setOverTimeAdd();
        } else {
            jOverTimeRequest = (J_OverTime_Request) extras.getSerializable("filter");
            setOverTimeDetail();
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnDate.setOnClickListener(this);
        binding.btnStartTime.setOnClickListener(this);
        binding.btnEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                doBtnAdd();
                break;
            case R.id.btn_back:
                previousActivity();
                break;
            case R.id.btn_cancel:
                doBtnCancel();
                break;
            case R.id.btn_date:
                datePickerDialog.show();
                break;
            case R.id.btn_end_time:
                // Both time views are passed every time; the last argument picks which one the
                // dialog reads and writes, 0 for the start time and 1 for the end time.
                showTimePickerDialog(binding.tvStartTime, binding.tvEndTime, 1);
                break;
            case R.id.btn_save:
                doBtnSave();
                break;
            case R.id.btn_start_time:
                showTimePickerDialog(binding.tvStartTime, binding.tvEndTime, 0);
                break;
        }
    }

    private void setOverTimeAdd() {
        binding.topMenu.tvTitleName.setText(getString(R.string.ot_title));
        // For example, day 5 with month index 2 gives "5/3/" followed by the year from
        // Global.convertYearToTH for the current language; setOverTimeRequest later splits this
        // text on "/".
        binding.tvDate.setText(selectDate+"/"+(selectMonth+1)+"/"+ Global.convertYearToTH(Prefs.getLanguage(this), String.valueOf(selectYear)));
    }

    private void setOverTimeDetail() {
        binding.topMenu.tvTitleName.setText(getString(R.string.ot_detail_title));
        binding.btnSave.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.btnAdd.setVisibility(View.INVISIBLE);

        // The stored date must have three "/"-separated parts; only the third part, the year, goes
        // through Global.convertYearToTH, which matches what setOverTimeAdd and the date dialog
        // write.
        String[] tmp_date = jOverTimeRequest.getOt_date().split("/");
        String date = tmp_date[0]+"/"+ tmp_date[1]+"/"+ Global.convertYearToTH(Prefs.getLanguage(this), tmp_date[2]);
        binding.tvDate.setText(date);
        binding.tvStartTime.setText(jOverTimeRequest.getOt_start_time());
        binding.tvEndTime.setText(jOverTimeRequest.getOt_end_time());
        binding.edtDesc.setText(jOverTimeRequest.getOt_desc());
    }

    private void setDate() {
        Calendar cal = Calendar.getInstance();
        selectDate = cal.get(Calendar.DATE);
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);
        // The dialog is created once here, so it opens on today, and the same instance is shown
        // each time btn_date is pressed.
        datePickerDialog(selectYear);
    }

    private void datePickerDialog(int year) {
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The chosen date is written back into the fields, and tvDate is relabelled in the
                // same day/month+1/year form that setOverTimeAdd uses.
                selectDate = dayOfMonth;
                selectMonth = monthOfYear;
                selectYear = year;
                binding.tvDate.setText(selectDate+"/"+(selectMonth+1)+"/"+Global.convertYearToTH(Prefs.getLanguage(OverTimeRequestActivity.this), String.valueOf(selectYear)));
            }
        }, year, selectMonth, selectDate);
    }

    private void showTimePickerDialog(final TextView tvTimeStart, final TextView tvTimeEnd, final int isStartEnd) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View theView = getLayoutInflater().inflate(R.layout.time_picker_dialog, null);
        final NumberPicker hrsPicker = (NumberPicker)theView.findViewById(R.id.hrs_picker);
        final NumberPicker minPicker = (NumberPicker)theView.findViewById(R.id.min_picker);

        // The hour labels sit at indexes 0 to 23, so the picker's value equals the hour itself.
        String[] hrs  = new String[24];
        for (int i = 0; i < 24; i++) { // ถ้า hrs น้อยกว่า 10 จะเติม 0 ข้างหน้าให้ 07 08
            if (i < 10)
                hrs[i] = "0"+i;
            else
                hrs[i] = ""+i;
        }
        hrsPicker.setDisplayedValues(hrs);
        hrsPicker.setMinValue(0);
        hrsPicker.setMaxValue(23);

        String[] min = {"00","30"}; // กำหนดให้เลือกได้แค่ 0 30
        // The minute picker's value is an index, 0 for "00" and 1 for "30", not a count of
        // minutes.
        minPicker.setDisplayedValues(min);
        minPicker.setMinValue(0);
        minPicker.setMaxValue(1);

        if (isStartEnd == 0) {
            // The chosen view must already hold "H:M" text, since split(":") and parseInt throw
            // otherwise; the hour part becomes the picker value directly.
            hrsPicker.setValue(Integer.parseInt(tvTimeStart.getText().toString().split(":")[0])); // set ค่าตอนแรก
            minPicker.setValue(Integer.parseInt(tvTimeStart.getText().toString().split(":")[1]));
        } else {
            hrsPicker.setValue(Integer.parseInt(tvTimeEnd.getText().toString().split(":")[0])); // set ค่าตอนแรก
            minPicker.setValue(Integer.parseInt(tvTimeEnd.getText().toString().split(":")[1]));
        }
        builder.setView(theView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String.valueOf(minPicker.getValue());
                        String hrs, min;
                        // For example, hour 7 gives "7", which is one character and so becomes
                        // "07"; with minute index 1 the result is "07:30".
                        if (String.valueOf(hrsPicker.getValue()).length() < 2) // เมื่อค่าเกิน 10 ไม่ต้องเติม 0
                            hrs = "0"+ String.valueOf(hrsPicker.getValue()); // เติม 0 ข้างหน้าเพื่อให้แสดง 07 08
                        else
                            hrs = String.valueOf(hrsPicker.getValue());

                        if (String.valueOf(minPicker.getValue()).equals("0")) // ถ้า min เป็น 0 ให้เติม 00 เป็น 30 ให้เติมค่า 30
                            min = "00";
                        else
                            min = "30";

                        // Only the view chosen by isStartEnd is updated, and pressing cancel
                        // leaves both views unchanged.
                        if (isStartEnd == 0) {
                            String timeStart = hrs+":"+min;
                            tvTimeStart.setText(timeStart);
                        } else {
                            String timeEnd = hrs+":"+min;
                            tvTimeEnd.setText(timeEnd);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.show();
    }

    private void doBtnAdd() {
        Intent intent = new Intent();
        // Add mode returns the new request without a "type" extra, unlike save and cancel.
        intent.putExtra("overtime_request", setOverTimeRequest());
        setResult(Activity.RESULT_OK, intent);
        previousActivity();
    }

    private void doBtnSave() {
        Intent intent = new Intent();
        intent.putExtra("overtime_request", setOverTimeRequest());
        intent.putExtra("type", "edit");
        setResult(Activity.RESULT_OK, intent);
        previousActivity();
    }

    private void doBtnCancel() {
        Intent intent = new Intent();
        // This returns the request as it came in through "filter" and ignores any edits made on
        // screen.
        intent.putExtra("overtime_request", jOverTimeRequest);
        intent.putExtra("type", "cancel");
        setResult(Activity.RESULT_OK, intent);
        previousActivity();
    }

    private J_OverTime_Request setOverTimeRequest() {
        // This reverses the display format: the text must split into day, month and year, and the
        // year part goes through Global.convertYearToEN before it is stored.
        String[] tmp_date = binding.tvDate.getText().toString().split("/");
        String date = tmp_date[0]+"/"+ tmp_date[1]+"/"+ Global.convertYearToEN(Prefs.getLanguage(this), tmp_date[2]);
        String startTime = binding.tvStartTime.getText().toString();
        String endTime = binding.tvEndTime.getText().toString();
        String desc = binding.edtDesc.getText().toString();

        // A fresh local object shadows the field, so add and save never change the request
        // received in detail mode.
        J_OverTime_Request jOverTimeRequest = new J_OverTime_Request();
        jOverTimeRequest.setOt_id(id);
        jOverTimeRequest.setOt_date(date);
        jOverTimeRequest.setOt_start_time(startTime);
        jOverTimeRequest.setOt_end_time(endTime);
        jOverTimeRequest.setOt_total_time("0"); // send 0
        jOverTimeRequest.setOt_desc(desc);
        return jOverTimeRequest;
    }
}
