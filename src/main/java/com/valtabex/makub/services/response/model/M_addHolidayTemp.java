/*
 * Declares nothing of its own and inherits everything from M_Result.
 */
package com.valtabex.makub.services.response.model;

public class M_addHolidayTemp extends M_Result {
}
