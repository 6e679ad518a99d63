/*
 * Read-only record of one position, a string id and a name, exposed through getters and
 * serializable as a whole.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class MasterPosition implements Serializable {
    private String position_id;
    private String position_name;

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_name() {
        return position_name;
    }
}
