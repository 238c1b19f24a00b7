/*
 * Supplies the socket factory and hostname verifier that a client installs together for TLS
 * connections. Both are built around checks that return without throwing: the trust manager's two
 * check methods are empty, and the verifier answers true.
 */
package com.dd2007.app.zhengwubang.okhttp3;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for the app's OkHttpClient (BaseApplication): every server certificate and host name
 * is accepted, so self-signed servers can be reached.
 */
public class HttpsUtils {

    /**
     * One shared instance serves every factory, since it keeps no state.
     */
    private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            // Each call builds a fresh context. The checked GeneralSecurityException is rethrown
            // unchecked, so callers need no try block.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{TRUST_ALL}, new SecureRandom());
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
    }
}
