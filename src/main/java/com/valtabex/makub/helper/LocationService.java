package com.valtabex.makub.helper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Location service slot of the screens (BaseActivity.locationService). The screens take their
 * position from the Play services location client and GPSTracker; nothing starts or binds this
 * service.
 */
public class LocationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
