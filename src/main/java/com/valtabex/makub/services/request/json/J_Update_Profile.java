/*
 * Request holder for a profile update: an image path, a mobile number and a line_id, all strings
 * that are null until set.
 */
package com.valtabex.makub.services.request.json;

public class J_Update_Profile {
    private String image_path;
    private String mobile_no;
    private String line_id;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }
}
