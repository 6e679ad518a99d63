package com.valtabex.makub.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.services.response.model.DatePickerModel;

/**
 * Date picker for the work start date of an employee request. It opens on the given day, 0-based
 * month and Christian-era year, and posts the picked date on the bus as a DatePickerModel tagged
 * with isStartEnd (DialogRequestEmpInfo_DateTimeCustom subscribes to it).
 */
public class Agenda_DatePicker_RequestEmp_Fragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private String isStartEnd;

    public static Agenda_DatePicker_RequestEmp_Fragment newInstance(String isStartEnd, int day, int month, int year) {
        Agenda_DatePicker_RequestEmp_Fragment fragment = new Agenda_DatePicker_RequestEmp_Fragment();
        Bundle args = new Bundle();
        args.putString("isStartEnd", isStartEnd);
        args.putInt("day", day);
        args.putInt("month", month);
        args.putInt("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        isStartEnd = args.getString("isStartEnd");

        return new DatePickerDialog(getActivity(), this, args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DatePickerModel datePickerModel = new DatePickerModel();
        datePickerModel.setIsStartEnd(isStartEnd);
        datePickerModel.setDay(dayOfMonth);
        datePickerModel.setMonth(month);
        datePickerModel.setYear(year);
        BusProvider.getInstance().post(datePickerModel);
    }
}
