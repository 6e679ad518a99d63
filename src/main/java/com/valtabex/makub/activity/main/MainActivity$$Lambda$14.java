package com.valtabex.makub.activity.main;

import com.valtabex.makub.services.request.json.J_CheckIn_Location;

import rx.functions.Action1;

/**
 * Action1 that keeps one J_CheckIn_Location request. For every emitted item it casts the item to
 * String[] and passes the request and the array to MainActivity._lambda$LocationList$7.
 */
final class MainActivity$$Lambda$14 implements Action1 {
    private final J_CheckIn_Location arg$1;

    private MainActivity$$Lambda$14(J_CheckIn_Location j_CheckIn_Location) {
        this.arg$1 = j_CheckIn_Location;
    }

    public static Action1 lambdaFactory$(J_CheckIn_Location j_CheckIn_Location) {
        return new MainActivity$$Lambda$14(j_CheckIn_Location);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MainActivity._lambda$LocationList$7(this.arg$1, (String[]) obj);
    }
}
