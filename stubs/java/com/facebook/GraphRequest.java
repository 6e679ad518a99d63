package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest, "me" only: the Graph API can't be reached, so the
 * answer is the Facebook user that the system property makub.facebook names as
 * "id,first,last,email[,gender[,birthday]]" (the token's user), holding the fields the "fields"
 * parameter asks for (id,name when none). It is handed to the callback at once.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = me();
        callback.onCompleted(me, new GraphResponse(me));
    }

    private JSONObject me() {
        String user = System.getProperty("makub.facebook");
        if (user == null || accessToken == null) {
            return null;
        }
        String[] f = (user + ",,,,,").split(",", -1);
        if (!f[0].equals(accessToken.userId)) {
            return null;
        }
        try {
            JSONObject all = new JSONObject()
                    .put("id", f[0])
                    .put("name", f[1] + " " + f[2])
                    .put("first_name", f[1])
                    .put("last_name", f[2])
                    .put("email", f[3])
                    .put("gender", f[4])
                    .put("birthday", f[5]);
            JSONObject me = new JSONObject();
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                if (all.has(field)) {
                    me.put(field, all.get(field));
                }
            }
            return me;
        } catch (JSONException e) {
            return null;
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
