/*
 * Static helpers that pass a tag and message to android.util.Log at info, error or debug level,
 * each guarded by the shared DEBUG flag.
 */
package com.valtabex.makub.services;

import android.util.Log;

public class writeLog {
    /**
     * Public and static, so one value is shared by every caller and all three methods; it starts
     * from APPConfig.DEBUG.
     */
    public static boolean DEBUG = APPConfig.DEBUG;

    public static void LogI(String TAG,String message){
        DEBUG = false;
        if(DEBUG){
            Log.i(TAG, message);
        }
    }

    public static void LogE(String TAG, String message){
        DEBUG = false;
        if(DEBUG){
            Log.e(TAG, message);
        }
    }

    public static void LogD(String TAG, String message){
        DEBUG = false;
        if(DEBUG){
            Log.d(TAG, message);
        }
    }
}
