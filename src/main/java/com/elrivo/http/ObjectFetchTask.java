/*
 * Runs as a pool job. It registers the owning loader for the URL, then fetches the body and
 * decodes it into type; the decoded value goes only to listeners and is not kept.
 */
package com.elrivo.http;

class ObjectFetchTask implements Runnable {
    final HttpLoader owner;

    private final String url;
    private final Class type;

    ObjectFetchTask(HttpLoader owner, String url, Class type) {
        this.owner = owner;
        this.url = url;
        this.type = type;
    }

    @Override
    public void run() {
        CallbackRegistry.getInstance().register(url, owner);
        HttpFetcher.fetchObject(url, type);
    }
}
