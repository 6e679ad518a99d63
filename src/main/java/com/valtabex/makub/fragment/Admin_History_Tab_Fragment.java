/*
 * Shows one tab of an admin's employee work-time history. It copies the employees from a
 * P_Admin_History into its own list according to the tab position and shows them in a
 * RecyclerView, and the host's search box narrows that list by name. onCreate reads the position
 * and history from the arguments, and onCreateView fills the list through setAdminHistory before
 * init builds the adapter over that same list. onResume rebuilds both the list and the adapter.
 * Tapping a row asks the server, through the hosting AdminActivity's serviceApi, for that entry's
 * in/out detail and shows it in a DialogInOutCustom.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.main_menu.AdminActivity;
import com.valtabex.makub.adapters.Admin_History_Adapter;
import com.valtabex.makub.custom.dialog.DialogInOutCustom;
import com.valtabex.makub.databinding.FragmentTabBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_InOut_Detail;
import com.valtabex.makub.services.response.model.AllEmpWorkTimeSheet;
import com.valtabex.makub.services.response.packages.P_Admin_History;
import com.valtabex.makub.services.response.packages.P_InOut_Detail;
import com.valtabex.makub.services.writeLog;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Admin_History_Tab_Fragment extends Fragment implements OnCreateListener{

    private FragmentTabBinding binding;
    /**
     * Set only by setViewActivity, and init hands it to the LinearLayoutManager, so the value used
     * there depends on setViewActivity having run before the view is created.
     */
    private Context mContext;
    /**
     * Selects which entries setAdminHistory keeps: 0 keeps all of them, 1 to 3 keep the matching
     * work_status_id, and 4 keeps any status above 3.
     */
    private int tabPosition;
    private P_Admin_History pAdminHistory;

    /*init*/
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private DialogCreate dialogCreate;
    private Admin_History_Adapter adminHistoryAdapter;
    /**
     * Shared backing list: the adapter is built over it, setAdminHistory clears and refills it in
     * place, and the search filter reads it as the unfiltered source.
     */
    private ArrayList<AllEmpWorkTimeSheet> allEmpWorkTimeList = new ArrayList<>();
    /*status*/
    private boolean isCreated = false;
    //////////////////////////////////////////////////////////////////// INSTANCE //////////////////////////////////////////////////////////////////////
    public static Admin_History_Tab_Fragment newInstance(int page, P_Admin_History pAdminHistory) {
        // Packs the page index and the serializable history into the arguments, so onCreate can
        // read them back whenever the fragment is created from them.
        Admin_History_Tab_Fragment fragment = new Admin_History_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", page);
        args.putSerializable("pAdminHistory", pAdminHistory);
        fragment.setArguments(args);
        return fragment;
    }
    //////////////////////////////////////////////////////////////////// LOAD DATA //////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tabPosition = bundle.getInt("position");
        pAdminHistory = (P_Admin_History) bundle.getSerializable("pAdminHistory");
    }
    //////////////////////////////////////////////////////////////////// INITIALIZE VIEW //////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false; the list is filled before init so
        // the adapter starts out with this tab's entries.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);
        setAdminHistory(pAdminHistory,"onCreate");
        init();
        setView();
        setListener();

        // Marks the view as built so onResume rebuilds the list. Because onResume follows
        // onCreateView, the rebuild also runs on the first resume.
        isCreated = true;
        return binding.getRoot();
    }
    //////////////////////////////////////////////////////////////////// FUNCTIONAL //////////////////////////////////////////////////////////////////////
    @Override
    public void init() {
        dialogCreate = new DialogCreate(getActivity());
        adminHistoryAdapter = new Admin_History_Adapter(getActivity(),allEmpWorkTimeList,tabPosition);
        binding.rvTab.setLayoutManager(new LinearLayoutManager(mContext));

        binding.rvTab.setAdapter(adminHistoryAdapter);

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.rvTab.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes the soft keyboard from the search field before the detail request starts.
                Global.hiddenKeyboard(getActivity(),view);

                // The entry id is read from the tag on the row's tv_name view rather than from the
                // click position, and is sent as the check id of the detail request.
                String sumWorkTimeID = (String) view.findViewById(R.id.tv_name).getTag();
                InOutDetail(Prefs.getDeviceToken(getActivity()), sumWorkTimeID,pAdminHistory.getDate(),true);

            }
        }));
    }

    /**
     * Called by the host to hand over its context and the search field. Each text change filters
     * this tab's list by name, animates the adapter to the result and scrolls back to the top.
     */
    public void setViewActivity(Context context, EditText edtAdminHistory) {
        mContext = context;

        edtAdminHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = String.valueOf(s);
                // Filters from allEmpWorkTimeList, not from the adapter's current rows, so
                // deleting characters widens the result again.
                ArrayList<AllEmpWorkTimeSheet> filteredModelList = filter(allEmpWorkTimeList, text);
                adminHistoryAdapter.animateTo(filteredModelList);
                binding.rvTab.scrollToPosition(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    //////////////////////////////////////////////////////////////////// LIFE CYCLE //////////////////////////////////////////////////////////////////////
    @Override
    public void onResume() {
        super.onResume();
        // Refills the list and swaps in a new adapter on each resume, so the full tab list is
        // shown again even if the search field still holds text.
        if(isCreated)
        {
            setAdminHistory(pAdminHistory,"onCreate");
            adminHistoryAdapter = new Admin_History_Adapter(getActivity(),allEmpWorkTimeList,tabPosition);
            binding.rvTab.setAdapter(adminHistoryAdapter);
        }
    }
    //////////////////////////////////////////////////////////////////// SERVICE API //////////////////////////////////////////////////////////////////////
    public void setAdminHistory(P_Admin_History pAdminHistory,String fromMethod)
    {
        // Clears first so that repeated calls (onCreateView, then every onResume) never duplicate
        // entries. With any fromMethod other than "onCreate", the list is simply left empty.
        allEmpWorkTimeList.clear();
        if(fromMethod.equals("onCreate")){
            for (int i = 0; i < pAdminHistory.getEmp_work_time_list().size(); i++) {
                // Example: with statuses [1, 2, 5, 1], tab 0 keeps all four, tab 1 keeps the two
                // entries with status 1, and tab 4 keeps only the 5. Positions above 4 keep
                // nothing.
                if(tabPosition == 0) allEmpWorkTimeList.add(pAdminHistory.getEmp_work_time_list().get(i));
                else if(tabPosition == 1 && pAdminHistory.getEmp_work_time_list().get(i).getWork_status_id() == 1) allEmpWorkTimeList.add(pAdminHistory.getEmp_work_time_list().get(i));
                else if(tabPosition == 2 && pAdminHistory.getEmp_work_time_list().get(i).getWork_status_id() == 2) allEmpWorkTimeList.add(pAdminHistory.getEmp_work_time_list().get(i));
                else if(tabPosition == 3 && pAdminHistory.getEmp_work_time_list().get(i).getWork_status_id() == 3) allEmpWorkTimeList.add(pAdminHistory.getEmp_work_time_list().get(i));
                else if(tabPosition == 4 && pAdminHistory.getEmp_work_time_list().get(i).getWork_status_id() > 3) allEmpWorkTimeList.add(pAdminHistory.getEmp_work_time_list().get(i));
            }
            // The no-detail placeholder is shown exactly when this tab's list ends up empty.
            if(allEmpWorkTimeList.size() == 0){
                binding.llNoDetail.setVisibility(View.VISIBLE);
            }else{
                binding.llNoDetail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on the full name that keeps the input order. An empty query
     * matches every model, because every string contains the empty string.
     */
    private ArrayList<AllEmpWorkTimeSheet> filter(ArrayList<AllEmpWorkTimeSheet> models, String query) {
        query = query.toLowerCase();
        final ArrayList<AllEmpWorkTimeSheet> filteredModelList = new ArrayList<>();
        for (AllEmpWorkTimeSheet model : models) {
            final String text = model.getFull_name().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Requests one in/out record's detail and shows it in a dialog, and does nothing when offline.
     * The request runs on a new thread and its results are delivered on the main thread. The
     * loading dialog, shown if isShowDialog is true, is hidden on completion or on error; errors
     * are only logged.
     */
    public void InOutDetail(final String token, final String inout_id,final String date, boolean isShowDialog) {
        if (Global.isNetworkOnline(getActivity())) {
            // Casts the host to AdminActivity, whose serviceApi supplies both the loading dialog
            // and the API client.
            final AdminActivity adminActivity = (AdminActivity) getActivity();
            adminActivity.serviceApi.showDialog(isShowDialog);
            J_InOut_Detail jInOutDetail = new J_InOut_Detail();
            jInOutDetail.setCheck_id(inout_id);

            Observable<P_InOut_Detail> callInOutDetailApi = ((AdminActivity) getActivity()).serviceApi.callApi.reqHistoryDetail(token, jInOutDetail);
            callInOutDetailApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<P_InOut_Detail>() {

                        @Override
                        public void onCompleted() {
                            adminActivity.serviceApi.hideDialog();
                            this.unsubscribe();
                        }

                        @Override
                        public void onError(Throwable e) {
                            adminActivity.serviceApi.hideDialog();
                            writeLog.LogE("InOutDetail", e.getMessage());
                            this.unsubscribe();
                        }

                        @Override
                        public void onNext(P_InOut_Detail pInOutDetail) {
                            // Drops the result if the fragment was detached while the request was
                            // running.
                            if (getActivity() == null) return;
                            if (pInOutDetail != null) {
                                try {
                                    // A success code opens the detail dialog with the date that
                                    // was passed in. A code that neither succeeds nor throws shows
                                    // nothing.
                                    if (CheckResult.checkSuccess(pInOutDetail.getResult_code())) {
                                        final DialogInOutCustom dialogInOutCustom = new DialogInOutCustom(getActivity(),pInOutDetail,date);
                                        dialogInOutCustom.showDialog(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialogInOutCustom.dialogDismiss();
                                            }
                                        });


                                    }
                                } catch (TokenException e) {
                                    // A TokenException from the result check is answered with the
                                    // host's token-expired dialog.
                                    e.printStackTrace();
                                    ((AdminActivity) getActivity()).showTokenExpireDialog();
                                }

                            } else {
                                ((AdminActivity) getActivity()).showTimeOutDialog();
                            }
                        }
                    });
        }
    }
}
