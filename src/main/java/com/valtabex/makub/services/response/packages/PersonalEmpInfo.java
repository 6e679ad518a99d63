/*
 * Serializable read-only record of one employee's card: a QR transaction id, full name, position,
 * company, image path, and a title and a detail text. All are strings with getters only and no way
 * to set them here.
 */
package com.valtabex.makub.services.response.packages;

import java.io.Serializable;

public class PersonalEmpInfo implements Serializable {
    private String qr_tran_id;
    private String full_name;
    private String position_name;
    private String company_name;
    private String image_path;
    private String title;
    private String detail;

    public String getQr_tran_id() {
        return qr_tran_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
