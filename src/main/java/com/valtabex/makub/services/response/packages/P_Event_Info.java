/*
 * Extends M_Result with one M_Event_Info, which is created up front so getEvent_info returns an
 * object rather than null unless a caller sets null.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Event_Info;
import com.valtabex.makub.services.response.model.M_Result;

public class P_Event_Info extends M_Result {
    private M_Event_Info event_info = new M_Event_Info();

    public void setEvent_info(M_Event_Info event_info) {
        this.event_info = event_info;
    }

    public M_Event_Info getEvent_info() {
        return event_info;
    }
}
