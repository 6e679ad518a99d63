/*
 * Request holder for updating a form's state: the form id, a state id, an update type and a
 * reason. The ints default to 0 and the strings to null.
 */
package com.valtabex.makub.services.request.json;

public class J_Update_Form_State {
    private String update_form_id;  /* รหัสการเบิก Cert */
    private int form_state_id; /* รหัสสถานะการเบิก */
    /**
     * An int kept as given; this class does not check its range.
     */
    private int update_type;
    private String reason; /* รายละเอียดของการ Approve*/

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUpdate_form_id() {
        return update_form_id;
    }

    public void setUpdate_form_id(String update_form_id) {
        this.update_form_id = update_form_id;
    }

    public int getForm_state_id() {
        return form_state_id;
    }

    public void setForm_state_id(int form_state_id) {
        this.form_state_id = form_state_id;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }
}
