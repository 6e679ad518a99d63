package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * One entry of WorkDayList.work_day_list. No caller reads a field of it.
 */
public class WorkDay implements Serializable {
}
