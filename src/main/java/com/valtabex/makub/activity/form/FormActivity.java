/*
 * Shows either a list of requestable forms or the user's form history in one frame, switched by
 * two tab buttons. The form list comes from a local file. reqFormRequestList downloads that file
 * on first load, while Prefs.isFormLoad is true, and later loads read it through
 * FormRequestListReadFile. History is fetched from the server by reqFormHistoryList and shown by
 * doBtnHistory. fragmentPosition records the visible tab, and isOnPause records whether the last
 * fragment commit succeeded so onResume can retry it. isUpdateState marks a reload after the
 * detail screen returned RESULT_OK.
 */
package com.valtabex.makub.activity.form;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.Gson;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.databinding.ActivityFormBinding;
import com.valtabex.makub.fragment.FormHistoryFragment;
import com.valtabex.makub.fragment.FormListFragment;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Form_List;
import com.valtabex.makub.services.response.packages.P_Form_History_List;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;
import com.valtabex.makub.services.writeLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FormActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {
    private ActivityFormBinding binding;
    private DialogCreate dialogCreate;

    private FragmentManager fragmentManager;
    private Fragment fragmentHistory = null;
    private Fragment fragmentList;

    public static final String TAG = "FormActivity";
    public static final int REQUEST_FORM = 0;
    /**
     * Request code matched in onActivityResult; a RESULT_OK with this code reloads the history
     * list.
     */
    public static final int HISTORY_DETAIL = 1;

    private P_Form_Request_List pFormRequestList;
    private P_Form_History_List pFormHistoryList;
    /**
     * 0 while the form list is shown and 1 for history; it starts at 0, so the form tab counts as
     * showing before any fragment is committed.
     */
    private int fragmentPosition;
    private boolean isListEmpty = false;
    /**
     * Starts true so onResume does nothing; it becomes false only when a fragment commit throws,
     * for instance when committing after state was saved, so the next onResume retries the commit
     * for the current tab.
     */
    private boolean isOnPause = true;
    /**
     * True only between a RESULT_OK from the detail screen and the next doBtnHistory, which then
     * swaps the fragment in without the slide animation and resets it.
     */
    private boolean isUpdateState = false;
    /**
     * Read from the launch intent; when true the first load opens history instead of the form
     * list. doBtnHistory clears it, so later file reads show the form list.
     */
    private boolean isFormHistoryNotif = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form);
        getBundleExtras();
        init();
        setView();
        setListener();
        // Prefs.isFormLoad is set to false after the first successful download, after which the
        // saved file is read instead of calling the server.
        if (Prefs.isFormLoad(this)) {
            //Setup Items First Time
            reqFormRequestList(Prefs.getDeviceToken(this), true);
        } else {
            FormRequestListReadFile();
        }
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is absent, so a plain launch opens the form
            // tab.
            isFormHistoryNotif = extras.getBoolean("form_history_notif");
        }
    }

    @Override
    public void init() {
        // The tag is kept in the inherited field and passed to Global.clearNotification.
        currentActivity = "form_history";
        dialogCreate = new DialogCreate(this);
        Global.clearNotification(this, currentActivity);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.btnBack.setOnClickListener(this);
        binding.btnForm.setOnClickListener(this);
        binding.btnHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                previousActivity();
                break;
            case R.id.btn_form:
                // Clicking the tab already shown does nothing; the form tab rereads the cached
                // file rather than calling the server.
                if (fragmentPosition != 0) {
                    FormRequestListReadFile();
                }
                break;
            case R.id.btn_history:
                // Unlike the form tab, the history tab always goes to the server, so each switch
                // shows fresh data when online.
                if (fragmentPosition != 1) {
                    reqFormHistoryList(Prefs.getDeviceToken(this), true);
                }
                break;
        }
    }

    /**
     * Needs pFormRequestList to be set, so it runs after FormRequestListReadFile or from onResume.
     * It stores the list's last_update in Prefs and hands the list to a new FormListFragment as a
     * serializable argument.
     */
    private void doBtnForm() {
        binding.btnForm.setBackgroundResource(R.drawable.bg_btn_leave_approve);
        binding.btnHistory.setBackgroundResource(0);

        // update last_update to pref
        Prefs.setFormListUpdate(this, pFormRequestList.getLast_update());

        //send data to FormListFragment
        try {
            Bundle data = new Bundle();
            data.putSerializable("pFormRequestList", pFormRequestList);

            fragmentPosition = 0;
            fragmentList = new FormListFragment();
            fragmentList.setArguments(data);
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.frameLayout_form, fragmentList, "form")
                    .addToBackStack(null)
                    .commit();

            isOnPause = true;
        } catch (Exception e) {
            // A failed commit is remembered so onResume redraws the form tab.
            isOnPause = false;
        }
    }

    /**
     * Called from the history request's onNext and from onResume after a failed commit; the
     * fragment receives both the cached form list and the fetched history.
     */
    private void doBtnHistory(P_Form_History_List pFormHistoryList) {
        this.pFormHistoryList = null;
        this.pFormHistoryList = pFormHistoryList;
        binding.btnForm.setBackgroundResource(0);
        binding.btnHistory.setBackgroundResource(R.drawable.bg_btn_leave_approve);

        try {
            Bundle data = new Bundle();
            data.putSerializable("pFormRequestList", pFormRequestList);
            data.putSerializable("pFormHistoryList", pFormHistoryList);

            fragmentPosition = 1;
            fragmentHistory = new FormHistoryFragment();
            fragmentHistory.setArguments(data);
            // A normal switch slides the history in; a reload after returning from the detail
            // screen replaces it without animation.
            if (!isUpdateState) {
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left)
                        .replace(R.id.frameLayout_form, fragmentHistory, "history")
                        .addToBackStack(null)
                        .commit();
            } else {
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frameLayout_form, fragmentHistory, "history")
                        .addToBackStack(null)
                        .commit();
            }

            isOnPause = true;
        } catch (Exception e) {
            isOnPause = false;
        }
        // Both flags are reset whether or not the commit succeeded, so only the first history load
        // after a notification or detail result is affected.
        isUpdateState = false;
        isFormHistoryNotif = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with HISTORY_DETAIL triggers a reload; isUpdateState is set first so the
        // refreshed fragment appears without animation.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case HISTORY_DETAIL:
                    isUpdateState = true;
                    reqFormHistoryList(Prefs.getDeviceToken(this), true);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        catNotif = 1;
        super.onResume();
        // Retries the last failed commit for the selected tab; history reuses the last fetched
        // list without a new request.
        if (!isOnPause) {
            if (fragmentPosition == 0) {
                doBtnForm();
            } else {
                doBtnHistory(pFormHistoryList);
            }
        }
    }

    @Override
    public void onUpdateUI(String category){
        super.onUpdateUI(category);
        // A pushed update refreshes history only while the history tab is shown; the form list is
        // not refreshed here.
        if(fragmentPosition == 1){
            reqFormHistoryList(Prefs.getDeviceToken(this), true);
        }
    }

    private void FormRequestListReadFile() {
        // Parses the cached JSON into pFormRequestList. The list is kept even when history is
        // requested instead, because doBtnHistory passes it to the history fragment.
        pFormRequestList = new Gson().fromJson(Global.readFile(this, "formRequestList.txt"), P_Form_Request_List.class);
        if (!isFormHistoryNotif) {
            doBtnForm();
        } else {
            reqFormHistoryList(Prefs.getDeviceToken(this), true);
        }
    }

    public void reqFormRequestList(String token, boolean isShowDialog) {
        // When offline nothing happens and no dialog is shown; the same holds for
        // reqFormHistoryList.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            J_Form_List jFormList = new J_Form_List();
            // last_update is always sent as an empty string for this request.
            jFormList.setLast_update("");
            Observable<Response<ResponseBody>> callCertFormListApi = serviceApi.callApi.reqFormRequestList(token,jFormList);
            // The call runs on a new thread and the subscriber on the main thread, so the file and
            // UI work in onNext is on the UI thread.
            callCertFormListApi
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<ResponseBody>>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("reqFormRequestList", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            String responseText = null;
                            try {
                                // An IOException while reading the body leaves responseText null,
                                // which is then handled like a missing body with the timeout
                                // dialog.
                                responseText = responseBodyResponse.body() != null ? responseBodyResponse.body().string() : null;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (responseText != null) {
                                String[] checkWrite = responseText.split(":");
                                // Success is detected textually: the piece after the last colon
                                // must be exactly "true}". For example {"a":1,"b":true} splits
                                // into three pieces with "true}" last, while a trailing space or
                                // any other final value shows the token-expired dialog.
                                if (checkWrite[checkWrite.length - 1].equals("true}")) {
                                    // The raw text is saved, the first-load flag cleared, and the
                                    // file reread, so the list shown comes through the same path
                                    // as later launches.
                                    Global.writeFile(getApplicationContext(), responseText, "formRequestList.txt");
                                    Prefs.setFormLoad(FormActivity.this, false);
                                    FormRequestListReadFile();
                                } else {
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }

    public void reqFormHistoryList(String token, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            Observable<P_Form_History_List> callCertHistoryApi = serviceApi.callApi.reqFormHistoryList(token);
            callCertHistoryApi
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Form_History_List>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("reqFormHistoryList", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Form_History_List pFormHistoryList) {
                            // A null item shows the timeout dialog; a code that checkSuccess
                            // rejects without throwing leaves the screen unchanged; a
                            // TokenException shows the token-expired dialog.
                            if (pFormHistoryList != null) {
                                try {
                                    if (CheckResult.checkSuccess(pFormHistoryList.getResult_code())) {
                                        doBtnHistory(pFormHistoryList);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
