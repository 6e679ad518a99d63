/*
 * Builds a form-encoded string from the stored name and value pairs, keeping their order.
 */
package com.valtabex.makub.services;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Form parameters of the old HttpRequest path.
 */
public class HttpParameter {

    private ArrayList<NameValuePair> paramSet = new ArrayList<>();

    public List<? extends NameValuePair> getParamSet() {
        return paramSet;
    }

    /**
     * The parameters as "name=value&name=value", URL-encoded as UTF-8.
     */
    public String getParamAsQuery() {
        StringBuilder query = new StringBuilder();
        // Each pair after the first is preceded by an ampersand. For example, name "a b" with
        // value "x&y" gives a+b=x%26y, and an empty set gives an empty string.
        for (NameValuePair pair : paramSet) {
            if (query.length() > 0) {
                query.append("&");
            }
            try {
                query.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                query.append("=");
                // A null value still writes the name and equals sign, as in name=.
                if (pair.getValue() != null) {
                    query.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return query.toString();
    }
}
