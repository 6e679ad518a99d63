/*
 * Holds the server type, mobile type and current version as strings, and turns them into a
 * JSONObject for the app-version request.
 */
package com.valtabex.makub.services.request.json;

import org.json.JSONException;
import org.json.JSONObject;

public class J_AppVersion {
    private String server_type;
    private String mobile_type;
    private String current_version;

    /**
     * Builds a new object on each call, so later setter changes need another call. On Android's
     * org.json, putting a null value removes the key, so any unset field is left out. A
     * JSONException is only printed, and the object built so far is still returned.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("server_type", server_type);
            jsonObject.put("mobile_type", mobile_type);
            jsonObject.put("current_version", current_version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getServer_type() {
        return server_type;
    }

    public void setServer_type(String server_type) {
        this.server_type = server_type;
    }

    public String getMobile_type() {
        return mobile_type;
    }

    public void setMobile_type(String mobile_type) {
        this.mobile_type = mobile_type;
    }

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }
}
