/*
 * Declares one no-argument callback for loading more items.
 */
package com.valtabex.makub.interface_listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
