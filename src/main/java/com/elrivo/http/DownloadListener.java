/*
 * Callbacks that receive a URL as its fetch starts, progresses, fails or completes.
 */
package com.elrivo.http;

public interface DownloadListener {
    public void onStart(String url);

    public void onProgress(String url, long loaded, long total);

    public void onError(String url, Exception e);

    public void onComplete(String url, Object data);
}
