/*
 * Shows the form requests passed in the fragment arguments as a vertical RecyclerView list and
 * opens a request screen when a row is tapped. onCreate reads the serialized P_Form_Request_List.
 * onCreateView then inflates the layout and runs init, setView and setListener in that order. The
 * adapter and the click handler both index the same list object. The tapped entry goes to
 * FormRequestActivity, which the host FormActivity starts with request code 0.
 */
package com.valtabex.makub.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.form.FormActivity;
import com.valtabex.makub.activity.form.FormRequestActivity;
import com.valtabex.makub.adapters.Form_List_Adapter;
import com.valtabex.makub.databinding.FragmentFormListBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.response.packages.P_Form_Request_List;

public class FormListFragment extends Fragment implements OnCreateListener {
    private FragmentFormListBinding binding;
    private Form_List_Adapter formListAdapter;
    private P_Form_Request_List pFormRequestList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold "pFormRequestList". getArguments() is used directly, so a
        // fragment created without arguments fails here.
        pFormRequestList = (P_Form_Request_List) getArguments().getSerializable("pFormRequestList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the container's context and does not attach to the parent, because the fragment
        // manager adds the returned root itself. The container must be non-null.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_form_list, container, false);
        // The binding must already exist here, because each of these steps reaches the
        // RecyclerView through it.
        init();
        setView();
        setListener();
        return binding.getRoot();
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter wraps the same list that the click handler reads, so row position i
        // corresponds to getForm_list().get(i).
        formListAdapter = new Form_List_Adapter(getContext(), pFormRequestList);
        binding.rvFormList.setLayoutManager(linearLayoutManager);
        binding.rvFormList.setAdapter(formListAdapter);
        //recyclerview snap top
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvFormList);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.rvFormList.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(), FormRequestActivity.class);
                        // Passes the selected form entry under the key "formRequestList".
                        // FormRequestActivity has to read that same key.
                        intent.putExtra("formRequestList", pFormRequestList.getForm_list().get(position));
                        ((FormActivity) getActivity()).nextActivityForResult(intent, 0);
                    }
                })
        );
    }
}
