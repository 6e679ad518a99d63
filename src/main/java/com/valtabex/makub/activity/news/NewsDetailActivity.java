/*
 * Shows one news item. Its topic, detail, author and date arrive as intent extras from the list
 * screen, and a news-info request keyed by news_id supplies banner images. onCreate reads the
 * extras before calling NewsInfo, because the request needs news_id. The text views are filled
 * only when that request returns a success code. When the response carries images, a view pager
 * and a row of dot indicators are built, and a page listener moves the highlighted dot. The
 * subscription is kept in a field so onDestroy can cancel it.
 */
package com.valtabex.makub.activity.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.activity.BaseApplication;
import com.valtabex.makub.carousel.MyPagerBannerAdapter;
import com.valtabex.makub.databinding.ActivityNewsDetailBinding;
import com.valtabex.makub.helper.Global;
import com.valtabex.makub.helper.Prefs;
import com.valtabex.makub.interface_listener.OnCreateListener;
import com.valtabex.makub.services.CheckResult;
import com.valtabex.makub.services.DialogCreate;
import com.valtabex.makub.services.TokenException;
import com.valtabex.makub.services.request.json.J_News_Info;
import com.valtabex.makub.services.response.model.M_News_Info;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsDetailActivity extends BaseActivity implements OnCreateListener, View.OnClickListener {

    private static final String TAG = NewsDetailActivity.class.getSimpleName();
    private ActivityNewsDetailBinding binding;
    private DialogCreate dialogCreate;

    private String news_id;
    private String topic;
    private String detail;
    private String post_by;
    private String post_date;

    private MyPagerBannerAdapter myPagerBannerAdapter;
    /**
     * Index of the highlighted dot; the modulo in onPageSelected keeps it between 0 and the image
     * count minus one.
     */
    private int currentIndicator;
    /**
     * One ImageView per banner image, in pager order.
     */
    private ArrayList<ImageView> imageIndicator;
    /**
     * Held so onDestroy can cancel a request still in flight, which stops callbacks from writing
     * to this activity's views after it is destroyed.
     */
    private Subscription newsInfoSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);

        getBundleExtras();
        init();
        setView();
        setListener();

        NewsInfo(Prefs.getDeviceToken(this), news_id, true);
    }

    private void getBundleExtras() {
        Bundle bd = getIntent().getExtras();

        // Without extras every field stays null, and NewsInfo is then called with a null news_id.
        if (bd != null) {
            news_id = bd.getString("news_id");
            topic = bd.getString("topic");
            detail = bd.getString("detail");
            post_by = bd.getString("post_by");
            post_date = bd.getString("post_date");
        }
    }

    @Override
    public void init() {
        dialogCreate = new DialogCreate(this);
    }

    @Override
    public void setView() {
        binding.topMenu.tvTitleName.setText(getResources().getString(R.string.nt_title2));
    }

    @Override
    public void setListener() {
        binding.topMenu.btnBack.setOnClickListener(this);
        // Tapping the author only logs an analytics event.
        binding.tvPostBy.setOnClickListener(view -> {
            BaseApplication.analyticTrackEvent(NewsDetailActivity.this, "NewsScreen2PostBy");
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                BaseApplication.analyticTrackEvent(this, "NewsScreen2BackButton");
                previousActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null only when NewsInfo has not yet reached its subscribe call.
        if (newsInfoSubscription != null) {
            newsInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void NewsInfo(String token, final String news_id, boolean isShowDialog) {
        serviceApi.showDialog(isShowDialog);
        J_News_Info jNewsInfo = new J_News_Info();
        // The request body carries only the news id; the text shown on screen comes from the
        // intent.
        jNewsInfo.setCompany_news_id(news_id);

        Observable<M_News_Info> callNewsInfoApi = serviceApi.callApi.reqNewsInfo(token, jNewsInfo);
        newsInfoSubscription = callNewsInfoApi.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<M_News_Info>() {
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
                    public void onNext(M_News_Info response) {
                        if (response != null) {
                            try {
                                if (CheckResult.checkSuccess(response.getResult_code())) {
                                    // The text comes from the intent extras, not from the
                                    // response, but it appears only once the info request
                                    // succeeds.
                                    binding.tvTopic.setText(topic);
                                    binding.tvDetail.setText(detail);
                                    binding.tvPostBy.setText(post_by);
                                    binding.tvPostDate.setText(post_date);

                                    if (response.getImage_list().size() > 0) {
                                        binding.rlBanner.setVisibility(View.VISIBLE);
                                        // The banner is half as tall as the screen is wide; for
                                        // example, a width of 1080 gives a height of 540.
                                        binding.rlBanner.getLayoutParams().height = Global.screenWidth / 2;

                                        myPagerBannerAdapter = new MyPagerBannerAdapter(NewsDetailActivity.this, getSupportFragmentManager(), response, response.getImage_list().size());
                                        binding.vpBanner.setAdapter(myPagerBannerAdapter);
                                        binding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                            }

                                            @Override
                                            public void onPageSelected(int position) {
                                                BaseApplication.analyticTrackEvent(NewsDetailActivity.this, "NewsScreen2PicSlide");
                                                // The old dot is reset before moving. The modulo
                                                // maps the pager position into the image range; for
                                                // example, 3 images and position 4 give index 1.
                                                imageIndicator.get(currentIndicator).setBackgroundResource(R.drawable.pin1);
                                                currentIndicator = binding.vpBanner.getCurrentItem() % response.getImage_list().size();
                                                imageIndicator.get(currentIndicator).setBackgroundResource(R.drawable.pin2);
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                            }
                                        });

                                        // Built in the same main-thread callback that registered
                                        // the listener, so the list exists before any swipe can
                                        // reach onPageSelected.
                                        imageIndicator = new ArrayList<>();
                                        for (int i = 0; i < response.getImage_list().size(); i++) {
                                            ImageView imageView = new ImageView(NewsDetailActivity.this);
                                            // The first dot starts highlighted, matching
                                            // currentIndicator = 0 below.
                                            imageView.setBackgroundResource(i == 0 ? R.drawable.pin2 : R.drawable.pin1);

                                            binding.selectBanner.addView(imageView);
                                            imageIndicator.add(imageView);
                                        }
                                        currentIndicator = 0;
                                    }
                                }
                            } catch (TokenException e) {
                                e.printStackTrace();
                                showTokenExpireDialog();
                            }
                        } else {
                            // A null response is treated as a timeout.
                            showTimeOutDialog();
                        }
                    }
                });
    }
}
