package com.valtabex.makub.services.response.model;

/**
 * Adds no fields; callers read only the M_Result part.
 */
public class M_GenForgotPin extends M_Result {
}
