// Stand-in for the Facebook Graph API server: in-memory data served on 127.0.0.1, with https://graph.facebook.com pointed at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphStandIn {

	public static final String TOKEN = "standin-access-token";

	private static final String PORT_PROPERTY = "graphstandin.port";

	private static HttpServer server;
	private static boolean factorySet;
	private static String meId;
	private static String meName;
	// {id, name}
	private static final List<String[]> friends = new ArrayList<String[]>();
	// wall id -> posts in the order added, each {fromId, fromName, message, updatedTime}
	private static final Map<String, List<String[]>> walls = new HashMap<String, List<String[]>>();
	private static int postCount;

	public static synchronized void start(String id, String name) {
		meId = id;
		meName = name;
		friends.clear();
		walls.clear();
		postCount = 0;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", GraphStandIn::handle);
		server.start();
		// The handler reads the port from here: under Robolectric this class may be loaded by
		// several class loaders, and only the first one's factory is installed in the JVM.
		System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
		if (!factorySet) {
			factorySet = true;
			try {
				// Only https URLs are rerouted, and any host but graph.facebook.com fails with an
				// IOException; returning null leaves other protocols to the JVM's default
				// handlers.
				URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
					protected URLConnection openConnection(URL url) throws IOException {
						String port = System.getProperty(PORT_PROPERTY);
						if (port == null || !"graph.facebook.com".equals(url.getHost())) {
							throw new IOException("no network here");
						}
						return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
					}
				} : null);
			} catch (Error e) {
				// Already set in this JVM, by this class from another class loader.
			}
		}
	}

	public static synchronized void stop() {
		server.stop(0);
		System.clearProperty(PORT_PROPERTY);
	}

	public static synchronized void addFriend(String id, String name) {
		friends.add(new String[] {id, name});
	}

	public static synchronized void post(String wallId, String fromId, String fromName, String message, String updatedTime) {
		walls.computeIfAbsent(wallId, k -> new ArrayList<String[]>()).add(new String[] {fromId, fromName, message, updatedTime});
	}

	public static synchronized List<String> messages(String wallId) {
		List<String> result = new ArrayList<String>();
		for (String[] p : newestFirst(wallId)) {
			result.add(p[2]);
		}
		return result;
	}

	private static List<String[]> newestFirst(String wallId) {
		List<String[]> posts = new ArrayList<String[]>(walls.getOrDefault(wallId, Collections.<String[]>emptyList()));
		// Later additions first, then a stable sort by updated_time, newest first.
		Collections.reverse(posts);
		posts.sort((a, b) -> b[3].compareTo(a[3]));
		return posts;
	}

	private static synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		String path = exchange.getRequestURI().getPath();
		String id = path.substring(1, Math.max(1, path.lastIndexOf('/')));
		String wall = "me".equals(id) ? meId : id;
		try {
			if (path.endsWith("/picture")) {
				// No token needed, as the app asks for pictures without one. Not image/png: the app
				// reads it with URL.getContent() cast to InputStream, which on Android is the stream,
				// while the desktop JVM maps image/* types to AWT image producers.
				BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
				// Every id gets the same solid 50x50 PNG sent directly, whereas the Graph API's
				// picture endpoint answers with a redirect to the profile's own image.
				for (int x = 0; x < 50; x++) {
					for (int y = 0; y < 50; y++) {
						image.setRGB(x, y, 0x3B5998);
					}
				}
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(image, "png", png);
				send(exchange, 200, "application/octet-stream", png.toByteArray());
			} else if (!TOKEN.equals(params.get("access_token"))) {
				send(exchange, 400, error("Invalid OAuth access token.", "OAuthException"));
			} else if (path.equals("/me")) {
				send(exchange, 200, new JSONObject().put("id", meId).put("name", meName));
			} else if (path.equals("/me/friends")) {
				JSONArray data = new JSONArray();
				for (String[] f : friends) {
					data.put(new JSONObject().put("id", f[0]).put("name", f[1]));
				}
				// All friends come in one page with an empty paging object, whereas the Graph API
				// splits long lists across pages.
				send(exchange, 200, new JSONObject().put("data", data).put("paging", new JSONObject()));
			} else if (path.endsWith("/feed") && "POST".equals(exchange.getRequestMethod())) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
				format.setTimeZone(TimeZone.getTimeZone("UTC"));
				post(wall, meId, meName, params.get("message"), format.format(new Date()));
				postCount++;
				send(exchange, 200, new JSONObject().put("id", wall + "_" + postCount));
			} else if (path.endsWith("/feed")) {
				List<String[]> posts = newestFirst(wall);
				// Pages are always 25 posts, chosen by offset, and any limit parameter is ignored,
				// whereas the Graph API honours limit.
				int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset")) : 0;
				JSONArray data = new JSONArray();
				for (String[] p : posts.subList(Math.min(offset, posts.size()), Math.min(offset + 25, posts.size()))) {
					data.put(new JSONObject().put("from", new JSONObject().put("id", p[0]).put("name", p[1]))
							.put("message", p[2]).put("updated_time", p[3]));
				}
				JSONObject paging = new JSONObject();
				if (offset + 25 < posts.size()) {
					paging.put("next", "https://graph.facebook.com/" + id + "/feed?access_token=" + TOKEN + "&offset=" + (offset + 25));
				}
				send(exchange, 200, new JSONObject().put("data", data).put("paging", paging));
			} else {
				send(exchange, 404, error("Unknown path " + path, "GraphMethodException"));
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static void parse(String form, Map<String, String> params) {
		if (form == null) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static JSONObject error(String message, String type) throws JSONException {
		return new JSONObject().put("error", new JSONObject().put("message", message).put("type", type));
	}

	private static void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
		send(exchange, status, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
