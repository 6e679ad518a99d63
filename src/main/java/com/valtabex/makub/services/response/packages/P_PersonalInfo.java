/*
 * Serializable read-only record of a person's contact details: first and last name, email, mobile
 * number, sex and an image path, all strings and reachable only through getters.
 */
package com.valtabex.makub.services.response.packages;

import java.io.Serializable;

public class P_PersonalInfo implements Serializable {
    private String firstname;
    private String lastname;
    private String email;
    private String mobile_no;
    private String sex;
    private String image_path;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getSex() {
        return sex;
    }

    public String getImage_path() {
        return image_path;
    }
}
