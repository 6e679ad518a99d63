package com.valtabex.makub;

import com.valtabex.makub.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Base of the job tests: the app under its host, against a fresh stub server with the seed. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected Host host;

    @Before
    public void startHost() {
        host = new Host(null).server(null);
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** Carries out the steps and returns the screen after the last one. */
    protected String steps(String... steps) {
        for (String s : steps) {
            boolean done = host.step(s);
            assertTrue("step failed: " + s + ": " + host.refused(), done);
        }
        return host.screen();
    }

    protected static void assertShows(String screen, String... parts) {
        for (String p : parts) {
            assertTrue("expected \"" + p + "\" in:\n" + screen, screen.contains(p));
        }
    }
}
