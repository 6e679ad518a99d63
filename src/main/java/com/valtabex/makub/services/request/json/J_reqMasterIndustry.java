package com.valtabex.makub.services.request.json;

/**
 * No caller sets anything, so the body is sent as {}.
 */
public class J_reqMasterIndustry {
}
