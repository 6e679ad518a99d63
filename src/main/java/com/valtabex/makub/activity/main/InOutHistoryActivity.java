/*
 * Shows one month's in/out history in a tabbed pager and lets the user step back or forward one
 * month at a time. onCreate runs init, setView and setListener in that order, then requests the
 * current month. Each prev or next tap shifts selectMonth and selectYear, relabels the header and
 * requests again. InOutHistory fetches on a new thread, delivers on the main thread and rebuilds
 * the pager and tab strip from each successful reply. The buttons write selectMonth and
 * selectYear, and the reply handler reads them to drop answers for months no longer selected.
 */
package com.valtabex.makub.activity.main;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.InOut_History_Tab_Adapter;
import com.valtabex.makub.adapters.InOut_History_Tab_Title_Adapter;
import com.valtabex.makub.databinding.ActivityInoutHistoryBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_InOut_History;
import com.valtabex.makub.services.response.packages.P_InOut_History;
import com.valtabex.makub.services.writeLog;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InOutHistoryActivity extends BaseActivity implements OnCreateListener, View.OnClickListener{

    private static final String TAG = InOutHistoryActivity.class.getSimpleName();
    private ActivityInoutHistoryBinding binding;
    /**
     * Month names indexed by the 0-based selectMonth, so the array must hold at least 12 entries.
     */
    private String[] month;
    /**
     * Holds a 0-based month as Calendar.MONTH gives it (0 is January); it becomes 1-based only
     * when sent to the API.
     */
    private int selectMonth;
    private int selectYear;
    private DialogCreate dialogCreate;
    private InOut_History_Tab_Adapter InOutHistoryAdapter;
    /**
     * currentMonth and currentYear are fixed when the screen is created and are passed to
     * Global.isCurrentMonth together with the requested month.
     */
    private int currentMonth;
    private int currentYear;
    private boolean isCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inout_history);
        init();
        setView();
        setListener();
        // The API takes 1-based months, so selectMonth + 1 turns Calendar's 0 for January into 1.
        InOutHistory(Prefs.getDeviceToken(this)
                , selectMonth + 1
                , selectYear
                , true);
        }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
        month = getResources().getStringArray(R.array.month);
        Calendar cal = Calendar.getInstance();
        // init must run before setView, which indexes month with selectMonth.
        selectMonth = cal.get(Calendar.MONTH);
        selectYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);
        currentYear = cal.get(Calendar.YEAR);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.ckio_title));
        binding.tvMonthYear.setText(month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this)
                , String.valueOf(selectYear)));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        binding.btnPrev.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        // Only page selection is handled; it logs an analytics event each time the user moves to
        // another tab.
        binding.vpHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                BaseApplication.analyticTrackEvent(getApplicationContext(),"HistoryScreen1Slide");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this,"HistoryScreen1BackButton");
                previousActivity();
                break;
            case R.id.btn_prev:
                BaseApplication.analyticTrackEvent(this,"HistoryScreen1Back");
                doBtnPrevMonth();
                break;
            case R.id.btn_next:
                BaseApplication.analyticTrackEvent(this,"HistoryScreen1Next");
                doBtnNextMonth();
                break;
        }
    }

    /**
     * Steps back one month and wraps across the year: selectMonth 0 with selectYear Y becomes 11
     * with Y - 1, while 5 simply becomes 4. The header is relabeled before the request, so it
     * shows the new month while the reply is pending.
     */
    private void doBtnPrevMonth(){
        if (selectMonth == 0){
            selectMonth = 11;
            --selectYear;
        }else{
            --selectMonth;
        }
        binding.tvMonthYear.setText(month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this)
                , String.valueOf(selectYear)));
        InOutHistory(Prefs.getDeviceToken(this)
                , selectMonth + 1
                , selectYear
                , true);
    }
    /**
     * Mirror of doBtnPrevMonth: 11 with year Y becomes 0 with Y + 1, and any other month just
     * increments.
     */
    private void doBtnNextMonth(){
            if (selectMonth == 11){
                selectMonth = 0;
                ++selectYear;
            }else{
                ++selectMonth;
            }
            binding.tvMonthYear.setText(month[selectMonth] + " " + Global.convertYearToTH(Prefs.getLanguage(this)
                    , String.valueOf(selectYear)));
        InOutHistory(Prefs.getDeviceToken(this)
                , selectMonth + 1
                , selectYear
                , true);
    }

    /**
     * Requests one month of history, with month 1-based. When the device is offline nothing
     * happens: there is no dialog and no request, and the pager keeps its previous content.
     */
    public void InOutHistory(String token, int month, int year, boolean isShowDialog) {
        if (Global.isNetworkOnline(this)) {
            serviceApi.showDialog(isShowDialog);
            // Converting back to 0-based lets onNext compare against selectMonth: a request for
            // month 3 gives reqMonth 2.
            final int reqMonth = month - 1;
            final int reqYear = year;
            J_InOut_History jInOutHistory = new J_InOut_History();
            jInOutHistory.setMonth(month);
            jInOutHistory.setYear(year);
            Observable<P_InOut_History> callHistoryListApi = serviceApi.callApi.reqHistoryList(token, jInOutHistory);
            // The call runs on a new thread and results are delivered on the main thread, so
            // onNext can touch views directly.
            callHistoryListApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_InOut_History>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            serviceApi.hideDialog();
                            writeLog.LogE("InOutHistory", e.getMessage());
                            showTimeOutDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(P_InOut_History pInOutHistory) {
                            // If the user moved to another month before this reply arrived, the
                            // reply is dropped, so an older answer cannot overwrite a newer month.
                            // Example: request month 3 (reqMonth 2), user taps next, selectMonth
                            // is now 3, and the reply is ignored.
                            if (reqMonth != selectMonth || reqYear != selectYear) {
                                return;
                            }
                            if (pInOutHistory != null) {
                                try {
                                    // A non-success result code leaves the pager as it was; a
                                    // TokenException thrown by checkSuccess shows the token-expiry
                                    // dialog instead.
                                    if (CheckResult.checkSuccess(pInOutHistory.getResult_code())) {
                                         // Uses the month and year this request was made for.
                                         // Replies for a selection that is no longer shown are
                                         // ignored above.
                                         boolean isCurrentMonth
                                                 = Global.isCurrentMonth(currentMonth
                                                , currentYear
                                                , reqMonth
                                                , reqYear);

                                        // A new adapter is built for every successful reply, and
                                        // the tab strip is set up again against the pager so its
                                        // titles match the new pages.
                                        InOutHistoryAdapter = new InOut_History_Tab_Adapter(getSupportFragmentManager(), pInOutHistory,isCurrentMonth);
                                        binding.vpHistory.setAdapter(InOutHistoryAdapter);
                                        binding.tabHistory.setUpWithAdapter(new InOut_History_Tab_Title_Adapter(InOutHistoryActivity.this, binding.vpHistory));
                                        binding.tabHistory.setIndicatorHeight(5);
                                        binding.tabHistory.setIndicatorColor(Color.parseColor("#ffffff"));
                                        binding.tabHistory.setMinimumWidth(0);
                                    }
                                } catch (TokenException e) {
                                    e.printStackTrace();
                                    showTokenExpireDialog();
                                }
                            } else {
                                // A null body is handled the same way as a timeout.
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
