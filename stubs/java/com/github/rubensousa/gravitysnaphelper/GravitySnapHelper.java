package com.github.rubensousa.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for GravitySnapHelper: a LinearSnapHelper that snaps the item nearest the start
 * (Gravity.START/LEFT/TOP) or end (Gravity.END/RIGHT/BOTTOM) of the list to that edge; any other
 * gravity snaps to the centre like LinearSnapHelper.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!snapsToStart() && !snapsToEnd()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper helper = helper(layoutManager);
        int distance = snapsToStart()
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        return layoutManager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if ((!snapsToStart() && !snapsToEnd()) || !(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = helper(layoutManager);
        int edgePosition = snapsToStart()
                ? linearLayoutManager.findFirstVisibleItemPosition()
                : linearLayoutManager.findLastVisibleItemPosition();
        if (edgePosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // The edge item is snapped to when at least half of it shows, otherwise its neighbour.
        View edgeView = layoutManager.findViewByPosition(edgePosition);
        int shown = snapsToStart()
                ? helper.getDecoratedEnd(edgeView) - helper.getStartAfterPadding()
                : helper.getEndAfterPadding() - helper.getDecoratedStart(edgeView);
        if (shown >= helper.getDecoratedMeasurement(edgeView) / 2) {
            return edgeView;
        }
        return layoutManager.findViewByPosition(snapsToStart() ? edgePosition + 1 : edgePosition - 1);
    }

    private boolean snapsToStart() {
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private boolean snapsToEnd() {
        return gravity == Gravity.END || gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }
}
