/*
 * Runs as a pool job. It registers its owning loader as a listener for the URL before the download
 * starts, so the loader hears the download's start and outcome.
 */
package com.elrivo.http;

import java.io.File;

class FileFetchTask implements Runnable {
    final HttpLoader owner;

    private final String url;
    private final File target;

    FileFetchTask(HttpLoader owner, String url, File target) {
        this.owner = owner;
        this.url = url;
        this.target = target;
    }

    @Override
    public void run() {
        CallbackRegistry.getInstance().register(url, owner);
        HttpFetcher.downloadFile(url, target);
    }
}
