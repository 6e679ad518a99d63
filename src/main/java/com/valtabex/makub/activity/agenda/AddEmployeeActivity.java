/*
 * Lets the user pick employees from pager pages grouped by department and returns the selection to
 * the calling screen. On create it reads the intent extras and wires the views. It then either
 * parses the cached department and employee JSON files or fetches both lists from the server:
 * departments first, then employees, saving each response to its file before rebuilding from the
 * files. The shared selection object and counter are handed to the tab adapter and to the result
 * intents. The select-all and view-selected buttons set a flag and then re-run onResume on the
 * visible page's fragment.
 */
package com.valtabex.makub.activity.agenda;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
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
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Department_Tab_Adapter;
import com.valtabex.makub.adapters.Department_Tab_Title_Adapter;
import com.valtabex.makub.databinding.ActivityAddEmployeeBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.request.json.J_EmployeeList;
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

public class AddEmployeeActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private static final String TAG = "EmployeeInfoActivity";

    private ActivityAddEmployeeBinding binding;

    private DialogCreate dialogCreate;

    private P_Department_List pDepartmentList;
    private P_Employee_List pEmployeeList;
    /**
     * Comes from the "pEmployeeSelect" extra and is shared with the tab adapter and both result
     * intents; setDepartmentAdapter seeds it when its list is empty.
     */
    private P_Employee_Select pEmployeeSelect;
    private Department_Tab_Adapter departmentTabAdapter;

    /**
     * Selected-employee count shown in tvEmpNum; starts from the "numSelect" extra and is reset to
     * 0 when the screen is left by Back or Save.
     */
    private int numSelect;
    /**
     * These two flags are only set to true here; they go back to false only through their public
     * setters.
     */
    private boolean isClickAll = false;
    private boolean isClickSelectEmp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_employee);


        getBundleExtras();
        init();
        setView();
        setListener();
        // The cache files are read only when both prefs flags are false, which is the state
        // reqEmpResponse leaves after a successful load; if either flag is true, both lists are
        // fetched again.
        if (!Prefs.isEmpsLoad(this) && !Prefs.isDepartmentLoad(this)) {
            EmpDepartmentReadFile();
        } else {
            EmpDepartmentList(Prefs.getDeviceToken(this), true);
        }
    }

    private void getBundleExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 when the key is absent.
            numSelect = extras.getInt("numSelect");
            pEmployeeSelect = (P_Employee_Select) extras.getSerializable("pEmployeeSelect");
        }
    }

    @Override
    public void init() {
        // Makes the department tab strip snap its items to the start edge after scrolling.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(binding.tabCareer);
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
        binding.btnAddAll.setOnClickListener(this);
        binding.btnSelectEmp.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        binding.edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning true consumes every touch, so the EditText's own touch handling never
                // runs; focus and keyboard are raised by hand on ACTION_DOWN instead.
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        BaseApplication.analyticTrackEvent(AddEmployeeActivity.this, "CalendarScreen3Search");
                        binding.edtSearch.setFocusable(true);
                        binding.edtSearch.requestFocus();
                        Global.showKeyboaed(AddEmployeeActivity.this);
                        break;
                }
                return true;
            }
        });

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.analyticTrackEvent(AddEmployeeActivity.this, "CalendarScreen3SearchButton");
                binding.edtSearch.setFocusable(true);
                binding.edtSearch.requestFocus();
                Global.showKeyboaed(AddEmployeeActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(AddEmployeeActivity.this, "CalendarScreen3BackButton");
                // Back also reports RESULT_OK, so the caller must read "btn_click" to tell it from
                // Save; unlike Save it sends no "num_select".
                Intent backIntent = new Intent();
                backIntent.putExtra("pEmployeeSelect", pEmployeeSelect);
                backIntent.putExtra("pEmployeeList", pEmployeeList);
                backIntent.putExtra("btn_click", "back");
                setResult(RESULT_OK, backIntent);
                numSelect = 0;
                previousActivity();
                break;
            case R.id.btn_add_all:
                BaseApplication.analyticTrackEvent(AddEmployeeActivity.this, "CalendarScreen3SelectAll");
                isClickAll = true;
                // The flag must be set before onResume is re-run on the current page's fragment,
                // so that the fragment sees it when it resumes.
                setFragmentPosition(binding.vpEmployee.getCurrentItem());
                break;
            case R.id.btn_select_emp:
                BaseApplication.analyticTrackEvent(AddEmployeeActivity.this, "CalendarScreen3ViewEmployee");
                isClickSelectEmp = true;
                setFragmentPosition(binding.vpEmployee.getCurrentItem());
                break;

            case R.id.btn_save:
                BaseApplication.analyticTrackEvent(AddEmployeeActivity.this, "CalendarScreen3Confirm");
                // Sets a static field on AgendaCreateActivity directly, in addition to the result
                // intent.
                AgendaCreateActivity.isAddSave = true;
                Intent saveIntent = new Intent();
                saveIntent.putExtra("num_select", numSelect);
                saveIntent.putExtra("pEmployeeSelect", pEmployeeSelect);
                saveIntent.putExtra("pEmployeeList", pEmployeeList);
                saveIntent.putExtra("btn_click", "save");
                setResult(RESULT_OK, saveIntent);
                numSelect = 0;
                previousActivity();
                break;
        }
    }

    /**
     * Needs pEmployeeList and pEmployeeSelect to be non-null, so it runs only after both lists
     * have been parsed.
     */
    private void setDepartmentAdapter() {

        // Seeding happens only for an empty selection, so one passed back in from an earlier visit
        // is kept; otherwise entries follow emp_list order, all unselected (3 employees give 3
        // entries with emp_select false).
        if (pEmployeeSelect.getmEmployeeSelects().size() == 0) {
            for (int i = 0; i < pEmployeeList.getEmp_list().size(); i++) {
                M_Employee_Select mEmployeeSelect = new M_Employee_Select();
                mEmployeeSelect.setEmp_id(pEmployeeList.getEmp_list().get(i).getEmp_id());
                mEmployeeSelect.setEmp_select(false);
                pEmployeeSelect.getmEmployeeSelects().add(mEmployeeSelect);
            }
        }

        binding.tvEmpNum.setText("" + numSelect);
        departmentTabAdapter = new Department_Tab_Adapter(getSupportFragmentManager(),
                pDepartmentList,
                pEmployeeList,
                pEmployeeSelect,
                binding.edtSearch,
                "employee_add");
        binding.vpEmployee.setAdapter(departmentTabAdapter);
        // On each page change the search text is cleared and the new page's registered fragment is
        // resumed again so it redraws for that department.
        binding.vpEmployee.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                binding.edtSearch.setText("");
                Department_Tab_Adapter adapter = (Department_Tab_Adapter) binding.vpEmployee.getAdapter();
                Fragment pages = adapter.getRegisteredFragment(i);
                pages.onResume();
            }
        });

        // The title adapter gets the same pager and search field, so tapping a tab can drive both.
        binding.tabCareer.setUpWithAdapter(new Department_Tab_Title_Adapter(this, pDepartmentList, binding.vpEmployee, binding.edtSearch));

        binding.tabCareer.setIndicatorHeight(5);
        binding.tabCareer.setIndicatorColor(Color.parseColor("#ffffff"));
    }

    /**
     * Returns early when no adapter is set yet, which is the case until the lists have been
     * loaded.
     */
    public void setFragmentPosition(int position) {
        Department_Tab_Adapter adapter = (Department_Tab_Adapter) binding.vpEmployee.getAdapter();
        if (adapter == null) {
            return;
        }
        Fragment pages = adapter.getRegisteredFragment(position);
        pages.onResume();
    }

    public int getNumSelect() {
        return numSelect;
    }

    /**
     * Each of the three count mutators also refreshes tvEmpNum, keeping the label equal to the
     * field.
     */
    public void setNumSelect(int numSelect) {
        this.numSelect = numSelect;
        binding.tvEmpNum.setText("" + this.numSelect);
    }

    public void addNumSelect(int add) {
        this.numSelect += add;
        binding.tvEmpNum.setText("" + this.numSelect);
    }

    public void delNumSelect(int del) {
        this.numSelect -= del;
        binding.tvEmpNum.setText("" + this.numSelect);
    }

    public void setClickAll(boolean isClickAll) {
        this.isClickAll = isClickAll;
    }

    public boolean isClickAll() {
        return isClickAll;
    }

    public void setClickSelectEmp(boolean isClickSelectEmp) {
        this.isClickSelectEmp = isClickSelectEmp;
    }

    public boolean isClickSelectEmp() {
        return isClickSelectEmp;
    }


    /////////// MAIN APIs ///////////

    private void EmpDepartmentReadFile() {
        // Both files are read and parsed synchronously on the calling thread; AsyncData only
        // groups the two results before they replace the fields and the adapters are rebuilt.
        AsyncData data = new AsyncData();
        data.pDepartmentList = new Gson().fromJson(Global.readFile(this, "departmentList.txt"), P_Department_List.class);
        data.pEmployeeList = new Gson().fromJson(Global.readFile(this, "employeeList.txt"), P_Employee_List.class);

        pDepartmentList = data.pDepartmentList;
        pEmployeeList = data.pEmployeeList;
        setDepartmentAdapter();
    }

    /**
     * Plain holder for the two parsed lists, with no behaviour of its own.
     */
    private class AsyncData {
        P_Department_List pDepartmentList;
        P_Employee_List pEmployeeList;
    }

    public void EmpDepartmentList(String token, boolean isShowDialog) {
        // When offline nothing happens: no dialog, no request, and no fallback to the cache files.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            final J_EmployeeList jEmployeeList = new J_EmployeeList();
            jEmployeeList.setDepartment_id("");
            jEmployeeList.setKeyword("");

            // Both requests are built here, but the employee call is sent only when it is
            // subscribed, after the department response is saved.
            final Observable<Response<ResponseBody>> callEmployeeListApi = serviceApi.callApi.reqEmpListResponse(token, jEmployeeList);
            Observable<Response<ResponseBody>> callDepartmentListApi = serviceApi.callApi.reqDepartListResponse(token);

            // Departments are loaded first; employees are requested only once they were saved
            callDepartmentListApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<Response<ResponseBody>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(Response<ResponseBody> responseBodyResponse) {
                            String responseText = null;

                            try {
                                responseText = responseBodyResponse.body() != null ? responseBodyResponse.body().string() : null;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (responseText != null) {

                                // Success means the text after the last colon is exactly "true}",
                                // so the body must end with a true value closing the object. For
                                // example, {"a":1,"ok":true} passes, while trailing whitespace or
                                // another field after it fails.
                                String[] checkWrite = responseText.split(":");
                                if (checkWrite[checkWrite.length - 1].equals("true}")) {
                                    Global.writeFile(AddEmployeeActivity.this, responseText, "departmentList.txt");
                                    // 0 tells the subscriber to start the employee request; -1
                                    // means a dialog was already shown and the chain stops there.
                                    return Observable.just(0);
                                } else {
                                    // Any readable body that does not end that way is treated as
                                    // an expired token.
                                    showTokenExpireDialog();
                                    return Observable.just(-1);
                                }

                            } else {
                                // A null body (including one that failed to read) is treated as a
                                // timeout.
                                showTimeOutDialog();
                                return Observable.just(-1);
                            }

                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            serviceApi.hideDialog();
                            writeLog.LogE("EmpDepartmentList", throwable.getMessage());
                        }
                    })
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer response) {
                            // On success the progress dialog stays open; reqEmpResponse hides it
                            // when the employee call completes or fails.
                            if (response == 0) {
                                callEmployeeListApi.subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(reqEmpResponse());
                            } else {
                                // On -1 the token or timeout dialog is already shown, so only the
                                // progress dialog is closed.
                                serviceApi.hideDialog();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The dialog was already hidden and the error logged in doOnError.
                        }
                    });
        }
    }

    /**
     * Handles the employee response on the main thread: saves it, marks the cache as current, then
     * rebuilds the screen from both files. onCompleted and onError close the progress dialog.
     */
    public Subscriber reqEmpResponse() {
        return new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
                serviceApi.hideDialog();
                this.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                serviceApi.hideDialog();
                writeLog.LogE("EmpDepartmentList", e.getMessage());
                this.unsubscribe();
            }

            @Override
            public void onNext(Response<ResponseBody> responseBodyResponse) {

                String responseText = null;

                try {
                    responseText = responseBodyResponse.body() != null ? responseBodyResponse.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (responseText != null) {

                    String[] checkWrite = responseText.split(":");
                    // Same success test as the department response: the body must end in a true
                    // value closing the object.
                    if (checkWrite[checkWrite.length - 1].equals("true}")) {
                        Global.writeFile(getApplicationContext(), responseText, "employeeList.txt");
                        // Clearing both flags makes the next onCreate read the files instead of
                        // fetching again.
                        Prefs.setEmpsLoad(AddEmployeeActivity.this, false);
                        Prefs.setDepartmentLoad(AddEmployeeActivity.this, false);
                        // Rebuilds from the files rather than from the response, so both lists go
                        // through the same parsing path.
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
