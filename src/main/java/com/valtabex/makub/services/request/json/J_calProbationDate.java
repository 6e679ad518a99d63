/*
 * Input for a probation-date calculation: a work start date as a string, plus month and day
 * amounts.
 */
package com.valtabex.makub.services.request.json;

public class J_calProbationDate {
    private String work_date_start;
    /**
     * Both amounts start at 0 explicitly, the same as the int default; nothing here rejects
     * negative values.
     */
    private int pro_month_amont = 0;
    private int pro_day_amont = 0 ;

    public String getWork_date_start() {
        return work_date_start;
    }

    public void setWork_date_start(String work_date_start) {
        this.work_date_start = work_date_start;
    }

    public int getPro_month_amont() {
        return pro_month_amont;
    }

    public void setPro_month_amont(int pro_month_amont) {
        this.pro_month_amont = pro_month_amont;
    }

    public int getPro_day_amont() {
        return pro_day_amont;
    }

    public void setPro_day_amont(int pro_day_amont) {
        this.pro_day_amont = pro_day_amont;
    }
}
