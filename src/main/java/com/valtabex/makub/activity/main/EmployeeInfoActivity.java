/*
 * Shows employees grouped by department as swipeable pages under a row of department tabs, backed
 * by two JSON texts cached in app files. On start, if either Prefs load flag is set,
 * EmpDepartmentList fetches the department list and writes it to departmentList.txt. Only if that
 * succeeds does it request the employee list, whose subscriber writes employeeList.txt, clears
 * both flags and rebuilds the screen from the files. Otherwise the cached files are read directly.
 * EmpDepartmentReadFile parses both files with Gson, and setTabDepartment hands them to the page
 * and tab adapters, which share the search field.
 */
package com.valtabex.makub.activity.main;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Department_Tab_Adapter;
import com.valtabex.makub.adapters.Department_Tab_Title_Adapter;
import com.valtabex.makub.databinding.ActivityEmployeeInfoBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.request.json.J_EmployeeList;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.writeLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmployeeInfoActivity extends BaseActivity implements OnCreateListener, View.OnClickListener{
    private final static String TAG = "EmployeeInfoActivity";
    private ActivityEmployeeInfoBinding binding;

    // Create departmentName adapter for tab
    private Department_Tab_Adapter departmentListAdapter;

    private DialogCreate dialogCreate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_info);

        init();
        setView();
        setListener();

        // A set flag sends the screen to the network; both flags are cleared only after both
        // downloads succeed, so later visits read the files instead.
        if(Prefs.isEmpsLoad(this) || Prefs.isDepartmentLoad(this)) {
            EmpDepartmentList(Prefs.getDeviceToken(this), true);
        }else {
            EmpDepartmentReadFile();
        }


    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);

        // snap department tabs to the start
        final SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        // The snap helper attaches to the tab RecyclerView from the binding, so the binding must
        // be set before init runs.
        snapHelperStart.attachToRecyclerView(binding.tabDepartment);
    }

    @Override
    public void setView() {
        // top menu
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.ac_title1));
        binding.edtSearch.setHint(getResources().getString(R.string.search_emp));
    }

    @Override
    public void setListener() {
        // click on arrow back in top menu
        binding.topMenu.btnBack.setOnClickListener(this);

        //EditText background click, call focus to EditText
        binding.edtSearch.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    BaseApplication.analyticTrackEvent(this, "EmployeeScreen1Search");
                    binding.edtSearch.setFocusable(true);
                    binding.edtSearch.requestFocus();
                    Global.showKeyboaed(this);
                    break;
            }
            return true;
        });

        // click on magnify
        binding.imgSearch.setOnClickListener(view -> {
            BaseApplication.analyticTrackEvent(this, "EmployeeScreen1SearchButton");
            binding.edtSearch.setFocusable(true);
            binding.edtSearch.requestFocus();
            Global.showKeyboaed(this);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "EmployeeScreen1BackButton");
                previousActivity();
                break;
        }
    }

    private void setTabDepartment(P_Department_List pDepartmentList, P_Employee_List pEmployeeList) {
        departmentListAdapter = new Department_Tab_Adapter(getSupportFragmentManager(), pDepartmentList, pEmployeeList, binding.edtSearch, "employee_info");

        binding.vpEmployee.setAdapter(departmentListAdapter);
        binding.vpEmployee.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching department pages clears the shared search field, which the page
                // adapter also receives.
                binding.edtSearch.setText("");
            }
        });

        binding.tabDepartment.setUpWithAdapter(new Department_Tab_Title_Adapter(this, pDepartmentList, binding.vpEmployee, binding.edtSearch));
        binding.tabDepartment.setIndicatorHeight(5);
        binding.tabDepartment.setIndicatorColor(Color.parseColor("#ffffff"));
        binding.tabDepartment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires repeatedly while the tab row moves, so one swipe can log this
                // event many times.
                BaseApplication.analyticTrackEvent(getApplicationContext(), "EmployeeScreen1TypeSlide");
            }
        });
    }

    private void EmpDepartmentReadFile() {
        AsyncData data = new AsyncData();
        // Parses the cached JSON text into the response packages; this runs on start when no flag
        // is set and again after a completed download.
        data.pDepartmentList = new Gson().fromJson(Global.readFile(EmployeeInfoActivity.this, "departmentList.txt"), P_Department_List.class);
        data.pEmployeeList = new Gson().fromJson(Global.readFile(this, "employeeList.txt"), P_Employee_List.class);
        setTabDepartment(data.pDepartmentList, data.pEmployeeList);
    }

    public void EmpDepartmentList(String token, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            // When offline, no request is made and setTabDepartment is not reached.
            serviceApi.showDialog(isShowDialog);

            J_EmployeeList jEmployeeList = new J_EmployeeList();
            jEmployeeList.setDepartment_id("");
            jEmployeeList.setKeyword("");
            // The employee request is only built here; it is subscribed later, after the
            // department response is accepted.
            Observable<Response<ResponseBody>> callEmployeeListApi = serviceApi.callApi.reqEmpListResponse(token, jEmployeeList);

            Observable<Response<ResponseBody>> callDepartmentListApi = serviceApi.callApi.reqDepartListResponse(token);
            // observeOn comes before flatMap, so the response check, the file write and the
            // dialogs run on the main thread.
            callDepartmentListApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(responseBodyResponse -> {
                        String responseText = null;
                        try {
                            responseText = responseBodyResponse.body() != null ? responseBodyResponse.body().string() : null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        writeLog.LogE("responseText", responseText);
                        if (responseText != null) {
                            String[] checkWrite = responseText.split(":");
                            // A response counts as successful when the text after its last colon
                            // is exactly true}, so a body ending in :true} passes and one ending
                            // in :false} does not.
                            if (checkWrite[checkWrite.length - 1].equals("true}")) {
                                Global.writeFile(this, responseText, "departmentList.txt");
                                // 0 lets the subscriber start the employee request; -1 ends the
                                // chain after a dialog has been shown.
                                return Observable.just(0);
                            } else {
                                showTokenExpireDialog();
                                return Observable.just(-1);
                            }
                        } else {
                            // A null text means the body was missing or reading it failed.
                            showTimeOutDialog();
                            return Observable.just(-1);
                        }
                    })
                    .doOnError(e -> {
                        serviceApi.hideDialog();
                        writeLog.LogE("EmpDepartmentList", e.getMessage());
                    }).subscribe(response -> {
                // Only a 0 from the department step chains the employee request; the loading
                // dialog stays up until that request completes or fails.
                if (response == 0) {
                    callEmployeeListApi.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(reqEmpResponse());
                } else {
                    serviceApi.hideDialog();
                }
            }, e -> {});
        }
    }

    /**
     * Handles the employee list response by reading the body and applying the same true} check as
     * the department step. On success it writes the cache, clears both load flags and rebuilds the
     * tabs from the files. The loading dialog is hidden in onCompleted or onError, not in onNext.
     */
    public Subscriber reqEmpResponse() {
        return new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                serviceApi.hideDialog();
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                serviceApi.hideDialog();
                writeLog.LogE("EmpDepartmentList", e.getMessage());
                unsubscribe();
            }

            @Override
            public void onNext(Response<ResponseBody> stringResponse) {
                String responseText = null;
                try {
                    responseText = stringResponse.body() != null ? stringResponse.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseText != null) {
                    String[] checkWrite = responseText.split(":");
                    if (checkWrite[checkWrite.length - 1].equals("true}")) {
                        Global.writeFile(getApplicationContext(), responseText, "employeeList.txt");
                        // Flags are cleared only after both files are written, so a failed
                        // employee step leaves them set and the next start downloads again.
                        Prefs.setEmpsLoad(EmployeeInfoActivity.this, false);
                        Prefs.setDepartmentLoad(EmployeeInfoActivity.this, false);
                        EmpDepartmentReadFile();
                    } else {
                        showTokenExpireDialog();
                    }
                } else {
                    // As in the department step, a null body text shows the timeout dialog instead
                    // of the token dialog.
                    showTimeOutDialog();
                }
            }
        };
    }

    /**
     * Holds the two parsed packages that EmpDepartmentReadFile passes to setTabDepartment.
     */
    private class AsyncData {
        P_Department_List pDepartmentList;
        P_Employee_List pEmployeeList;
    }
}
