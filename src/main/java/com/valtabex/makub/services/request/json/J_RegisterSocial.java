/*
 * Request holder for a social registration: a company flag, a social type id, a device code and a
 * notification token.
 */
package com.valtabex.makub.services.request.json;

public class J_RegisterSocial {
    private boolean company_flag;
    /**
     * A boxed Integer, so unlike company_flag, which starts false, it can be null.
     */
    private Integer social_type_id;
    private String device_code;
    /**
     * Accessor names follow this field's spelling exactly.
     */
    private String decice_token_notif;

    public boolean isCompany_flag() {
        return company_flag;
    }

    public void setCompany_flag(boolean company_flag) {
        this.company_flag = company_flag;
    }

    public Integer getSocial_type_id() {
        return social_type_id;
    }

    public void setSocial_type_id(Integer social_type_id) {
        this.social_type_id = social_type_id;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getDecice_token_notif() {
        return decice_token_notif;
    }

    public void setDecice_token_notif(String decice_token_notif) {
        this.decice_token_notif = decice_token_notif;
    }
}
