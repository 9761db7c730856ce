/*
 * Builds a TLS socket factory and trust manager that trust only two CA certificates bundled as raw
 * resources, for OkHttpClientProvider on devices below API 24. Both certificates are parsed,
 * stored in an in-memory KeyStore, and handed to a TrustManagerFactory whose managers initialise
 * the SSLContext.
 */
package com.aldalio.android.retrofit.rest;

import android.content.Context;
import android.util.Pair;

import com.aldalio.android.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustFactory {
    public static Pair<SSLSocketFactory, X509TrustManager> getTrustFactoryManager(Context ctxt) throws Exception {

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca;
        // The finally block closes each resource stream even when parsing throws
        // CertificateException.
        InputStream caInput = ctxt.getResources().openRawResource(R.raw.isrgrootx1);
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        Certificate ca2;
        InputStream caInput2 = ctxt.getResources().openRawResource(R.raw.isrgrootx2);
        try {
            ca2 = cf.generateCertificate(caInput2);
        } finally {
            caInput2.close();
        }
        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null creates an empty keystore; entries cannot be set before it is loaded.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("isrgrootx1", ca);
        keyStore.setCertificateEntry("isrgrootx2", ca2);
        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, tmf.getTrustManagers(), null);

        // The first trust manager is cast to X509TrustManager, which OkHttp needs alongside the
        // socket factory; any other type throws ClassCastException.
        return new Pair<>(sslContext.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0]);

    }
}
