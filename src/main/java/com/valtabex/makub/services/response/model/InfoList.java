/*
 * Serializable entry holding an int type code and three text fields (header, title and detail),
 * each read and written through plain accessors.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class InfoList implements Serializable {
    /**
     * info_type_id reads 0 until set, the same as an explicit 0, and no range is enforced.
     */
    private int info_type_id;
    private String info_header;
    private String info_title;
    private String info_detail;

    public int getInfo_type_id() {
        return info_type_id;
    }

    public void setInfo_type_id(int info_type_id) {
        this.info_type_id = info_type_id;
    }

    public String getInfo_header() {
        return info_header;
    }

    public void setInfo_header(String info_header) {
        this.info_header = info_header;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_detail() {
        return info_detail;
    }

    public void setInfo_detail(String info_detail) {
        this.info_detail = info_detail;
    }
}
