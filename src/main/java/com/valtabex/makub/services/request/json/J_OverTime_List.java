/*
 * Serializable wrapper around a list of J_OverTime_Request entries.
 */
package com.valtabex.makub.services.request.json;

import java.io.Serializable;
import java.util.ArrayList;

public class J_OverTime_List implements Serializable {
    /**
     * Starts as an empty list, so the getter returns null only after a null is passed to the
     * setter.
     */
    ArrayList<J_OverTime_Request> jOverTimeRequests = new ArrayList<>();

    public ArrayList<J_OverTime_Request> getjOverTimeRequests() {
        return jOverTimeRequests;
    }

    public void setjOverTimeRequests(ArrayList<J_OverTime_Request> jOverTimeRequests) {
        this.jOverTimeRequests = jOverTimeRequests;
    }
}
