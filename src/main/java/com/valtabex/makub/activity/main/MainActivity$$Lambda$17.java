package com.valtabex.makub.activity.main;

import com.valtabex.makub.services.request.json.J_Check_Time;

import rx.functions.Action1;

/**
 * Action1 that keeps a J_Check_Time request together with three strings and an int. For each
 * emitted String[] it calls MainActivity._lambda$CheckTime$11 with all of them.
 */
final class MainActivity$$Lambda$17 implements Action1 {
    private final J_Check_Time arg$1;
    private final String arg$2;
    private final String arg$3;
    private final int arg$4;
    private final String arg$5;

    /**
     * The fields are passed on strictly by position, so the constructor and lambdaFactory$
     * arguments must keep the order request, text, text, int, text. Swapping two strings would not
     * be caught by the compiler.
     */
    private MainActivity$$Lambda$17(J_Check_Time j_Check_Time, String firstText, String secondText, int i, String thirdText) {
        this.arg$1 = j_Check_Time;
        this.arg$2 = firstText;
        this.arg$3 = secondText;
        this.arg$4 = i;
        this.arg$5 = thirdText;
    }

    public static Action1 lambdaFactory$(J_Check_Time j_Check_Time, String firstText, String secondText, int i, String thirdText) {
        return new MainActivity$$Lambda$17(j_Check_Time, firstText, secondText, i, thirdText);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The emitted item is cast to String[] and always goes last.
        MainActivity._lambda$CheckTime$11(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (String[]) obj);
    }
}
