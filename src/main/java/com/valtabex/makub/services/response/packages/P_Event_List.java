/*
 * Extends M_Result with a list of EventList entries. The list starts empty, and the setter
 * replaces it with whatever reference the caller passes.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.EventList;
import com.valtabex.makub.services.response.model.M_Result;

import java.util.ArrayList;

public class P_Event_List extends M_Result {
    ArrayList<EventList> event_list = new ArrayList<>();

    public ArrayList<EventList> getEvent_list() {
        return event_list;
    }

    public void setEvent_list(ArrayList<EventList> event_list) {
        this.event_list = event_list;
    }
}
