/*
 * Shows a swipeable pager of images passed in the launching intent, with a row of dot indicators
 * for the current page. onCreate reads the start position, page count and image list from the
 * extras, binds the views, then builds the adapter and the dots. A page-change listener moves the
 * highlight between dots, and the close button goes back to the previous screen.
 */
package com.valtabex.makub.helper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtabex.makub.R;
import com.valtabex.makub.activity.BaseActivity;
import com.valtabex.makub.carousel.MyPagerBannerAdapter_IMG;
import com.valtabex.makub.custom.ViewPagerFixed;
import com.valtabex.makub.services.DialogCreate;

import java.util.ArrayList;

public class ShowImageActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = ShowImageActivity.class.getSimpleName();

    private ImageView btnBack;
    private RelativeLayout rlBanner;
    /**
     * Static, so it outlives this activity instance, and onDestroy has to clear it.
     */
    public static ViewPagerFixed vpBanner;
    private LinearLayout llBannerDot;

    private ArrayList<ImageView> imageIndicator;
    private ArrayList<String> arr_img;
    private int size, currentIndicator, position;

    private DialogCreate dialogCreate;
    private MyPagerBannerAdapter_IMG myPagerBannerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_image);

        Bundle extras = getIntent().getExtras();
        // Without extras, position and size stay 0 and the image list stays null when it is passed
        // to the adapter.
        if (extras != null) {
            position = extras.getInt("position");
            size = extras.getInt("size");
            arr_img = extras.getStringArrayList("img");
        }

        Initialize();

        setImage();
    }

    private void Initialize() {
        rlBanner = (RelativeLayout)findViewById(R.id.rl_banner);
        llBannerDot = (LinearLayout)findViewById(R.id.select_banner);
        btnBack = (ImageView)findViewById(R.id.btn_close);
        vpBanner = (ViewPagerFixed) findViewById(R.id.vp_banner);

        dialogCreate = new DialogCreate(this);

        btnBack.setOnClickListener(this);

    }

    private void setImage(){
        myPagerBannerAdapter = new MyPagerBannerAdapter_IMG(this, getSupportFragmentManager(), size, arr_img);
        vpBanner.setAdapter(myPagerBannerAdapter);
        // This is called before the listener is added, so the start page fires no indicator
        // update, and the dots built below start in a state that matches it.
        vpBanner.setCurrentItem(position); //auto set position
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears the previously highlighted dot, then highlights the current item modulo
                // size: with size 3, page 4 highlights dot 1.
                imageIndicator.get(currentIndicator).setBackgroundResource(R.drawable.pin1);
                currentIndicator = vpBanner.getCurrentItem() % size;
                imageIndicator.get(currentIndicator).setBackgroundResource(R.drawable.pin2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // --- set imageIndicator ---
        imageIndicator = new ArrayList<>();
        // Builds one dot per page, and only the dot at the start position is drawn highlighted.
        for (int i=0; i<size; i++){
            ImageView imageView = new ImageView(this);
            if(i==position){
                imageView.setBackgroundResource(R.drawable.pin2);
            }else {
                imageView.setBackgroundResource(R.drawable.pin1);
            }
            llBannerDot.addView(imageView);
            imageIndicator.add(imageView);
        }
        // Records the highlighted dot so that the first page change clears the right one.
        currentIndicator = position;
    }

    @Override
    public void onClick(View v) {
        if(v.equals(btnBack)){
            previousActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static pager, so it is cleared only while
        // it is still this activity's view.
        if (vpBanner != null && vpBanner == findViewById(R.id.vp_banner)) {
            vpBanner = null;
        }
        super.onDestroy();
    }
}
