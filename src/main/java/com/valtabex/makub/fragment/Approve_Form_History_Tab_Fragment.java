/*
 * Shows the form approval history for one pager tab with paged loading. The adapter is not created
 * in onCreateView; the first onLoadMoreSuccess call stores the response, its page index and total,
 * and builds the adapter and layout manager. onLoadMore appends a null placeholder row and, after
 * 300 ms, asks the host through LoadMoreItemListener for more. The next onLoadMoreSuccess then
 * appends the new forms and removes the placeholder. Tapping a row opens FormHistoryDetailActivity
 * with that form.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.activity.form.FormHistoryDetailActivity;
import com.valtabex.makub.adapters.Approve_Form_History_Adapter;
import com.valtabex.makub.databinding.FragmentTabBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.LoadMoreItemListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnLoadMoreListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.response.packages.P_Form_History;

import java.io.Serializable;

public class Approve_Form_History_Tab_Fragment extends Fragment implements OnCreateListener,OnLoadMoreListener {
    private FragmentTabBinding binding;
    private Context mContext;
    private int tabPosition;
    private P_Form_History pFormHistory;

    /*init*/
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private DialogCreate dialogCreate;
    private Approve_Form_History_Adapter adapter;

    /*status*/
    private boolean isCreated = false;
    /**
     * page_index and page_total are taken from the first response, and page_index is what
     * onLoadMore sends to the host.
     */
    private int page_index,page_total,page_size = 10 ;
    private boolean isLoading = false;
    private int visibleThreshold = 1, lastVisibleItem, totalItemCount;
    /**
     * -1 while no load-more is pending. Otherwise it holds the list size just after the null
     * placeholder was added, so the placeholder sits at indexLoading-1.
     */
    int indexLoading = -1;
    private LoadMoreItemListener loadMoreItemListener;
    //////////////////////////////////////////////////////////////////// INSTANCE //////////////////////////////////////////////////////////////////////
    public static Approve_Form_History_Tab_Fragment newInstance(int page) {
        Approve_Form_History_Tab_Fragment fragment = new Approve_Form_History_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", page);
        fragment.setArguments(args);
        return fragment;
    }
    //////////////////////////////////////////////////////////////////// LOAD DATA //////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tabPosition = bundle.getInt("position");
    }
    //////////////////////////////////////////////////////////////////// INITIALIZE VIEW //////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);

        init();
        setView();
        setListener();
        isCreated = true;
        return binding.getRoot();
    }
    //////////////////////////////////////////////////////////////////// FUNCTIONAL //////////////////////////////////////////////////////////////////////
    @Override
    public void init() {
        dialogCreate = new DialogCreate(getActivity());
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        binding.rvTab.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), FormHistoryDetailActivity.class);
                // The clicked position indexes pFormHistory's list directly. The form goes out as
                // a Serializable extra, together with a fromClass value of "approve_history".
                intent.putExtra("formList", (Serializable) pFormHistory.getForm_list().get(position));
                intent.putExtra("fromClass", "approve_history");
                ((ApproveBoxActivity) getActivity()).nextActivity(intent);


            }
        }));
    }
    //////////////////////////////////////////////////////////////////// LIFE CYCLE //////////////////////////////////////////////////////////////////////
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements LoadMoreItemListener.
        if(context instanceof LoadMoreItemListener){
            loadMoreItemListener = (LoadMoreItemListener) context;
        }
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row, and the adapter is told about the insertion at the
        // last index.
        pFormHistory.getForm_list().add(null);
        adapter.notifyItemInserted(pFormHistory.getForm_list().size()-1);
        indexLoading = pFormHistory.getForm_list().size();


        // The request is deferred 300 ms on a Handler. It sends page_index with the "form" type so
        // the host knows which history to fetch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreItemListener.onCallServiceItem(page_index,"form");

            }
        },300);
    }

    public void onLoadMoreSuccess(P_Form_History pFormHistory) {

        // A pending placeholder means this is a load-more result. Example: with 10 forms the
        // placeholder is at index 10 and indexLoading is 11. The 10 new forms go to indices 11 to
        // 20, then remove(10) drops the placeholder, leaving 20 forms.
        if(indexLoading != -1) {
            this.pFormHistory.getForm_list().addAll(pFormHistory.getForm_list());
            adapter.addAll(this.pFormHistory);
            this.pFormHistory.getForm_list().remove(indexLoading-1);

            isLoading = false;
            indexLoading = -1;
            adapter.notifyDataSetChanged();
        } else if(!isLoading){ // first time
            // With no placeholder pending, the response replaces the stored history, and a fresh
            // adapter and layout manager are installed and scrolled to the top.
            this.pFormHistory = pFormHistory;
            this.page_index = this.pFormHistory.getPage_index();
            this.page_total = this.pFormHistory.getPage_total();

            adapter = new Approve_Form_History_Adapter(getActivity(),pFormHistory);

            linearLayoutManager = new LinearLayoutManager(getActivity());
            binding.rvTab.setLayoutManager(linearLayoutManager);

            binding.rvTab.setAdapter(adapter);
            binding.rvTab.scrollToPosition(0);

        }


    }
}
