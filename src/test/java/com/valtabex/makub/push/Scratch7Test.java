package com.valtabex.makub.push;

import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class Scratch7Test extends ScreenTest {
    @Test
    public void t() {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), "malee@acme.example");
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        System.out.println("XX " + steps("click:num1", "click:num2", "click:num3", "click:num4", "wait:1"));
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) System.out.println("XXD " + d + " showing=" + d.isShowing() + " decorAttached=" + (d.getWindow().getDecorView().getParent() != null) + " " + d.getContext());
        try {
            System.out.println("XX " + steps("push:category=41;title=Leave;body=x"));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
