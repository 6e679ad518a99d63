/*
 * Shows pending form approvals as a center-locked horizontal pager and reports which form is
 * currently centered. The view is inflated empty; data arrives only when the host calls
 * setFormPendingList after onCreateView, which rebuilds the adapter, returns the pager to its
 * first page, switches between the list and the empty placeholder and stores a yes/no notification
 * flag through Prefs. The page-change listener keeps vpPosition in step with the pager so
 * getEmpFormApproveId can return the approve id of the form on screen.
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
import com.valtabex.makub.adapters.Approve_Form_List_Adapter;
import com.valtabex.makub.databinding.FragmentTabViewPagerBinding;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.response.packages.P_Form_History;
import com.valtabex.makub.services.writeLog;

import lib.noundla.centerviewpagersample.comps.ViewPager;

public class Approve_Form_Pending_Tab_Fragment extends Fragment implements OnCreateListener
{
    private Context mContext;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private int tabPosition;
    private FragmentTabViewPagerBinding binding;

    private boolean isCreated = false;
    private P_Form_History pFormHistory;
    private int vpPosition = 0;
    private DialogCreate dialogCreate;
    private Approve_Form_List_Adapter adapter;

    /**
     * The tab index goes into the arguments Bundle rather than a constructor, so the framework can
     * recreate the fragment with the same value; onCreate reads it back.
     */
    public static Approve_Form_Pending_Tab_Fragment newInstance(int position)
    {
        Approve_Form_Pending_Tab_Fragment approve_form_pending_tab_fragment = new Approve_Form_Pending_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        approve_form_pending_tab_fragment.setArguments(args);
        return approve_form_pending_tab_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is only non-null when the fragment was built through newInstance, so other
        // creation paths would fail here.
        tabPosition = bundle.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent and attachToRoot false because the fragment manager attaches the
        // returned root itself; container must be non-null for its context.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab_view_pager, null, false);
        init();
        setView();
        setListener();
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
                // Tracks the selected page so getEmpFormApproveId indexes the same form the user
                // sees.
                vpPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    /**
     * Uses binding, so it must run after onCreateView; vpPosition is reset to 0 to match
     * setCurrentItemInCenter(0) below.
     */
    public void setFormPendingList(P_Form_History pFormHistory)
    {
        this.pFormHistory = pFormHistory;
        vpPosition = 0;
        adapter = new Approve_Form_List_Adapter(getActivity(), pFormHistory);
        binding.vpApproveList.setAdapter(adapter);
        binding.vpApproveList.setPageMargin(35);
        binding.vpApproveList.enableCenterLockOfChilds();
        binding.vpApproveList.setCurrentItemInCenter(0);

        // An empty list stores "no" and shows the placeholder; one or more forms store "yes" and
        // show the pager instead.
        if(pFormHistory.getForm_list().size() == 0)
        {
            Prefs.setApproveFormNotif(getActivity() ,"no");
            binding.rlNoDetail.setVisibility(View.VISIBLE);
            binding.rlVpApproveList.setVisibility(View.GONE);
        }
        else
        {
            Prefs.setApproveFormNotif(getActivity() ,"yes");
            binding.rlNoDetail.setVisibility(View.GONE);
            binding.rlVpApproveList.setVisibility(View.VISIBLE);
        }

        writeLog.LogE("setViewActivity","size: " + this.pFormHistory.getForm_list().size());
    }

    public String getEmpFormApproveId()
    {
        // Requires setFormPendingList to have run with a non-empty list; with zero forms get(0)
        // throws IndexOutOfBoundsException.
        return pFormHistory.getForm_list().get(vpPosition).getEmp_form_approve_id();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
