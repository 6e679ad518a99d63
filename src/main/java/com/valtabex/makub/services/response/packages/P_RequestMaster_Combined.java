/*
 * Pairs a P_reqMasterDepartment with a P_reqMasterWorkTimeSheet in two public fields. The
 * constructor assigns both and does not check either for null.
 */
package com.valtabex.makub.services.response.packages;

public class P_RequestMaster_Combined {
    public P_reqMasterDepartment p_reqMasterDepartment;
    public P_reqMasterWorkTimeSheet p_reqMasterWorkTimeSheet;

    public P_RequestMaster_Combined(P_reqMasterDepartment p_reqMasterDepartment, P_reqMasterWorkTimeSheet p_reqMasterWorkTimeSheet) {
        this.p_reqMasterDepartment = p_reqMasterDepartment;
        this.p_reqMasterWorkTimeSheet = p_reqMasterWorkTimeSheet;
    }
}
