/*
 * Declares one public integer constant, _all, set to zero.
 */
package com.valtabex.makub;

public class BR {

    public static final int _all = 0;
}
