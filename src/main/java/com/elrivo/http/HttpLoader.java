/*
 * Starts file downloads and JSON fetches on a fixed pool of three threads and refuses to start a
 * second request for a URL that is already pending. The loader is also the listener for its own
 * tasks: each task registers it with the CallbackRegistry, and onError or onComplete removes the
 * URL from the pending list so it can be requested again. Start and progress events are ignored
 * here.
 */
package com.elrivo.http;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpLoader implements DownloadListener {

    private static HttpLoader instance;

    private Object lock = new Object();
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Guarded by lock. contains scans the list, so its cost grows with the number of pending URLs.
     */
    private ArrayList<String> pendingUrls = new ArrayList<String>();

    private HttpLoader() {
    }

    public static synchronized HttpLoader getInstance() {
        if (instance == null) {
            instance = new HttpLoader();
        }
        return instance;
    }

    public void download(String url, File file) {
        if (url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }

        synchronized (lock) {
            // A repeat call for a pending URL is dropped even if its target file or type differs
            // from the first call.
            if (!pendingUrls.contains(url)) {
                pendingUrls.add(url);
                FileFetchTask task = new FileFetchTask(this, url, file);
                executor.execute(task);
            }
        }
    }

    public void fetchObject(String url, Class<?> type) {
        if (url == null) {
            return;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }

        synchronized (lock) {
            if (!pendingUrls.contains(url)) {
                pendingUrls.add(url);
                ObjectFetchTask task = new ObjectFetchTask(this, url, type);
                executor.execute(task);
            }
        }
    }

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onProgress(String url, long loaded, long total) {

    }

    @Override
    public void onError(String url, Exception e) {
        synchronized (lock) {
            // Called on a pool thread while the CallbackRegistry holds its lock.
            pendingUrls.remove(url);
        }
    }

    @Override
    public void onComplete(String url, Object data) {
        synchronized (lock) {
            pendingUrls.remove(url);
        }
    }
}
