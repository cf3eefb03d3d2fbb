/*
 * Runs a small JSON HTTP server on the loopback interface: start replaces any running server with
 * one whose score list is empty, and handle picks an answer by path, compares versioncode with the
 * latest version, serves a small update body, appends submitted scores, returns them highest first
 * with ranks, or lists up to count games; other paths get 404. Handling is synchronized, so
 * requests touch the shared score list one at a time.
 */
package com.elrivo.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's server (update.example:8100), on 127.0.0.1:8100. It answers from the
 * request: SoftUpdate.ashx compares the asker's versioncode with its latest version, Five.apk is the
 * update it serves, UpDataScore.ashx keeps scores, SeeArmory.ashx lists them best first, and
 * GameList.ashx gives the maker's game list.
 */
public class FiveServer implements HttpHandler {
	private static HttpServer server;
	private final int latestVersion;
	private final List<Map<String, Object>> scores = new ArrayList<Map<String, Object>>();

	private FiveServer(int latestVersion) {
		this.latestVersion = latestVersion;
	}

	/** starts a server with no scores whose latest version is the one given */
	public static synchronized void start(int latestVersion) throws IOException {
		stop();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8100), 0);
		server.createContext("/", new FiveServer(latestVersion));
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		String path = exchange.getRequestURI().getPath();
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		Object body = answer;
		if (path.equals("/SoftUpdate.ashx")) {
			if (Integer.parseInt(query.get("versioncode")) < latestVersion) {
				answer.put("ret", 0);
				answer.put("msg", "发现新版本 " + latestVersion);
				answer.put("url", "http://update.example:8100/Five.apk");
			} else {
				answer.put("ret", 1);
				answer.put("msg", "已是最新版本");
			}
		} else if (path.equals("/Five.apk")) {
			send(exchange, ("Five update " + latestVersion).getBytes("utf-8"));
			return;
		} else if (path.equals("/UpDataScore.ashx")) {
			if (isEmpty(query.get("Username"))) {
				answer.put("ret", 1);
				answer.put("msg", "用户名为空");
			} else {
				Map<String, Object> score = new LinkedHashMap<String, Object>();
				score.put("username", query.get("Username"));
				score.put("softname", query.get("softname"));
				score.put("area", query.get("area"));
				score.put("score", Integer.parseInt(query.get("score")));
				scores.add(score);
				answer.put("ret", 0);
				answer.put("msg", "");
			}
		} else if (path.equals("/SeeArmory.ashx")) {
			if (isEmpty(query.get("softname"))) {
				answer.put("ret", 1);
				answer.put("msg", "缺少softname");
			} else {
				answer.put("ret", 0);
				answer.put("msg", "");
				answer.put("data", rankedScores());
			}
		} else if (path.equals("/GameList.ashx")) {
			List<Map<String, Object>> games = new ArrayList<Map<String, Object>>();
			String[] names = {"五子连珠", "连连看", "俄罗斯方块"};
			for (int i = 0; i < names.length && i < Integer.parseInt(query.get("count")); i++) {
				Map<String, Object> game = new LinkedHashMap<String, Object>();
				game.put("name", names[i]);
				game.put("url", "http://update.example:8100/games/" + (i + 1) + ".html");
				games.add(game);
			}
			body = games;
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, new Gson().toJson(body).getBytes("utf-8"));
	}

	private List<Map<String, Object>> rankedScores() {
		Collections.sort(scores, new Comparator<Map<String, Object>>() {
			@Override
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return (Integer) b.get("score") - (Integer) a.get("score");
			}
		});
		for (int i = 0; i < scores.size(); i++) {
			scores.get(i).put("rank", i + 1);
		}
		return scores;
	}

	private static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	private static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
				}
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
