package com.valtabex.makub.services;

import android.content.Context;

import com.valtabex.makub.custom.ProgressDialogImageAnimatedCustom;

import java.io.IOException;
import java.security.GeneralSecurityException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of one screen (callApi) and the progress dialog shown while its calls
 * run. Every call goes to the server root below; the system property "makub.base_url" replaces it
 * (the whole root, e.g. "http://127.0.0.1:8080/front/").
 */
public class Services {

    public static String root_type = "UAT";

    private static final String root_path = "https://uat.app.example/front/";

    public CallApi callApi;

    private Context context;
    private ProgressDialogImageAnimatedCustom dialog;

    public Services(Context context) {
        this.context = context;

        OkHttpClient client;
        try {
            client = OkHttpClientConfig.getOkHttpClient(context);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        callApi = retrofit.create(CallApi.class);
    }

    private static String getBaseUrl() {
        String url = System.getProperty("makub.base_url", root_path);
        // Retrofit resolves the relative CallApi paths against the last "/" of the base URL.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * Shows the blocking progress dialog when isShow is true. A dialog already on screen is kept,
     * so a second call does not stack another one.
     */
    public void showDialog(boolean isShow) {
        if (isShow) {
            if (dialog == null) {
                dialog = new ProgressDialogImageAnimatedCustom(context);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Closes the progress dialog if it is showing; otherwise does nothing.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
