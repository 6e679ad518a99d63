package com.valtabex.makub;

import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import java.io.*;
import java.net.URL;
import java.nio.file.*;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScratchQrTest extends ScreenTest {
    @Test
    public void scratch() throws Exception {
        File qr = File.createTempFile("qrcode", ".png");
        try (InputStream in = new URL(System.getProperty("makub.base_url") + "files/qr/" + System.getProperty("scratch.emp", "E1") + ".png").openStream()) {
            Files.copy(in, qr.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File noqr = File.createTempFile("noqr", ".png");
        try (InputStream in = new URL(System.getProperty("makub.base_url") + "files/color/3949AB.png").openStream()) {
            Files.copy(in, noqr.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), System.getProperty("scratch.user", "kanya@mail.example"));
        host.launch(SplashScreenActivity.class);
        System.out.println(steps("tap:1", "tap:2", "tap:3", "tap:4"));
        for (String s : System.getProperty("scratch.steps", "").split("\\|")) {
            if (s.isEmpty()) continue;
            s = s.replace("QRFILE", qr.getPath()).replace("NOQR", noqr.getPath());
            System.out.println("STEP " + s + " " + host.step(s));
            System.out.println(host.screen());
        }
    }
}
