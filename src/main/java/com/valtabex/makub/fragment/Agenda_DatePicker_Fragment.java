package com.valtabex.makub.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.valtabex.makub.activity.agenda.AgendaCreateActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;

/**
 * Date picker for the start or end date of an event ("start" / "end"). It opens on the given day,
 * 0-based month and year, and hands the picked date back to AgendaCreateActivity.setDatePickerDialog
 * with a Christian-era year. The host must be an AgendaCreateActivity.
 */
public class Agenda_DatePicker_Fragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private String isStartEnd;

    /**
     * The year is the one the screen stores, i.e. already passed through Global.convertYearToTH for
     * the current language; it is converted back before the picker uses it.
     */
    public static Agenda_DatePicker_Fragment newInstance(String isStartEnd, int day, int month, int year) {
        Agenda_DatePicker_Fragment fragment = new Agenda_DatePicker_Fragment();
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
        int day = args.getInt("day");
        int month = args.getInt("month");
        int year = Integer.valueOf(Global.convertYearToEN(Prefs.getLanguage(getActivity()), String.valueOf(args.getInt("year"))));

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((AgendaCreateActivity) getActivity()).setDatePickerDialog(isStartEnd, dayOfMonth, month, year);
    }
}
