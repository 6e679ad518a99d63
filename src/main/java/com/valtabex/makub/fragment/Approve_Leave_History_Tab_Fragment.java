/*
 * Shows approved leave history as a vertical list that loads further pages as the user scrolls.
 * The first page comes from the arguments and is rendered by onLoadMoreSuccess from onCreateView,
 * which builds the adapter and layout manager the scroll listener later reads. Near the end of the
 * list, while pages remain, onLoadMore appends a null placeholder row and, after 300 ms, asks the
 * host activity (a LoadMoreItemListener) for the next page. The host passes the result back to
 * onLoadMoreSuccess, which appends it, removes the placeholder and clears the loading state.
 * Tapping a row hands the whole history and the row position to a detail screen through
 * ApproveBoxActivity.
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
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.activity.approve.ApproveBoxActivity;
import com.valtabex.makub.activity.leave.LeaveDetailActivity;
import com.valtabex.makub.adapters.Approve_Leave_History_Adapter;
import com.valtabex.makub.databinding.FragmentTabBinding;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.LoadMoreItemListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnLoadMoreListener;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.response.packages.P_Leave_History;

public class Approve_Leave_History_Tab_Fragment extends Fragment implements OnCreateListener, OnLoadMoreListener
{
    private Context mContext;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private int tabPosition;
    private FragmentTabBinding binding;
    private DialogCreate dialogCreate;
    private boolean isCreated = false;
    private P_Leave_History pLeaveApproveHistory;
    private Approve_Leave_History_Adapter adapter;

    /**
     * The history object must be Serializable to travel in the arguments Bundle; onCreate reads it
     * back under the same key.
     */
    public static Approve_Leave_History_Tab_Fragment newInstance(int position, P_Leave_History pLeaveApproveHistory)
    {
        Approve_Leave_History_Tab_Fragment approve_leave_history_tab_fragment = new Approve_Leave_History_Tab_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("pLeaveApproveHistory", pLeaveApproveHistory);
        approve_leave_history_tab_fragment.setArguments(args);
        return approve_leave_history_tab_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        tabPosition = bundle.getInt("position");
        pLeaveApproveHistory = (P_Leave_History) bundle.getSerializable("pLeaveApproveHistory");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.fragment_tab, null, false);
        init();
        setView();
        setListener();
        // At this point indexLoading is -1 and isLoading is false, so this takes the full-rebuild
        // branch that creates adapter and linearLayoutManager.
        onLoadMoreSuccess(pLeaveApproveHistory);
        isCreated = true;
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Snaps the top edge of the nearest item into place after a fling.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvTab);
    }

    @Override
    public void setView()
    {
        // Expects a non-null list; zero entries shows the no-detail view.
        if(pLeaveApproveHistory.getLeave_history_list().size() == 0){
            binding.llNoDetail.setVisibility(View.VISIBLE);
        }else{
            binding.llNoDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener()
    {
        binding.rvTab.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // Casts the host to ApproveBoxActivity, so this fragment only works inside that
                // activity; the detail screen receives the full list plus the tapped index and a
                // false delete flag.
                BaseApplication.analyticTrackEvent(getActivity(), "ApproveScreen2Touch");
                Intent intent = new Intent(getActivity() , LeaveDetailActivity.class);
                intent.putExtra("pLeaveDetail" , pLeaveApproveHistory);
                intent.putExtra("delete_fag" , false);
                intent.putExtra("position" , position);

                ((ApproveBoxActivity)getActivity()).nextActivity(intent);
            }
        }));

        binding.rvTab.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more when the last visible row is within visibleThreshold of the end: with
                // 10 items and threshold 1, last index 9 gives 10 <= 10 and triggers, index 8
                // gives 10 <= 9 and does not.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold))
                {
                    // With page_index 1 and page_total 3 this requests page 2; once page_index
                    // reaches page_total no request is made.
                    if (page_index < page_total)
                    {
                        page_index = page_index + 1;
                        onLoadMore();
                        // Blocks further triggers from later scroll events until onLoadMoreSuccess
                        // clears it.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

//  M:Load More

    private LoadMoreItemListener loadMoreItemListener;
    private int totalItemCount;
    private int lastVisibleItem;
    private int page_index;
    private int page_total;
    private int page_size = 10;
    private boolean isLoading = false;
    private int visibleThreshold = 1;
    /**
     * Size of the list after the placeholder is appended, so the placeholder sits at indexLoading
     * - 1; -1 means no request is waiting.
     */
    int indexLoading = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement LoadMoreItemListener the field stays null and the delayed
        // call in onLoadMore cannot reach a host.
        if (context instanceof LoadMoreItemListener) {
            loadMoreItemListener = (LoadMoreItemListener) context;
        }
    }

    @Override
    public void onLoadMore()
    {
        // The null entry marks the loading row at the end of the list.
        pLeaveApproveHistory.getLeave_history_list().add(null);
        adapter.notifyItemInserted(pLeaveApproveHistory.getLeave_history_list().size() - 1);
        indexLoading = pLeaveApproveHistory.getLeave_history_list().size();
        // The Handler posts to the thread that calls onLoadMore, the main thread when triggered
        // from the scroll listener.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // page_index has already been incremented by the scroll listener, so this asks for
                // the next page; "leave" tells the host which list is requesting.
                loadMoreItemListener.onCallServiceItem(page_index, "leave");
            }
        }, 300);
    }

    public void onLoadMoreSuccess(P_Leave_History pLeaveApproveHistory)
    {
        // Merge branch: with 10 rows plus placeholder the size is 11 and indexLoading 11;
        // appending 10 new rows gives 21, and remove(10) drops the placeholder because new rows
        // were added after it, leaving 20 in order.
        if(indexLoading != -1)
        {
            this.pLeaveApproveHistory.getLeave_history_list().addAll(pLeaveApproveHistory.getLeave_history_list());
            adapter.addAll(this.pLeaveApproveHistory);
            this.pLeaveApproveHistory.getLeave_history_list().remove(indexLoading - 1);

            isLoading = false;
            indexLoading = -1;
            // Reset before refreshing so the next scroll can trigger another page.
            adapter.notifyDataSetChanged();
        }
        else
        {
            // Replacement branch: swaps in a fresh data set only when no page load is in progress.
            if(!isLoading)
            {
                this.pLeaveApproveHistory = pLeaveApproveHistory;
                // Paging bounds come from the response, so the scroll listener continues from the
                // server's current page.
                page_index = this.pLeaveApproveHistory.getPage_index();
                page_total = this.pLeaveApproveHistory.getPage_total();
                setView();

                // A new adapter and layout manager replace the old ones on each full refresh, and
                // the list returns to the top.
                adapter = new Approve_Leave_History_Adapter(getActivity(), pLeaveApproveHistory);
                linearLayoutManager = new LinearLayoutManager(getActivity());
                binding.rvTab.setLayoutManager(linearLayoutManager);
                binding.rvTab.setAdapter(adapter);
                binding.rvTab.scrollToPosition(0);
            }
        }
    }
}
