/*
 * Hands out one HttpClient for the whole process, built with a pooling connection manager on the
 * first call.
 */
package com.elrivo.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

public class HttpClientProvider {
    private static HttpClient client;

    /**
     * 所有请求共用一个HttpClient，连接池让它在多个线程中安全使用
     */
    public static synchronized HttpClient getClient() {
        // Because the method is synchronized, two threads making the first call at once still
        // build only one client.
        if (client == null) {
            client = new DefaultHttpClient(new PoolingClientConnectionManager());
        }
        return client;
    }
}
