/*
 * Logs in as seeded users in English and checks the attendance history, the late and absence
 * summaries, and the admin's daily report against the stub server's seed. The seed places records
 * a number of working days before today, so workDay recomputes those dates from the seed's public
 * holidays, and backToMonthOf presses "previous" until that month shows. page and texts dump only
 * the visible text of the current tab as newline-separated lines in view-tree order, so assertions
 * can match neighbouring values such as "09:05\nHead office\n18:20". Expected totals change when
 * two seeded days fall in different months or years, and the tests pick the right one.
 */
package com.valtabex.makub.activity.main;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.main_menu.AdminActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance history and the admin report: jobs J33 to J36 and J73, on the seed's attendance ("wd-N" = N working days
 * ago). A tall phone, so that a month's rows all show without scrolling, whatever the date.
 */
@Config(qualifiers = "h2000dp")
public class HistoryJobsTest extends ScreenTest {

    /**
     * English month names, indexed by month value minus one.
     */
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    /**
     * Stores the email and the English language before the splash screen starts, then enters the
     * PIN 1234.
     */
    private void login(String email) {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), email);
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
    }

    /** The seed's "wd-n": n working days (Monday to Friday, not a seeded public holiday) before today. */
    private static LocalDate workDay(int n) throws IOException {
        // Holidays are kept as "MM-dd" strings, compared against the same format below.
        List<String> holidays = new ArrayList<>();
        // A relative path, resolved from the working directory the tests run in.
        try (Reader r = new FileReader("stubs/server/seed.json")) {
            JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
            for (JsonElement h : seed.getAsJsonArray("public_holidays")) {
                holidays.add(h.getAsJsonObject().get("date").getAsString());
            }
        }
        // Counting starts from yesterday: today is never counted, so workDay(1) on a Monday is the
        // Friday before unless that Friday is a holiday.
        LocalDate d = LocalDate.now();
        while (n > 0) {
            d = d.minusDays(1);
            // Only weekdays that are not seeded holidays use up one of the n days; weekends and
            // holidays are skipped without counting.
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                    && !holidays.contains(String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()))) {
                n--;
            }
        }
        return d;
    }

    /** Presses the month's "previous" button until the month of that day shows. */
    private void backToMonthOf(LocalDate d) {
        // Months are counted as year*12 + month so that a year boundary works: going from month 2
        // back to month 11 of the year before gives 12 + 2 - 11 = 3 presses, and a day in the
        // current month gives 0.
        LocalDate now = LocalDate.now();
        for (long k = (now.getYear() * 12L + now.getMonthValue()) - (d.getYear() * 12L + d.getMonthValue()); k > 0; k--) {
            steps("click:btn_prev");
        }
    }

    /** The texts of the tab page that shows. */
    private String page() {
        // The first fragment that is user-visible and has a view counts as the shown tab page.
        for (Fragment f : ((FragmentActivity) host.activity()).getSupportFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint() && f.getView() != null) {
                return texts(f.getView(), new StringBuilder()).toString();
            }
        }
        // No visible page gives an empty string, so every assertShows on it fails.
        return "";
    }

    private static StringBuilder texts(View v, StringBuilder s) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return s;
        }
        if (v instanceof TextView) {
            // Each TextView adds one line, so the order of lines follows the depth-first order of
            // the view tree.
            s.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), s);
            }
        }
        return s;
    }

    @Test
    public void j33MonthlyHistoryHasTabsForAllAndLateDays() throws IOException {
        login("somchai@acme.example");
        // The seed's late check-in, three working days back.
        LocalDate late = workDay(3);
        steps("click:btn_history");
        backToMonthOf(late);
        assertShows(host.screen(), "SCREEN " + InOutHistoryActivity.class.getName(), "\"All\"", "\"Late\"", "\"Absence\"",
                "tv_month_year TextViewCustom \"" + MONTHS[late.getMonthValue() - 1] + " " + late.getYear() + "\"");
        // The All tab lists the day's time in, place and time out, plus its Late status.
        assertShows(page(), "09:05\nHead office\n18:20", "Late");
        steps("tap:Late");
        // The Late tab keeps the late day and drops every day whose status is Normal.
        assertShows(page(), "09:05");
        assertFalse(page().contains("Normal"));
    }

    @Test
    public void aMonthWithoutRecordsSaysSo() {
        login("somchai@acme.example");
        // The month after the current one has no records.
        steps("click:btn_history", "click:btn_next");
        assertShows(page(), "No records");
        steps("back", "click:btn_late", "click:btn_next");
        // The late screen's month after the current one shows no records and a zero total.
        assertShows(host.screen(), "\"No records\"", "tv_month_overall TextViewCustom \"0 hrs 0 minutes\"");
    }

    @Test
    public void j34DayDetailShowsTheInAndOutWithReasonAndOpensTheMap() throws IOException {
        // Registers a maps activity that handles geo VIEW intents, so the location tap finds an
        // activity to open.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
        login("somchai@acme.example");
        steps("click:btn_history");
        backToMonthOf(workDay(6));
        // Tapping the day's time in opens the detail dialog.
        String detail = steps("tap:09:40");
        assertShows(detail, "DIALOG", "tv_time_in TextViewCustom \"09:40\"", "Reason: Meeting at a customer's office",
                "tv_time_out TextViewCustom \"17:31\"", "Head office");
        assertFalse(detail.contains("No records"));
        // The intent carries the check-in's coordinates both as the geo point and as the query.
        assertShows(steps("click:ll_check_in", "click:img_loc_check_in"), "INTENT android.intent.action.VIEW geo:13.7308,100.5418?q=13.7308,100.5418");
    }

    @Test
    public void j35LateSummaryOfAMonthPickedFromThePicker() throws IOException {
        login("somchai@acme.example");
        // The totals below imply 35 minutes late on wd-3 and 70 on wd-6: together 1:45, wd-3 alone
        // 0:35.
        LocalDate late = workDay(3), later = workDay(6);
        steps("click:btn_late", "click:btn_month_year");
        List<NumberPicker> pickers = new ArrayList<>();
        collect(host.dialog().getWindow().getDecorView(), pickers);
        // The first picker takes the month as a 0-based index and the second takes the year.
        pickers.get(0).setValue(late.getMonthValue() - 1);
        pickers.get(1).setValue(late.getYear());
        // The month total includes wd-6 only when both days fall in the same month; the year total
        // works the same way with the year.
        String month = late.getMonthValue() == later.getMonthValue() ? "1 hrs 45 minutes" : "0 hrs 35 minutes";
        String year = late.getYear() == later.getYear() ? "1 hrs 45 minutes" : "0 hrs 35 minutes";
        assertShows(steps("click:button1"), "SCREEN " + LateAbsentHistoryActivity.class.getName(), "tv_title_name TextViewCustom \"Late\"",
                "tv_year_overall TextViewCustom \"" + year + "\"", "tv_month_overall TextViewCustom \"" + month + "\"",
                String.format("tv_date TextViewCustom \"%02d\"", late.getDayOfMonth()), "tv_time_in TextViewCustom \"09:05\"");
    }

    /**
     * Gathers the pickers in view-tree order without looking inside a picker.
     */
    private static void collect(View v, List<NumberPicker> pickers) {
        if (v instanceof NumberPicker) {
            pickers.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), pickers);
            }
        }
    }

    @Test
    public void j36AbsenceSummaryListsTheMissedDays() throws IOException {
        login("malee@acme.example");
        // The seed's missed working day for this user.
        LocalDate missed = workDay(7);
        steps("click:btn_absent");
        backToMonthOf(missed);
        String screen = host.screen();
        assertShows(screen, "tv_title_name TextViewCustom \"Absence\"", String.format("tv_date TextViewCustom \"%02d\"", missed.getDayOfMonth()));
        // At least one absence is listed in that month, so the month total is not zero days.
        assertFalse(screen.contains("\"No records\""));
        assertFalse(screen.contains("tv_month_overall TextViewCustom \"0 day(s)"));
    }

    @Test
    public void j73AdminSeesEveryonesDayAndSearchesIt() throws IOException {
        login("somchai@acme.example");
        assertShows(steps("click:btn_menu", "click:btn_admin"), "SCREEN " + AdminActivity.class.getName(), "\"All\"", "\"On time\"", "\"Late\"",
                "\"Absent\"", "\"Leave\"");
        LocalDate day = workDay(1);
        steps("click:btn_select_date");
        ((DatePickerDialog) host.dialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The chosen day is shown as day, English month name and year.
        assertShows(steps("click:button1"), "tv_mm_yy TextViewCustom \"" + day.getDayOfMonth() + " " + MONTHS[day.getMonthValue() - 1] + " " + day.getYear() + "\"");
        assertShows(page(), "Malee Srisuk\n08:22\nHead office\n17:34");
        // The search is typed in upper case and is still expected to find the name written in
        // mixed case.
        steps("type:edt_search=NOK");
        assertShows(page(), "Nok Wongsa\n09:02\nTraining centre");
        assertFalse(page().contains("Malee"));
        // Tapping a row opens the same kind of detail dialog as in the history.
        assertShows(steps("tap:Nok Wongsa"), "DIALOG", "tv_time_in TextViewCustom \"09:02\"", "Training centre");
    }

    @Test
    public void adminTabsKeepTheirStatus() throws IOException {
        login("somchai@acme.example");
        steps("click:btn_menu", "click:btn_admin");
        // On the admin screen each press of "previous" goes back one calendar day, so the presses
        // equal the days from wd-1 to today.
        for (long k = ChronoUnit.DAYS.between(workDay(1), LocalDate.now()); k > 0; k--) {
            steps("click:btn_prev");
        }
        // Each status tab shows only the people with that status on the chosen day.
        steps("tap:Late");
        assertShows(page(), "Nok Wongsa");
        assertFalse(page().contains("Malee"));
        steps("tap:On time");
        assertShows(page(), "Malee Srisuk");
        assertFalse(page().contains("Nok"));
    }
}
