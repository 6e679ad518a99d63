package com.valtabex.makub.helper;

import com.squareup.otto.Bus;

/**
 * The one Otto event bus of the app.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
