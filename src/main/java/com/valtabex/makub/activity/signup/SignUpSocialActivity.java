/*
 * Runs the Facebook sign-up through a LoginButton that is built in code and never shown; the
 * layout's own Facebook button passes its click on to it. The login result comes back through
 * onActivityResult into the CallbackManager, which calls the callback registered on LoginManager.
 * On success, a Graph "me" request runs asynchronously, and its response handler writes Prefs and
 * moves on. A cancelled or failed login, or a Graph response with no JSON body, leaves the user on
 * this screen.
 */
package com.valtabex.makub.activity.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.helper.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry of personal sign-up: sign up with an e-mail or with Facebook. E-mail opens
 * SignUpPersonalDetailActivity with extra emailRegis true (empty form). Facebook logs in, stores
 * the Facebook id, names, gender and profile picture in Prefs, then opens
 * SignUpPersonalDetailActivity without extras, which fills the form from those Prefs.
 */
public class SignUpSocialActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SignUpSocialActivity.class.getSimpleName();
    /**
     * Shared by both sign-up paths; each path assigns a fresh Intent before using it.
     */
    private Intent intent;
    private LoginButton login_button;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_social);
        facebookLoginManager();
        setListener();
    }

    public void setListener() {
        findViewById(R.id.btn_back_toolbar).setOnClickListener(this);
        findViewById(R.id.btn_login_social).setOnClickListener(this);
        findViewById(R.id.btn_facebook_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_toolbar:
                previousActivity();
                break;
            case R.id.btn_login_social:
                doBtnEmailRegis();
                break;
            case R.id.btn_facebook_login:
                // Starts the Facebook login as if the hidden button had been tapped; login_button
                // exists because onCreate builds it before the listeners are set.
                login_button.performClick();
                break;
        }
    }

    private void doBtnEmailRegis() {
        intent = new Intent(this, SignUpPersonalDetailActivity.class);
        intent.putExtra("emailRegis", true);
        nextActivity(intent);
    }

    public void facebookLoginManager() {
        // Runs first, before any Facebook object is created here.
        FacebookSdk.sdkInitialize(this);
        login_button = new LoginButton(this);
        callbackManager = CallbackManager.Factory.create();
        // Only the public profile is requested; the fields read from it are chosen in the request
        // parameters below.
        login_button.setReadPermissions("public_profile");
        // A Facebook session left over from before is closed, so the button always asks who signs
        // up.
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (jsonObject, response) -> {
                                    // This is null when the Graph request failed; then nothing is
                                    // stored and no screen opens.
                                    JSONObject json = response.getJSONObject();
                                    try {
                                        if (json != null) {
                                            // getString throws JSONException when the id or a name
                                            // is missing; the catch below only prints the trace,
                                            // so Prefs already written stay, the rest are skipped
                                            // and no screen opens.
                                            String id = json.getString("id");
                                            Prefs.setIdFacebook(SignUpSocialActivity.this, id);
                                            Prefs.setFirstName(SignUpSocialActivity.this, json.getString("first_name"));
                                            Prefs.setLastName(SignUpSocialActivity.this, json.getString("last_name"));
                                            // "male" / "female"; the detail screen selects female only for "female".
                                            Prefs.setGender(SignUpSocialActivity.this, json.optString("gender"));
                                            // The profile picture address is built from the id
                                            // rather than read from the response.
                                            Prefs.setImagePath(SignUpSocialActivity.this, "http://graph.facebook.com/" + id + "/picture?type=large");

                                            intent = new Intent(SignUpSocialActivity.this, SignUpPersonalDetailActivity.class);
                                            nextActivity(intent);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // These four fields are the ones the response handler reads; id,
                        // first_name and last_name must be present there.
                        parameters.putString("fields", "id,first_name,last_name,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                        // The error is only logged; the screen stays open.
                        e.printStackTrace();
                        Log.e(TAG, e.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the CallbackManager never sees the login result and the
        // registered callback never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
