/*
 * Hosts the approve-history screen: a ViewPager of history tabs driven by
 * Approve_History_Tab_Adapter, with a tab title strip above it. The leave and QR transaction
 * histories arrive as serializable arguments and are handed to the pager adapter. Selecting a page
 * asks the ApproveBoxActivity host to reload that kind of history from page 1. The host then
 * passes the response back through the notify methods, which forward it to the currently shown
 * page fragment if it is of the matching type.
 */
package com.valtabex.makub.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.adapters.Approve_History_Tab_Adapter;
import com.valtabex.makub.adapters.Approve_History_Tab_Title_Adapter;
import com.valtabex.makub.databinding.FragmentApproveHistoryBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.packages.P_Form_History;
import com.valtabex.makub.services.response.packages.P_Leave_History;
import com.valtabex.makub.services.response.packages.P_reqQrTransactionHistory;
import com.valtabex.makub.services.writeLog;

public class ApproveHistoryFragment extends Fragment implements OnCreateListener{

    private FragmentApproveHistoryBinding binding;
    private P_Leave_History pLeaveApproveHistory;
    private P_reqQrTransactionHistory p_reqQrTransactionHistory;
    public Approve_History_Tab_Adapter approveHistoryTabAdapter;
    private BaseActivity activity;
    /*init*/
    private int adapterPos = 0;
    /**
     * Page size sent with every reload request that a page change starts.
     */
    private int page_size = 10;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Both histories must be present in the arguments: onCreateView reads their lists for
        // logging, and the pager adapter receives them.
        pLeaveApproveHistory = (P_Leave_History) bundle.getSerializable("pLeaveApproveHistory");
        p_reqQrTransactionHistory = (P_reqQrTransactionHistory) bundle.getSerializable("pReqQrTransactionHistory");
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false, so layout params come from the
        // container while attaching is left to the fragment manager.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_approve_history, container, false);

        init();
        setView();
        setListener();

        // The pager is set up after the empty init, setView and setListener hooks, and the size
        // logs right after it read both argument lists.
        setTabApproveHistory();
        writeLog.LogE("SIZE","size:leave " + pLeaveApproveHistory.getLeave_history_list().size());
        writeLog.LogE("SIZE","size:qr " + p_reqQrTransactionHistory.getQr_tran_histtory().size());
        return binding.getRoot();
    }
    //////////////////////////////////////////////////////////////////// FUNCTIONAL //////////////////////////////////////////////////////////////////////
    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }
    /*Tab title*/
    private void setTabApproveHistory() {
        // Built with the child fragment manager, so the tab fragments belong to this fragment
        // rather than to the activity.
        approveHistoryTabAdapter = new Approve_History_Tab_Adapter(getChildFragmentManager(), binding.vpApproveHistory, pLeaveApproveHistory,p_reqQrTransactionHistory);
        binding.vpApproveHistory.setAdapter(approveHistoryTabAdapter);

        /*ViewPager listener*/
        binding.vpApproveHistory.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each selected page casts the host to ApproveBoxActivity and reloads from page 1
                // with an empty filter string: 0 loads leave history, 1 form history and 3 QR
                // transactions. Page 2 starts no request, and any other position is ignored.
                switch (position) {
                    case 0:
                        ((ApproveBoxActivity)getActivity()).leaveApproveHistory(Prefs.getDeviceToken(getActivity()),1,page_size,"","history",true);
                        break;
                    case 1:
                        ((ApproveBoxActivity)getActivity()).formApproveHistory(Prefs.getDeviceToken(getActivity()),1,page_size,"","history",true);
                        break;
                    case 2:

                        break;
                    case 3:
                        ((ApproveBoxActivity)getActivity()).reqQrTransactionHistory(Prefs.getDeviceToken(getActivity()),1,page_size,"",true);
                        break;
                }

            }

        });

        /*Approve Type*/
        binding.tabApproveType.setUpWithAdapter(new Approve_History_Tab_Title_Adapter(getActivity(), binding.vpApproveHistory));
        // A white indicator of height 10 marks the selected title.
        binding.tabApproveType.setIndicatorHeight(10);
        binding.tabApproveType.setIndicatorColor(Color.parseColor("#ffffff"));

        binding.tabApproveType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    public void notifyLeaveChanged(P_Leave_History pLeaveApproveHistory ) {
        // Looks up the page fragment registered for the current pager item. The instanceof check
        // skips a null lookup, and it drops the result when the current tab is of another type.
        Fragment fragment = approveHistoryTabAdapter.getRegisteredFragment(binding.vpApproveHistory.getCurrentItem());
        if (fragment instanceof Approve_Leave_History_Tab_Fragment) {
            ((Approve_Leave_History_Tab_Fragment) fragment).onLoadMoreSuccess(pLeaveApproveHistory);
        }
    }

    public void notifyFormChanged(P_Form_History pFormHistory ) {
        Fragment fragment = approveHistoryTabAdapter.getRegisteredFragment(binding.vpApproveHistory.getCurrentItem());
        if (fragment instanceof Approve_Form_History_Tab_Fragment) {
            ((Approve_Form_History_Tab_Fragment) fragment).onLoadMoreSuccess(pFormHistory);
        }
    }

    public void notifyRequestEmpChange(P_reqQrTransactionHistory p_reqQrTransactionHistory ) {
        Fragment fragment = approveHistoryTabAdapter.getRegisteredFragment(binding.vpApproveHistory.getCurrentItem());
        if (fragment instanceof Approve_RequestEmployee_History_Tab_Fragment) {
            ((Approve_RequestEmployee_History_Tab_Fragment) fragment).onLoadMoreSuccess(p_reqQrTransactionHistory);
        }
    }

    /**
     * Unlike the other notify methods this one carries no data, and the OT tab's onLoadMoreSuccess
     * is called without a response.
     */
    public void notifyOtChange() {
        Fragment fragment = approveHistoryTabAdapter.getRegisteredFragment(binding.vpApproveHistory.getCurrentItem());
        if (fragment instanceof Approve_Ot_History_Tab_Fragment) {
            ((Approve_Ot_History_Tab_Fragment) fragment).onLoadMoreSuccess();
        }
    }








}
