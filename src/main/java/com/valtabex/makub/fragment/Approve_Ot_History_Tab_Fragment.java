package com.valtabex.makub.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.databinding.FragmentTabBinding;

/**
 * Overtime page of the approval history. Overtime requests are never sent to the server, so there
 * is no history to list and the page always shows the no-detail panel.
 */
public class Approve_Ot_History_Tab_Fragment extends Fragment {

    private FragmentTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);
        onLoadMoreSuccess();
        return binding.getRoot();
    }

    /**
     * Called when the overtime history is (re)loaded; with no overtime list it shows the empty
     * state again.
     */
    public void onLoadMoreSuccess() {
        binding.llNoDetail.setVisibility(View.VISIBLE);
    }
}
