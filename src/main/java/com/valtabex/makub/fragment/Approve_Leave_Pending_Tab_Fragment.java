/*
 * Shows pending leave approvals as a center-locked horizontal pager and reports which request is
 * on screen. The initial data comes from the arguments and is rendered in onCreateView through
 * setLeavePendingList, which the host can call again later with fresh data. That method rebuilds
 * the adapter, returns to the first page, switches between list and empty placeholder and stores a
 * yes/no notification flag through Prefs. The page-change listener keeps vpPosition in step with
 * the pager and logs an analytics event per page change, so getEmpLeaveTranId returns the
 * transaction id of the centered leave request.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.Approve_Leave_List_Adapter;
import com.valtabex.makub.databinding.FragmentTabViewPagerBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.response.packages.P_Leave_History;

import lib.noundla.centerviewpagersample.comps.ViewPager;

public class Approve_Leave_Pending_Tab_Fragment extends Fragment implements OnCreateListener
{
    private Context mContext;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private int tabPosition;
    private FragmentTabViewPagerBinding binding;

    private boolean isCreated = false;
    private P_Leave_History pLeaveApprovePending;
    private int vpPosition = 0;
    private DialogCreate dialogCreate;
    private Approve_Leave_List_Adapter adapter;

    /**
     * Both values go into the arguments Bundle so a recreated fragment gets the same tab index and
     * data; the history object must be Serializable.
     */
    public static Approve_Leave_Pending_Tab_Fragment newInstance(int position, P_Leave_History pLeaveApprovePending)
    {
        Approve_Leave_Pending_Tab_Fragment approve_leave_pending_tab_fragment = new Approve_Leave_Pending_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("pLeaveApprovePending", pLeaveApprovePending);
        approve_leave_pending_tab_fragment.setArguments(args);
        return approve_leave_pending_tab_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tabPosition = bundle.getInt("position");
        pLeaveApprovePending = (P_Leave_History) bundle.getSerializable("pLeaveApprovePending");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent because the fragment manager attaches the returned root;
        // container must be non-null for its context.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab_view_pager, null, false);
        init();
        setView();
        setListener();
        // Renders the argument data immediately, so the pager is filled without the host calling
        // setLeavePendingList.
        setLeavePendingList(pLeaveApprovePending);
        isCreated = true;
        return binding.getRoot();
    }

    @Override
    public void init()
    {

    }

    @Override
    public void setView()
    {

    }

    @Override
    public void setListener()
    {
        binding.vpApproveList.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Keeps the selected index in step with the pager so getEmpLeaveTranId reads the
                // visible item.
                vpPosition = position;
                BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen1Slide");
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    /**
     * Needs binding, so it only works after onCreateView; vpPosition is reset to 0 to match
     * setCurrentItemInCenter(0).
     */
    public void setLeavePendingList(P_Leave_History pLeaveApprovePending)
    {
        this.pLeaveApprovePending = pLeaveApprovePending;
        vpPosition = 0;
        adapter = new Approve_Leave_List_Adapter(getActivity(), pLeaveApprovePending);
        binding.vpApproveList.setAdapter(adapter);
        binding.vpApproveList.setPageMargin(35);
        binding.vpApproveList.enableCenterLockOfChilds();
        binding.vpApproveList.setCurrentItemInCenter(0);

        // Zero pending requests stores "no" and shows the placeholder; any entries store "yes" and
        // show the pager.
        if(pLeaveApprovePending.getLeave_history_list().size() == 0)
        {
            Prefs.setApproveLeaveNotif(getActivity() ,"no");
            binding.rlNoDetail.setVisibility(View.VISIBLE);
            binding.rlVpApproveList.setVisibility(View.GONE);
        }
        else
        {
            Prefs.setApproveLeaveNotif(getActivity() ,"yes");
            binding.rlNoDetail.setVisibility(View.GONE);
            binding.rlVpApproveList.setVisibility(View.VISIBLE);
        }
    }

    public String getEmpLeaveTranId()
    {
        // Requires a non-empty list; with zero entries get(0) throws IndexOutOfBoundsException.
        return pLeaveApprovePending.getLeave_history_list().get(vpPosition).getEmp_leave_tran_id();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
