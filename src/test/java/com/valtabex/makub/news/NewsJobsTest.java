/*
 * Checks the news screens reached from the drawer after a PIN login: the list order and trimmed
 * detail text, the notification badge cleared on return, the picture pager of an item and the
 * full-screen viewer. login stores the e-mail, starts from the splash screen and types the PIN
 * before running the caller's extra steps, so a push step can raise the badge before the list is
 * opened.
 */
package com.valtabex.makub.news;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.news.NewsActivity;
import com.valtabex.makub.activity.news.NewsDetailActivity;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.ShowImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** News, jobs J47-J48: the list from the drawer, an item with its pictures. */
public class NewsJobsTest extends ScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private String login(String email, String... then) {
        Prefs.setEmailRegis(app, email);
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        return steps(then);
    }

    /**
     * Visibility of the news badge on the current activity, compared with View.VISIBLE or
     * View.GONE.
     */
    private int badge() {
        return host.activity().findViewById(R.id.rl_news_notif).getVisibility();
    }

    @Test
    public void j47_newsListFromDrawer_newestFirst_badgeCleared() {
        // The push with category 1 turns the badge on before the list is opened.
        login("somchai@acme.example", "push:category=1;title=News;body=A new post");
        assertEquals(View.VISIBLE, badge());
        String screen = steps("click:btn_menu", "click:btn_news");
        assertShows(screen, "SCREEN " + NewsActivity.class.getName(), "tv_post_by TextViewCustom \"Malee Srisuk\"",
                "tv_detail TextViewCustom \"From next month please check in within 200 metres of the office. If you work outside, give...\"");
        // indexOf positions in the screen string give the display order; first > 0 also rules out
        // -1, so a missing newest title fails.
        int first = screen.indexOf("\"New check-in rule\""), second = screen.indexOf("\"Company anniversary party\""),
                third = screen.indexOf("\"Welcome Nok to the sales team\"");
        assertTrue(screen, first > 0 && first < second && second < third);
        steps("back");
        // Returning from the list hides the badge and stores "no" as the news flag.
        assertEquals(View.GONE, badge());
        assertEquals("no", Prefs.getNewsNotif(app));
    }

    @Test
    public void j48_newsItemWithItsPictures_tapOpensTheViewer() {
        login("somchai@acme.example", "click:btn_menu", "click:btn_news");
        String screen = steps("tap:New check-in rule");
        assertShows(screen, "SCREEN " + NewsDetailActivity.class.getName(), "rl_banner", "tv_post_by TextViewCustom \"Somchai Jaidee\"",
                "tv_detail TextViewCustom \"From next month please check in within 200 metres of the office. If you work outside, "
                        + "give a reason when you check in so your supervisor knows where you are.\"");
        // The detail's banner pager holds both pictures of the item.
        assertEquals(2, ((android.support.v4.view.ViewPager) host.activity().findViewById(R.id.vp_banner)).getAdapter().getCount());
        screen = steps("click:content");
        assertShows(screen, "SCREEN " + ShowImageActivity.class.getName(), "vp_banner ViewPagerFixed");
        ArrayList<String> pictures = host.activity().getIntent().getStringArrayListExtra("img");
        assertEquals(2, pictures.size());
        // The first picture URL ends in a colour-named file, and shownColour checks the viewer for
        // that same colour.
        assertTrue(pictures.get(0), pictures.get(0).endsWith("/files/color/1E88E5.png"));
        // the viewer shows the picture the server serves (a square of that colour), once it has come
        for (int i = 0; i < 30 && shownColour() != 0xFF1E88E5; i++) {
            // Up to 30 short waits let the image arrive before the final check.
            steps("wait:0.1");
        }
        assertEquals(0xFF1E88E5, shownColour());
    }

    private int shownColour() {
        // Reads the pixel at (10, 10) of the viewer's drawable; returns 0 while no bitmap is set,
        // so the wait loop keeps going.
        Drawable d = ((ImageView) host.activity().findViewById(R.id.content)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(10, 10) : 0;
    }

    @Test
    public void newsItemWithoutPictures_showsNoBanner() {
        login("somchai@acme.example", "click:btn_menu", "click:btn_news");
        String screen = steps("tap:Welcome Nok to the sales team");
        assertShows(screen, "tv_detail TextViewCustom \"Please welcome Nok Wongsa, our new sales manager.\"");
        // An item without pictures leaves the banner out of the screen string altogether.
        assertFalse(screen, screen.contains("rl_banner"));
    }
}
