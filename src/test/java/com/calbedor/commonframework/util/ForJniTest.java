package com.calbedor.commonframework.util;

import static org.junit.Assert.assertEquals;

import com.calbedor.tools.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calls the maker's native side makes, against a local server that echoes what it got. */
@RunWith(RobolectricTestRunner.class)
public class ForJniTest {
	private HttpServer echo;
	private final String dataDir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
	private final String result = dataDir + "/files/result.txt";

	@Before
	public void startEcho() throws Exception {
		// The server is created before and stopped after each test so port 8101 is free again; a
		// backlog of 0 takes the system default.
		echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 8101), 0);
		echo.createContext("/", exchange -> {
			// A missing Accept-Language header would echo as null; a GET has an empty body, which
			// leaves the trailing space in "GET fr ".
			byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Accept-Language")
					+ " " + new String(exchange.getRequestBody().readAllBytes(), "utf-8")).getBytes("utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		echo.start();
	}

	@After
	public void stopEcho() {
		// Stopping with no delay frees the port at once for the next test's server.
		echo.stop(0);
	}

	private String read(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), "utf-8");
	}

	@Test
	public void getWritesTheBodyWithHeadFileHeaders() throws Exception {
		assertEquals(0, ForJniHttpUtility.httpGetResultToFile("http://localhost:8101/x", result));
		// With no head.dat the header is zh-CN, en-US; once the file maps Accept-Language to fr,
		// the next GET sends fr. Port 8102 has no listener, so that GET returns -1.
		assertEquals("GET zh-CN, en-US ", read(result));
		FileUtils.writeText("Accept-Language|fr\n", dataDir + "/files/settings/head.dat");
		assertEquals(0, ForJniHttpUtility.httpGetResultToFile("http://localhost:8101/x", result));
		assertEquals("GET fr ", read(result));
		assertEquals(-1, ForJniHttpUtility.httpGetResultToFile("http://localhost:8102/x", result));
	}

	@Test
	public void postSendsTheDecodedPairs() throws Exception {
		assertEquals(0, ForJniHttpUtility.httpPostResultToFile("http://localhost:8101/x", result, "a=1&b=x%20y"));
		// The %20 in the pair string arrives as +, so the pairs are decoded and sent form-encoded.
		assertEquals("POST zh-CN, en-US a=1&b=x+y", read(result));
	}

	@Test
	public void encodesInTheCharsetGivenAndNamesTheScreenFile() {
		// The expected escapes differ between GBK and utf-8, so the charset argument is used for
		// the encoding.
		assertEquals("%CE%E5", ForJniHttpUtility.httpUrlencoder("五", "GBK"));
		assertEquals("%E4%BA%94", ForJniHttpUtility.httpUrlencoder("五", "utf-8"));
		assertEquals(dataDir + "/files/settings/width.dat", ForJniGetScreenDataFileName.getScreenWidthFileName());
	}
}
