package com.calbedor.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * Replacement for the maker's network helper (com.calbedor.tools): GET and POST with the headers
 * given, answering the body's stream (unzipped when the server gzips it).
 */
public class NetworkHelper {
	private static final HttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager());

	public static InputStream httpGetInputStream(String url, Map<String, String> headers) throws IOException {
		return execute(new HttpGet(url), headers);
	}

	public static InputStream httpPostInputStream(String url, Map<String, String> headers,
			List<NameValuePair> params, String charset) throws IOException {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params, charset));
		return execute(post, headers);
	}

	private static InputStream execute(HttpUriRequest request, Map<String, String> headers) throws IOException {
		for (Map.Entry<String, String> header : headers.entrySet()) {
			request.setHeader(header.getKey(), header.getValue());
		}
		HttpEntity entity = client.execute(request).getEntity();
		Header encoding = entity.getContentEncoding();
		if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
			return new GZIPInputStream(entity.getContent());
		}
		return entity.getContent();
	}

	public static String getUrlDecodeString(String value) throws UnsupportedEncodingException {
		return URLDecoder.decode(value, "utf-8");
	}

	public static String getUrlEncodeString(String value, String charset) throws UnsupportedEncodingException {
		return URLEncoder.encode(value, charset);
	}
}
