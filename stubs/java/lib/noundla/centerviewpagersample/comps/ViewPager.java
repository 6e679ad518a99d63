package lib.noundla.centerviewpagersample.comps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the center-lock ViewPager module: a support ViewPager that, once center lock is on,
 * shifts its pages so the current page (narrower than the pager, see PagerAdapter.getPageWidth)
 * sits in the middle with parts of its neighbours on both sides, the first and last pages too.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    private boolean centerLock;
    private float firstPageLeft;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableCenterLockOfChilds() {
        centerLock = true;
        requestLayout();
    }

    public void setCurrentItemInCenter(int item) {
        setCurrentItem(item);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        centerPages();
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        android.support.v4.view.PagerAdapter adapter = getAdapter();
        if (adapter != null && position < adapter.getCount()) {
            int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            firstPageLeft = getScrollX() - offset * (clientWidth * adapter.getPageWidth(position) + getPageMargin());
            for (int i = 0; i < position; i++) {
                firstPageLeft -= clientWidth * adapter.getPageWidth(i) + getPageMargin();
            }
        }
        centerPages();
    }

    /**
     * The pager lays its pages out from the page it showed first, so the first page's left edge is
     * taken from the page and offset that it reports scrolled, and the others follow it.
     * It stops scrolling once the last page is in view, so the pages' left edges are mapped,
     * piecewise linearly, onto the scroll positions it settles at; the pages are then shifted so the
     * page at the mapped position is centred. The scroll is in whole pixels, so the last interval also
     * takes a scroll a pixel past its end.
     */
    private void centerPages() {
        android.support.v4.view.PagerAdapter adapter = getAdapter();
        if (!centerLock || adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float[] pageLeft = new float[count];
        pageLeft[0] = firstPageLeft;
        for (int i = 1; i < count; i++) {
            pageLeft[i] = pageLeft[i - 1] + clientWidth * adapter.getPageWidth(i - 1) + getPageMargin();
        }
        float maxScroll = Math.max(pageLeft[0], pageLeft[count - 1] + clientWidth * adapter.getPageWidth(count - 1) - clientWidth);
        float scroll = getScrollX();
        float centred = scroll;
        for (int i = 1; i < count; i++) {
            float from = Math.min(pageLeft[i - 1], maxScroll);
            float to = Math.min(pageLeft[i], maxScroll);
            if (to > from && (scroll <= to || i == count - 1)) {
                centred = pageLeft[i - 1] + (scroll - from) / (to - from) * (pageLeft[i] - pageLeft[i - 1]);
                break;
            }
        }
        float shift = clientWidth * (1 - adapter.getPageWidth(getCurrentItem())) / 2 + scroll - centred;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isDecor) {
                child.setTranslationX(shift);
            }
        }
    }
}
