// Stand-in for the app's servers: an HTTP proxy on 127.0.0.1 that answers the app's absolute-URL
// requests with answers computed from the data files in stubs/data (system property stubs.data).
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
	private static final Pattern FILE = Pattern.compile("data\\.example/city/(\\w+\\.txt)");
	private static final Pattern STORES = Pattern.compile("(\\w+)\\.shopnet\\.example/\\1/city/readodb\\.php");
	private static final Pattern SEARCH = Pattern.compile("(\\w+)\\.shopdir\\.example/\\1/city/search/search([012])\\.php");
	private static final Pattern PRODUCTS = Pattern.compile("web\\.example/web/asli/daste00/readodb\\.php");
	private static final Pattern PICTURE = Pattern.compile("[^/]+/(?:.*/)?([^/]+\\.jpg)");

	private final ServerSocket socket;

	private StubServer(ServerSocket socket) {
		this.socket = socket;
	}

	public static StubServer start() throws IOException {
		StubServer server = new StubServer(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
		daemon(server::serve);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public int port() {
		return socket.getLocalPort();
	}

	public void stop() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "stub-server");
		t.setDaemon(true);
		t.start();
	}

	private void serve() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				daemon(() -> handle(client));
			} catch (IOException e) {
			}
		}
	}

	private record Answer(int status, String type, byte[] body) {
	}

	private static void handle(Socket client) {
		try (client) {
			String[] head = readHead(client.getInputStream()).split("\r\n");
			String target = head[0].substring(head[0].indexOf(' ') + 1, head[0].lastIndexOf(' '));
			int from = 0;
			// Only the start of a Range header is read, so bytes=5-9 gets a 206 answer running
			// from byte 5 to the end of the body, not bytes 5 to 9 as HTTP range requests ask for.
			for (String h : head)
				if (h.toLowerCase().startsWith("range: bytes="))
					from = Integer.parseInt(h.substring(13, h.indexOf('-')).trim());
			Answer a;
			try {
				a = answer(target);
			} catch (Exception e) {
				a = new Answer(500, "text/plain", new byte[0]);
			}
			// The request method is never read, so a HEAD request also gets the full body, whereas
			// an HTTP server answers HEAD with headers only.
			write(client.getOutputStream(), a, from);
		} catch (Exception e) {
		}
	}

	private static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c, last = 0;
		while (last != 0x0d0a0d0a && (c = in.read()) != -1) {
			b.write(c);
			last = last << 8 | c;
		}
		return b.toString(StandardCharsets.UTF_8);
	}

	private static void write(OutputStream out, Answer a, int from) throws IOException {
		int status = a.status();
		byte[] body = a.body();
		String range = "";
		if (status == 200 && from > 0) {
			status = from >= body.length ? 416 : 206;
			range = status == 206 ? "Content-Range: bytes " + from + "-" + (body.length - 1) + "/" + body.length + "\r\n" : "";
			body = from >= body.length ? new byte[0] : Arrays.copyOfRange(body, from, body.length);
		}
		String reason = Map.of(200, "OK", 206, "Partial Content", 404, "Not Found", 416, "Range Not Satisfiable")
				.getOrDefault(status, "Error");
		String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + a.type() + "\r\n" + range
				+ "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.UTF_8));
		out.write(body);
		out.flush();
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static Answer answer(String target) throws IOException {
		String t = target.startsWith("http://") ? target.substring(7) : target;
		int q = t.indexOf('?');
		String where = decode((q < 0 ? t : t.substring(0, q)).replace("+", "%2B")).replaceFirst(":\\d+/", "/");
		Map<String, String> p = new HashMap<>();
		if (q >= 0)
			for (String pair : t.substring(q + 1).split("&")) {
				int e = pair.indexOf('=');
				p.put(decode(e < 0 ? pair : pair.substring(0, e)), e < 0 ? "" : decode(pair.substring(e + 1)));
			}
		String p1 = p.getOrDefault("p1", "all");
		Matcher m;
		if ((m = PICTURE.matcher(where)).matches())
			return file("images/" + m.group(1), "image/jpeg");
		if ((m = FILE.matcher(where)).matches())
			return file(m.group(1), "text/plain; charset=utf-8");
		if ((m = STORES.matcher(where)).matches()) {
			String city = m.group(1);
			return posts(rows("stores.tsv"), r -> r.get("city").equals(city) && (p1.equals("all")
					|| p1.equals(r.get("raste0")) || p1.equals(r.get("raste1")) || p1.equals(r.get("raste2"))));
		}
		if ((m = SEARCH.matcher(where)).matches()) {
			String city = m.group(1), kind = m.group(2), w = p1.toLowerCase();
			return posts(rows("stores.tsv"), r -> r.get("city").equals(city) && switch (kind) {
				case "0" -> r.entrySet().stream().anyMatch(e -> e.getKey().startsWith("dastenames") && e.getValue().contains(w));
				case "1" -> r.get("cityfa").contains(w) || r.get("cityen").toLowerCase().contains(w);
				default -> r.get("adress").contains(w);
			});
		}
		if (PRODUCTS.matcher(where).matches()) {
			String daste = p.getOrDefault("p2", "0");
			List<Map<String, String>> rows = rows("products.tsv");
			rows.sort(Comparator.comparing((Map<String, String> r) -> r.get("time")).reversed());
			return posts(rows, r -> (daste.equals("0") || daste.equals(r.get("daste")))
					&& (p1.equals("all") || r.get("honvan").contains(p1)));
		}
		return new Answer(404, "text/plain", new byte[0]);
	}

	private static Path data(String name) {
		return Path.of(System.getProperty("stubs.data", "stubs/data"), name);
	}

	private static Answer file(String name, String type) throws IOException {
		Path f = data(name);
		return Files.isRegularFile(f) ? new Answer(200, type, Files.readAllBytes(f)) : new Answer(404, "text/plain", new byte[0]);
	}

	private static List<Map<String, String>> rows(String name) throws IOException {
		List<String> lines = Files.readAllLines(data(name), StandardCharsets.UTF_8);
		String[] keys = lines.get(0).split("\t");
		List<Map<String, String>> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			String[] v = line.split("\t", -1);
			Map<String, String> r = new LinkedHashMap<>();
			for (int i = 0; i < keys.length; i++)
				r.put(keys[i], i < v.length ? v[i] : "");
			rows.add(r);
		}
		return rows;
	}

	// Every column but the first (the city of a store, the category of a product) is sent.
	private static Answer posts(List<Map<String, String>> rows, Predicate<Map<String, String>> keep) {
		String posts = rows.stream().filter(keep)
				.map(r -> r.entrySet().stream().skip(1).map(e -> json(e.getKey()) + ":" + json(e.getValue()))
						.collect(Collectors.joining(",", "{", "}")))
				.collect(Collectors.joining(",", "{\"posts\":[", "]}"));
		return new Answer(200, "application/json; charset=utf-8", posts.getBytes(StandardCharsets.UTF_8));
	}

	private static String json(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray())
			b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return b.append('"').toString();
	}
}
