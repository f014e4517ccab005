package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's web servers, which can't be had here: www.scoreserver.example and
 * www.studio.example, which stubs/hosts points at 127.0.0.1, where this listens on port 80. The
 * score server (/wap/test.php) keeps the submitted scores per game and answers every request with
 * the game's scores, a "player,score" line each; every other path is a file under the given
 * folder, such as the studio's ad list.
 */
public final class StandInServer {
	private final HttpServer server;
	private final Map<String, List<String>> scores = new HashMap<>();

	public StandInServer(File root) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/wap/test.php", this::score);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (file.isFile())
				reply(exchange, 200, Files.readAllBytes(file.toPath()));
			else
				reply(exchange, 404, new byte[0]);
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void score(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&+")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		List<String> game = scores.computeIfAbsent(query.get("gamename"), name -> new ArrayList<>());
		if ("submit".equals(query.get("data")))
			game.add(query.get("player") + "," + query.get("score"));
		reply(exchange, 200, String.join("\n", game).getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
