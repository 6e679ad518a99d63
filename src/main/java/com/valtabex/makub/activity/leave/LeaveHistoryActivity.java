/*
 * Shows one leave type's history as a paged list, lets the user open a record or start a new
 * request, and keeps the list current. onCreate reads the intent extras, sets up views and
 * listeners, then asks for history page 1 and for the leave master data in parallel.
 * setLeaveHistory either replaces the list and rebuilds the adapter or appends a page, depending
 * on isOnCreate. Scrolling near the end adds a null placeholder row, requests the next page after
 * 300 ms, and onLoadMoreSuccess later removes that row. page_index, isLoading, indexLoading and
 * isOnCreate are shared by these steps and must be reset together before a reload from page 1.
 */
package com.valtabex.makub.activity.leave;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Leave_History_Adapter;
import com.valtabex.makub.databinding.ActivityLeaveHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.LoadMoreItemListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnLoadMoreListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_Leave_History;
import com.valtabex.makub.services.request.json.J_Update_Leave_State;
import com.valtabex.makub.services.response.model.M_Update_Leave_State;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_Leave_Master_Combined;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;
import com.valtabex.makub.services.response.packages.P_Leave_Time_Type;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaveHistoryActivity extends BaseActivity implements OnCreateListener, View.OnClickListener, OnLoadMoreListener, LoadMoreItemListener {
    public static final String TAG = "LeaveHistoryActivity";
    private DialogCreate dialogCreate;
    /**
     * Title text for the top bar, taken from the extras; stays empty when there are no extras.
     */
    private String fromClass = "";
    private ActivityLeaveHistoryBinding binding;

    private LinearLayoutManager linearLayoutManager;
    /**
     * 1-based number of the last page asked for. It is raised before a load-more request and
     * stepped back when that request fails, so the same page is asked for again on the next
     * scroll.
     */
    private int page_index = 1;
    private int page_size = 10;
    /**
     * Total page count from the server, read only when the list is replaced. It is 0 until then,
     * so page_index < page_total is false and no load-more can start before the first page
     * arrives.
     */
    private int page_total;

    /**
     * Set when a load-more starts and cleared when its placeholder row is removed, so one scroll
     * burst cannot queue two page requests.
     */
    private boolean isLoading = false;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    /**
     * -1 when no placeholder row is pending; otherwise the list size just after the null row was
     * added, so the row itself sits at indexLoading - 1.
     */
    int indexLoading = -1;

    private P_Leave_History pLeaveHistory;
    private Leave_History_Adapter leaveHistoryAdapter;

    /**
     * Request codes used to tell apart results from the detail screen and the request screen in
     * onActivityResult.
     */
    public static final int LEAVE_DETAIL = 1, LEAVE_REQUEST = 2;
    private int leaveId;
    /**
     * False means the next successful history response replaces the list and rebuilds the adapter;
     * true means it is appended as a further page.
     */
    private boolean isOnCreate = false;
    private int position;

    /**
     * Static, so it can be read without this instance; it stays 0 until the button has been laid
     * out once.
     */
    public static int leaveRequestBtnHeight = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_history);

        getBundleExtras();
        init();
        setView();
        setListener();

        // Both requests run at once, and each may show and hide the shared progress dialog on its
        // own.
        leaveHistory(Prefs.getDeviceToken(this), leaveId, 1, page_size, true);
        leaveRequestInfo(Prefs.getDeviceToken(this), true);
    }

    /**
     * Bundle.getString returns null and getInt returns 0 for a missing key, so leaveId and
     * position fall back to 0.
     */
    private void getBundleExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            fromClass = b.getString(Global.LEAVE_NAME);
            leaveId = b.getInt("leave_id");
            try {
                position = b.getInt("position");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init() {
        currentActivity = "leave_annual leave_sick leave_casual leave_other";
        dialogCreate = new DialogCreate(this);
        // Makes list scrolling settle with a row aligned to the top edge.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvDetailLeave);

        // Uses the category string set just above, so that assignment must come first.
        Global.clearNotification(this, currentActivity);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(fromClass);
    }

    @Override
    public void setListener() {
        //Record the leave request button height once it has been laid out
        binding.btnLeaveRequest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first layout pass, so the height is recorded only once.
                binding.btnLeaveRequest.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                leaveRequestBtnHeight = binding.btnLeaveRequest.getMeasuredHeight();
            }
        });


        // The detail screen gets the whole held list plus the tapped adapter position, and picks
        // its record by that position.
        binding.rvDetailLeave.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, pos) -> {
            BaseApplication.analyticTrackEvent(getApplicationContext(), "LeaveScreen2List");
            Intent i = new Intent(this, LeaveDetailActivity.class);
            i.putExtra("pLeaveDetail", pLeaveHistory);
            i.putExtra("delete_fag", true);
            i.putExtra("position", pos);
            nextActivityForResult(i, LEAVE_DETAIL);
        }));

        binding.rvDetailLeave.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 rows and row 9 visible, 10 <= 9 + 1 holds, so if page_index 1 <
                // page_total 3, page 2 is requested.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold)) && (page_index < page_total)) {
                    page_index++;
                    onLoadMore();
                    // Setting the flag after onLoadMore is enough, because onLoadMore only posts
                    // the request and returns.
                    isLoading = true;
                }
            }
        });

        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnLeaveRequest.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK on both the system back and the top-bar back button.
        setResult(RESULT_OK);
        previousActivity();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // top menu
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(LeaveHistoryActivity.this, "LeaveScreen2BackButton");
                setResult(RESULT_OK);
                previousActivity();
                break;

            // leave request
            case R.id.btn_leave_request:
                BaseApplication.analyticTrackEvent(LeaveHistoryActivity.this, "LeaveScreen2EntryButton");
                Intent i = new Intent(this, LeaveRequestActivity.class);
                i.putExtra("position", -1);
                i.putExtra("leave_id", leaveId);
                // An extra with the same key replaces the earlier one, so the request screen
                // receives this screen's position, not -1.
                i.putExtra("position", position);
                i.putExtra("pLeaveEditRequest", pLeaveHistory);
                nextActivityForResult(i, LEAVE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LEAVE_DETAIL:
                    // The detail screen returns the transaction id and a reason. These are sent as
                    // a state update with state id 6 and approver flag false, and the list is
                    // reloaded only if that update passes.
                    String emp_leave_tran_id = data.getStringExtra("emp_leave_tran_id");
                    String reason = data.getStringExtra("reason");
                    leaveUpdateState(Prefs.getDeviceToken(this), emp_leave_tran_id, 6, false, reason, true);
                    break;

                case LEAVE_REQUEST:
                    // isOnCreate is cleared after the call but before its response, which is
                    // delivered later on the main thread, so page 1 still replaces the list.
                    page_index = 1;
                    leaveHistory(Prefs.getDeviceToken(this), leaveId, 1, page_size, true);
                    isOnCreate = false;
                    break;
            }
        }
    }

    //manual fetching
    private void setLeaveHistory(P_Leave_History pLeaveHistory) {
        if (isOnCreate) {
            // New rows go after the null placeholder, which is still in the list, so its index
            // indexLoading - 1 stays valid for removal.
            this.pLeaveHistory.getLeave_history_list().addAll(pLeaveHistory.getLeave_history_list());
            notifyDataSetChanged(this.pLeaveHistory);
        } else {
            this.pLeaveHistory = pLeaveHistory;
            // page_total is refreshed only on a replace, so appended pages do not change it.
            page_total = pLeaveHistory.getPage_total();

            //first page: show the empty view and create the adapter
            if (pLeaveHistory.getLeave_history_list().size() == 0) {
                binding.llNoDetail.setVisibility(View.VISIBLE);
            } else {
                binding.llNoDetail.setVisibility(View.GONE);
            }
            // A new layout manager is created on each rebuild, and the scroll listener reads this
            // field, so it always measures the current one.
            linearLayoutManager = new LinearLayoutManager(this);
            leaveHistoryAdapter = new Leave_History_Adapter(this, pLeaveHistory, page_index, page_total);
            binding.rvDetailLeave.setLayoutManager(linearLayoutManager);
            binding.rvDetailLeave.setAdapter(null);
            // Clearing the adapter first makes the RecyclerView drop the old adapter's views
            // before the new one is attached.
            binding.rvDetailLeave.setAdapter(leaveHistoryAdapter);

            isOnCreate = true;

        }

    }

    //call function define __page_index from load more
    @Override
    public void onCallServiceItem(int __page_index, String __callService) {
        // Paging requests never show the progress dialog, because the placeholder row already
        // shows loading.
        leaveHistory(Prefs.getDeviceToken(this), leaveId, __page_index, page_size, false);
    }

    //manual fetching
    public void notifyDataSetChanged(P_Leave_History pLeaveHistory) {
        // When called from setLeaveHistory this assigns the same held object back, now holding the
        // appended page.
        this.pLeaveHistory = pLeaveHistory;
        writeLog.LogE("SIZE", "size: " + pLeaveHistory.getLeave_history_list().size());
        //set data adapter
        leaveHistoryAdapter.addAll(this.pLeaveHistory, page_index);
        onLoadMoreSuccess();

    }

    /*
        Process Seq
        from @onLoadMore
        1.add null into array
        2.notifyItemInsert
        3.callService with delay 300 ms
        from @onLoadMoreSuccess
        4.remove the null item at indexLoading - 1 and then refresh data
     */

    @Override
    public void onLoadMore() {
        //Add a null placeholder item as the loading row and refresh
        pLeaveHistory.getLeave_history_list().add(null);
        // The placeholder is the last element, so its index is size - 1.
        leaveHistoryAdapter.notifyItemInserted(pLeaveHistory.getLeave_history_list().size() - 1);

        // Example: 10 rows plus the null row gives indexLoading = 11, and the null row sits at 10.
        indexLoading = pLeaveHistory.getLeave_history_list().size();
        // Handler() binds to the main looper here, so the request starts from the UI thread after
        // 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onCallServiceItem(page_index, "leave");
            }
        }, 300);
    }

    //called after the next page has been added to the list from onCallServiceItem, or after that
    //request failed, is refused or finds the phone offline (page_index is then stepped back first)
    public void onLoadMoreSuccess() {
        //remove the loading placeholder when a page was loaded
        if (indexLoading != -1) {
            // Continuing the example, removing index 10 takes out the null row and leaves rows 0
            // to 9 followed by the new page.
            pLeaveHistory.getLeave_history_list().remove(indexLoading - 1);
            isLoading = false;
            indexLoading = -1;
            leaveHistoryAdapter.notifyDataSetChanged();
        } else {
            if (!isLoading) {
                // With no placeholder pending and no load running, the view is scrolled back to
                // the first row.
                binding.rvDetailLeave.scrollToPosition(0);
            }
        }
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume() returned: in" );
        catNotif = 1;
        super.onResume();
    }

    //when update UI
    @Override
    public void onUpdateUI(String category) {
        super.onUpdateUI(category);
        // Refreshes from page 1 with the dialog when a UI update arrives; page 1 replaces the list,
        // as after a state change.
        isOnCreate = false;
        // The flags are reset before the request, so its response takes the replace path.
        page_index = 1;
        leaveHistory(Prefs.getDeviceToken(this), leaveId, 1, page_size, true);
    }

    // Call Service
    public void leaveHistory(String token, int leave_type_id, final int page_index, int page_size, boolean isShowDialog) {
        // When offline nothing is requested and no dialog is shown; a pending load-more row is
        // dropped and page_index stepped back, so that page is asked for again on the next scroll.
        if (Global.isNetworkOnline(this)) {
            // showDialog receives the flag, so paging calls pass false and keep the screen free of
            // the dialog.
            serviceApi.showDialog(isShowDialog);

            J_Leave_History jLeaveHistory = new J_Leave_History();
            jLeaveHistory.setLeave_type_id(leave_type_id);
            jLeaveHistory.setLeave_tran_id("");
            jLeaveHistory.setPage_index(page_index);
            jLeaveHistory.setPage_size(page_size);

            Observable<P_Leave_History> callLeaveHistoryApi = serviceApi.callApi.reqLeaveHistory(token, jLeaveHistory);

            // The network call runs on a new thread, while all callbacks run on the main thread
            // because they touch views and shared fields.
            callLeaveHistoryApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Leave_History>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("leaveHistory", e.getMessage());
                            if (indexLoading != -1) {
                                // The parameter page_index hides the field, so the field is
                                // stepped back through the outer instance.
                                LeaveHistoryActivity.this.page_index--;
                                onLoadMoreSuccess();
                            }
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Leave_History pLeaveHistory) {
                            // A null body is treated as a timeout; a failed result code without a
                            // TokenException leaves the current list unchanged and only drops a
                            // pending load-more row, as onError does.
                            if (pLeaveHistory != null) {
                                try {
                                    // checkSuccess can throw TokenException, which is answered
                                    // with the expired-token dialog instead of updating the list.
                                    if (CheckResult.checkSuccess(pLeaveHistory.getResult_code())) {
                                        setLeaveHistory(pLeaveHistory);
                                    } else if (indexLoading != -1) {
                                        LeaveHistoryActivity.this.page_index--;
                                        onLoadMoreSuccess();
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
        } else if (indexLoading != -1) {
            // Here this.page_index is the field, and the parameter is left unchanged.
            this.page_index--;
            onLoadMoreSuccess();
        }
    }

    // Update leave state
    public void leaveUpdateState(String token, String emp_leave_tran_id, int leave_state_id, boolean approver_flag, String reason_message, boolean isShowDialog) {
        // When offline nothing is sent and no dialog is shown.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            J_Update_Leave_State jUpdateLeaveState = new J_Update_Leave_State();
            jUpdateLeaveState.setEmp_leave_tran_id(emp_leave_tran_id);
            jUpdateLeaveState.setLeave_state_id(leave_state_id);
            jUpdateLeaveState.setApprover_flag(approver_flag);
            jUpdateLeaveState.setReason_message(reason_message);

            Observable<M_Update_Leave_State> callUpdateLeaveStateApi = serviceApi.callApi.updateLeaveState(token, jUpdateLeaveState);

            callUpdateLeaveStateApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(mUpdateLeaveState -> {
                        Observable resultObservable;
                        if (mUpdateLeaveState != null) {
                            try {
                                if (CheckResult.checkSuccess(mUpdateLeaveState.getResult_code())) {
                                    if (mUpdateLeaveState.isPass_flag()) {
                                        // On a successful state change paging restarts at page 1,
                                        // so the reload below rebuilds the adapter from scratch.
                                        // The held list stays until that reload replaces it, so
                                        // the rows still shown after a failed reload keep their data.
                                        isOnCreate = false;
                                        page_index = 1;
                                        // The reload does not open a second dialog. The dialog
                                        // from this update stays up until the reload's onCompleted
                                        // or onError hides it.
                                        leaveHistory(Prefs.getDeviceToken(this), leaveId, 1, page_size, false);
                                        resultObservable = Observable.just(0);
                                    } else {
                                        resultObservable = Observable.just(-1);
                                    }
                                } else {
                                    resultObservable = Observable.just(-1);
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                                resultObservable = Observable.just(-1);
                            }
                        } else {
                            showTimeOutDialog();
                            resultObservable = Observable.just(-1);
                        }
                        return resultObservable;
                    })
                    .subscribe(response -> {
                        // 0 means a reload is in flight and will close the dialog itself. Every
                        // other outcome, or an error, closes it here.
                        if (((int) response) != 0) {
                            serviceApi.hideDialog();
                        }
                    }, e -> serviceApi.hideDialog());
        }
    }

    // request info
    public void leaveRequestInfo(String token, boolean isShowDialog) {
        // When offline the button keeps its layout visibility and no request is made.
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);

            Observable<P_Leave_Summary> callLeaveSummaryApi = serviceApi.callApi.reqLeaveMaster(token);
            Observable<P_Leave_Time_Type> callLeaveTimeTypeApi = serviceApi.callApi.reqMasterLeaveTimeType(token);

            Observable<P_Leave_Master_Combined> combined
                    = Observable.zip(callLeaveSummaryApi, callLeaveTimeTypeApi, (leaveSummary, leaveTimeType) -> {
                return new P_Leave_Master_Combined(leaveSummary, leaveTimeType);
            });

            combined.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_Leave_Master_Combined>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("leaveRequestInfo", e.getMessage());
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_Leave_Master_Combined pLeaveMasterCombined) {
                            if (pLeaveMasterCombined != null) {
                                try {
                                    // Both result codes must pass. Otherwise the button's
                                    // visibility is left unchanged.
                                    if (CheckResult.checkSuccess(pLeaveMasterCombined.pLeaveSummary.getResult_code())
                                            && CheckResult.checkSuccess(pLeaveMasterCombined.pLeaveTimeType.getResult_code())) {

                                        // The request button is shown only when the summary list
                                        // has at least one leave entry.
                                        if (pLeaveMasterCombined.pLeaveSummary.getSummary_leave_list().size() > 0) {
                                            binding.btnLeaveRequest.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.btnLeaveRequest.setVisibility(View.GONE);
                                        }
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
