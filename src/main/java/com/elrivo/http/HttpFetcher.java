package com.elrivo.http;

import com.google.gson.Gson;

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
import org.apache.http.client.methods.HttpGet;

public class HttpFetcher {
    private static final HashMap<String, ArrayList<Object>> activeRequests = new HashMap<String, ArrayList<Object>>();

    private static final Object requestLock = new Object();

    public static <T> T fetchObject(String url, Class<T> type) {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.dispatchStart(url);
        HttpGet request = new HttpGet(url);
        HttpClient client = HttpClientProvider.getClient();
        HttpResponse response;
        Object data = null;
        try {
            response = client.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                return null;
            }

            HttpEntity entity = response.getEntity();
            if (entity == null) {
                return null;
            }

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
            while ((len = is.read(buffer)) != -1) {
                registry.dispatchProgress(url, 0, size);

                bos.write(buffer, 0, len);
            }
            bos.flush();

            byte[] bytes = fos.toByteArray();
            String json = new String(bytes, "UTF-8");
            Gson gson = new Gson();
            data = gson.fromJson(json, type);

            synchronized (requestLock) {
                ArrayList<Object> curRequests = activeRequests.get(url);
                if (curRequests != null) {
                    curRequests.clear();
                    activeRequests.remove(url);
                }
            }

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
        }
        return (T) data;
    }

    public static void downloadFile(String url, File saveFile) {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.dispatchStart(url);
        HttpGet request = new HttpGet(url);
        HttpClient client = HttpClientProvider.getClient();
        HttpResponse response;
        try {
            response = client.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                return;
            }

            HttpEntity entity = response.getEntity();
            long size = entity.getContentLength();
            long current = 0;

            InputStream is = entity.getContent();
            FileOutputStream fos = new FileOutputStream(saveFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos, 8192);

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
                registry.dispatchProgress(url, current, size);
            }
            registry.dispatchComplete(url, saveFile);
            synchronized (requestLock) {
                ArrayList<Object> curRequests = activeRequests.get(url);
                if (curRequests != null) {
                    curRequests.clear();
                    activeRequests.remove(url);
                }
            }

            bos.flush();
            fos.close();
            bos.close();
            is.close();
        } catch (ClientProtocolException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        } catch (IOException e) {
            registry.dispatchError(url, e);
            e.printStackTrace();
        }
    }
}
