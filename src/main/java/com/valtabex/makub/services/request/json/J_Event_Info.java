/*
 * Names the event to look up by its id string.
 */
package com.valtabex.makub.services.request.json;

public class J_Event_Info {
    private String event_id;

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
}
