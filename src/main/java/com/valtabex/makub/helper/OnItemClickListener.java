/*
 * Click callbacks, each receiving an int, with work-time and position variants.
 */
package com.valtabex.makub.helper;

public interface OnItemClickListener {
    void onClickItem(int i);
    void onClickItemWorkTime(int i);

    void onClickItemPosition(int i);
}
