package com.valtabex.makub;

public final class Manifest {

    /**
     * Each permission string starts with the package name com.valtabex.makub.
     */
    public static final class permission {

        public static final String C2D_MESSAGE = "com.valtabex.makub.permission.C2D_MESSAGE";

        public static final String MAPS_RECEIVE = "com.valtabex.makub.permission.MAPS_RECEIVE";
    }
}
