/*
 * Supplies one BannerFragment per image of a news item to a ViewPager. The page count is the
 * pageSize given to the constructor, and each page receives its index together with the whole news
 * item. The page change callbacks do nothing.
 */
package com.valtabex.makub.carousel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valtabex.makub.services.response.model.M_News_Info;

public class MyPagerBannerAdapter extends FragmentPagerAdapter implements
        ViewPager.OnPageChangeListener {

    private FragmentManager fm;
    public int PAGES = 0;
    public int LOOPS = 1000;
    /**
     * Evaluated during field initialisation, before the constructor assigns PAGES, so it is 0.
     */
    public int FIRST_PAGE = PAGES * LOOPS / 2;
    public float BIG_SCALE = 0.8f;
    public float SMALL_SCALE = 0.6f;
    public float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
    /**
     * Never assigned in this class, so each fragment receives 0f.
     */
    private float scale;

    private MyLinearLayout cur = null;
    private MyLinearLayout next = null;
    private Activity context;
    private M_News_Info mNewsInfo;

    public MyPagerBannerAdapter(Activity context, FragmentManager fm, M_News_Info mNewsInfo, int pageSize) {
        super(fm);
        this.fm = fm;
        this.context = context;
        this.mNewsInfo = mNewsInfo;
        this.PAGES = pageSize;
    }

    @Override
    public Fragment getItem(int position) {
        // With getCount returning PAGES, position is already below PAGES and the modulo keeps it
        // unchanged, e.g. PAGES 5 and position 3 give 3.
        int pos = position % PAGES;
        return BannerFragment.newInstance(context, pos,
                scale,mNewsInfo);
    }


    @Override
    public int getCount() {
        return PAGES;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * Empty; the adapter reacts to page changes only if it is registered as the pager's listener.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

    }
}
