package com.valtabex.makub.activity.main;

import android.view.View;

import com.valtabex.makub.helper.RecyclerItemClickListener;

/**
 * Item-click listener for a RecyclerItemClickListener that keeps a MainActivity. Each click, with
 * the clicked view and its position i, goes to MainActivity._lambda$setListener$1. The position is
 * passed on unchanged.
 */
final class MainActivity$$Lambda$4 implements RecyclerItemClickListener.OnItemClickListener {
    private final MainActivity arg$1;

    private MainActivity$$Lambda$4(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    public static RecyclerItemClickListener.OnItemClickListener lambdaFactory$(MainActivity mainActivity) {
        return new MainActivity$$Lambda$4(mainActivity);
    }

    @Override // com.valtabex.makub.helper.RecyclerItemClickListener.OnItemClickListener
    public void onItemClick(View view, int i) {
        MainActivity._lambda$setListener$1(this.arg$1, view, i);
    }
}
