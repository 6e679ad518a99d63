/*
 * Covers the splash screen's version check. On a fresh device it routes straight to registration;
 * when the stub seed's current version is raised above the app's, it first shows the server's
 * update message. The second test rebuilds the host on a temporary copy of the seed with that one
 * value changed.
 */
package com.valtabex.makub.activity.registration;

import com.valtabex.makub.ScreenTest;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** J1: launch the app and pass the app-version check. */
public class SplashScreenJobTest extends ScreenTest {

    @Test
    public void newDeviceGoesToRegistration() {
        host.launch(SplashScreenActivity.class);
        assertShows(host.screen(), "SCREEN " + RegistrationSocialActivity.class.getName(), "edt_email", "btn_signup");
    }

    @Test
    public void olderVersionShowsTheServersMessageThenGoesOn() throws Exception {
        host.stop();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        File newer = File.createTempFile("seed", ".json");
        newer.deleteOnExit();
        // Raising the seed's current version makes the installed app count as older.
        Files.write(newer.toPath(), seed.replace("\"current\": \"2.0.0\"", "\"current\": \"2.1.0\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("makub.seed", newer.getPath());
        try {
            host = new com.valtabex.makub.start.Host(null).server(null);
        } finally {
            System.clearProperty("makub.seed");
        }
        host.launch(SplashScreenActivity.class);
        String screen = host.screen();
        assertShows(screen, "SCREEN " + SplashScreenActivity.class.getName(), "DIALOG", "A new version of MaKub is available");
        // button1 is the dialog's positive button; dismissing the message lets the splash go on to
        // registration.
        assertShows(steps("click:button1"), "SCREEN " + RegistrationSocialActivity.class.getName());
    }
}
