/*
 * One invited employee of an event reply: id, name, position name and image path, read through
 * getters.
 */
package com.valtabex.makub.services.response.model;

import java.io.Serializable;

public class InviteList implements Serializable {
    private String emp_id;
    private String full_name;
    private String position_name;
    private String image_path;

    public String getEmp_id() {
        return emp_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getImage_path() {
        return image_path;
    }
}
