/*
 * Shows QR request transaction history as a vertical list, with the same placeholder-row paging
 * scheme as the leave history tab. The initial data comes from the arguments and setView uses it
 * to toggle the empty view, but onCreateView builds no adapter; the list fills only when the host
 * calls onLoadMoreSuccess. setListener registers no scroll listener and nothing in this class
 * calls onLoadMore, so any further page is requested from outside. onLoadMore appends a null
 * placeholder and asks the host LoadMoreItemListener for a page after 300 ms, and
 * onLoadMoreSuccess merges the result, removes the placeholder and clears the pending state.
 */
package com.valtabex.makub.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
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
import com.valtabex.makub.adapters.Approve_RequestEmployee_History_Adapter;
import com.valtabex.makub.databinding.FragmentTabBinding;
import com.valtabex.makub.interface_listener.LoadMoreItemListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnLoadMoreListener;
import com.valtabex.makub.services.response.packages.P_reqQrTransactionHistory;

public class Approve_RequestEmployee_History_Tab_Fragment extends Fragment implements OnCreateListener,OnLoadMoreListener
{
    private LinearLayoutManager linearLayoutManager;
    private int tabPosition;
    private FragmentTabBinding binding;

    private boolean isCreated = false;
    private P_reqQrTransactionHistory p_reqQrTransactionHistory;

    private Approve_RequestEmployee_History_Adapter adapter;

    /**
     * The transaction history must be Serializable to be stored in the arguments Bundle; onCreate
     * restores it under the same key.
     */
    public static Approve_RequestEmployee_History_Tab_Fragment newInstance(int position, P_reqQrTransactionHistory p_reqQrTransactionHistory)
    {
        Approve_RequestEmployee_History_Tab_Fragment approve_form_history_tab_fragment = new Approve_RequestEmployee_History_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("p_reqQrTransactionHistory", p_reqQrTransactionHistory);
        approve_form_history_tab_fragment.setArguments(args);
        return approve_form_history_tab_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tabPosition = bundle.getInt("position");
        p_reqQrTransactionHistory = (P_reqQrTransactionHistory) bundle.getSerializable("p_reqQrTransactionHistory");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent because the fragment manager attaches the returned root;
        // container must be non-null for its context.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);
        init();
        setView();
        setListener();
        isCreated = true;
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Snaps the top edge of the nearest row into place after a fling.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvTab);
    }

    @Override
    public void setView()
    {
        // Expects the argument data to be non-null; an empty list shows the no-detail view.
        if(p_reqQrTransactionHistory.getQr_tran_histtory().size() == 0){
            binding.llNoDetail.setVisibility(View.VISIBLE);
        }else{
            binding.llNoDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener()
    {
    }


//  M:Load More

    private LoadMoreItemListener loadMoreItemListener;
    /**
     * Set to the list size just after the placeholder is added, so the placeholder is at
     * indexLoading - 1; -1 means no request is waiting.
     */
    int indexLoading = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LoadMoreItemListener leaves the field null.
        if (context instanceof LoadMoreItemListener) {
            loadMoreItemListener = (LoadMoreItemListener) context;
        }
    }

    @Override
    public void onLoadMore()
    {
        // Uses adapter, so onLoadMoreSuccess must already have created it through its replacement
        // branch.
        p_reqQrTransactionHistory.getQr_tran_histtory().add(null);
        adapter.notifyItemInserted(p_reqQrTransactionHistory.getQr_tran_histtory().size() - 1);
        indexLoading = p_reqQrTransactionHistory.getQr_tran_histtory().size();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // "request_emp" tells the host which list wants the page identified by page_index.
                loadMoreItemListener.onCallServiceItem(page_index, "request_emp");
            }
        }, 300);
    }

    private int page_index;
    private int page_total;
    private boolean isLoading = false;

    public void onLoadMoreSuccess(P_reqQrTransactionHistory p_reqQrTransactionHistory)
    {
        // Merge branch: 10 rows plus placeholder gives size 11 and indexLoading 11; after
        // appending 10 rows the size is 21 and remove(10) drops the placeholder, leaving 20 rows
        // in order.
        if(indexLoading != -1){

            this.p_reqQrTransactionHistory.getQr_tran_histtory().addAll(p_reqQrTransactionHistory.getQr_tran_histtory());
            adapter.addAll(this.p_reqQrTransactionHistory);
            this.p_reqQrTransactionHistory.getQr_tran_histtory().remove(indexLoading-1);

            isLoading = false;
            indexLoading = -1;
            adapter.notifyDataSetChanged();
        }else{
            // Replacement branch: takes the new data only when no load is in progress, then
            // refreshes the empty view.
            if(!isLoading){
                this.p_reqQrTransactionHistory = p_reqQrTransactionHistory;
                setView();

                // A new adapter and layout manager are built on each full refresh and the list
                // returns to the top.
                adapter = new Approve_RequestEmployee_History_Adapter(getActivity(), p_reqQrTransactionHistory);
                linearLayoutManager = new LinearLayoutManager(getActivity());
                binding.rvTab.setLayoutManager(linearLayoutManager);
                binding.rvTab.setAdapter(adapter);
                binding.rvTab.scrollToPosition(0);
            }

        }


    }
}
