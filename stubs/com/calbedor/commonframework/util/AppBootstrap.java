package com.calbedor.commonframework.util;

import android.content.Context;
import android.os.Handler;

import com.calbedor.tools.FileUtils;
import com.calbedor.tools.StreamUtils;
import com.calbedor.tools.util.Logger;
import com.calbedor.tools.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's native-backed framework start-up. init and startUpdate are done natively
 * there and do nothing here; setupPaths makes the settings folder that ForJni* use; loadGameList
 * fetches the maker's game list through ForJniHttpUtility and hands it to the handler (what=0).
 */
public class AppBootstrap {
	private static final String GAME_LIST_URL = "http://update.example:8100/GameList.ashx?count=";

	public static void init(Context context) {
	}

	public static void startUpdate(Context context, boolean force) {
	}

	public static void setupPaths(Context context) {
		new File(PathUtils.getFullPath(context, "/files/settings")).mkdirs();
	}

	public static void loadGameList(Context context, int count, Handler handler) {
		String file = PathUtils.getFullPath(context, "/files/settings/gamelist.dat");
		if (ForJniHttpUtility.httpGetResultToFile(GAME_LIST_URL + count, file) != 0) {
			return;
		}
		try {
			String json = StreamUtils.readAsString(FileUtils.openFileStream(file), "utf-8");
			List<Map<String, Object>> items = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
			handler.sendMessage(handler.obtainMessage(0, items));
		} catch (IOException e) {
			Logger.log("AppBootstrap", e.getMessage());
		}
	}
}
