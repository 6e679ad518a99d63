package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * Base of every reply: result_code and result_desc as the server sends them. Serializable, so
 * replies can be handed to other screens through an Intent or a Bundle.
 */
public class M_Result implements Serializable {

    public String result_code;
    public String result_desc;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_desc() {
        return result_desc;
    }
}
