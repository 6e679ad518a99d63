package com.valtabex.makub.services;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the PIN and the check-in coordinates with the key_aes the server issued:
 * AES/ECB/PKCS5Padding, key = the UTF-8 bytes of key_aes, result in Base64 on one line.
 */
public class AESEngine {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final String key;

    public AESEngine(String key) {
        this.key = key;
    }

    public String encrypt(String plain) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
