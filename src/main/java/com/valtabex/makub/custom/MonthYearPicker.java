package com.valtabex.makub.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.valtabex.makub.R;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;

import java.util.Calendar;

/**
 * Dialog with a month wheel and a year wheel. build sets both to the current month and year and
 * takes the OK / cancel listeners; show opens it. getSelectedMonth is 0-based (0 = January) and
 * getSelectedYear is the Christian-era year, whatever era the wheel displays.
 */
public class MonthYearPicker {

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2099;

    private Context context;
    private AlertDialog pickerDialog;
    private NumberPicker monthNumberPicker;
    private NumberPicker yearNumberPicker;

    public MonthYearPicker(Context context) {
        this.context = context;
    }

    /**
     * A null negativeButtonListener just closes the dialog.
     */
    public void build(DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        Calendar cal = Calendar.getInstance();

        monthNumberPicker = new NumberPicker(context);
        monthNumberPicker.setMinValue(0);
        monthNumberPicker.setMaxValue(11);
        monthNumberPicker.setDisplayedValues(context.getResources().getStringArray(R.array.month));
        monthNumberPicker.setValue(cal.get(Calendar.MONTH));

        // The year wheel shows each year the way the screens print it for the chosen language.
        String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = Global.convertYearToTH(Prefs.getLanguage(context), String.valueOf(MIN_YEAR + i));
        }
        yearNumberPicker = new NumberPicker(context);
        yearNumberPicker.setMinValue(MIN_YEAR);
        yearNumberPicker.setMaxValue(MAX_YEAR);
        yearNumberPicker.setDisplayedValues(years);
        yearNumberPicker.setValue(cal.get(Calendar.YEAR));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthNumberPicker);
        layout.addView(yearNumberPicker);

        pickerDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(context.getString(R.string.ok), positiveButtonListener)
                .setNegativeButton(context.getString(R.string.cancel), negativeButtonListener)
                .create();
    }

    public void show() {
        pickerDialog.show();
    }

    public int getSelectedMonth() {
        return monthNumberPicker.getValue();
    }

    public int getSelectedYear() {
        return yearNumberPicker.getValue();
    }
}
