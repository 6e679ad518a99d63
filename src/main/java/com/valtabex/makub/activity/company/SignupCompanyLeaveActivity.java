/*
 * Runs the company signup step where leave types are edited as pages of a ViewPager, one
 * LeaveTempInfo per page. On creation it reads the registration token from Prefs and fetches the
 * saved leave list, then shows the page count and total leave days and passes the list to
 * Dynamic_Leave_Adapter. The add button, plus Otto bus events for removing a page or reporting
 * added days, change the shared leaveTempInfo list; adding or removing builds a fresh adapter over
 * it. Save checks every entry, posts the list, and opens SignupCompanyAddCalendarActivity with the
 * same token.
 */
package com.valtabex.makub.activity.company;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.adapters.Dynamic_Leave_Adapter;
import com.valtabex.makub.databinding.ActivitySignupCompanyLeaveBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_AddLeaveTypeTempInfo;
import com.valtabex.makub.services.request.json.J_reqMasterLeaveType;
import com.valtabex.makub.services.response.model.LeaveDayModel;
import com.valtabex.makub.services.response.model.LeaveTempInfo;
import com.valtabex.makub.services.response.model.M_AddLeaveTypeTempInfo;
import com.valtabex.makub.services.response.model.M_reqHolidayTempList;
import com.valtabex.makub.services.response.model.M_reqLeaveTypeTempInfo;
import com.valtabex.makub.services.response.model.M_reqMasterLeaveType;
import com.valtabex.makub.services.response.model.RemoveLeaveModel;
import com.valtabex.makub.services.writeLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupCompanyLeaveActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {
    private static final String TAG = "CompanyLeaveActivity";

    private ActivitySignupCompanyLeaveBinding binding;
    private DialogCreate dialogCreate;
    private String regisToken;
    /**
     * Passed to adapter.setData just before the adapter is replaced in addLeaveSheet and
     * removeLeaveSheet.
     */
    private ArrayList<LeaveTempInfo> leaveTempInfoTemp = new ArrayList<>();
    /**
     * Page gap in pixels, computed once in init from 18dp.
     */
    private int px;
    /**
     * The list shown, edited and sent. The fetch replaces it with the server's list. Add and
     * remove insert into or delete from it in place, and save posts it as it stands.
     */
    private ArrayList<LeaveTempInfo> leaveTempInfo = new ArrayList<>();
    private ArrayList<String> genderList = new ArrayList<>();
    private ArrayList<String> gender_short_List = new ArrayList<>();
    private Dynamic_Leave_Adapter adapter;
    private String[] gender;
    private String[] gender_short;
    /**
     * total_day is the running sum of leave_day_total from the fetched list. total_day_add is that
     * sum plus the last day count reported over the bus; it is only shown, never stored back.
     */
    private int total_day = 0;
    private int total_day_add = 0;
    /**
     * Set false when save finds an incomplete entry, and set back to true only when the error
     * dialog's button is pressed.
     */
    private boolean status = true;

    private Intent intent;
    private Observable<M_reqLeaveTypeTempInfo> callReqLeaveTypeTempInfo;
    private Observable<M_reqMasterLeaveType> callReqMasterLeaveType;
    private Observable<M_AddLeaveTypeTempInfo> callAddLeaveTypeTempInfo;
    private Observable<M_reqHolidayTempList> callReqHolidayTempList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before BaseActivity.onCreate. Then init, setView and
        // setListener run in that order.
        binding = DataBindingUtil.setContentView(SignupCompanyLeaveActivity.this, R.layout.activity_signup_company_leave);

        super.onCreate(savedInstanceState);
        init();
        setView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init, so the @Subscribe methods below stop receiving events
        // once the screen is gone.
        BusProvider.getInstance().unregister(SignupCompanyLeaveActivity.this);
        super.onDestroy();
    }

    @Override
    public void init() {
        getBundleExtras();
        regisToken = Prefs.getRegisCompanyToken(SignupCompanyLeaveActivity.this);
        dialogCreate = new DialogCreate(SignupCompanyLeaveActivity.this);

        // Only called when online. The result is observed on the main thread, and init also runs
        // there, so onNext cannot run until init has returned and the adapter below exists.
        reqLeaveTypeTempInfo(regisToken, true);

        gender = getResources().getStringArray(R.array.gender);
        gender_short = getResources().getStringArray(R.array.gender_short);

        // Copies into resizable lists that are handed to every adapter built on this screen.
        genderList = new ArrayList<>(Arrays.asList(gender));
        gender_short_List = new ArrayList<>(Arrays.asList(gender_short));

        // At this point leaveTempInfo is still the empty list created with the field.
        adapter = new Dynamic_Leave_Adapter(getSupportFragmentManager(), SignupCompanyLeaveActivity.this, leaveTempInfo, genderList, gender_short_List);

        // Converts 18dp to pixels for the current screen; for example a density of 2.0 gives 36.
        px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
        // These padding values are raw pixels, not dp; the same values are set again each time the
        // adapter is rebuilt.
        if (adapter.getLeaveList() == 1 || adapter.getLeaveList() == 0) {
            binding.viewpagerLeave.setPadding(98, 5, 60, 0);
        }
        binding.viewpagerLeave.setPageMargin(px);
        // Keeps one page on each side of the current one built. Turning clipping off lets those
        // neighbours show inside the padding.
        binding.viewpagerLeave.setOffscreenPageLimit(1);
        binding.viewpagerLeave.setClipToPadding(false);
        binding.viewpagerLeave.setAdapter(adapter);

        /** Register the bus **/
        BusProvider.getInstance().register(SignupCompanyLeaveActivity.this);

        binding.viewpagerLeave.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {
        binding.btnSave.setOnClickListener(this);
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
        binding.btnAddLeave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; only the three buttons wired in setListener reach here.
        switch (view.getId()) {
            case R.id.btn_save:
                doBtnSend();
                break;

            case R.id.btn_back_toolbar:
                previousActivity();
                break;

            case R.id.btn_add_leave:
                addLeaveSheet();
                break;
        }
    }

    /**
     * Called by Otto for each posted RemoveLeaveModel; the page is removed only when its isRemove
     * flag is true.
     */
    @Subscribe
    public void recieveRemoveLeave(RemoveLeaveModel removeLeaveModel) {
        removeLeaveSheet(removeLeaveModel.isRemove(), removeLeaveModel.getPosition());
    }

    @Subscribe
    public void recieveAddDayLeave(LeaveDayModel leaveDayModel){
        // The day count is only shown when isAddDay is true; otherwise nothing happens.
        toAddSheet(leaveDayModel.isAddDay(), leaveDayModel.getLeaveDayNum());
    }

    private void addLeaveSheet() {
        // Runs the change on the UI thread because it replaces the pager's adapter.
        runOnUiThread(() -> {
            int besidePosition = 0;

            adapter.setData(leaveTempInfoTemp);

            LeaveTempInfo newLeaveTempInfo = new LeaveTempInfo();
            // Inserts a blank entry at the front; for example [A, B] becomes [new, A, B], and the
            // pager then scrolls to page 0.
            leaveTempInfo.add(besidePosition, newLeaveTempInfo);

            // A new adapter is built and set rather than the old one notified, so the pager
            // recreates its pages from the changed list.
            adapter = new Dynamic_Leave_Adapter(getSupportFragmentManager(), SignupCompanyLeaveActivity.this, leaveTempInfo, genderList, gender_short_List);
            binding.viewpagerLeave.setAdapter(adapter);
            binding.viewpagerLeave.setCurrentItem(besidePosition, true);
            binding.viewpagerLeave.setPadding(98, 5, 60, 0);

            // The sheet label takes its count from the new adapter, not from the list.
            int total_sheet = adapter.getLeaveList();
            changeText_sheet(total_sheet);
        });
    }

    private void doBtnSend() {
        // With an empty list nothing happens, so no request is sent.
        if (leaveTempInfo != null && leaveTempInfo.size() > 0){
            // Stops at the first entry with an empty name, a day total of 0 or a work_year_to of
            // 0, showing one error dialog for it.
            for (int i = 0; i < leaveTempInfo.size(); i++){
                if (leaveTempInfo.get(i).getLeave_type_name().equals("")){
                    showDialog();
                    status = false;
                    break;
                }else
                if (leaveTempInfo.get(i).getLeave_day_total() == 0){
                    showDialog();
                    status = false;
                    break;
                }else
                if (leaveTempInfo.get(i).getWork_year_to() == 0){
                    showDialog();
                    status = false;
                    break;
                }
            }

            // Only reached with status still true when no entry failed; the dismiss handler in
            // showDialog sets it back to true for the next try.
            if (status){
                Log.e(TAG, "call" + status);
                req_addLeaveTypeTempInfo(regisToken, true);
            }
        }
    }

    private void showDialog() {
        // The dialog's single button closes it and resets status so a later save can pass
        // validation.
        dialogCreate.AlertError(getResources().getString(R.string.detail_empty), getResources().getString(R.string.ok), (dialog, which) -> {
            dialogCreate.DialogDismiss();
            status = true;
        });
    }

    private void toAddSheet(boolean isAddDay, int leaveDayNum) {
        if (isAddDay){
            changeText_total(leaveTempInfo, true, leaveDayNum);
        }
    }

    /**
     * With isAddDay true it shows total_day plus leaveDayNum without changing total_day, so
     * total_day 10 and leaveDayNum 3 shows " 13 ". With false it adds every entry's
     * leave_day_total onto total_day, so entries of 5 and 7 add 12.
     */
    private void changeText_total(ArrayList<LeaveTempInfo> leaveTempInfo, boolean isAddDay, int leaveDayNum) {
        if(isAddDay){
            total_day_add = total_day+leaveDayNum;

            binding.tvLeaveTotal.setText(" " + total_day_add + " ");
        }else{
            for(int i = 0; i < leaveTempInfo.size(); i++) {
                total_day += leaveTempInfo.get(i).getLeave_day_total();
            }

            binding.tvLeaveTotal.setText(" " + total_day + " ");
        }
    }

    private void changeText_sheet(int size) {
        // The spaces around the number are part of the text shown.
        binding.tvLeaveSheet.setText(" " + size + " ");
    }

    /**
     * position indexes leaveTempInfo and must be within 0 to size-1, or remove throws
     * IndexOutOfBoundsException.
     */
    private void removeLeaveSheet(boolean isRemove, int position) {
        if (isRemove){
            adapter.setData(leaveTempInfoTemp);

            leaveTempInfo.remove(position);

            adapter = new Dynamic_Leave_Adapter(getSupportFragmentManager(), SignupCompanyLeaveActivity.this, leaveTempInfo, genderList, gender_short_List);
            // As in addLeaveSheet, a fresh adapter makes the pager rebuild its pages. The view
            // then returns to the first page whatever position was removed.
            binding.viewpagerLeave.setAdapter(adapter);
            binding.viewpagerLeave.setCurrentItem(0, true);
            binding.viewpagerLeave.setPadding(98, 5, 60, 0);

            int total_sheet = adapter.getLeaveList();

            changeText_sheet(total_sheet);
        }
    }

    private void getBundleExtras() {
        getIntent().getExtras();
    }

    /**
     * Requests the saved leave list on the io scheduler and handles the reply on the main thread.
     * When offline nothing is sent and no dialog is shown.
     */
    public void reqLeaveTypeTempInfo(String regisToken, boolean isShowDialog) {
        if (Global.isNetworkOnline(SignupCompanyLeaveActivity.this)) {

            serviceApi.showDialog(isShowDialog);

            callReqLeaveTypeTempInfo = serviceApi.callApi.reqLeaveTypeTempInfo(regisToken);

            callReqLeaveTypeTempInfo.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqLeaveTypeTempInfo>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqLeaveTypeTempInfo", e.getMessage());
                            serviceApi.hideDialog();
                            // Any transport error is logged and reported with the timeout dialog.
                            showTimeOutDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqLeaveTypeTempInfo m_reqLeaveTypeTempInfo) {
                            if (m_reqLeaveTypeTempInfo != null) {
                                try {
                                    //check status
                                    if (CheckResult.checkSuccess(m_reqLeaveTypeTempInfo.getResult_code())) {
                                        // From here leaveTempInfo refers to the server's list
                                        // object, so the add, remove and save paths all work on
                                        // it.
                                        leaveTempInfo = m_reqLeaveTypeTempInfo.getLeave_temp_list();

                                        changeText_sheet(m_reqLeaveTypeTempInfo.getLeave_temp_list().size());
                                        // The false flag makes changeText_total sum the fetched
                                        // entries' day totals onto total_day.
                                        changeText_total(leaveTempInfo, false, 0);

                                        adapter.setData(m_reqLeaveTypeTempInfo.getLeave_temp_list());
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

    /**
     * Sends a master leave type request with an empty company id. The reply is only checked for an
     * expired token, and no data from it is kept.
     */
    public void reqMasterLeaveType(String authToken, boolean isShowDialog) {
        if (Global.isNetworkOnline(SignupCompanyLeaveActivity.this)) {
            serviceApi.showDialog(isShowDialog);

            J_reqMasterLeaveType j_reqMasterLeaveType = new J_reqMasterLeaveType();
            j_reqMasterLeaveType.setCompany_id("");

            callReqMasterLeaveType = serviceApi.callApi.reqMasterLeaveType(authToken, j_reqMasterLeaveType);

            callReqMasterLeaveType.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqMasterLeaveType>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the other two requests, an error here is only logged and the
                            // progress dialog closed.
                            writeLog.LogE("reqMasterLeaveType", e.getMessage());
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqMasterLeaveType m_reqMasterLeaveType) {
                            if (m_reqMasterLeaveType != null) {
                                try {
                                    //check status
                                    CheckResult.checkSuccess(m_reqMasterLeaveType.getResult_code());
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

    /**
     * Posts the current leaveTempInfo list with the registration token. On a success code it opens
     * the calendar step, passing the token as the "regisToken" extra.
     */
    private void req_addLeaveTypeTempInfo(String regisToken, boolean isShowDialog) {
        if (Global.isNetworkOnline(SignupCompanyLeaveActivity.this)) {
            serviceApi.showDialog(isShowDialog);

            J_AddLeaveTypeTempInfo j_addLeaveTypeTempInfo = new J_AddLeaveTypeTempInfo();
            j_addLeaveTypeTempInfo.setLeave_temp_list(leaveTempInfo);

            callAddLeaveTypeTempInfo = serviceApi.callApi.reqAddLeaveTypeTempInfo(regisToken, j_addLeaveTypeTempInfo);
            callAddLeaveTypeTempInfo.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_AddLeaveTypeTempInfo>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("req_addLeaveTypeTempInfo", e.getMessage());
                            serviceApi.hideDialog();
                            // A failed request shows a generic error toast and leaves the user on
                            // this screen, so the list can be saved again.
                            showToast(getString(R.string.error));
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_AddLeaveTypeTempInfo m_addLeaveTypeTempInfo) {
                            if (m_addLeaveTypeTempInfo != null) {
                                try {
                                    //check status
                                    if (CheckResult.checkSuccess(m_addLeaveTypeTempInfo.getResult_code())) {
                                        intent = new Intent(SignupCompanyLeaveActivity.this, SignupCompanyAddCalendarActivity.class);
                                        intent.putExtra("regisToken", regisToken);
                                        nextActivity(intent);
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
