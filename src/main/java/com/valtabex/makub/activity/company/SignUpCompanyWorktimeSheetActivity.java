/*
 * Runs a sign-up step in which a company edits one or more work-time sheets, each shown as a page
 * in a ViewPager. On creation it reads the registration token from preferences, fetches the saved
 * temporary sheet list over the network and passes it to the pager adapter. Adding a sheet inserts
 * a blank entry at the front and rebuilds the adapter. Removal arrives as an event on the shared
 * bus, which is registered in init and unregistered in onDestroy. Saving checks every sheet, posts
 * the whole list and, on a success code, opens the leave step with the token.
 */
package com.valtabex.makub.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.Dynamic_Worktime_Adapter;
import com.valtabex.makub.databinding.ActivitySignupCompanyCheckInDetailBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.APPConfig;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_AddWorkTimeSheetInfoTempList;
import com.valtabex.makub.services.response.model.M_addWorkTimeSheetInfoTempList;
import com.valtabex.makub.services.response.model.M_reqWorkTimeSheetInfoTempList;
import com.valtabex.makub.services.response.model.RemoveWorktimeModel;
import com.valtabex.makub.services.response.model.WorkDay;
import com.valtabex.makub.services.response.model.WorkTimeSheetInfo;
import com.valtabex.makub.services.writeLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpCompanyWorktimeSheetActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private ActivitySignupCompanyCheckInDetailBinding binding;
    private Intent intent;
    private DialogCreate dialogCreate;
    private int time;
    /**
     * Page margin in pixels, derived from 18dp in init.
     */
    private int px;
    private Calendar calendar;
    private Dynamic_Worktime_Adapter adapter;
    private Observable<M_reqWorkTimeSheetInfoTempList> callreqWorkTimeSheetInfoTempList;
    private Observable<M_addWorkTimeSheetInfoTempList> callreq_addWorkTimeSheetInfoTempList;

    private String regisToken;
    /**
     * Index of the selected page, updated only by the page listener that init adds when the list
     * does not hold exactly one sheet.
     */
    private int pos;

    private M_reqWorkTimeSheetInfoTempList m_reqWorkTimeSheetInfoTempList;

    private String[] minute;

    /**
     * Minute strings from the R.array.minute resource, handed to every adapter that is built.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * List behind the pager: add and remove change this list and then build a new adapter over it,
     * instead of notifying the old one.
     */
    private ArrayList<WorkTimeSheetInfo> workTimeSheetInfos = new ArrayList<>();
    /**
     * Nothing in this class fills this list; it is handed to the current adapter's setData just
     * before add and remove replace that adapter.
     */
    private ArrayList<WorkTimeSheetInfo> workTimeSheetInfosTemps = new ArrayList<>();
    private ArrayList<WorkDay> workDay = new ArrayList<>();
    private ArrayList<String> work_day_list = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();

    private String TAG = "SignUpCompanyWorktimeSheetActivity";

    /**
     * Gate for saving: the first failed check sets it to false, and only the OK button of the
     * error dialog sets it back to true.
     */
    private boolean status = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Data binding gives typed access to the pager, buttons and toolbar used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup_company_check_in_detail);
        super.onCreate(savedInstanceState);
        init();
        setView();
        setListener();
    }

    @Override
    public void init() {
        getBundleExtras();
        // The request starts before the adapter exists, but its callbacks are observed on the main
        // thread, which is busy running init, so onNext cannot use the adapter until init has
        // finished assigning it.
        reqWorkTimeSheetInfoTempList(regisToken, true);
        dialogCreate = new DialogCreate(this);
        // Converts 18dp to pixels for the current screen, e.g. a density of 2.0 gives 36 px.
        px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
        minute = getResources().getStringArray(R.array.minute);
        arrayList = new ArrayList<String>(Arrays.asList(minute));
        adapter = new Dynamic_Worktime_Adapter(getSupportFragmentManager(), this, workTimeSheetInfos, arrayList);
        if (adapter.getworkTimeSheetList() == 1 || adapter.getworkTimeSheetList() == 0) {
            // These padding values are raw pixels, unlike the margin; with clipToPadding(false)
            // below, the padded area shows the edges of neighbouring pages.
            binding.viewpagerWorktime.setPadding(98, 5, 60, 0);
        }
        binding.viewpagerWorktime.setPageMargin(px);
        // Keeps one page on each side of the current page alive.
        binding.viewpagerWorktime.setOffscreenPageLimit(1);
        binding.viewpagerWorktime.setClipToPadding(false);
        binding.viewpagerWorktime.setAdapter(adapter);

        calendar = Calendar.getInstance();
        BusProvider.getInstance().register(this);


        // With exactly one sheet no page listener is added, so pos keeps its default of 0.
        if (workTimeSheetInfos.size() == 1) {
            binding.viewpagerWorktime.onInterceptTouchEvent(null);
            binding.viewpagerWorktime.onTouchEvent(null);

        } else {
            binding.viewpagerWorktime.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pos = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.btnSave.setOnClickListener(this);
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btn_add and tv_add both lead to the same add action.
        switch (v.getId()) {
            case R.id.btn_add:
                addWorktimeSheet();
                break;
            case R.id.btn_back_toolbar:
                previousActivity();
                break;
            case R.id.btn_save:
                doBtnSend();
                break;
            case R.id.tv_add:
                addWorktimeSheet();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * A blank sheet is inserted at index 0, so it becomes the first page; e.g. [A, B] becomes
     * [new, A, B] and the pager scrolls to page 0. When this is called from onClick it is already
     * on the UI thread, so runOnUiThread runs the block at once.
     */
    private void addWorktimeSheet() {
        runOnUiThread(() -> {
            adapter.setData(workTimeSheetInfosTemps);
            workTimeSheetInfos.add(0, new WorkTimeSheetInfo());
            adapter = new Dynamic_Worktime_Adapter(getSupportFragmentManager(), this, workTimeSheetInfos, arrayList);
            binding.viewpagerWorktime.setAdapter(adapter);
            binding.viewpagerWorktime.setCurrentItem(0, true);
            binding.viewpagerWorktime.setPadding(98, 5, 60, 0);
        });
    }

    /**
     * Bus handler for a removal: getPosition indexes workTimeSheetInfos, e.g. position 1 turns [A,
     * B, C] into [A, C]. The pager is then rebuilt and returned to page 0 whatever page was shown
     * before.
     */
    @Subscribe
    public void recieveRemoveWorktime(RemoveWorktimeModel removeWorktimeModel) {
        adapter.setData(workTimeSheetInfosTemps);
        workTimeSheetInfos.remove(removeWorktimeModel.getPosition());
        adapter = new Dynamic_Worktime_Adapter(getSupportFragmentManager(), this, workTimeSheetInfos, arrayList);
        binding.viewpagerWorktime.setAdapter(adapter);
        binding.viewpagerWorktime.setCurrentItem(0, true);
        binding.viewpagerWorktime.setPadding(98, 5, 60, 0);
    }

    /**
     * Checks the sheets in order and stops at the first one with an empty name, start or end, no
     * work days, or late type 2 or 3 with zero late time; that sheet raises one dialog and clears
     * status. An empty list sends nothing and shows nothing.
     */
    private void doBtnSend() {
        if (workTimeSheetInfos != null && workTimeSheetInfos.size() > 0) {
            for (int i = 0; i < workTimeSheetInfos.size(); i++) {
                if (workTimeSheetInfos.get(i).getWork_time_sheet_name().equals("")) {
                    showDialog();
                    status = false;
                    break;
                }
                if (workTimeSheetInfos.get(i).getWork_time_start().equals("")) {
                    showDialog();
                    status = false;
                    break;
                }
                if (workTimeSheetInfos.get(i).getWork_time_end().equals("")) {
                    showDialog();
                    status = false;
                    break;
                }

                if (workTimeSheetInfos.get(i).getWork_day_list().size() == 0) {
                    showDialog();
                    status = false;
                    break;
                }

                // Late types 2 and 3 need a non-zero late time, e.g. type 2 with 0 fails while
                // type 2 with 15 passes; other types pass with 0.
                if (workTimeSheetInfos.get(i).getWork_late_type() == 2 &&
                        workTimeSheetInfos.get(i).getWork_time_late() == 0) {
                    showDialog();
                    status = false;
                    break;
                }

                if (workTimeSheetInfos.get(i).getWork_late_type() == 3 &&
                        workTimeSheetInfos.get(i).getWork_time_late() == 0) {
                    showDialog();
                    status = false;
                    break;
                }

            }

            // Because status stays false until the dialog's OK button is pressed, a failed check
            // never posts the list.
            if (status) {
                Log.e(TAG, "call: " + status);
                req_addWorkTimeSheetInfoTempList(regisToken, true);
            }
        }
    }

    /**
     * Pressing OK both dismisses the dialog and sets status back to true, so the next save attempt
     * checks the sheets again.
     */
    private void showDialog() {
        dialogCreate.AlertError(
                getResources().getString(R.string.detail_empty),
                getResources().getString(R.string.ok),
                (dialog, which) -> {
                    dialogCreate.DialogDismiss();
                    status = true;
                }
        );
    }

    /**
     * Removal goes through the current adapter rather than the list, and only when isRemove is
     * true.
     */
    private void removeWorktimeSheet(boolean isRemove, int position) {
        if (isRemove) {
            binding.viewpagerWorktime.setPadding(98, 5, 60, 0);
            adapter.removeWorktimeSheet(position);
        }
    }

    /**
     * The token comes from preferences, not from the extras; the extras only need to be present,
     * otherwise regisToken stays null and is passed on to the requests as null.
     */
    private void getBundleExtras() {
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            regisToken = Prefs.getRegisCompanyToken(this);
        }
    }

    /**
     * When the device is offline this does nothing and shows nothing. Otherwise the call runs on
     * the io scheduler and its callbacks on the main thread, and the progress dialog is hidden in
     * onCompleted or onError.
     */
    public void reqWorkTimeSheetInfoTempList(String regisToken,
                                             final boolean isShowDialog) {
        if (Global.isNetworkOnline(this) == true) {
            serviceApi.showDialog(isShowDialog);
            callreqWorkTimeSheetInfoTempList = serviceApi.callApi.reqWorkTimeSheetInfoTempList(regisToken);
            callreqWorkTimeSheetInfoTempList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_reqWorkTimeSheetInfoTempList>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    writeLog.LogE("reqWorkTimeSheetInfoTempList", e.getMessage());
                    serviceApi.hideDialog();
                    showTimeOutDialog();
                    unsubscribe();
                }

                @Override
                public void onNext(M_reqWorkTimeSheetInfoTempList callback) {
                    if (callback != null) {
                        try {
                            // checkSuccess can throw TokenException, which shows the token-expiry
                            // dialog; a non-success code that throws nothing is silently ignored.
                            if (CheckResult.checkSuccess(callback.getResult_code()) == true) {

                                // Logs the size of the list before it is replaced.
                                Log.e(TAG, "workTimeSheetInfos: " + workTimeSheetInfos.size());
                                // From here on, add, remove and save work on the server's list,
                                // and the adapter built in init receives that same list through
                                // setData.
                                workTimeSheetInfos = callback.getWork_time_sheet_info();
                                adapter.setData(callback.getWork_time_sheet_info());


                            }
                        } catch (TokenException e) {
                            showTokenExpireDialog();
                            e.printStackTrace();
                        }

                    } else {
                        // A null response is handled like a timeout.
                        showTimeOutDialog();
                    }
                }
            });

        }

    }

    /**
     * Sends the entire current list, including blank sheets added at the front, as the body of one
     * request.
     */
    public void req_addWorkTimeSheetInfoTempList(String regisToken, final boolean isShowDialog) {
        if (Global.isNetworkOnline(this) == true) {
            serviceApi.showDialog(isShowDialog);

            J_AddWorkTimeSheetInfoTempList j_addWorkTimeSheetInfoTempList = new J_AddWorkTimeSheetInfoTempList();
            j_addWorkTimeSheetInfoTempList.setWork_time_sheet_info(workTimeSheetInfos);

            callreq_addWorkTimeSheetInfoTempList = serviceApi.callApi.req_addWorkTimeSheetInfoTempList(regisToken, j_addWorkTimeSheetInfoTempList);
            callreq_addWorkTimeSheetInfoTempList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<M_addWorkTimeSheetInfoTempList>() {
                @Override
                public void onCompleted() {
                    serviceApi.hideDialog();
                    unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    writeLog.LogE("req_addWorkTimeSheetInfoTempList", e.getMessage());
                    serviceApi.hideDialog();
                    // Unlike the fetch, a failure here shows a generic error toast instead of the
                    // timeout dialog.
                    showToast(getString(R.string.error));
                    unsubscribe();
                }

                @Override
                public void onNext(M_addWorkTimeSheetInfoTempList callback) {
                    if (callback != null) {
                        try {
                            // On success the next step, SignupCompanyLeaveActivity, receives the
                            // token under the extra key "regisToken".
                            if (CheckResult.checkSuccess(callback.getResult_code()) == true) {
                                intent = new Intent(SignUpCompanyWorktimeSheetActivity.this, SignupCompanyLeaveActivity.class);
                                intent.putExtra("regisToken", regisToken);
                                nextActivity(intent);
                            } else {
                                // Only the parameter_invalid code shows the server's description
                                // in a dialog; other failure codes show nothing.
                                if (callback.getResult_code().equals(APPConfig.parameter_invalid)) {
                                    dialogCreate.AlertError(
                                            callback.getResult_desc(),
                                            getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialogCreate.DialogDismiss();
                                                }
                                            }
                                    );
                                }
                            }
                        } catch (TokenException e) {
                            showTokenExpireDialog();
                            e.printStackTrace();
                        }

                    } else {
                        showTimeOutDialog();
                    }
                }
            });

        }

    }
}
