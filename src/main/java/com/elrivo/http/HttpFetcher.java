/*
 * Performs blocking HTTP GET requests through a shared client and reports each request's progress
 * through the CallbackRegistry. fetchObject reads the whole body into memory and decodes it as
 * UTF-8 JSON into the requested class with Gson. downloadFile streams the body into a file. Both
 * dispatch start before connecting and progress after each buffer read, and both record the
 * request's streams in a static map keyed by URL, which endRequest empties in finally.
 */
package com.elrivo.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class HttpFetcher {
    /**
     * Holds the input and output streams of each request in progress, keyed by URL. A second
     * request for the same URL replaces the first entry.
     */
    private static final HashMap<String, ArrayList<Object>> activeRequests = new HashMap<String, ArrayList<Object>>();

    private static final Object requestLock = new Object();

    public static <T> T fetchObject(String url, Class<T> type) {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.dispatchStart(url);
        HttpGet request = new HttpGet(url);
        HttpClient client = HttpClientProvider.getClient();
        HttpResponse response;
        Object data = null;
        HttpEntity entity = null;
        try {
            response = client.execute(request);
            entity = response.getEntity();
            // Any status other than 200 becomes an HttpResponseException, which is an IOException,
            // so it reaches the IOException handler and dispatches an error.
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                throw new HttpResponseException(statusCode, response.getStatusLine().getReasonPhrase());
            }

            if (entity == null) {
                // A response with no body returns null without dispatching completion or error,
                // and finally still runs endRequest.
                return null;
            }

            // HttpEntity reports a negative length when the size is unknown, and that value is
            // passed unchanged as the total in every progress callback.
            long size = entity.getContentLength();

            byte[] buffer = new byte[1024 * 8];
            InputStream is = entity.getContent();
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            synchronized (requestLock) {
                ArrayList<Object> curRequests = new ArrayList<Object>();
                curRequests.add(is);
                curRequests.add(bos);
                curRequests.add(fos);
                activeRequests.put(url, curRequests);
            }

            int len;
            long current = 0;
            while ((len = is.read(buffer)) != -1) {
                current += len;
                // Loaded is a running byte count. For a 20000-byte body where each read fills the
                // 8192-byte buffer, the counts are 8192, 16384 and then 20000.
                registry.dispatchProgress(url, current, size);

                bos.write(buffer, 0, len);
            }
            bos.flush();

            // The flush above pushes the buffered tail into fos; without it, toByteArray could
            // miss up to the last 8192 bytes.
            byte[] bytes = fos.toByteArray();
            String json = new String(bytes, "UTF-8");
            Gson gson = new Gson();
            // Malformed JSON raises JsonParseException, which is caught below and dispatched as an
            // error.
            data = gson.fromJson(json, type);

            // Completion is dispatched with the decoded object, before the streams are closed.
            registry.dispatchComplete(url, data);

            fos.close();
            bos.close();
            is.close();
        } catch (ClientProtocolException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        } catch (IOException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        } catch (JsonParseException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early null return and each caught exception, so
            // the URL's map entry is removed and the entity is consumed.
            endRequest(url, entity);
        }
        // After any caught error, data is still null, so the caller gets null.
        return (T) data;
    }

    /** forgets the url's streams and releases its connection, however the request ended */
    private static void endRequest(String url, HttpEntity entity) {
        synchronized (requestLock) {
            ArrayList<Object> curRequests = activeRequests.get(url);
            if (curRequests != null) {
                curRequests.clear();
                activeRequests.remove(url);
            }
        }
        // When execute threw, entity is still null here; consumeQuietly accepts null and swallows
        // read failures.
        EntityUtils.consumeQuietly(entity);
    }

    public static void downloadFile(String url, File saveFile) {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.dispatchStart(url);
        HttpGet request = new HttpGet(url);
        HttpClient client = HttpClientProvider.getClient();
        HttpResponse response;
        HttpEntity entity = null;
        BufferedOutputStream bos = null;
        try {
            response = client.execute(request);
            entity = response.getEntity();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                throw new HttpResponseException(statusCode, response.getStatusLine().getReasonPhrase());
            }

            long size = entity.getContentLength();
            long current = 0;

            InputStream is = entity.getContent();
            // Creates or truncates saveFile before any byte arrives, so a failure partway through
            // leaves a partial file.
            FileOutputStream fos = new FileOutputStream(saveFile);
            bos = new BufferedOutputStream(fos, 8192);

            synchronized (requestLock) {
                ArrayList<Object> curRequests = new ArrayList<Object>();
                curRequests.add(is);
                curRequests.add(bos);
                curRequests.add(fos);
                activeRequests.put(url, curRequests);
            }

            byte[] buffer = new byte[1024 * 8];
            int l;
            while ((l = is.read(buffer)) != -1) {
                current += l;
                bos.write(buffer, 0, l);
                // Unlike fetchObject, this writes each chunk before reporting progress.
                registry.dispatchProgress(url, current, size);
            }

            bos.flush();
            fos.close();
            bos.close();
            is.close();
            // Here the completion data is the File itself, dispatched after all streams are
            // closed.
            registry.dispatchComplete(url, saveFile);
        } catch (ClientProtocolException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        } catch (IOException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        } finally {
            endRequest(url, entity);
            // Closes bos again to cover exceptions thrown after it was opened; an IOException from
            // this close is only printed.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
