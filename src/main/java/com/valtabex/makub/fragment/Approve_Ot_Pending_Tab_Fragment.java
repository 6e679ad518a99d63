package com.valtabex.makub.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.FragmentTabViewPagerBinding;

/**
 * Overtime page of the requests waiting for approval. Overtime requests are never sent to the
 * server, so nothing is pending: the page always shows the no-detail panel instead of the pager
 * (and ApprovePendingFragment hides the approve/reject buttons on it).
 */
public class Approve_Ot_Pending_Tab_Fragment extends Fragment {

    private FragmentTabViewPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab_view_pager, null, false);
        setOtPendingList();
        return binding.getRoot();
    }

    public void setOtPendingList() {
        binding.rlNoDetail.setVisibility(View.VISIBLE);
        binding.rlVpApproveList.setVisibility(View.GONE);
    }
}
