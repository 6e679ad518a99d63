/*
 * Shows one tab of check history entries in a RecyclerView that snaps to the top, and requests an
 * entry's detail when it is tapped. Tab 0 lists all entries, while tab n lists the entries whose
 * check status type is n+1. onCreate reads the arguments that newInstance stores. onCreateView
 * builds the list, adapter and click listener as locals tied to that view. InOutDetail calls
 * reqHistoryDetail on a new thread and hands the result to InOutDetailSubscriber on the main
 * thread. The host must be an InOutHistoryActivity.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.main.InOutHistoryActivity;
import com.valtabex.makub.adapters.InOut_History_Adapter;
import com.valtabex.makub.databinding.FragmentTabBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.request.json.J_InOut_Detail;
import com.valtabex.makub.services.response.model.CheckHistoryList;
import com.valtabex.makub.services.response.packages.P_InOut_Detail;
import com.valtabex.makub.services.response.packages.P_InOut_History;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InOut_History_Tab_Fragment extends Fragment{
    private Context mContext;
    private int tabPosition;
    /**
     * When true, the list scrolls to its last entry once it has been filled.
     */
    private boolean isCurrentMonth;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private P_InOut_History pInOutHistory;
    private DialogCreate dialogCreate;

    private boolean isCreated = false;

    /**
     * This is an instance method, so it needs an existing fragment to be called on. It returns a
     * new fragment and leaves the current one unchanged.
     */
    public InOut_History_Tab_Fragment newInstance(int position, P_InOut_History pInOutHistory, boolean isCurrentMonth) {
        InOut_History_Tab_Fragment myFragment = new InOut_History_Tab_Fragment();

        Bundle args = new Bundle();
        args.putInt("tabPosition", position);
        args.putSerializable("pInOutHistory", pInOutHistory);
        args.putBoolean("isCurrentMonth", isCurrentMonth);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys default to 0 and false, meaning the unfiltered tab and no scrolling.
        tabPosition = getArguments().getInt("tabPosition");
        pInOutHistory = (P_InOut_History) getArguments().getSerializable("pInOutHistory");
        isCurrentMonth = getArguments().getBoolean("isCurrentMonth");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A local list, captured by the click listener below. setInOutHistory fills it before the
        // adapter is created.
        final ArrayList<CheckHistoryList> checkHistoryLists = new ArrayList<CheckHistoryList>();

        FragmentTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);
        binding.rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        dialogCreate = new DialogCreate(getActivity());
        // Fills the list, sets the empty-view visibility and possibly scrolls. This must come
        // after the layout manager is set, because of the scroll.
        setInOutHistory("onCreate", checkHistoryLists, binding);
        InOut_History_Adapter inOutHistoryAdapter = new InOut_History_Adapter(getActivity(), checkHistoryLists, tabPosition);
        binding.rvTab.setAdapter(inOutHistoryAdapter);
        binding.rvTab.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Requests the detail using the device token from Prefs and the tapped
                        // row's check id and date. Passing true shows the progress dialog.
                        InOutDetail(Prefs.getDeviceToken(getActivity()),
                                checkHistoryLists.get(position).getCheck_id(),
                                checkHistoryLists.get(position).getCheck_date(), true);
                    }
                })
        );
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvTab);

        isCreated = true;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the caller value "onCreate" fills the list; any other value just clears it. Example:
     * with tabPosition 1, only entries whose check status type is 2 are kept.
     */
    private void setInOutHistory(String fromMethod, ArrayList<CheckHistoryList> checkHistoryLists, FragmentTabBinding binding) {
        //set data to tab layout
        checkHistoryLists.clear();
        if (fromMethod.equals("onCreate")) {
            for (int i = 0; i < pInOutHistory.getCheck_history_list().size(); i++) {
                if (tabPosition == 0) {
                    checkHistoryLists.add(pInOutHistory.getCheck_history_list().get(i));
                } else {
                    if (pInOutHistory.getCheck_history_list().get(i).getCheck_status_type() == tabPosition + 1) {
                        checkHistoryLists.add(pInOutHistory.getCheck_history_list().get(i));
                    }
                }
            }

            if (checkHistoryLists.size() == 0) {
                binding.llNoDetail.setVisibility(View.VISIBLE);
            } else {
                binding.llNoDetail.setVisibility(View.GONE);
            }

            //scroll to the last item for the current month
            if (isCurrentMonth) {
                // With 5 entries this scrolls to index 4.
                binding.rvTab.scrollToPosition(checkHistoryLists.size() - 1);
            }
        }
    }

    public void InOutDetail(String token, String inout_id, final String date, boolean isShowDialog) {
        // When offline, nothing happens: no dialog is shown and no request is sent.
        if (Global.isNetworkOnline(getActivity())) {
            ((InOutHistoryActivity) getActivity()).serviceApi.showDialog(isShowDialog);

            // The request body carries only the check id. The token travels as a separate
            // argument.
            J_InOut_Detail jInOutDetail = new J_InOut_Detail();
            jInOutDetail.setCheck_id(inout_id);

            Observable<P_InOut_Detail> callInOutDetailApi = ((InOutHistoryActivity) getActivity()).serviceApi.callApi.reqHistoryDetail(token, jInOutDetail);
            // The network call runs off the UI thread, and results come back on the main thread so
            // the subscriber can show dialogs.
            callInOutDetailApi.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InOutDetailSubscriber(this, date));

        }
    }

}
