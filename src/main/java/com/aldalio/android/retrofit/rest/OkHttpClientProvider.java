/*
 * Builds the OkHttpClient that REST_Controller.setUp passes to Retrofit, adding a bundled-CA
 * socket factory on old Android and an optional host redirect.
 */
package com.aldalio.android.retrofit.rest;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    public static OkHttpClient provideOkHttpClient(Context ctxt) throws Exception {
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        // Below API 24 (N), the TLS setup comes from TrustFactory, which trusts only its two
        // bundled certificates.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Pair<SSLSocketFactory, X509TrustManager> trustManagerFactory = TrustFactory.getTrustFactoryManager(ctxt);
            client.sslSocketFactory(trustManagerFactory.first, trustManagerFactory.second);
        }
        // With -Daldalio.backend=<base URL> every request goes to that scheme, host and port; the path is kept.
        String backend = System.getProperty("aldalio.backend");
        if (backend != null) {
            HttpUrl base = HttpUrl.get(backend);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()));
        }
        return client.build();
    }
}
