package com.valtabex.makub.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valtabex.makub.R;
import com.valtabex.makub.ScreenTest;
import com.valtabex.makub.activity.registration.SplashScreenActivity;
import com.valtabex.makub.helper.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Scratch4Test extends ScreenTest {
    @Test
    public void shots() {
        Prefs.setEmailRegis(RuntimeEnvironment.getApplication(), "somchai@acme.example");
        Prefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        host.launch(SplashScreenActivity.class);
        steps("click:num1", "click:num2", "click:num3", "click:num4");
        System.out.println(steps("click:btn_late", "click:btn_prev"));
        System.out.println("VIS " + host.activity().findViewById(R.id.ll_no_detail).getVisibility());
    }
}
