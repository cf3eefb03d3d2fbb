/*
 * Static helpers that run an HTTP GET or POST through the inherited NetworkHelper calls and save
 * the response body, read as UTF-8, to a given file. Both build a default header map, then let
 * lines of a head.dat settings file override or add entries before the request is sent. The POST
 * variant also turns an ampersand-separated string into name-value pairs. Each returns 0 on
 * success and -1 when any exception is caught, and the URL encoder hands back its input unchanged
 * if the charset is unsupported.
 */
package com.calbedor.commonframework.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;

import com.calbedor.tools.FileUtils;
import com.calbedor.tools.NetworkHelper;
import com.calbedor.tools.StreamUtils;
import com.calbedor.tools.util.Logger;
import com.calbedor.tools.util.PathUtils;
import com.calbedor.tools.util.UserAgentProvider;

public class ForJniHttpUtility extends NetworkHelper
{
	/**
	 * Needs ActivityManager's instance to be set, since the head file path is resolved from its
	 * context; an exception from that or from the request is caught and reported as -1.
	 */
	public static int httpGetResultToFile(String url, String filename)
	{
		Logger.log("ForJniHttpUtility", "url=" + url + "--filename=" + filename);
		try {
			String headFile = PathUtils.getFullPath(ActivityManager.getInstance().getApplicationContext(), "/files/settings" + "/" + "head.dat");
			
			Map<String, String> headMap = new HashMap<String, String>();
			headMap.put("Accept-Language", "zh-CN, en-US");
			headMap.put("Accept-Encoding", "gzip");
			headMap.put("Accept-Charset", "utf-8, iso-8859-1, utf-16, *;q=0.7");
			headMap.put("Accept", "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			// each line of the head file is "name|value" and overrides a default header
			if (FileUtils.fileExists(headFile)) {
				InputStream inStream = FileUtils.openFileStream(headFile);
				if (inStream != null) {
					InputStreamReader reader = new InputStreamReader(inStream);
					BufferedReader bufferReader = new BufferedReader(reader);
					String line = null;
					while((line = bufferReader.readLine()) != null)
					{
						// split drops trailing empty strings, so a line "Name|" yields one part
						// and is skipped, as is "A|B|C" with three parts.
						String[] map = line.split("\\|");
						if (map.length == 2) {
							if (headMap.containsKey(map[0])) {
								headMap.remove(map[0]);
							}
							headMap.put(map[0], map[1]);
						}
					}
					bufferReader.close();
				}
			}
			
			// The stream is read with the fixed utf-8 charset and the text is written whole to
			// filename; a failure in either step lands in the catch blocks.
			String result = StreamUtils.readAsString(httpGetInputStream(url, headMap), "utf-8");
			FileUtils.writeText(result, filename);
		} 
		catch (ClientProtocolException e) {
			Logger.log("Exception", e.getMessage());
			return -1;
		} catch (Exception e) {
			Logger.log("Exception", e.getMessage());
			return -1;
		} 
		return 0;
	}
	
	public static int httpPostResultToFile(String posturl, String filename, String smobjInfo)
	{
		Logger.log("ForJniHttpUtility", "posturl=" + posturl + "--filename=" + filename + "--postString=" + smobjInfo);
		try {
			
			String headFile = PathUtils.getFullPath(ActivityManager.getInstance().getApplicationContext(), "/files/settings" + "/" + "head.dat");
			
			Map<String, String> headMap = new HashMap<String, String>();
			headMap.put("Accept-Language", "zh-CN, en-US");
			headMap.put("Accept-Encoding", "gzip");
			headMap.put("Accept-Charset", "utf-8, iso-8859-1, utf-16, *;q=0.7");
			// Unlike the GET variant, a User-Agent default is set here, and a head.dat line named
			// User-Agent still replaces it because file lines are put after the defaults.
			headMap.put("User-Agent",new UserAgentProvider().getUserAgent());
			headMap.put("Accept", "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			if (FileUtils.fileExists(headFile)) {
				InputStream inStream = FileUtils.openFileStream(headFile);
				if (inStream != null) {
					InputStreamReader reader = new InputStreamReader(inStream);
					BufferedReader bufferReader = new BufferedReader(reader);
					String line = null;
					while((line = bufferReader.readLine()) != null)
					{
						String[] map = line.split("\\|");
						if (map.length == 2) {
							headMap.put(map[0], map[1]);
						}
					}
					bufferReader.close();
				}
			}
			
			// the post string is "key=value&key=value" with url-encoded values
			List<NameValuePair> bparams = new ArrayList<NameValuePair>();
			if (smobjInfo != null && smobjInfo.length() > 0) {
				String[] strs = smobjInfo.split("&");
				if (strs.length > 0) {
					for (int j = 0; j < strs.length; j++) {
						// Worked cases: "a=1&b=2" gives two pairs, while "c=" splits to one part
						// and "d=x=y" to three, so both of those are dropped.
						String[] tmp = strs[j].split("=");
						if (tmp.length == 2) {
							bparams.add(new BasicNameValuePair(tmp[0], getUrlDecodeString(tmp[1])));
						}
					}
				}
			}
			
			String result = StreamUtils.readAsString(httpPostInputStream(posturl, headMap, bparams, "utf-8"), "utf-8");
			FileUtils.writeText(result, filename);
			
		} 
		catch (ClientProtocolException e) {
			Logger.log("Exception", e.getMessage());
			return -1;
		} catch (Exception e) {
			return -1;
		} 
		return 0;
	}
	
	public static String httpUrlencoder(String strdata, String stringCode)
	{
		try {
			strdata = getUrlEncodeString(strdata, stringCode);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If the charset name is unsupported, strdata was never reassigned, so the caller gets its
		// input back.
		return strdata;
	}
}
