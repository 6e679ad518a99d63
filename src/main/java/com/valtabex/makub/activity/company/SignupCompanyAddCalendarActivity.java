/*
 * Android signup screen where a company reviews its holiday templates and uploads them. On
 * creation it may fetch the stored template list from the server into a RecyclerView adapter. It
 * also registers on an Otto event bus: HolidayListBus events from the calendar screen replace the
 * list, and RemoveHolidayBus events show the add button again. Save flattens every holiday of
 * every template into one list and posts it. On success it sets company flags in Prefs and moves
 * on to personal-detail or social signup, depending on the stored Facebook id.
 */
package com.valtabex.makub.activity.company;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.signup.SignUpPersonalDetailActivity;
import com.valtabex.makub.activity.signup.SignUpSocialActivity;
import com.valtabex.makub.adapters.Dynamic_Add_calendar_Adapter;
import com.valtabex.makub.databinding.ActivitySignupCompanyAddCalendarBinding;
import com.valtabex.makub.helper.BusProvider;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.HolidayListBus;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_addHolidayTemp;
import com.valtabex.makub.services.response.model.HolidayList;
import com.valtabex.makub.services.response.model.HolidayTemp;
import com.valtabex.makub.services.response.model.HolidayTempData;
import com.valtabex.makub.services.response.model.M_addHolidayTemp;
import com.valtabex.makub.services.response.model.M_reqHolidayTempList;
import com.valtabex.makub.services.response.model.RemoveHolidayBus;
import com.valtabex.makub.services.writeLog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupCompanyAddCalendarActivity extends BaseActivity implements OnCreateListener ,View.OnClickListener{

    private static final String TAG = "AddCalendarActivity";
    private ActivitySignupCompanyAddCalendarBinding binding;
    /**
     * Flat list of name/date pairs sent to the server, rebuilt from scratch on each save.
     */
    private ArrayList<HolidayTempData> holidayTempDataArrayList = new ArrayList<>();
    private HolidayList holidayList = new HolidayList();
    /**
     * Current template list, whose entries each hold a holiday list; it is reassigned by the
     * server response and by bus events, read by save, and handed to the calendar screen.
     */
    private ArrayList<HolidayTemp> holiday_temp_list = new ArrayList<>();
    private ArrayList<HolidayList> holidayLists = new ArrayList<>();
    private Dynamic_Add_calendar_Adapter adapter;
    private Intent intent;
    /**
     * Filled only when the intent carries extras, and then taken from Prefs rather than the
     * bundle; save sends nothing while it is null or empty.
     */
    private String regisToken;
    private Observable<M_reqHolidayTempList> callReqHolidayTempList;
    private Observable<M_addHolidayTemp> callAddHolidayTemp;
    /**
     * Read once in init; an empty string sends the user to social signup after a successful save.
     */
    private String idFacebook;
    private boolean isCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which wires the RecyclerView and registers
        // subscribers that touch its views.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_signup_company_add_calendar);
        init();
        setView();
        setListener();
    }

    @Override
    public void init() {
        getBundleExtras();
        // Token choice: a non-empty token from getBundleExtras is used directly; otherwise the
        // list is loaded with the Prefs token only when isCalendar is false. For example, no
        // extras means a null token and isCalendar false, so the Prefs token is used; extras with
        // isCalendar true and an empty Prefs token mean no request at all.
        if (regisToken != null && !regisToken.equals(""))
            reqHolidayTempList(regisToken,true);
        else if(!isCalendar){
            reqHolidayTempList(Prefs.getRegisCompanyToken(SignupCompanyAddCalendarActivity.this),true);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SignupCompanyAddCalendarActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvCalendar.setLayoutManager(linearLayoutManager);
        adapter = new Dynamic_Add_calendar_Adapter(SignupCompanyAddCalendarActivity.this, this,holiday_temp_list);
        binding.rvCalendar.setAdapter(adapter);
        // Registered only after the adapter exists, because both subscribers use the adapter or
        // the bound views; onDestroy unregisters it.
        BusProvider.getInstance().register(this);

        idFacebook = Prefs.getIdFacebook(SignupCompanyAddCalendarActivity.this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.btnSave.setOnClickListener(this);
        binding.toolBar.btnBackToolbar.setOnClickListener(this);
        binding.btnAddHoliday.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_holiday:
                doBtnAddHoliday();
                break;
            case R.id.btn_save:
                doBtnSave();
                break;
            case R.id.btn_back_toolbar:
                previousActivity();
                break;
        }

    }

    @Subscribe
    public void recieveAddHolidayList(HolidayListBus itemclickBus){
        // Events carrying an empty list are ignored, so the add button stays visible and the
        // current list is kept.
        if (itemclickBus != null && itemclickBus.getHoliday_temp_list().size() > 0){
            binding.rvCalendar.setVisibility(View.VISIBLE);
            binding.btnAddHoliday.setVisibility(View.GONE);
            // The field is reassigned and the adapter is updated separately, so that save and the
            // next calendar launch see the edited templates.
            holiday_temp_list = itemclickBus.getHoliday_temp_list();
            adapter.addData(itemclickBus.getHoliday_temp_list());
        }
    }

    @Subscribe
    public void recieveRemoveHolidayList(RemoveHolidayBus removeHolidayBus){
        // This only shows the add button again; the RecyclerView keeps its current visibility.
        if (removeHolidayBus != null && removeHolidayBus.isSizeZero()){
            binding.btnAddHoliday.setVisibility(View.VISIBLE);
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

    private void getBundleExtras(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The bundle supplies only isCalendar, which reads false when the key is absent; the
            // token still comes from Prefs.
            regisToken = Prefs.getRegisCompanyToken(SignupCompanyAddCalendarActivity.this);
            isCalendar = bundle.getBoolean("isCalendar");
        }
    }

    private void doBtnAddHoliday(){
            intent = new Intent(SignupCompanyAddCalendarActivity.this,SignupCompanyCalendarActivity.class);
            // The whole current list is passed so the calendar screen can build on it; its edits
            // come back through HolidayListBus.
            intent.putExtra("holiday_temp_list",holiday_temp_list);
            intent.putExtra("position",-1);
            intent.putExtra("month","-1");
            nextActivity(intent);
    }

    private void doBtnSave(){
        // Cleared first so that pressing save twice does not send each holiday twice.
        holidayTempDataArrayList.clear();
        J_addHolidayTemp j_addHolidayTemp = new J_addHolidayTemp();
        for (int i = 0; i < holiday_temp_list.size(); i++){
            // Templates with no holidays add nothing. For example, templates holding 3 and 0
            // holidays produce 3 entries.
            if (holiday_temp_list.get(i).getHoliday_list().size() > 0){
                HolidayTemp holidayTemp = holiday_temp_list.get(i);
                for (int j = 0; j < holidayTemp.getHoliday_list().size(); j++){
                    HolidayTempData holidayTempData = new HolidayTempData();
                    holidayTempData.setHoliday_name(holidayTemp.getHoliday_list().get(j).getHoliday_name());
                    holidayTempData.setHoliday_date(holidayTemp.getHoliday_list().get(j).getHoliday_date());
                    holidayTempDataArrayList.add(holidayTempData);
                }

            }
        }
        // Save depends on the token captured in getBundleExtras; the Prefs token used for loading
        // without extras is not consulted here.
        if (regisToken != null && !regisToken.equals("")){
                reqaddHolidayTemp(regisToken,holidayTempDataArrayList,true);
            }
    }

    public void reqHolidayTempList(String regisToken,boolean isShowDialog){
        // When offline nothing happens: no dialog is shown and the adapter keeps its data.
        if (Global.isNetworkOnline(SignupCompanyAddCalendarActivity.this)){
            serviceApi.showDialog(isShowDialog);
            callReqHolidayTempList = serviceApi.callApi.reqHolidayTempList(regisToken);
            callReqHolidayTempList.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_reqHolidayTempList>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            // The dialog is hidden on completion rather than in onNext, so it
                            // stays up while the result is applied.
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqHolidayTempList",e.getMessage());
                            serviceApi.hideDialog();
                            // Any transport or parsing failure is reported as a timeout.
                            showTimeOutDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_reqHolidayTempList m_reqHolidayTempList) {
                            if (m_reqHolidayTempList != null){
                                try {
                                    // checkSuccess signals an expired token by throwing
                                    // TokenException; other non-success codes leave the list
                                    // unchanged and show nothing.
                                    if (CheckResult.checkSuccess(m_reqHolidayTempList.getResult_code())){
                                                // The adapter and the field get the same server
                                                // list, so the screen, save and the calendar screen
                                                // agree.
                                                adapter.setData(m_reqHolidayTempList.getHoliday_temp_list());
                                                holiday_temp_list = m_reqHolidayTempList.getHoliday_temp_list();
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            }else{
                                // A null body is treated like a timeout.
                                showTimeOutDialog();
                            }

                        }
                    });
        }
    }

    public void reqaddHolidayTemp(String regisToken, ArrayList<HolidayTempData> holidayTempData,boolean isShowdialog){
        if (Global.isNetworkOnline(SignupCompanyAddCalendarActivity.this)){
            serviceApi.showDialog(isShowdialog);
            J_addHolidayTemp j_addHolidayTemp = new J_addHolidayTemp();
            // The request body wraps the flattened list built by doBtnSave.
            j_addHolidayTemp.setHoliday_temp_list(holidayTempData);
            callAddHolidayTemp = serviceApi.callApi.reqAddHolidayTemp(regisToken,j_addHolidayTemp);
            callAddHolidayTemp.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<M_addHolidayTemp>() {
                        @Override
                        public void onCompleted() {
                            serviceApi.hideDialog();
                            unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            writeLog.LogE("reqaddHolidayTemp",e.getMessage());
                            serviceApi.hideDialog();
                            // Upload failures show a generic error toast, unlike the load path,
                            // which shows the timeout dialog.
                            showToast(getString(R.string.error));
                            unsubscribe();
                        }

                        @Override
                        public void onNext(M_addHolidayTemp m_addHolidayTemp) {
                            if (m_addHolidayTemp != null){
                                try {
                                    if (CheckResult.checkSuccess(m_addHolidayTemp.getResult_code())){
                                        // The company flag is set only after the server accepts
                                        // the holidays, and it is set before navigating away.
                                        Prefs.setCompanyFlag(SignupCompanyAddCalendarActivity.this,true);
                                        // Both branches mark the flow as coming from company
                                        // signup. A stored Facebook id skips social signup and
                                        // goes to personal details.
                                        if (!idFacebook.equals("")){
                                            Prefs.setFromCompany(SignupCompanyAddCalendarActivity.this,true);
                                            intent = new Intent(SignupCompanyAddCalendarActivity.this, SignUpPersonalDetailActivity.class);
                                            nextActivity(intent);
                                        }else {
                                            Prefs.setFromCompany(SignupCompanyAddCalendarActivity.this,true);
                                            intent = new Intent(SignupCompanyAddCalendarActivity.this, SignUpSocialActivity.class);
                                            nextActivity(intent);
                                        }
                                    }
                                } catch (TokenException e) {
                                    showTokenExpireDialog();
                                    e.printStackTrace();
                                }
                            }else{
                                showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
