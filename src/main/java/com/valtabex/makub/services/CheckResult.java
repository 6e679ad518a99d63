/*
 * Turns server result codes into an English message or a success flag. checkUnSuccess maps -1, -2
 * and -3 to messages and any other number to "Unknow error". checkSuccess returns true only for
 * RESULT_SUCCESS and throws TokenException for the session-expired code. After an E000004 it also
 * throws for every later failure, using the shared APPConfig.ERROR04 flag.
 */
package com.valtabex.makub.services;

public class CheckResult {
    public static String checkUnSuccess(int error_code){
        String msg = "";
        switch (error_code){
            case -1:
                msg = "Error parameter";
                break;
            case -2:
                msg = "Error database";
                break;
            case -3:
                msg = "Error internal";
                break;
            default:
                msg = "Unknow error";
                break;
        }

        return msg;
    }

    public static boolean checkSuccess(String code) throws TokenException {
        boolean result = false;
        // code must be non-null, because equals is called on it.
        if(code.equals(APPConfig.RESULT_SUCCESS)){
            result = true;
        }else if(code.equals(APPConfig.SESSION_EXPIRED)){
            throw new TokenException("token ex");
        }
        else if(code.equals(APPConfig.REUSLT_E000004)){
            APPConfig.ERROR04 = true;
            throw new TokenException("REUSLT_E000004");
        }
        else {
            // This is the only path that returns false, and only while ERROR04 is still false.
            if(APPConfig.ERROR04){
                throw new TokenException("REUSLT_E000004");
            }
            else {
                result = false;
            }
        }
        return result;
    }



}
