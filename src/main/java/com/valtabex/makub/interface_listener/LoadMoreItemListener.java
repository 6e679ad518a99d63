/*
 * Declares one callback that takes a current page number and an employee code.
 */
package com.valtabex.makub.interface_listener;

public interface LoadMoreItemListener {
    void onCallServiceItem(int currentPage, String emp_code);
}
