/*
 * Drives the employee directory after a PIN login: department tabs, name search, a colleague's
 * contact card and its dial, mail and LINE intents, and an expired session. Row counts are read
 * straight from the RecyclerView of the pager page in front rather than from the screen dump.
 * Tests also read the list files the app keeps and the Prefs flags that mark a list as still to
 * load, to show whether a fetch succeeded and was stored.
 */
package com.valtabex.makub.directory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.main.EmployeeInfoActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Employee directory, jobs J74-J75: tabs and search, a colleague's contact card. */
public class DirectoryJobsTest extends ScreenTest {

    /**
     * The Robolectric application context, shared by Prefs, Global.readFile and the package
     * manager shadow.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets the known account, enters PIN 1234 on the splash screen, then runs the given steps and
     * returns the final screen.
     */
    private String login(String email, String... then) {
        Prefs.setEmailRegis(app, email);
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        return steps(then);
    }

    /** Rows the directory page at that tab index lists. */
    private int rowsOnPage(int index) {
        ViewPager vp = host.activity().findViewById(R.id.vp_employee);
        // Fails first if the pager is not on the expected tab, so a count is never read from the
        // wrong page.
        assertEquals(index, vp.getCurrentItem());
        // The adapter is asked for the page at that index so that its fragment's list can be
        // reached.
        Fragment page = (Fragment) vp.getAdapter().instantiateItem(vp, index);
        return ((RecyclerView) page.getView().findViewById(R.id.rv_employee_list)).getAdapter().getItemCount();
    }

    @Test
    public void j74_departmentTabsAndNameSearch_fromTheKeptLists() {
        String screen = login("somchai@acme.example", "click:btn_employee", "wait:1");
        assertShows(screen, "SCREEN " + EmployeeInfoActivity.class.getName(), "tv_title TextViewCustom \"All\"",
                "tv_title TextViewCustom \"Management\"", "tv_title TextViewCustom \"Sales\"", "tv_title TextViewCustom \"Operations\"",
                "\"Somchai Jaidee\"", "\"Malee Srisuk\"", "\"Anan Boonmee\"", "\"Nok Wongsa\"");
        assertEquals(4, rowsOnPage(0));
        // Each kept list file ends with a true flag as its last field, so it holds a whole
        // successful reply.
        assertTrue(Global.readFile(app, "departmentList.txt").endsWith(":true}"));
        assertTrue(Global.readFile(app, "employeeList.txt").endsWith(":true}"));
        // Both load flags are cleared once the lists are stored.
        assertFalse(Prefs.isEmpsLoad(app) || Prefs.isDepartmentLoad(app));
        // The upper-case query still finds Wongsa, so the search ignores case.
        screen = steps("type:edt_search=WONG");
        assertShows(screen, "\"Nok Wongsa\"");
        assertFalse(screen, screen.contains("Malee Srisuk"));
        steps("tap:Sales");
        // Tapping the Sales tab moves the pager to index 2, where two employees are listed.
        assertEquals(2, rowsOnPage(2));
        // Changing tabs empties the search box.
        assertEquals("", ((android.widget.EditText) host.activity().findViewById(R.id.edt_search)).getText().toString());
    }

    @Test
    public void j75_contactCard_dialMailLine_mobileOnlyWhereShown() {
        // A package with LINE's name is registered with the shadow package manager so the app sees
        // LINE as installed.
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        shadowOf(app.getPackageManager()).installPackage(line);
        login("somchai@acme.example", "click:btn_employee", "wait:1");
        String screen = steps("tap:Nok Wongsa");
        // Nok has no mobile number in the seed, so the card shows "-" for it.
        assertShows(screen, "tv_name TextViewCustom \"Nok Wongsa\"", "tv_email TextViewCustom \"nok@acme.example\"",
                "tv_phone TextViewCustom \"02-123-4567 ext 202\"", "tv_mobile TextViewCustom \"-\"", "tv_line_id TextViewCustom \"nok.w\"");
        assertShows(steps("click:btn_phone"), "INTENT android.intent.action.DIAL tel:02-123-4567 ext 202");
        // The "@" in the address is percent-encoded in the mailto URI.
        assertShows(steps("click:btn_email"), "INTENT android.intent.action.SENDTO mailto:nok%40acme.example");
        assertShows(steps("click:btn_line"), "INTENT android.intent.action.VIEW line://ti/p/~nok.w");
        screen = steps("back", "wait:1", "tap:Malee Srisuk");
        assertShows(screen, "tv_name TextViewCustom \"Malee Srisuk\"", "tv_mobile TextViewCustom \"0812345602\"");
        assertShows(steps("click:btn_mobile"), "INTENT android.intent.action.DIAL tel:0812345602");
    }

    @Test
    public void line_notInstalled_saysSo() {
        login("somchai@acme.example", "click:btn_employee", "wait:1", "tap:Nok Wongsa");
        String screen = steps("click:btn_line");
        assertShows(screen, "DIALOG android.app.AlertDialog", "\"No application in this device.\"");
        // Only the dialog appears and no intent is fired.
        assertFalse(screen, screen.contains("INTENT"));
    }

    @Test
    public void lists_expiredSession_showsExpiryDialog_andKeepsNoFile() {
        login("somchai@acme.example");
        // The stored device token is replaced with one the stub server refuses, so the list calls
        // fail with an expired session.
        Prefs.setDeviceToken(app, "no-longer-valid");
        String screen = steps("click:btn_employee", "wait:1");
        assertTrue(screen, screen.contains(app.getString(R.string.check_expire_message)));
        // An empty read means no department list file was written.
        assertEquals("", Global.readFile(app, "departmentList.txt"));
        // The employee load flag stays set, so a later visit fetches the lists again.
        assertTrue(Prefs.isEmpsLoad(app));
    }
}
