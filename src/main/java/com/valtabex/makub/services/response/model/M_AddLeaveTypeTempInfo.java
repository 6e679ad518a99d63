/*
 * Adds no members to M_Result; it only gives this response its own type.
 */
package com.valtabex.makub.services.response.model;

public class M_AddLeaveTypeTempInfo extends M_Result {
}
