package com.valtabex.makub.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's entry (run.sh): launches the launcher activity, or the one `--activity`
 * names, against the stub server, then carries out the steps, printing the screen after each.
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
        if (name.isEmpty()) {
            name = "com.valtabex.makub.activity.registration.SplashScreenActivity";
        } else if (name.startsWith(".")) {
            name = "com.valtabex.makub" + name;
        }
        Host host = new Host(screens).server(server.isEmpty() ? null : server);
        try {
            host.launch(Class.forName(name).asSubclass(Activity.class));
            System.out.print(host.screen());
            for (String step : System.getProperty("makub.steps", "").split("\u001f")) {
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("STEP " + step);
                try {
                    if (!host.step(step)) {
                        System.out.println("STEP FAILED " + step + ": nothing to act on");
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
}
