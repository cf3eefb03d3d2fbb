package com.calbedor.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement for the maker's stream helper (com.calbedor.tools).
 */
public class StreamUtils {
	/** reads the stream to its end and closes it */
	public static String readAsString(InputStream in, String charset) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString(charset);
		} finally {
			in.close();
		}
	}
}
