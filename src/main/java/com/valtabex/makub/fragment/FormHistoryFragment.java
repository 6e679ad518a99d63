/*
 * Hosts a tabbed view of form history, one ViewPager page per tab, built from the form request
 * list and form history list passed in the arguments. onCreate reads both lists, and onCreateView
 * then runs the OnCreateListener hooks and setTabForm. setTabForm connects the page adapter and a
 * tab title adapter to the same ViewPager, so tabs and pages stay in step.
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
import com.valtabex.makub.adapters.Form_History_Tab_Adapter;
import com.valtabex.makub.adapters.Form_History_Tab_Title_Adapter;
import com.valtabex.makub.databinding.FragmentFormHistoryBinding;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.packages.P_Form_History_List;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FormHistoryFragment extends Fragment implements OnCreateListener {

    private FragmentFormHistoryBinding binding;

    private Form_History_Tab_Adapter formHistoryTabAdapter;
    private P_Form_History_List pFormHistoryList;
    private P_Form_Request_List pFormRequestList;

    public FormHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before this runs, since both lists are read from them; a
        // missing key yields a null list.
        Bundle args = getArguments();
        pFormHistoryList = (P_Form_History_List) args.getSerializable("pFormHistoryList");
        pFormRequestList = (P_Form_Request_List) args.getSerializable("pFormRequestList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_form_history, container, false);

        init();
        setView();
        setListener();
        setTabForm();

        return binding.getRoot();
    }

    @Override
    public void init() {

    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    private void setTabForm(){
        // The child fragment manager ties the page fragments to this fragment's lifecycle, not to
        // the activity's.
        formHistoryTabAdapter = new Form_History_Tab_Adapter(getChildFragmentManager(), pFormRequestList, pFormHistoryList);
        binding.vpFormHistory.setAdapter(formHistoryTabAdapter);
        binding.vpFormHistory.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
            }
        });

        // The title adapter gets the ViewPager itself, so the tab strip can switch pages when a
        // tab is chosen.
        binding.tabFormType.setUpWithAdapter(new Form_History_Tab_Title_Adapter(getActivity(), pFormRequestList, binding.vpFormHistory));
        // Indicator height is a plain int passed to the tab strip.
        binding.tabFormType.setIndicatorHeight(10);
        binding.tabFormType.setIndicatorColor(Color.parseColor("#ffffff"));
        binding.tabFormType.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

}
