// Stand-in for the app's backend, written from the app's callers (TourismAPI, the model and response
// classes, TourismRepositoryImpl): the HTTP side, one route per TourismAPI endpoint, on 127.0.0.1 only.
// Logical errors answer HTTP 200 with an "error" field, which is what the repository reads.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request as a route sees it. */
    private static final class Call {
        final Map<String, String> query = new HashMap<>();
        final String token, contentType;
        final byte[] body;

        Call(HttpExchange ex) throws IOException {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            token = ex.getRequestHeaders().getFirst("Authorization");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            body = ex.getRequestBody().readAllBytes();
        }

        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        int id(String name) {
            return Integer.parseInt(query.get(name));
        }
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Function<Call, JsonObject>> routes = new HashMap<>();

    /** Binds 127.0.0.1 on the port (0 = any free port); start() begins serving. */
    public BackendServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        store = new Store(baseUrl());

        get("/api/home/get", c -> store.home(store.user(c.token)));
        get("/api/object/list", c -> store.page(false, c.query, store.user(c.token), false));
        get("/api/object/map", c -> store.page(false, c.query, store.user(c.token), true));
        get("/api/object/detail", c -> store.objectDetails(c.id("id"), store.user(c.token)));
        get("/api/object/type", c -> store.types(false));
        get("/api/filter/object", c -> store.filter(false));
        get("/api/tour/list", c -> store.page(true, c.query, store.user(c.token), false));
        get("/api/tour/detail", c -> store.tourDetails(c.id("id"), store.user(c.token)));
        get("/api/tour/type", c -> store.types(true));
        get("/api/filter/tour", c -> store.filter(true));
        get("/api/profile/city", c -> store.cities());
        get("/api/city/detail", c -> store.cityDetails(c.id("id"), store.user(c.token)));
        get("/api/profile/menu", c -> store.menu());
        get("/api/comment/get", c -> store.comments(c.id("object_id"), c.query));
        post("/api/comment/save", signedIn((u, c) -> store.saveComment(u, c.json())));
        get("/api/favorite/list", signedIn((u, c) -> store.favorites(u)));
        get("/api/favorite/get", signedIn((u, c) -> store.favoriteIds(u, c.query.getOrDefault("type", "object"))));
        post("/api/favorite/set", signedIn((u, c) -> store.setFavorite(u, c.json(), true)));
        post("/api/favorite/unset", signedIn((u, c) -> store.setFavorite(u, c.json(), false)));
        post("/api/favorite/setsort", signedIn((u, c) -> store.sortFavorites(u, c.json())));
        post("/api/favorite/setvisited", signedIn((u, c) -> store.setVisited(u, c.json())));
        get("/api/profile/guest-card", signedIn((u, c) -> store.guestCard(u)));
        get("/api/profile/get", signedIn((u, c) -> store.profile(u)));
        post("/api/profile/save", signedIn((u, c) -> store.saveProfile(u, c.json())));
        post("/api/file/add", signedIn((u, c) -> upload(c)));
        post("/api/auth/login", c -> store.login(c.json()));
        post("/api/auth/register", c -> store.register(c.json()));
        post("/api/auth/restore", c -> store.restore(c.json()));
        post("/api/auth/logout", c -> store.logout(c.token));
    }

    private void get(String path, Function<Call, JsonObject> route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Function<Call, JsonObject> route) {
        routes.put("POST " + path, route);
    }

    /** The user of the raw token in Authorization, or an "error" answer without one. */
    private Function<Call, JsonObject> signedIn(BiFunction<Store.User, Call, JsonObject> route) {
        return c -> {
            Store.User u = store.user(c.token);
            return u == null ? Store.error("Требуется авторизация") : route.apply(u, c);
        };
    }

    /** Stores the multipart part named "file". */
    private JsonObject upload(Call c) {
        String boundary = c.contentType == null ? null : c.contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || boundary.equals(c.contentType)) return Store.error("Ожидается multipart/form-data");
        // ISO-8859-1 maps bytes to chars one to one, so indexes in the text are indexes in the body.
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, at + delimiter.length());
            int headEnd = text.indexOf("\r\n\r\n", at);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = text.substring(at, headEnd);
            if (head.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"file\".*")) {
                String type = head.replaceFirst("(?is).*content-type:\\s*([^\r\n]+).*", "$1");
                return store.saveFile(Arrays.copyOfRange(c.body, headEnd + 4, next),
                        type.equals(head) ? "application/octet-stream" : type.trim());
            }
            at = next + 2;
        }
        return Store.error("Нет части \"file\"");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.matches("/files/\\d+")) {
                int id = Integer.parseInt(path.substring(7));
                byte[] bytes = store.file(id);
                if (bytes != null) {
                    send(ex, 200, store.fileType(id), bytes);
                    return;
                }
            }
            Function<Call, JsonObject> route = routes.get(ex.getRequestMethod() + " " + path);
            JsonObject answer;
            int status = 200;
            if (route == null) {
                status = 404;
                answer = Store.error("Нет такого адреса: " + ex.getRequestMethod() + " " + path);
            } else {
                try {
                    answer = route.apply(new Call(ex));
                } catch (RuntimeException e) { // a malformed request: missing or unreadable parameters
                    status = 400;
                    answer = Store.error("Неверный запрос: " + e);
                }
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void start() {
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts on args[0] (default 8080) and prints the base URL. */
    public static void main(String[] args) {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println(server.baseUrl());
    }
}
