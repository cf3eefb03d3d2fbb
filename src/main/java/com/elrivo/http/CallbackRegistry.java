/*
 * Keeps a list of DownloadListener objects for each URL and passes start, progress, error and
 * completion events to them. Callers share one instance through getInstance. Every read or change
 * of the map happens under one lock object, and listeners run on the dispatching thread while that
 * lock is held. Error and completion end a URL's lifecycle: after notifying, they drop that URL's
 * whole list, so a listener must register again to hear a later request to the same URL.
 */
package com.elrivo.http;

import java.util.ArrayList;
import java.util.HashMap;

public class CallbackRegistry {
    /**
     * Created on first use; getInstance is synchronized, so pool threads calling it at the same
     * time still get a single instance.
     */
    private static CallbackRegistry instance;
    private HashMap<String, ArrayList<DownloadListener>> listeners = new HashMap<String, ArrayList<DownloadListener>>();
    private Object lock = new Object();

    private CallbackRegistry() {

    }

    public static synchronized CallbackRegistry getInstance() {
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    public void register(String url, DownloadListener listener) {
        if (listener == null) {
            return;
        }

        if (url == null) {
            return;
        }

        // Other schemes and relative paths are dropped silently, with no signal to the caller.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }

        synchronized (lock) {
            if (listeners.containsKey(url)) {
                ArrayList<DownloadListener> urlListeners = listeners.get(url);
                urlListeners.add(listener);
            } else {
                ArrayList<DownloadListener> urlListeners = new ArrayList<DownloadListener>();
                urlListeners.add(listener);
                listeners.put(url, urlListeners);
            }
        }
    }

    public void unregister(String url, DownloadListener listener) {
        if (url == null || listener == null) {
            return;
        }

        synchronized (lock) {
            if (listeners.containsKey(url)) {
                ArrayList<DownloadListener> urlListeners = listeners.get(url);
                // A list emptied this way stays in the map until an error or completion dispatch
                // removes the key.
                urlListeners.remove(listener);
            }
        }
    }

    /**
     * A URL with no registered listeners is ignored.
     */
    public void dispatchStart(String url) {
        synchronized (lock) {
            if (listeners.containsKey(url)) {
                ArrayList<DownloadListener> urlListeners = listeners.get(url);
                for (DownloadListener listener : urlListeners) {
                    // The list is being iterated here, so a listener that registers or unregisters
                    // for the same URL from inside its callback may cause a
                    // ConcurrentModificationException.
                    listener.onStart(url);
                }
            }
        }
    }

    public void dispatchProgress(String url, long loaded, long total) {
        synchronized (lock) {
            if (listeners.containsKey(url)) {
                ArrayList<DownloadListener> urlListeners = listeners.get(url);
                for (DownloadListener listener : urlListeners) {
                    listener.onProgress(url, loaded, total);
                }
            }
        }
    }

    public void dispatchError(String url, Exception e) {
        synchronized (lock) {
            if (listeners.containsKey(url)) {
                ArrayList<DownloadListener> urlListeners = listeners.get(url);
                for (DownloadListener listener : urlListeners) {
                    listener.onError(url, e);
                }
                // Once every listener has been told, the list is cleared and the key removed, so
                // the next request for this URL starts with no listeners.
                ArrayList<DownloadListener> curListeners = listeners.get(url);
                curListeners.clear();
                listeners.remove(url);
            }
        }
    }

    public void dispatchComplete(String url, Object object) {
        synchronized (lock) {
            if (listeners.containsKey(url)) {
                ArrayList<DownloadListener> urlListeners = listeners.get(url);
                for (DownloadListener listener : urlListeners) {
                    listener.onComplete(url, object);
                }
                ArrayList<DownloadListener> curListeners = listeners.get(url);
                curListeners.clear();
                listeners.remove(url);
            }
        }
    }
}
