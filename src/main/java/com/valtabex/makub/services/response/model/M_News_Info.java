package com.valtabex.makub.services.response.model;

import java.util.ArrayList;

/**
 * Starts with an empty list, so a reply without image_list still reads as empty.
 */
public class M_News_Info extends M_Result {
    private ArrayList<String> image_list = new ArrayList<>();

    public ArrayList<String> getImage_list() {
        return image_list;
    }
}
