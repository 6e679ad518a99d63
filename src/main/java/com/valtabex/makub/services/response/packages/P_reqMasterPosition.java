/*
 * Carries a list of MasterPosition entries alongside M_Result's members.
 */
package com.valtabex.makub.services.response.packages;

import com.valtabex.makub.services.response.model.M_Result;
import com.valtabex.makub.services.response.model.MasterPosition;

import java.util.ArrayList;

public class P_reqMasterPosition extends M_Result {

     /**
      * Begins empty; package-private, so same-package code can reach it directly, and the setter
      * stores the caller's list reference.
      */
     ArrayList<MasterPosition> position_list = new ArrayList<>();

    public ArrayList<MasterPosition> getPosition_list() {
        return position_list;
    }

    public void setPosition_list(ArrayList<MasterPosition> position_list) {
        this.position_list = position_list;
    }
}
