package com.valtabex.makub.services.request.json;

/**
 * The social login sends the same device fields as the PIN login.
 */
public class J_Login_Social extends J_Login {
}
