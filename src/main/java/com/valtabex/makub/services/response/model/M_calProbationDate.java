/*
 * Extends M_Result with probation_date, a string whose format is left to whatever code sets it.
 */
package com.valtabex.makub.services.response.model;

public class M_calProbationDate extends M_Result {
    private String probation_date;

    public String getProbation_date() {
        return probation_date;
    }

    public void setProbation_date(String probation_date) {
        this.probation_date = probation_date;
    }
}
