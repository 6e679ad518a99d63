/*
 * Shows a scrolling list of news items from the news-list service and opens a detail screen for a
 * tapped item. onCreate and onUpdateUI request the list with a progress dialog. onLoadMore adds a
 * null placeholder row and, after 300 ms, requests again without the dialog. Each successful
 * response goes through setNewsList: the first one builds the layout manager and adapter, and
 * later ones are appended to the shared pNewsList, handed to the adapter, and then
 * onLoadMoreSuccess removes the placeholder. The isOnCreate flag chooses between these two paths,
 * and onUpdateUI clears it so the next response replaces the list.
 */
package com.valtabex.makub.activity.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.adapters.News_Adapter;
import com.valtabex.makub.databinding.ActivityNewsBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.helper.RecyclerItemClickListener;
import com.valtabex.makub.interface_listener.LoadMoreItemListener;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.interface_listener.OnLoadMoreListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.response.packages.P_News_List;
import com.valtabex.makub.services.writeLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsActivity extends BaseActivity implements OnCreateListener, View.OnClickListener, OnLoadMoreListener, LoadMoreItemListener {

    public static final String TAG = "NewsActivity";

    private ActivityNewsBinding binding;
    private DialogCreate dialogCreate;

    private int page_index = 1;
    private int page_size = 10;

    private boolean isLoading = false;
    private int lastVisibleItem;
    private int totalItemCount;
    private int visibleThreshold = 1;
    private int page_total;
    /**
     * Size of the list right after the null placeholder is appended, so the placeholder sits at
     * indexLoading - 1; -1 means no load-more is pending.
     */
    int indexLoading = -1;

    private LinearLayoutManager linearLayoutManager;
    private P_News_List pNewsList;
    private News_Adapter noticeAdapter;
    /**
     * False until a successful response has built the adapter; while true, responses are appended
     * to pNewsList instead of replacing it.
     */
    private boolean isOnCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, setView and setListener run, since each of them
        // reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        init();
        setView();
        setListener();

        // The first page is requested with the dialog shown; the list has no adapter until this
        // response arrives.
        NoticeList(Prefs.getDeviceToken(this), 1, page_size, true);
    }

    @Override
    public void init() {
        // Set before clearNotification so that call receives "news".
        currentActivity = "news";
        dialogCreate = new DialogCreate(this);

        // Makes a scroll come to rest with a row aligned to the list's top edge.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.TOP);
        snapHelperStart.attachToRecyclerView(binding.rvNews);
        Global.clearNotification(this, currentActivity);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getString(R.string.nt_title1));
    }

    @Override
    public void setListener() {
        binding.rvNews.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // pNewsList is null until the first successful response, so taps before then do
                // nothing. The tapped item's five fields travel as extras, and NewsDetailActivity
                // shows them as its text.
                if (pNewsList != null) {
                    BaseApplication.analyticTrackEvent(NewsActivity.this, "NewsScreen1ListView");
                    Intent intent = new Intent(NewsActivity.this, NewsDetailActivity.class);
                    intent.putExtra("news_id", pNewsList.getNews_list().get(position).getNews_id());
                    intent.putExtra("topic", pNewsList.getNews_list().get(position).getHead_name());
                    intent.putExtra("detail", pNewsList.getNews_list().get(position).getDetail());
                    intent.putExtra("post_by", pNewsList.getNews_list().get(position).getPost_by());
                    intent.putExtra("post_date", pNewsList.getNews_list().get(position).getPost_date());
                    nextActivity(intent);
                }
            }
        }));

        binding.topMenu.btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "NewsScreen1BackButton");
                previousActivity();
                break;
        }
    }

    private void setNewsList(P_News_List pNewsList) {
        if (isOnCreate) {
            // New items go after any placeholder. For example, 10 items plus the null at index 10,
            // with 10 new items, gives 21 entries with the new ones at 11 to 20, so the
            // placeholder is still at indexLoading - 1 when onLoadMoreSuccess removes it.
            this.pNewsList.getNews_list().addAll(pNewsList.getNews_list());
            notifyDataSetChanged(this.pNewsList);
        } else {
            this.pNewsList = pNewsList;
            // Reached on the first response and after onUpdateUI, so a reload replaces both the
            // list and the adapter.
            linearLayoutManager = new LinearLayoutManager(NewsActivity.this);
            binding.rvNews.setLayoutManager(linearLayoutManager);
            noticeAdapter = new News_Adapter(this, this.pNewsList);
            binding.rvNews.setAdapter(noticeAdapter);
            isOnCreate = true;
        }
    }

    @Override
    public void onCallServiceItem(int page, String callService) {
        NoticeList(Prefs.getDeviceToken(this), page, page_size, false);
    }

    public void notifyDataSetChanged(P_News_List pNewsList) {
        this.pNewsList = pNewsList;
        writeLog.LogE("SIZE", "size: " + this.pNewsList.getNews_list().size());
        // addAll receives the same list object that was just extended, together with page_index.
        noticeAdapter.addAll(this.pNewsList, page_index);
        onLoadMoreSuccess();
    }

    @Override
    public void onLoadMore() {
        // A null entry stands for the loading row. indexLoading records the size after the add, so
        // onLoadMoreSuccess can find that row again.
        pNewsList.getNews_list().add(null);
        noticeAdapter.notifyItemInserted(pNewsList.getNews_list().size() - 1);
        indexLoading = pNewsList.getNews_list().size();

        // The Handler is bound to the calling thread's looper, so the request starts there 300 ms
        // after the placeholder insert has been announced.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCallServiceItem(page_index, "news");
            }
        }, 300);
    }

    public void onLoadMoreSuccess() {
        // With a pending load-more, the placeholder is removed, isLoading is cleared and the whole
        // adapter is refreshed; otherwise, if nothing is loading, the list jumps back to its first
        // row.
        if (indexLoading != -1) {
            pNewsList.getNews_list().remove(indexLoading - 1);
            isLoading = false;
            indexLoading = -1;
            noticeAdapter.notifyDataSetChanged();
        } else if (!isLoading) {
            binding.rvNews.scrollToPosition(0);
        }
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume() returned: " + "in");
        // Set before super.onResume so the value is already in place while the base class resumes.
        catNotif = 1;
        super.onResume();

    }

    /**
     * Reloads page 1 with the dialog; the response replaces the current list.
     */
    @Override
    public void onUpdateUI(String category) {
        super.onUpdateUI(category);
        isOnCreate = false;
        NoticeList(Prefs.getDeviceToken(this), 1, page_size, true);
    }

    /**
     * The request runs on a new thread and its callbacks are delivered on the main thread, so they
     * can touch views. Both onCompleted and onError hide the dialog, and onError shows the
     * exception message as a toast.
     */
    public void NoticeList(String token, final int page_index, int page_size, boolean isShowDialog) {
        serviceApi.showDialog(isShowDialog);
        Observable<P_News_List> callNewsListApi = serviceApi.callApi.reqNewsList(token);
        callNewsListApi.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<P_News_List>() {
                    @Override
                    public void onCompleted() {
                        serviceApi.hideDialog();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceApi.hideDialog();
                        showToast(e.getMessage());
                        unsubscribe();
                    }

                    @Override
                    public void onNext(P_News_List response) {
                        // A null response is treated as a timeout. A result code that fails
                        // checkSuccess without throwing leaves the list as it is, and a
                        // TokenException opens the token-expired dialog.
                        if (response != null) {
                            try {
                                if (CheckResult.checkSuccess(response.getResult_code())) {
                                    setNewsList(response);
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                            }
                        } else {
                            showTimeOutDialog();
                        }
                    }
                });
    }

}
