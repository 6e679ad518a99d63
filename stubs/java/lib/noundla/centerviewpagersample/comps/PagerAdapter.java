package lib.noundla.centerviewpagersample.comps;

/** Stand-in for the center-lock ViewPager module's PagerAdapter: the adapter type its ViewPager shows (the support PagerAdapter). */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
