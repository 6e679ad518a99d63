/*
 * Checks the agenda through its screens against the stub server. The tests cover the month
 * calendar and its day filter, event details and invitees, creating, editing and deleting events,
 * and the invitee picker's selections and search. Login, date picking and the seed's work days
 * come from LeaveJobsTest. tapDay works on the calendar's ViewPager directly: it finds the page in
 * view, moves the pager to the target month and clicks the matching day cell.
 */
package com.valtabex.makub.agenda;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.calendar.OneDayView;
import com.valtabex.makub.calendar.OneMonthView;

import org.junit.Test;

import java.time.LocalDate;

import static com.valtabex.makub.leave.LeaveJobsTest.login;
import static com.valtabex.makub.leave.LeaveJobsTest.pickDate;
import static com.valtabex.makub.leave.LeaveJobsTest.workDay;
import static org.junit.Assert.assertFalse;

/** Agenda jobs J49-J54 (jobs.md section 11) through the screens, against the stub server and its seed. */
public class AgendaJobsTest extends ScreenTest {

    /** Swipes the agenda's calendar to the month of the day, then taps that day. Returns the screen. */
    private String tapDay(LocalDate d) {
        // The calendar is a ViewPager of month pages.
        ViewPager pager = host.activity().findViewById(R.id.vviewPager);
        OneMonthView shown = null;
        // The page in view is the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = (OneMonthView) pager.getChildAt(i);
            }
        }
        // The month distance between the shown page and the target, with the page's month counted
        // from 0. From a shown December (11) to a day in the next February, this gives 1 × 12 + 2
        // − 1 − 11 = 2 pages forward.
        int months = (d.getYear() - shown.getYear()) * 12 + d.getMonthValue() - 1 - shown.getMonth();
        if (months != 0) {
            // The pager moves without animation, and the wait lets it build the target page before
            // its children are searched.
            pager.setCurrentItem(pager.getCurrentItem() + months, false); // the user swipes to the month
            steps("wait:1");
        }
        // The children are searched again after the move, since the target page can be a different
        // child view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            OneMonthView month = (OneMonthView) pager.getChildAt(i);
            if (month.getYear() == d.getYear() && month.getMonth() == d.getMonthValue() - 1) {
                for (OneDayView day : month.dayViews) {
                    Object tag = day.dayTv.getTag();
                    // The day number must match, and the cell must not be tagged pre or post; such
                    // cells are skipped even when their number matches.
                    if (day.dayTv.getText().toString().equals(String.valueOf(d.getDayOfMonth())) && !"pre".equals(tag) && !"post".equals(tag)) {
                        day.performClick();
                        // The wait lets the day's agenda load, and that screen is returned.
                        return steps("wait:1");
                    }
                }
            }
        }
        // Reached only when no page of the target month holds a cell for the day.
        throw new AssertionError("no day " + d);
    }

    // ---------------------------------------------------------------- one test per job

    @Test
    public void j49_monthAgendaMixesEventsAndLeavesAndADayFilters() {
        login(host, "somchai@acme.example");
        String agenda = steps("click:btn_agenda");
        assertShows(agenda, "SCREEN com.valtabex.makub.activity.agenda.AgendaActivity");
        // The seed's meeting lies on this work day; tapping the day filters the agenda to it.
        String day = tapDay(workDay(2));
        // The +3 amount sits on the meeting's row.
        assertShows(day, "tv_name TextViewCustom \"Monthly sales meeting\"", "tv_time_from TextViewCustom \"10:00\"", "tv_amount TextViewCustom \"+3\"");
        // The day filter hides a leave that lies on another day.
        assertFalse(day, day.contains("Malee Srisuk: Annual leave"));
        assertShows(steps("tap:Monthly sales meeting@rv_agenda"), "SCREEN com.valtabex.makub.activity.agenda.AgendaDetailActivity");

        // Back from the detail, another work day shows the leave, still pending.
        String leaves = steps("back", "wait:1") + tapDay(workDay(5));
        assertShows(leaves, "tv_name TextViewCustom \"Malee Srisuk: Annual leave\"", "tv_location TextViewCustom \"Pending\"");
        String detail = steps("tap:Malee Srisuk: Annual leave@rv_agenda");
        assertShows(detail, "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity", "tv_name TextViewCustom \"Malee Srisuk\"");
        // Another person's leave opens without a delete button.
        assertFalse(detail, detail.contains("btn_delete"));
    }

    @Test
    public void j50_eventDetailShowsItsInvitees() {
        login(host, "somchai@acme.example");
        // The meeting is tapped on the home screen, where it is listed, so no agenda screen is
        // needed.
        String detail = steps("tap:Monthly sales meeting");
        assertShows(detail, "SCREEN com.valtabex.makub.activity.agenda.AgendaDetailActivity", "tv_topic_name TextViewCustom \"Monthly sales meeting\"",
                "tv_time_start TextViewCustom \"10:00\"", "tv_location TextViewCustom \"Meeting room 2\"", "tv_alarm_detail TextViewCustom \"30 minutes\"",
                "tv_invite_amount TextViewCustom \"3 \"");
        // The invitee list shows the same count as the detail, with one row per invitee.
        String invitees = steps("click:tv_invite_list");
        assertShows(invitees, "tv_emp_num TextViewCustom \" 3 \"", "tv_name TextViewCustom \"Somchai Jaidee\"", "tv_name TextViewCustom \"Malee Srisuk\"",
                "tv_name TextViewCustom \"Nok Wongsa\"");

        // The creator's edit control sits at the title bar's end: a touch on the bar's back arrow goes back.
        steps("back");
        // A touch at the centre of the back arrow goes through the window's hit testing, so a view
        // laid over the arrow would take it, which a direct click on the view would not reveal.
        View back = host.activity().findViewById(R.id.btn_back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // A down and then an up at the same point make one tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            host.activity().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        }
        // The tap leaves the detail and returns home.
        assertShows(steps("wait:1"), "SCREEN com.valtabex.makub.activity.main.MainActivity");
    }

    @Test
    public void j51_anEndEarlyNextMonthStaysAfterAStartAtTheMonthsEnd() {
        // Using next year keeps both dates in the future.
        int year = LocalDate.now().getYear() + 1;
        login(host, "somchai@acme.example");
        steps("click:btn_agenda", "click:btn_add_agenda", "click:btn_date_start");
        // The start is the last day of March.
        pickDate(host, LocalDate.of(year, 3, 31));
        steps("click:btn_date_end");
        // An end two days later, in April, must be kept and not be pushed back to the start.
        pickDate(host, LocalDate.of(year, 4, 2));
        assertShows(host.screen(), "tv_date_end TextViewCustom \"2 Apr " + year + "\"");
    }

    @Test
    public void j51_createAnEventWithPickedTimesAndAnInvitee() {
        LocalDate today = LocalDate.now();
        login(host, "somchai@acme.example");
        steps("click:btn_agenda", "click:btn_add_agenda", "type:edt_topic=Budget review", "type:edt_detail=Plans for next year",
                "type:edt_location=Room 5", "click:btn_alarm", "tap:30 minutes", "click:btn_time_start", "click:toggle_mode");
        steps("type:input_hour=14", "type:input_minute=30", "tap:OK", "click:btn_time_end", "click:toggle_mode");
        // Typing "00" for the minutes gives an end time of 16:00.
        String times = steps("type:input_hour=16", "type:input_minute=00", "tap:OK");
        assertShows(times, "tv_time_start TextViewCustom \"14:30\"", "tv_time_end TextViewCustom \"16:00\"");
        steps("click:btn_date_end");
        // The end date is tomorrow, so the event spans two days.
        pickDate(host, today.plusDays(1));
        steps("click:btn_invite_employee", "tap:Sales");
        // Picking one person on the Sales tab gives a count of 1.
        assertShows(steps("tap:Nok Wongsa"), "tv_emp_num TextViewCustom \"1\"");
        // The first save closes the picker and lists the invitee; the second saves the event and
        // returns to the agenda.
        assertShows(steps("click:btn_save"), "tv_invite_list TextViewCustom \"Nok Wongsa\"");
        assertShows(steps("click:btn_save"), "SCREEN com.valtabex.makub.activity.agenda.AgendaActivity");

        // The new event sits on its start day, today.
        tapDay(today);
        String detail = steps("tap:Budget review@rv_agenda");
        // The date is checked with English month names: day first, then month, then year.
        String en = "%d " + today.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH) + " %d";
        // The creator counts among the invitees, so the count is 2 and the creator appears after
        // the picked invitee; edit and delete show for the creator.
        assertShows(detail, "tv_topic_detail TextViewCustom \"Plans for next year\"", "tv_time_start TextViewCustom \"14:30\"",
                "tv_date_start TextViewCustom \"" + String.format(en, today.getDayOfMonth(), today.getYear()) + "\"",
                "tv_alarm_detail TextViewCustom \"30 minutes\"", "tv_invite_amount TextViewCustom \"2 \"",
                "tv_invite_list TextViewCustom \"Nok Wongsa, Somchai Jaidee\"", "btn_edit", "btn_delete");
        LocalDate tomorrow = today.plusDays(1);
        String end = tomorrow.getDayOfMonth() + " " + tomorrow.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
        // The end date is matched only up to the month name, leaving whatever follows it
        // unchecked.
        assertShows(detail, "tv_date_end TextViewCustom \"" + end);
    }

    @Test
    public void j52_editAnEvent() {
        login(host, "somchai@acme.example");
        // Editing opens the form titled "Edit event", with the saved alarm filled in.
        assertShows(steps("tap:Monthly sales meeting", "click:btn_edit"), "tv_title_name TextViewCustom \"Edit event\"",
                "tv_alarm TextViewCustom \"30 minutes\"");
        // Changing the topic and location and saving returns to the detail with the new values,
        // while invitees and alarm are kept.
        String detail = steps("type:edt_topic=Monthly sales review", "type:edt_location=Meeting room 3", "click:btn_save");
        assertShows(detail, "SCREEN com.valtabex.makub.activity.agenda.AgendaDetailActivity", "tv_topic_name TextViewCustom \"Monthly sales review\"",
                "tv_location TextViewCustom \"Meeting room 3\"", "tv_invite_amount TextViewCustom \"3 \"", "tv_alarm_detail TextViewCustom \"30 minutes\"");
    }

    @Test
    public void j53_deleteAnEvent() {
        login(host, "somchai@acme.example");
        steps("click:btn_agenda");
        tapDay(workDay(2));
        // Delete asks for confirmation first.
        String confirm = steps("tap:Monthly sales meeting@rv_agenda", "click:btn_delete");
        assertShows(confirm, "tv_alert TextViewCustom \"Do you want to delete this event?\"");
        // Confirming returns to the agenda, and tapping the same day again shows the event gone.
        assertShows(steps("click:btn_confirm"), "SCREEN com.valtabex.makub.activity.agenda.AgendaActivity");
        String day = tapDay(workDay(2));
        assertFalse(day, day.contains("Monthly sales meeting"));
    }

    @Test
    public void j54_homeCarouselOpensEventsAndLeavesToApprove() {
        login(host, "somchai@acme.example");
        // The home carousel opens an event's detail.
        assertShows(steps("tap:Monthly sales meeting"), "SCREEN com.valtabex.makub.activity.agenda.AgendaDetailActivity");
        // Back on home, the leave in the carousel opens the leave detail, pending and without a
        // delete button.
        String detail = steps("back", "tap:Malee Srisuk: Annual leave");
        assertShows(detail, "SCREEN com.valtabex.makub.activity.leave.LeaveDetailActivity", "tv_name TextViewCustom \"Malee Srisuk\"",
                "tv_status TextViewCustom \"Pending\"");
        assertFalse(detail, detail.contains("btn_delete"));
    }

    // ---------------------------------------------------------------- rules, branches and error paths

    @Test
    public void createNeedsATopicAndInviteesCanBeSearchedOrAllSelected() {
        login(host, "somchai@acme.example");
        // Saving an empty form stays on the create screen, with a dialog asking for a topic.
        String empty = steps("click:btn_agenda", "click:btn_add_agenda", "click:btn_save");
        assertShows(empty, "SCREEN com.valtabex.makub.activity.agenda.AgendaCreateActivity", "message AppCompatTextView \"Please enter a topic for the event.\"");

        // OK dismisses the dialog, and the search then filters the employee list by name.
        String found = steps("tap:OK", "click:btn_invite_employee", "type:edt_search=anan");
        assertShows(found, "tv_name TextViewCustom \"Anan Boonmee\"");
        assertFalse(found, found.contains("Malee Srisuk"));
        // Clearing the search and pressing All selects all four employees.
        assertShows(steps("type:edt_search=", "click:btn_add_all"), "tv_emp_num TextViewCustom \"4\"");
        // The invitee list is cut short with "..." when the names do not fit.
        assertShows(steps("click:btn_save"), "tv_invite_list TextViewCustom \"Somchai Jaidee, Malee Srisuk, An...\"");
    }

    @Test
    public void onlyTheCreatorMayEditOrDelete() {
        // As an invitee rather than the creator, this user sees the meeting without edit or
        // delete.
        login(host, "malee@acme.example");
        String invited = steps("tap:Monthly sales meeting");
        assertShows(invited, "tv_topic_name TextViewCustom \"Monthly sales meeting\"");
        assertFalse(invited, invited.contains("btn_edit") || invited.contains("btn_delete"));
        // The event this user created shows both controls.
        assertShows(steps("back", "tap:Team lunch"), "tv_topic_name TextViewCustom \"Team lunch\"", "btn_edit", "btn_delete");
    }

    @Test
    public void aMonthThatFailsToLoadShowsTheTimeOutDialog() {
        login(host, "somchai@acme.example");
        assertShows(steps("click:btn_agenda"), "SCREEN com.valtabex.makub.activity.agenda.AgendaActivity");
        // With the server stopped, the next month's load gets no answer.
        host.stubServer().stop(); // the server stops answering
        ViewPager pager = host.activity().findViewById(R.id.vviewPager);
        // Moving the pager triggers the new month's load.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false); // the user swipes to the next month
        assertShows(steps("wait:1"), "DIALOG", "The server is not responding. Please try again later.");
    }

    @Test
    public void allOnADepartmentSelectsItsRestWhileOtherTabsHoldSelections() {
        login(host, "somchai@acme.example");
        // One employee is picked on the first tab and one on Sales before All is pressed on the
        // Sales tab.
        steps("click:btn_agenda", "click:btn_add_agenda", "click:btn_invite_employee", "tap:Somchai Jaidee", "tap:Sales", "tap:Malee Srisuk");
        // All adds the rest of Sales while the pick on the other tab stays, giving 3.
        assertShows(steps("click:btn_add_all"), "tv_emp_num TextViewCustom \"3\"");
    }

    @Test
    public void searchFindsTheTabsRowsAfterTheSelectedDialogIsClosed() {
        login(host, "somchai@acme.example");
        // Opening and then closing the selected-people dialog must not leave the search working on
        // that dialog.
        steps("click:btn_agenda", "click:btn_add_agenda", "click:btn_invite_employee", "tap:Sales", "tap:Malee Srisuk", "click:btn_select_emp", "back");
        // The search afterwards still finds the tab's rows.
        assertShows(steps("type:edt_search=nok"), "tv_name TextViewCustom \"Nok Wongsa\"");
    }

    @Test
    public void theSelectedDialogsSearchMarksEachOwnSelectionAndAllSelectsAgainAfterIt() {
        login(host, "somchai@acme.example");
        // After all of Sales is selected, the selected dialog opens, one person is tapped in its
        // list, and a search then matches nothing.
        steps("click:btn_agenda", "click:btn_add_agenda", "click:btn_invite_employee", "tap:Sales", "click:btn_add_all",
                "click:btn_select_emp", "tap:Malee Srisuk@rv_employee", "type:edt_search=zzz");
        // A new search shows the match with its select mark, so filtering keeps each row's own
        // selection.
        assertShows(steps("type:edt_search=nok"), "rl_select RelativeLayout\n  tv_name TextViewCustom \"Nok Wongsa\"");
        // After confirming, All on the tab selects the department again, giving 2.
        assertShows(steps("click:btn_confirm", "click:btn_add_all"), "tv_emp_num TextViewCustom \"2\"");
    }
}
