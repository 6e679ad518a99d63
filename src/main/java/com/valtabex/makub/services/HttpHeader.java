package com.valtabex.makub.services;

import java.util.ArrayList;

/**
 * Request headers of the old HttpRequest path, in the order they are added.
 */
public class HttpHeader {

    private ArrayList<M_Header> mHeaders = new ArrayList<>();

    public ArrayList<M_Header> getmHeaders() {
        return mHeaders;
    }

    public class M_Header {
        private String field;
        private String newValue;

        public M_Header(String field, String newValue) {
            this.field = field;
            this.newValue = newValue;
        }

        public String getField() {
            return field;
        }

        public String getNewValue() {
            return newValue;
        }
    }
}
