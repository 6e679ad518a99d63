package com.valtabex.makub.services.response.model;

/**
 * Adds no fields; everything this response carries comes from M_Result.
 */
public class M_reqCheckWorkTime extends M_Result {
}
