package com.valtabex.makub.custom.dynamic_form;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Base of every form field view. It holds what the user entered: text (the answer), name and val
 * (for fields whose options have a name and a value), and, for multi-choice fields, one entry per
 * chosen option. Nothing is entered until a subclass calls the setters, so all start empty.
 */
public class DynamicFieldCustom extends LinearLayout {

    private String text = "";
    private String name = "";
    private String val = "";
    private ArrayList<DynamicFieldCustom> dynamicFieldCustomArrayList = new ArrayList<>();

    public DynamicFieldCustom(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public ArrayList<DynamicFieldCustom> getDynamicFieldCustomArrayList() {
        return dynamicFieldCustomArrayList;
    }

    public void setDynamicFieldCustomArrayList(ArrayList<DynamicFieldCustom> dynamicFieldCustomArrayList) {
        this.dynamicFieldCustomArrayList = dynamicFieldCustomArrayList;
    }
}
