/*
 * Stand-in for the app's server, which can't be had here. It answers the three requests of
 * CheckMsgTask, CollectTask and DelTask on 127.0.0.1 only, with the paths and field names that
 * src/main/res/values/strings.xml gives. Users come from a file, one "userId password
 * waitingMessages" a line; favourites live in memory, per user.
 * Run from the project's root: java stubs/AskDocServer.java [port] [users-file]
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AskDocServer {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		Map<String, String[]> users = new HashMap<>();
		for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/users.txt"))) {
			if (!line.isBlank()) {
				String[] user = line.trim().split("\\s+");
				users.put(user[0], user);
			}
		}
		Map<String, String> res = new HashMap<>();
		Matcher m = Pattern.compile("<string name=\"(\\w+)\">([^<]*)</string>")
				.matcher(Files.readString(Path.of("src/main/res/values/strings.xml")));
		while (m.find()) {
			res.put(m.group(1), m.group(2));
		}
		Map<String, Set<String>> favourites = new HashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (String job : new String[] { "ss99", "ss81", "ss97" }) {
			String path = "/" + res.get("murl") + res.get(job) + res.get("sevtag1") + res.get("sevtag2");
			server.createContext(path, ex -> {
				Map<String, String> form = new HashMap<>();
				for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
					String[] kv = pair.split("=", 2);
					if (kv.length == 2) {
						form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
					}
				}
				String[] user = users.get(form.get(res.get("pp43")));
				String reply;
				if (job.equals("ss99")) {
					reply = user == null ? "0" : user[2];
				} else if (user == null || !user[1].equals(form.get(res.get("pp45")))) {
					reply = "e101";
				} else {
					Set<String> mine = favourites.computeIfAbsent(user[0], k -> new HashSet<>());
					String favourite = form.get(res.get("pp78")) + "/" + form.get(res.get("pp79"));
					if (job.equals("ss81")) {
						reply = mine.add(favourite) ? "favok" : "e102";
					} else {
						reply = mine.remove(favourite) ? "delfavok" : "e102";
					}
				}
				byte[] body = reply.getBytes(UTF_8);
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			});
		}
		server.start();
		System.out.println("AskDocServer (stand-in) on 127.0.0.1:" + port);
	}
}
