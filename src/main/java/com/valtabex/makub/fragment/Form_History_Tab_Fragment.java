/*
 * Shows one tab of form history. Tab 0 lists every history entry. Tab n lists only the entries
 * whose form id matches, ignoring case, the form at index n-1 of the request list. newInstance
 * packs the position and both lists into the arguments, and onCreate unpacks them. onCreateView
 * filters into the shared formLists and then builds the adapter and click listener on that list.
 * Once a view exists, onResume filters again and sets a fresh adapter. Tapping a row opens
 * FormHistoryDetailActivity through the host FormActivity with request code 1.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.valtabex.makub.activity.form.FormActivity;
import com.valtabex.makub.activity.form.FormHistoryDetailActivity;
import com.valtabex.makub.adapters.Form_History_Adapter;
import com.valtabex.makub.databinding.FragmentTabBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.response.model.FormList;
import com.valtabex.makub.services.response.packages.P_Form_History_List;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;

import java.util.ArrayList;

public class Form_History_Tab_Fragment extends Fragment implements OnCreateListener {
    private Context mContext;
    private FragmentTabBinding binding;
    private P_Form_History_List pFormHistoryList;
    private P_Form_Request_List pFormRequestList;
    /**
     * Reused for the fragment's lifetime. setFormHistory clears and refills it, and both the
     * adapter and the click handler read it by position.
     */
    private ArrayList<FormList> formLists = new ArrayList<>();
    private int tabPosition;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private Form_History_Adapter formHistoryAdapter;
    private DialogCreate dialogCreate;
    /**
     * Set at the end of onCreateView. onResume refreshes only when this is true, so the binding
     * and list are never touched before the view exists.
     */
    private boolean isCreated = false;

    /**
     * The keys "position", "pFormHistoryList" and "pFormRequestList" must match the ones onCreate
     * reads back.
     */
    public static Form_History_Tab_Fragment newInstance(int position, P_Form_History_List pFormHistoryList, P_Form_Request_List pFormRequestList) {
        Form_History_Tab_Fragment myFragment = new Form_History_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("pFormHistoryList", pFormHistoryList);
        args.putSerializable("pFormRequestList", pFormRequestList);

        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // getInt returns 0 when the key is missing, which selects the unfiltered tab.
        tabPosition = arg.getInt("position");
        pFormHistoryList = (P_Form_History_List) arg.getSerializable("pFormHistoryList");
        pFormRequestList = (P_Form_Request_List) arg.getSerializable("pFormRequestList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);
        // Filtering runs after inflation because it toggles llNoDetail on the binding. It runs
        // before init so that the adapter is built over the already-filled list.
        setFormHistory(pFormHistoryList, pFormRequestList);
        init();
        setView();
        setListener();
        isCreated = true;
        return binding.getRoot();

    }


    @Override
    public void init() {
        dialogCreate = new DialogCreate(getActivity());
        // The adapter receives the tab position as well as the filtered entries.
        formHistoryAdapter = new Form_History_Adapter(getActivity(), formLists, tabPosition);
        binding.rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTab.setAdapter(formHistoryAdapter);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.rvTab.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(), FormHistoryDetailActivity.class);
                        // Sends the tapped entry as "formList" along with the marker "fromClass"
                        // set to "history".
                        intent.putExtra("formList", formLists.get(position));
                        intent.putExtra("fromClass", "history");
                        ((FormActivity) getActivity()).nextActivityForResult(intent, 1);
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreated) {
            setFormHistory(pFormHistoryList, pFormRequestList);
            // Instead of notifying the old adapter, a new one is built over the same refilled
            // formLists.
            formHistoryAdapter = new Form_History_Adapter(getActivity(), formLists, tabPosition);
            binding.rvTab.setAdapter(formHistoryAdapter);
        }
    }

    /**
     * The parameters shadow the fields of the same names. Example: with tabPosition 2, a history
     * entry is kept when its form id equals, case-insensitively, the form id of request-list entry
     * 1. With tabPosition 0, every entry is copied. A tab n needs at least n entries in the
     * request list, and each history entry's form id must be non-null.
     */
    public void setFormHistory(P_Form_History_List pFormHistoryList, P_Form_Request_List pFormRequestList) {
        formLists.clear();
        if (tabPosition != 0) {
            for (int i = 0; i < pFormHistoryList.getEmp_form_list().size(); i++) {
                if (pFormHistoryList.getEmp_form_list().get(i).getForm_id().equalsIgnoreCase(pFormRequestList.getForm_list().get(tabPosition - 1).getForm_id())) {
                    formLists.add(pFormHistoryList.getEmp_form_list().get(i));
                }
            }
        } else {
            formLists.addAll(pFormHistoryList.getEmp_form_list());
        }
        // Shows the no-detail view when nothing was kept and hides it otherwise.
        if (formLists.size() == 0) {
            binding.llNoDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llNoDetail.setVisibility(View.GONE);
        }
    }
}
