package com.valtabex.makub.activity.main;

import com.valtabex.makub.services.request.json.J_Check_Time_Alert;

import rx.functions.Action1;

/**
 * Action1 that keeps one J_Check_Time_Alert request and, for each emitted item, casts it to
 * String[] and passes both to MainActivity._lambda$CheckTimeAlert$5. An item that is not a
 * String[] throws ClassCastException.
 */
final class MainActivity$$Lambda$11 implements Action1 {
    private final J_Check_Time_Alert arg$1;

    private MainActivity$$Lambda$11(J_Check_Time_Alert j_Check_Time_Alert) {
        this.arg$1 = j_Check_Time_Alert;
    }

    public static Action1 lambdaFactory$(J_Check_Time_Alert j_Check_Time_Alert) {
        return new MainActivity$$Lambda$11(j_Check_Time_Alert);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MainActivity._lambda$CheckTimeAlert$5(this.arg$1, (String[]) obj);
    }
}
