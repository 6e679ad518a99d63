package com.valtabex.makub.start;

import android.app.Activity;
import android.content.Context;

import com.valtabex.makub.activity.main_menu.ProfileActivity;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.services.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's entry (run.sh): launches the launcher activity, or the one `--activity`
 * names, against the stub server, then carries out the steps, printing the screen after each.
 * The step start:<class> starts an activity by name on the running app, as `am start` would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void run() throws Exception {
        File screens = new File(System.getProperty("makub.screens", "target/screens"));
        File[] old = screens.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        String server = System.getProperty("makub.server", "");
        String name = System.getProperty("makub.activity", "");
        Host host = new Host(screens).server(server.isEmpty() ? null : server);
        try {
            System.out.println("DEVICE " + host.device);
            start(host, name.isEmpty() ? ".activity.registration.SplashScreenActivity" : name);
            System.out.print(host.screen());
            for (String step : System.getProperty("makub.steps", "").split("\u001f")) {
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("STEP " + step);
                try {
                    if (step.startsWith("start:")) {
                        start(host, step.substring(6));
                    } else if (!host.step(step)) {
                        System.out.println("STEP FAILED " + step + ": " + host.refused());
                    }
                } catch (RuntimeException e) {
                    System.out.println("STEP FAILED " + step + ": " + e);
                    e.printStackTrace(System.out);
                }
                System.out.print(host.screen());
            }
        } finally {
            host.stop();
        }
    }

    /**
     * ProfileActivity shows Global.pProfile, which its caller loads before starting it (its class
     * comment; MainActivity.Profile() kept it). Started by name, run.sh is that caller and loads it
     * with the app's own reqProfile call for the signed-in device.
     */
    private static void start(Host host, String name) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(name.startsWith(".") ? "com.valtabex.makub" + name : name).asSubclass(Activity.class);
        if (cls == ProfileActivity.class) {
            Context app = RuntimeEnvironment.getApplication();
            Global.pProfile = new Services(app).callApi.reqProfile(Prefs.getDeviceToken(app)).toBlocking().single();
        }
        host.launch(cls);
    }
}
