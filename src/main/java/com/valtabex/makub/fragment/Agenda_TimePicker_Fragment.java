package com.valtabex.makub.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import com.valtabex.makub.activity.agenda.AgendaCreateActivity;

import java.util.Locale;

/**
 * 24-hour time picker for the start or end time of an event ("start" / "end"). It opens on the
 * given hour and minute strings and hands the picked time back to
 * AgendaCreateActivity.setTimePickerDialog as two-digit strings, e.g. "09" and "05". The host must
 * be an AgendaCreateActivity.
 */
public class Agenda_TimePicker_Fragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private String isStartEnd;

    public static DialogFragment newInstance(String isStartEnd, String hour, String minute) {
        Agenda_TimePicker_Fragment fragment = new Agenda_TimePicker_Fragment();
        Bundle args = new Bundle();
        args.putString("isStartEnd", isStartEnd);
        args.putString("hour", hour);
        args.putString("minute", minute);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        isStartEnd = args.getString("isStartEnd");
        int hour = Integer.parseInt(args.getString("hour"));
        int minute = Integer.parseInt(args.getString("minute"));

        return new TimePickerDialog(getActivity(), this, hour, minute, true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ((AgendaCreateActivity) getActivity()).setTimePickerDialog(isStartEnd,
                String.format(Locale.US, "%02d", hourOfDay), String.format(Locale.US, "%02d", minute));
    }
}
