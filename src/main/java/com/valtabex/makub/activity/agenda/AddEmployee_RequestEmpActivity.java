/*
 * Shows employees grouped into department tabs so the user can mark a selection, then hands that
 * selection back to the calling screen. onCreate reads the incoming selection from the extras,
 * wires the views, and then either builds the tabs from cached files or fetches both lists from
 * the server. A fetch runs in a fixed order: the department list is written to its file, then the
 * employee list is written, and then both files are read back to build the adapter. The selection
 * object is shared with the tab adapter, and its entries change in place. Back and save each
 * return that object as the activity result.
 */
package com.valtabex.makub.activity.agenda;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.Department_Tab_Adapter;
import com.valtabex.makub.adapters.Department_Tab_Title_Adapter;
import com.valtabex.makub.databinding.ActivityAddEmployeeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.request.json.J_EmployeeList;
import com.valtabex.makub.services.response.model.EmpList;
import com.valtabex.makub.services.response.model.M_Employee_Select;
import com.valtabex.makub.services.response.packages.P_Department_List;
import com.valtabex.makub.services.response.packages.P_Employee_List;
import com.valtabex.makub.services.response.packages.P_Employee_Select;
import com.valtabex.makub.services.writeLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AddEmployee_RequestEmpActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    /**
     * Public and static, so other screens can read it after this activity finishes; it is set to
     * true on save, and no code here resets it to false.
     */
    public static boolean isAddSave = false;

    private ActivityAddEmployeeBinding binding;
    private P_Department_List pDepartmentList;
    private P_Employee_List pEmployeeList;
    private Department_Tab_Adapter departmentTabAdapter;
    private DialogCreate dialogCreate;

    /**
     * Read from the extras key "numSelect" but returned on save under "num_select", and set to 0
     * after each result is sent.
     */
    private int numSelect;
    /**
     * Must be supplied in the extras under "pEmployeeSelect", because setDepartmentAdapter reads
     * its list without a null check.
     */
    private P_Employee_Select pEmployeeSelect;
    /**
     * This flag and isClickAll are only read and written through the public accessors further
     * down; nothing else in this class uses them.
     */
    private boolean isClickSelectEmp = false;
    private boolean isClickAll = false;
    private int numCount = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstenceState) {
        super.onCreate(savedInstenceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_employee);

        getBundleExtras();
        init();
        setView();
        setListener();


        // When both load flags are false, the lists come from the files written by an earlier
        // successful fetch. Otherwise both lists are fetched again, with the loading dialog shown.
        if (!Prefs.isEmpsLoad(this) && !Prefs.isDepartmentLoad(this))
            EmpDepartmentReadFile();
        else
            EmpDepartmentList(Prefs.getDeviceToken(this), true);
    }

    private void getBundleExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            numSelect = bundle.getInt("numSelect");
            pEmployeeSelect = (P_Employee_Select) bundle.getSerializable("pEmployeeSelect");
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {
            // Back also returns RESULT_OK with the selection and the employee list, but without
            // "num_select". The caller tells the two results apart by "btn_click".
            case R.id.btn_back:
                intent = new Intent();
                intent.putExtra("pEmployeeSelect", pEmployeeSelect);
                intent.putExtra("pEmployeeList", pEmployeeList);
                intent.putExtra("btn_click","back");
                setResult(RESULT_OK, intent);
                numSelect = 0;
                previousActivity();
                break;
            case R.id.btn_save:
                // Set before the result is sent, so the flag is already true when the caller
                // handles the result.
                isAddSave = true;
                intent = new Intent();
                intent.putExtra("num_select", numSelect);
                intent.putExtra("pEmployeeSelect", pEmployeeSelect);
                intent.putExtra("pEmployeeList", pEmployeeList);
                intent.putExtra("btn_click","save");
                setResult(RESULT_OK, intent);
                numSelect = 0;
                previousActivity();
                break;
        }
    }

    @Override
    public void init() {

        // Makes the horizontally scrolling department titles snap so the nearest title lines up
        // with the start edge.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(binding.tabCareer);

        dialogCreate = new DialogCreate(this);
    }

    @Override
    public void setView() {

        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.ac_title3));
        binding.edtSearch.setHint(getResources().getString(R.string.search_emp));
    }

    @Override
    public void setListener() {

        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnSelectEmp.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        // Returns true for every touch event, which consumes it, so the field does not handle
        // touches itself. On ACTION_DOWN, focus and the keyboard are requested here instead.
        binding.edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.edtSearch.setFocusable(true);
                        binding.edtSearch.requestFocus();
                        Global.showKeyboaed(AddEmployee_RequestEmpActivity.this);
                        break;
                }
                return true;
            }
        });

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.edtSearch.setFocusable(true);
                binding.edtSearch.requestFocus();
                Global.showKeyboaed(AddEmployee_RequestEmpActivity.this);
            }
        });
    }

    private void setDepartmentAdapter() {

        // Seeds the selection only when it arrives empty: one unselected entry per employee, in
        // emp_list order. With 3 employees, that gives 3 entries with emp_select false. A
        // non-empty list passed in is kept as it is, so earlier choices survive a reopen. A
        // non-empty list is not matched against the employee list again.
        if (pEmployeeSelect.getmEmployeeSelects().size() == 0) {

            for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {

                M_Employee_Select mEmployeeSelect = new M_Employee_Select();
                mEmployeeSelect.setEmp_id(((EmpList) pEmployeeList.getEmp_list().get(i)).getEmp_id());
                mEmployeeSelect.setEmp_select(false);
                pEmployeeSelect.getmEmployeeSelects().add(mEmployeeSelect);
            }
        }

        // The adapter gets the same selection object and the same search field, so the fragments'
        // changes land directly in pEmployeeSelect, which is later sent back.
        departmentTabAdapter = new Department_Tab_Adapter(getSupportFragmentManager(), pDepartmentList, pEmployeeList, pEmployeeSelect, binding.edtSearch, "employeeRequest_add");
        binding.vpEmployee.setAdapter(departmentTabAdapter);
        // On each page change, the search text is cleared and onResume is called on that page's
        // registered fragment, which lets it refresh for the new tab.
        binding.vpEmployee.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                binding.edtSearch.setText("");
                Fragment fragment = ((Department_Tab_Adapter) binding.vpEmployee.getAdapter()).getRegisteredFragment(position);
                fragment.onResume();
            }
        });

        // The title adapter is given the pager and the search field, so a tap on a title can drive
        // the page shown below.
        Department_Tab_Title_Adapter title_adapter = new Department_Tab_Title_Adapter(this, pDepartmentList, binding.vpEmployee, binding.edtSearch);

        binding.tabCareer.setUpWithAdapter(title_adapter);
        binding.tabCareer.setIndicatorHeight(5);
        binding.tabCareer.setIndicatorColor(Color.parseColor("#ffffff"));
    }

    /**
     * Refreshes a tab the same way the page-change listener does, but can be called from outside,
     * for example by the title adapter.
     */
    public void setFragmentPosition(int position) {
        Fragment fragment = ((Department_Tab_Adapter) binding.vpEmployee.getAdapter()).getRegisteredFragment(position);
        fragment.onResume();
    }

    public int getNumSelect() {
        return numSelect;
    }

    public void setNumSelect(int numSelectTmp) {

    }

    public void addNumSelect(int numSelectTmp) {

    }

    public void delNumSelect(int numSelectTmp) {


    }

    public void setClickAll(boolean boo) {
        this.isClickAll = boo;
    }

    public boolean isClickAll() {
        return isClickAll;
    }

    public void setClickSelectEmp(boolean boo) {
        this.isClickSelectEmp = boo;
    }

    public boolean isClickSelectEmp() {
        return isClickSelectEmp;
    }

    //========== Department  ===========
    private void EmpDepartmentReadFile() {

        AsyncData data = new AsyncData();
        // Both files are read and parsed with Gson synchronously, on the calling thread. This runs
        // on the main thread both from onCreate and after the network chain.
        data.pDepartmentList = new Gson().fromJson(Global.readFile(AddEmployee_RequestEmpActivity.this, "departmentList.txt"), P_Department_List.class);
        data.pEmployeeList = new Gson().fromJson(Global.readFile(AddEmployee_RequestEmpActivity.this, "employeeList.txt"), P_Employee_List.class);
        pDepartmentList = data.pDepartmentList;
        pEmployeeList = data.pEmployeeList;
        setDepartmentAdapter();
    }

    /**
     * Holds the two parsed lists only until they are copied into the activity's fields.
     */
    private class AsyncData {
        P_Department_List pDepartmentList;
        P_Employee_List pEmployeeList;
    }

    /**
     * Does nothing when the device is offline: no dialog, no request and no adapter. The
     * department request runs first, and the employee request runs only if the department request
     * succeeds.
     */
    public void EmpDepartmentList(String deviceToken, boolean isShowloading) {

        if (Global.isNetworkOnline(this)) {

            serviceApi.showDialog(isShowloading);

            J_EmployeeList jEmployeeList = new J_EmployeeList();
            jEmployeeList.setDepartment_id("");
            jEmployeeList.setKeyword("");

            final Observable<Response<ResponseBody>> callEmployeeListApi =
                    serviceApi.callApi.reqEmpListResponse(
                            deviceToken,
                            jEmployeeList);

            final Observable<Response<ResponseBody>> callDepartmentListApi =
                    serviceApi.callApi.reqDepartListResponse(
                            deviceToken);


            // observeOn comes before flatMap, so reading the body, writing the file and showing
            // the failure dialogs all happen on the main thread. The result is 0 for success and
            // -1 for failure.
            callDepartmentListApi
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<Response<ResponseBody>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(Response<ResponseBody> response) {
                            Observable<Integer> observable = null;
                            String bodyResponse = null;
                            try {
                                bodyResponse = response.body() != null ? response.body().string() : null;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (bodyResponse != null) {
                                // Splits the body on every colon and requires the last piece to be
                                // exactly "true}". A body ending in ":true}" passes, but one
                                // ending in ": true}", with a space, fails and is treated as an
                                // expired token.
                                String[] checkWrite = bodyResponse.split("\\:");
                                if (checkWrite[checkWrite.length - 1].equals("true}")) {
                                    Global.writeFile(AddEmployee_RequestEmpActivity.this, bodyResponse, "departmentList.txt");
                                    observable = Observable.just(0);
                                } else {
                                    // Any reply that fails the check is treated as an expired
                                    // token. A body that was missing or could not be read is
                                    // treated as a timeout.
                                    showTokenExpireDialog();
                                    observable = Observable.just(-1);
                                }
                            } else {
                                showTimeOutDialog();
                                observable = Observable.just(-1);
                            }
                            return observable;
                        }
                    }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    serviceApi.hideDialog();
                    writeLog.LogE("EmpDepartmentList", error.getMessage());
                }
            }).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer isCompleted) {
                    // Only code 0 starts the employee request, and that request keeps the dialog
                    // open. On -1, a failure dialog is already showing, so only the loading dialog
                    // is closed here.
                    final int code = isCompleted;
                    if (code == 0) {
                        callEmployeeListApi.subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(reqEmpResponse());
                    } else {
                        serviceApi.hideDialog();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    // Already logged, and the dialog closed, in doOnError.
                }
            });
        }
    }

    /**
     * Returns a new subscriber on each call, because an RxJava 1 Subscriber cannot be reused once
     * it has been unsubscribed. The loading dialog is closed in onCompleted or onError, not in
     * onNext.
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
            public void onNext(Response<ResponseBody> response) {
                String bodyResponse = null;
                try {
                    bodyResponse = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bodyResponse != null) {
                    String[] checkWrite = bodyResponse.split("\\:");
                    // Uses the same "true}" test as the department step. Only after both files are
                    // written are both load flags set to false, so the next onCreate reads the
                    // files instead of fetching.
                    if (checkWrite[checkWrite.length - 1].equals("true}")) {
                        Global.writeFile(getApplicationContext(), bodyResponse, "employeeList.txt");
                        Prefs.setEmpsLoad(AddEmployee_RequestEmpActivity.this, false);
                        Prefs.setDepartmentLoad(AddEmployee_RequestEmpActivity.this, false);
                        // Rebuilds the tabs from both files, not from the response object. The
                        // department list used is therefore the copy written just before by the
                        // first step.
                        EmpDepartmentReadFile();
                    } else {
                        showTokenExpireDialog();
                    }
                } else {
                    showTimeOutDialog();
                }

            }
        };

    }

}
