/*
 * Personal details for registration, all held as strings: name, sex, email, mobile number,
 * birthday, nickname and image path. Any field left null is dropped from the JSON by Gson's
 * default settings. No format is checked here, so a birthday or email goes out exactly as the
 * caller sets it.
 */
package com.valtabex.makub.services.request.json;

public class J_reqRegisterPersonal {
    private String firstname;
    private String lastname;
    private String sex;
    private String email;
    private String mobile_no;
    private String birthday;
    private String nickname;
    private String image_path;

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
