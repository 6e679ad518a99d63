package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * Upload reply holding only the saved path; it does not extend M_Result, so it has no result code.
 */
public class M_Upload_File implements Serializable {
    private String save_path;

    public String getSave_path() {
        return save_path;
    }
}
