/*
 * Application startup that initializes the Facebook SDK, then AndroidNetworking with an OkHttp
 * client built by OkHttpClientConfig, then Log4j file logging. It also offers static helpers to
 * build Stetho inspector modules with a JavaScript console and to log Facebook app events.
 */
package com.valtabex.makub.activity;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.androidnetworking.AndroidNetworking;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.rhino.JsRuntimeReplFactoryBuilder;
import com.valtabex.makub.services.Log4jHelper;
import com.valtabex.makub.services.OkHttpClientConfig;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class BaseApplication extends Application {

    /**
     * Adds a JavaScript console variable named "test" to the default inspector modules.
     */
    static Iterable createInspectorModules(BaseApplication bridgeApplication){
        return new Stetho.DefaultInspectorModulesBuilder(bridgeApplication)
                .runtimeRepl(new JsRuntimeReplFactoryBuilder(bridgeApplication)
                        .addVariable("test", "Assign to foo varible")
                        .build()
                ).finish();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FacebookSdk.sdkInitialize(this);
        // If building the client throws, the error is printed and AndroidNetworking.initialize is
        // skipped, but startup carries on.
        try {
            AndroidNetworking.initialize(getApplicationContext(),OkHttpClientConfig.getOkHttpClient(this));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        configureLog4j();
    }

    private void configureLog4j() {

        String fileName = Environment.getExternalStorageDirectory() + "/" + "MaKub_log.txt";
        String filePattern = "%d - [%c] - %p : %m%n";
        int maxBackupSize = 10;
        // 1024 * 1024 = 1,048,576 bytes per log file, with 10 as the backup count passed to
        // Log4jHelper.
        long maxFileSize = 1024 * 1024;

        Log4jHelper.Configure(fileName, filePattern, maxBackupSize, maxFileSize);
    }

    public static void analyticTrackEvent(Context context, String textAction) {
        // Creates a new logger on each call and logs the text as the event name.
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(textAction);
    }
}
