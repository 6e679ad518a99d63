package com.valtabex.makub.activity.main;

import com.valtabex.makub.services.response.packages.P_Event_List;
import com.valtabex.makub.services.response.packages.P_Leave_Summary;
import com.valtabex.makub.services.response.packages.P_Main_Combined;
import com.valtabex.makub.services.response.packages.P_Profile;

import rx.functions.Func3;

/**
 * Func3 that merges a P_Profile, a P_Event_List and a P_Leave_Summary into one P_Main_Combined. It
 * holds no state, so lambdaFactory$ returns one shared instance.
 */
final class MainActivity$$Lambda$8 implements Func3 {
    private static final MainActivity$$Lambda$8 instance = new MainActivity$$Lambda$8();

    private MainActivity$$Lambda$8() {
    }

    public static Func3 lambdaFactory$() {
        return instance;
    }

    @Override // rx.functions.Func3
    public Object call(Object profile, Object eventList, Object leaveSummary) {
        // The three arguments are cast by position, so passing them in another order throws
        // ClassCastException.
        return new P_Main_Combined((P_Profile) profile, (P_Event_List) eventList, (P_Leave_Summary) leaveSummary);
    }
}
