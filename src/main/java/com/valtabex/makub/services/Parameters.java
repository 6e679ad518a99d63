/*
 * Defines string constants for request parameter names such as token, dates, account numbers and
 * transfer fees, grouped by blank lines. Several Java names differ from the string they hold; for
 * example bank_code holds "to_bank_code" and device_id holds "device_unique_id". To find a server
 * field, search by the quoted value, not by the constant name.
 */
package com.valtabex.makub.services;

public class Parameters {

    public static final String social_type_id = "social_type_id";
    public static final String device_id = "device_unique_id";
    public static final String sim_id = "sim_unique_id";
    public static final String platfrom = "platform_token";
    public static final String user_password = "password";
    public static final String language = "language";

    public static final String token = "token";

    public static final String account_number = "account_number";
    public static final String memo = "memo";
    public static final String period = "period";

    public static final String from_date = "from_date";
    public static final String to_date = "to_date";
    public static final String session_id = "session_id";


    public static final String transaction_type = "transaction_type";
    public static final String acc = "acc_tran_id";
    public static final String orft = "orft_track_no";

    public static final String transfer_type = "transfer_type";
    public static final String from_account_number = "from_account_number";
    public static final String to_account_number = "to_account_number";
    /**
     * The three fee constants drop the "_fee" ending in their Java names but keep it in the value
     * sent.
     */
    public static final String issue = "issue_fee";
    public static final String accquire = "acquire_fee";
    public static final String receive = "receive_fee";
    public static final String amount = "amount";
    public static final String bank_code = "to_bank_code";
}
