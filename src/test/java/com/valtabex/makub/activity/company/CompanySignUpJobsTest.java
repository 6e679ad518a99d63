/*
 * Drives the company sign-up flow through the test host with text steps such as "click:id",
 * "type:id=text" and "tap:text@list", then checks the dumped screen text for views, values and
 * messages. Shared step arrays and helpers move forward through the screens in order: detail form,
 * work time sheets, leave types, holidays. Each helper builds on the one before, so a later screen
 * is reached only by saving every earlier one. The static bus is emptied before each test so that
 * registrations left by earlier tests cannot receive its events. Several tests reopen a screen on
 * the stored regis token to check what the stub server kept.
 */
package com.valtabex.makub.activity.company;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.main.MainActivity;
import com.valtabex.makub.activity.registration.RegistrationSocialActivity;
import com.valtabex.makub.activity.signup.SignUpSocialActivity;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.Services;
import com.valtabex.makub.services.response.model.CompanyTempInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Company sign-up: J11, J12, J13, J14 (Thai, the app's default language). */
public class CompanySignUpJobsTest extends ScreenTest {

    /**
     * Each screen marker is the "SCREEN " prefix plus the activity's class name, as the host's
     * screen dump writes it.
     */
    static final String DETAIL = "SCREEN " + SignupCompanyDetailActivity.class.getName();
    static final String WORKTIME = "SCREEN " + SignUpCompanyWorktimeSheetActivity.class.getName();
    static final String LEAVE = "SCREEN " + SignupCompanyLeaveActivity.class.getName();
    static final String HOLIDAYS = "SCREEN " + SignupCompanyAddCalendarActivity.class.getName();
    /**
     * Message, in Thai, that the screens show when required fields are missing.
     */
    static final String EMPTY = "กรุณากรอกข้อมูลให้ครบถ้วน";

    /** From the welcome screen to a company detail form that passes its checks (round: the draft's 01/01 - 31/12). */
    static final String[] DETAILS = {"click:btn_signup", "click:btn_company_regis", "type:edt_name_th=บริษัท ทดสอบ",
            "type:edt_name_en=Test Co", "click:btn_type", "tap:การผลิต", "click:radio_role_owner"};

    /**
     * The Robolectric application context, used both for Prefs and for building intents.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Steps to add one work time sheet: the name, the start and end hours picked from the hour
     * list, then one day button; with from "08" and to "17" the sheet later shows "08:00" and
     * "17:00".
     */
    static String[] sheet(String name, String from, String to, String day) {
        return new String[] {"click:btn_add", "type:editTextCustom=" + name, "click:edt_time_start", "tap:" + from + "@recycler_hour",
                "click:btn_done", "click:edt_time_end", "tap:" + to + "@recycler_hour", "click:btn_done", "click:btn_" + day};
    }

    /**
     * Steps to add one leave row: the type, the number of days, and the range of years of work
     * picked from two lists; days is combined with the Thai day suffix and from and to with the
     * Thai year suffix to match the list texts.
     */
    static String[] leave(String type, int days, int from, int to) {
        return new String[] {"click:btn_add_leave", "click:editTextCustom", "tap:" + type, "click:btn_done", "click:edt_leave_1",
                "tap:" + days + " วัน@recycler_one_select", "click:btn_done", "click:edt_leave_3", "tap:" + from + " ปี@recycler_from",
                "tap:" + to + " ปี@recycler_to", "click:btn_done"};
    }

    /** A fresh app process has an empty event bus; under Robolectric the static one outlives each test's screens. */
    @Before
    public void emptyBus() throws Exception {
        // Otto's Bus keeps its registrations in these two private maps; clearing both by
        // reflection empties the static bus. A field name that no longer exists makes
        // getDeclaredField throw, failing every test in setup.
        for (String name : new String[] {"handlersByType", "producersByType"}) {
            Field f = Bus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(BusProvider.getInstance())).clear();
        }
    }

    /**
     * Saving a detail form that passes its checks opens the work time screen.
     */
    private void toWorkTime() {
        host.launch(RegistrationSocialActivity.class);
        steps(DETAILS);
        steps("click:btn_save");
    }

    /**
     * One morning sheet for Monday is the least that passes, so saving it opens the leave screen.
     */
    private void toLeave() {
        toWorkTime();
        steps(sheet("กะเช้า", "08", "17", "mon"));
        steps("click:btn_save");
    }

    /**
     * One leave row is enough to pass the leave checks; the returned screen is the holiday
     * calendar.
     */
    private String toHolidays() {
        toLeave();
        steps(leave("ลาพักร้อน", 6, 1, 5));
        return steps("click:btn_save");
    }

    /** The screen opened again on the company's regis token: it shows the draft the server kept. */
    private String reopen(Class<?> screen) {
        // Prefs holds the company's regis token after the earlier saves, and the screen is opened
        // on it.
        host.launch(new Intent(app(), screen).putExtra("regisToken", Prefs.getRegisCompanyToken(app())));
        return host.screen();
    }

    // J11
    @Test
    public void companyDetailsAreSavedAndWorkTimeFollows() {
        // Starts on the social registration screen, as a new user would.
        host.launch(RegistrationSocialActivity.class);
        steps(DETAILS);
        // one pick of 3 April sets the whole round: 3 April to 2 April
        String screen = steps("click:btn_startlicense", "tap:3@recycler_date", "tap:เมษายน@recycler_month", "click:btn_done");
        // The end of the round is the day before the picked start: picking 3 April gives an end of
        // 2 April.
        assertShows(screen, "cutaround_date_start TextViewCustom \"3\"", "cutaround_month_start TextViewCustom \"เมษายน\"",
                "cutaround_date_end TextViewCustom \"2\"", "tv_type TextViewCustom \"การผลิต\"");
        // A full, valid form moves on to the work time screen.
        assertShows(steps("click:btn_save"), WORKTIME);
    }

    @Test
    public void companyDetailsAreChecked() {
        host.launch(RegistrationSocialActivity.class);
        steps("click:btn_signup", "click:btn_company_regis", "type:edt_name_th=บริษัท ทดสอบ", "type:edt_name_en=Test Co");
        // Names alone leave the type and the role empty, so saving stays on the detail screen with
        // the missing-fields message.
        assertShows(steps("click:btn_save"), DETAIL, EMPTY);
        // someone other than the owner needs a valid e-mail, the owner none
        steps("click:button1", "click:btn_type", "tap:การผลิต", "click:radio_role_other", "type:edt_email=owner.newco");
        // Any text without the shape of an address is refused once the other role is chosen.
        assertShows(steps("click:btn_save"), "รูปแบบอีเมลไม่ถูกต้อง");
        // Dismissing the message clears the bad address from the field.
        assertShows(steps("click:button1"), "edt_email EditTextCustom \"\"");
        // A valid address is typed, then the owner role is chosen again, so no address is required
        // at all.
        steps("type:edt_email=owner@newco.example", "click:radio_role_owner");
        // The form still shows the missing-fields message: clearing the round was never undone, so
        // it stays empty.
        assertShows(steps("click:btn_save"), DETAIL, EMPTY);
    }

    @Test
    public void eachPickOfTheRoundIsShownAndSavedAsPicked() {
        host.launch(RegistrationSocialActivity.class);
        steps(DETAILS);
        // 15 January: 15 January to 14 January
        String screen = steps("click:btn_startlicense", "tap:15@recycler_date", "tap:มกราคม@recycler_month", "click:btn_done");
        // Both ends share the month: 15 January runs to 14 January.
        assertShows(screen, "cutaround_date_start TextViewCustom \"15\"", "cutaround_month_start TextViewCustom \"มกราคม\"",
                "cutaround_date_end TextViewCustom \"14\"", "cutaround_month_end TextViewCustom \"มกราคม\"");
        // a day but no month is no date, and nothing picked clears the round: either must be filled in again
        assertShows(steps("click:btn_startlicense", "tap:15@recycler_date", "click:btn_done"), DETAIL, "cutaround_date_start TextViewCustom \"\"");
        // A full pick again, so the next step starts from a filled round.
        steps("click:btn_startlicense", "tap:15@recycler_date", "tap:มกราคม@recycler_month", "click:btn_done");
        // Pressing done with nothing picked empties both the start and the end of the round.
        assertShows(steps("click:btn_startlicense", "click:btn_done"), "cutaround_date_start TextViewCustom \"\"", "cutaround_date_end TextViewCustom \"\"");
        // An empty round blocks saving.
        assertShows(steps("click:btn_save"), DETAIL, EMPTY);
        // 1 October: 1 October to 30 September, saved with two-digit months
        steps("click:button1", "click:btn_startlicense", "tap:1@recycler_date", "tap:ตุลาคม@recycler_month", "click:btn_done");
        // button1 dismisses the message; 1 October then gives an end of 30 September, and the save
        // succeeds.
        assertShows(steps("click:btn_save"), WORKTIME);
        // Reads the draft straight from the stub server on the stored token and blocks until the
        // single response arrives.
        CompanyTempInfo draft = new Services(app()).callApi.reqCompanyTempInfo(Prefs.getRegisCompanyToken(app()))
                .toBlocking().single().getCompany_temp_info();
        // The round is stored as day/month pairs with leading zeros.
        assertEquals("01/10 30/09", draft.getRound_year_start() + " " + draft.getRound_year_end());
    }

    // J12
    @Test
    public void twoWorkTimeSheetsAreSavedAndLeaveFollows() {
        toWorkTime();
        // The first sheet covers Monday; the next step adds Tuesday to it.
        steps(sheet("กะเช้า", "08", "17", "mon"));
        steps("click:btn_tue");
        // A second sheet for Saturday.
        steps(sheet("กะบ่าย", "13", "22", "sat"));
        assertShows(steps("click:btn_save"), LEAVE);
        // Hours picked as "08" are shown back as "08:00", both now and after the draft is
        // reloaded.
        assertShows(reopen(SignUpCompanyWorktimeSheetActivity.class), WORKTIME, "\"กะเช้า\"", "\"08:00\"", "\"17:00\"",
                "\"กะบ่าย\"", "\"13:00\"", "\"22:00\"");
    }

    @Test
    public void sheetsAreCheckedThenTheServerRefusesBadHours() {
        toWorkTime();
        // An added sheet with nothing filled in cannot be saved.
        assertShows(steps("click:btn_add", "click:btn_save"), WORKTIME, EMPTY);
        // Removes the empty sheet before adding a real one.
        steps("click:button1", "click:img_remove_wotktime");
        steps(sheet("กะดึก", "17", "08", "mon"));
        // late after a grace time needs the grace time
        assertShows(steps("click:radio_late_3", "click:btn_save"), EMPTY);
        // A start hour after the end hour passes the screen's own checks and reaches the server.
        steps("click:button1", "click:radio_late_1");
        // code 11 from the server: its own message
        assertShows(steps("click:btn_save"), WORKTIME, "กะการทำงานที่ 1: กรุณากรอกชื่อ เวลาเริ่มก่อนเวลาเลิก");
        // Removing the only sheet leaves no name field on the screen.
        String screen = steps("click:button1", "click:img_remove_wotktime");
        assertShows(screen, WORKTIME);
        assertFalse(screen.contains("editTextCustom"));
    }

    @Test
    public void anHourOfGraceIsKeptInMinutesWhenTheSheetIsRedrawnAndSaved() {
        toWorkTime();
        steps(sheet("กะเช้า", "08", "17", "mon"));
        // A grace time picked in hours is shown in hours at first.
        assertShows(steps("click:radio_late_2", "click:tv_late_2", "tap:2 ชั่วโมง@rv_industry_dialog"), "tv_late_2 TextViewCustom \"2 ชั่วโมง\"");
        // toggling a day redraws the sheet from what it keeps
        assertShows(steps("click:btn_tue"), "tv_late_2 TextViewCustom \"120 นาที\"");
        // Saving with the 120-minute value moves on to the leave screen.
        assertShows(steps("click:btn_save"), LEAVE);
        // Reloaded from the server, the grace time shows in minutes.
        assertShows(reopen(SignUpCompanyWorktimeSheetActivity.class), WORKTIME, "tv_late_2 TextViewCustom \"120 นาที\"");
    }

    // J13
    @Test
    public void twoLeaveTypesAreSavedAndHolidaysFollow() {
        toLeave();
        steps(leave("ลาพักร้อน", 6, 1, 5));
        String screen = steps(leave("ลาป่วย", 30, 0, 40));
        // The sheet counter shows 2, and the second row's range of years reads 0 to 40.
        assertShows(screen, "tv_leave_sheet TextView \" 2 \"", "\"0 ปี ถึง 40 ปี\"");
        assertShows(steps("click:btn_save"), HOLIDAYS);
        // The total is the sum of the rows' days: 6 + 30 = 36.
        assertShows(reopen(SignupCompanyLeaveActivity.class), LEAVE, "tv_leave_sheet TextView \" 2 \"", "tv_leave_total TextView \" 36 \"",
                "\"ลาพักร้อน\"", "\"ลาป่วย\"", "\"1 ปี ถึง 5 ปี\"");
    }

    @Test
    public void aDuplicateLeaveConditionIsRefusedAndRulesAreChecked() {
        toLeave();
        steps(leave("ลาพักร้อน", 6, 1, 5));
        // the same type again over the same years: code 95, its message, the row is cleared and is not sent
        steps("click:btn_add_leave", "click:edt_leave_1", "tap:6 วัน@recycler_one_select", "click:btn_done", "click:edt_leave_3",
                "tap:1 ปี@recycler_from", "tap:5 ปี@recycler_to", "click:btn_done");
        // Picking the type last triggers the duplicate check against the first row's type and
        // years.
        assertShows(steps("click:editTextCustom", "tap:ลาพักร้อน", "click:btn_done"), "ลาพักร้อน มีเงื่อนไขสำหรับอายุงานช่วงนี้แล้ว");
        // Dismissing the message empties the type and the years of the refused row.
        assertShows(steps("click:button1"), "editTextCustom EditTextCustom \"\"", "edt_leave_3 EditTextCustom \"\"");
        // The cleared row is incomplete, so saving is blocked.
        assertShows(steps("click:btn_save"), LEAVE, EMPTY);
        // Removing it brings the counter back to 1.
        assertShows(steps("click:button1", "click:img_remove_leave"), "tv_leave_sheet TextView \" 1 \"");
        // no range of years of work yet
        steps("click:btn_add_leave", "click:editTextCustom", "tap:ลาป่วย", "click:btn_done", "click:edt_leave_1",
                "tap:30 วัน@recycler_one_select", "click:btn_done");
        // A row with a type and a number of days but no range of years is still incomplete.
        assertShows(steps("click:btn_save"), LEAVE, EMPTY);
    }

    // J14
    @Test
    public void holidaysThenTheOwnerSignsUpAndTheCompanyOpens() {
        // The calendar already lists public holidays before any company holiday is added.
        assertShows(toHolidays(), HOLIDAYS, "วันขึ้นปีใหม่", "วันสงกรานต์");
        // a company holiday on 20 January, in the January card
        String screen = steps("click:btn_add_holiday", "tap:20", "type:edt_holiday_name=วันหยุดบริษัท", "click:btn_save");
        // January now counts 2 days: the public New Year holiday plus the added company holiday.
        assertShows(screen, HOLIDAYS, "tv_date_num TextViewCustom \"2 วัน\"", "tv_date_event TextViewCustom \"วันหยุดบริษัท\"");
        // Saving the calendar leads to the social sign-up screen for the owner.
        assertShows(steps("click:btn_save"), "SCREEN " + SignUpSocialActivity.class.getName());
        // Personal details of the owner, then save.
        steps("click:btn_login_social", "type:edt_first_name_personal=สมศรี", "type:edt_last_name_personal=ใจงาม",
                "type:edt_email_personal=somsri@newco.example", "type:edt_mobile_number=0812345678", "click:btn_save");
        // The PIN is entered twice, the second time to confirm it.
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        screen = steps("click:num1", "click:num2", "click:num3", "click:num4");
        // The main screen opens with the owner's full name and role.
        assertShows(screen, "SCREEN " + MainActivity.class.getName(), "สมศรี ใจงาม", "เจ้าของกิจการ");
    }

    @Test
    public void aHolidayNeedsANameAndTheCalendarWorksInEnglish() {
        // Set before launching, so the screens render in English.
        Prefs.setLanguage(app(), "en");
        // The detail screen is launched first, and the calendar is then reopened on the token the
        // earlier tests' flow would have stored.
        host.launch(SignupCompanyDetailActivity.class);
        assertShows(reopen(SignupCompanyAddCalendarActivity.class), HOLIDAYS);
        // Saving a holiday with no date and no name gives the English missing-fields message.
        assertShows(steps("click:btn_add_holiday", "click:btn_save"), "Please fill in all the details.");
        // After the message is dismissed, a date and a name are enough for the holiday to show.
        String screen = steps("click:button1", "tap:20", "type:edt_holiday_name=Founders Day", "click:btn_save");
        assertShows(screen, HOLIDAYS, "tv_date_event TextViewCustom \"Founders Day\"");
    }
}
