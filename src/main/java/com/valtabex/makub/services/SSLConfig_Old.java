/*
 * Builds a new TLS context on each call whose trust managers accept only the one certificate read
 * from the assets, not the device's default store.
 */
package com.valtabex.makub.services;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS set-up of the old HttpRequest path: trusts the server certificate shipped in the assets
 * (makub_uat.crt for UAT, makub.crt otherwise), as HttpRequest.getNewHttpClient does.
 */
public class SSLConfig_Old {

    public static SSLContext getSSLConfig(Context context) throws GeneralSecurityException, IOException {
        String certName;
        // Only the exact string UAT selects the UAT certificate; any other value picks makub.crt.
        if (URLRequest.root_type.equals("UAT")) {
            certName = "makub_uat.crt";
        } else {
            certName = "makub.crt";
        }

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca;
        // A missing asset makes open throw IOException to the caller.
        InputStream caInput = new BufferedInputStream(context.getAssets().open(certName));
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with nulls creates an empty store, which setCertificateEntry needs first.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers send no client certificate.
        sslContext.init(null, tmf.getTrustManagers(), null);
        return sslContext;
    }
}
