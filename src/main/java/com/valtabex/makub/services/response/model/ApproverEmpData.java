package com.valtabex.makub.services.response.model;

import java.io.Serializable;

/**
 * One entry of QrTransactionHistory.approve_list. No caller reads a field of it.
 */
public class ApproverEmpData implements Serializable {
}
