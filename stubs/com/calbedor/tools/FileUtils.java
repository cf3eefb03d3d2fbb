package com.calbedor.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for the maker's file helper (com.calbedor.tools).
 */
public class FileUtils {
	public static boolean fileExists(String path) {
		return new File(path).isFile();
	}

	/** the file's stream, or null when it can't be opened */
	public static InputStream openFileStream(String path) {
		try {
			return new FileInputStream(path);
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/** writes the text as UTF-8, making the folders it needs */
	public static void writeText(String text, String path) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(text.getBytes("utf-8"));
		} finally {
			out.close();
		}
	}
}
