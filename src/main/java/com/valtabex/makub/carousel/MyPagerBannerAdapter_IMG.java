/*
 * Supplies one BannerFragment_IMG per URL in a given list to a ViewPager. The page count is the
 * pageSize passed in, and each page receives the URL at its index. The page change callbacks do
 * nothing.
 */
package com.valtabex.makub.carousel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class MyPagerBannerAdapter_IMG extends FragmentPagerAdapter implements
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
    private ArrayList<String> arr_img = new ArrayList<String>();

    public MyPagerBannerAdapter_IMG(Activity context, FragmentManager fm, int pageSize, ArrayList<String> arr_img) {
        super(fm);
        this.fm = fm;
        this.context = context;
        this.PAGES = pageSize;
        // Empties the initial list, then keeps the caller's list itself, so later changes the
        // caller makes to it show through here.
        this.arr_img.clear();
        this.arr_img = arr_img;
    }

    @Override
    public Fragment getItem(int position) {
        // pageSize must not exceed the list size, or get(pos) throws IndexOutOfBoundsException.
        int pos = position % PAGES;
        return BannerFragment_IMG.newInstance(context, pos,
                scale,arr_img.get(pos));
    }


    @Override
    public int getCount() {
        return PAGES;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {

    }
}
