// Stand-in for the app's backend, written from the app's callers (TourismAPI, the model and response
// classes, TourismRepositoryImpl): the seed catalogue, the accounts and every answer, in memory only.
// Keys are the JSON names that the app's Gson policy (LOWER_CASE_WITH_UNDERSCORES) reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    private static final Locale RU = new Locale("ru");

    /** An account with what the app saves for it. */
    static final class User {
        int id;
        String name, email, password, sex;
        Integer cityId, photoId;
        final List<Integer> favorites = new ArrayList<>();
        final Map<Integer, Integer> visited = new HashMap<>();
    }

    private final String base;
    private final List<JsonObject> cities, objectTypes, tourTypes, objects, tours, partners, partnerFilters, comments;
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<Integer, String> fileTypes = new HashMap<>();
    private int nextFileId = 1, nextCommentId;

    Store(String base) {
        this.base = base;
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        cities = list(seed, "cities");
        objectTypes = list(seed, "object_types");
        tourTypes = list(seed, "tour_types");
        objects = list(seed, "objects");
        tours = list(seed, "tours");
        partners = list(seed, "partners");
        partnerFilters = list(seed, "partner_filters");
        comments = list(seed, "comments");
        nextCommentId = comments.stream().mapToInt(Store::id).max().orElse(0) + 1;
        for (JsonObject u : list(seed, "users")) {
            User user = newUser(str(u, "name"), str(u, "email"), str(u, "password"));
            user.sex = str(u, "sex");
            user.cityId = u.get("city").getAsInt();
        }
    }

    // ---- JSON helpers ----

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static double rating(JsonObject o) {
        String r = str(o, "rating");
        return r == null ? 0 : Double.parseDouble(r.replace(',', '.'));
    }

    private static JsonObject byId(List<JsonObject> items, int id) {
        return items.stream().filter(o -> id(o) == id).findFirst().orElse(null);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("code", 200);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    // ---- catalogue as one user sees it ----

    private JsonObject city(JsonObject item) {
        JsonObject c = byId(cities, item.get("city_id").getAsInt());
        return c == null ? null : c.deepCopy();
    }

    private long commentsCount(int id) {
        return comments.stream().filter(c -> c.get("object_id").getAsInt() == id).count();
    }

    private JsonObject object(JsonObject seed, User u) {
        int id = id(seed);
        JsonObject o = seed.deepCopy();
        o.remove("created");
        o.remove("city_id");
        o.add("city", city(seed));
        String map = str(seed, "map");
        if (map != null) {
            String[] ll = map.split(",");
            JsonObject c = new JsonObject();
            c.addProperty("lat", ll[0].trim());
            c.addProperty("lng", ll[1].trim());
            o.add("coordinates", c);
        }
        o.addProperty("comments_count", commentsCount(id));
        o.addProperty("favorite", u != null && u.favorites.contains(id) ? 1 : 0);
        o.addProperty("visited", u == null ? 0 : u.visited.getOrDefault(id, 0));
        return o;
    }

    private JsonObject tour(JsonObject seed, User u) {
        int id = id(seed);
        JsonObject t = seed.deepCopy();
        t.remove("created");
        t.remove("city_id");
        t.remove("object_ids");
        t.add("city", city(seed));
        List<JsonObject> objs = new ArrayList<>();
        seed.getAsJsonArray("object_ids").forEach(e -> objs.add(object(byId(objects, e.getAsInt()), u)));
        t.add("objects", array(objs));
        t.addProperty("comments_count", commentsCount(id));
        t.addProperty("favorite", u != null && u.favorites.contains(id) ? 1 : 0);
        return t;
    }

    private List<JsonObject> objects(List<JsonObject> seeds, User u) {
        return seeds.stream().map(o -> object(o, u)).collect(Collectors.toList());
    }

    private List<JsonObject> tours(List<JsonObject> seeds, User u) {
        return seeds.stream().map(t -> tour(t, u)).collect(Collectors.toList());
    }

    /** Each type that the items hold, with the count of its items: {id, name, count}. */
    private static JsonArray typeCounts(List<JsonObject> types, List<JsonObject> items, boolean keepEmpty) {
        JsonArray out = new JsonArray();
        for (JsonObject type : types) {
            long n = items.stream().filter(i -> str(type, "id").equals(str(i, "type"))).count();
            if (n == 0 && !keepEmpty) continue;
            JsonObject f = pick(type, "id", "name");
            f.addProperty("count", n);
            out.add(f);
        }
        return out;
    }

    // ---- lists, details, lookups ----

    /**
     * Object or tour list: search, city_id, type (ids), rating (at least), sort_by/sort, page/per_page;
     * the map list (onMap) holds only objects with coordinates.
     */
    JsonObject page(boolean ofTours, Map<String, String> q, User u, boolean onMap) {
        List<JsonObject> src = ofTours ? tours : objects;
        Predicate<JsonObject> keep = o -> true;
        String search = q.get("search");
        if (search != null) keep = keep.and(o -> str(o, "name").toLowerCase(RU).contains(search.toLowerCase(RU)));
        if (q.get("city_id") != null) keep = keep.and(o -> o.get("city_id").getAsInt() == Integer.parseInt(q.get("city_id")));
        if (q.get("type") != null && !q.get("type").isBlank()) {
            Set<String> types = Arrays.stream(q.get("type").split(",")).map(String::trim).collect(Collectors.toSet());
            keep = keep.and(o -> types.contains(str(o, "type")));
        }
        if (q.get("rating") != null) keep = keep.and(o -> rating(o) >= Double.parseDouble(q.get("rating")));
        if (onMap) keep = keep.and(o -> str(o, "map") != null);
        List<JsonObject> hits = src.stream().filter(keep).collect(Collectors.toList());

        String by = q.get("sort_by"), order = q.get("sort");
        Comparator<JsonObject> cmp = null;
        if ("DATE".equals(by)) cmp = Comparator.comparing(o -> str(o, "created"));
        if ("NAME".equals(by)) cmp = Comparator.comparing(o -> str(o, "name"), Collator.getInstance(RU));
        if ("RATING".equals(by)) cmp = Comparator.comparingDouble(Store::rating);
        if (cmp != null) {
            // Highest rating first unless ASC is asked for; date and name ascend unless DESC is.
            boolean descending = "RATING".equals(by) ? !"ASC".equals(order) : "DESC".equals(order);
            hits.sort(descending ? cmp.reversed() : cmp);
        }

        int perPage = Math.max(1, Integer.parseInt(q.getOrDefault("per_page", "100")));
        int from = (Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))) - 1) * perPage;
        List<JsonObject> pageItems = hits.subList(Math.min(from, hits.size()), Math.min(from + perPage, hits.size()));
        JsonObject out = new JsonObject();
        out.add("items", array(ofTours ? tours(pageItems, u) : objects(pageItems, u)));
        out.addProperty("items_count", hits.size());
        return out;
    }

    JsonObject objectDetails(int id, User u) {
        JsonObject o = byId(objects, id);
        return o == null ? error("Объект не найден") : object(o, u);
    }

    JsonObject tourDetails(int id, User u) {
        JsonObject t = byId(tours, id);
        return t == null ? error("Тур не найден") : tour(t, u);
    }

    JsonObject types(boolean ofTours) {
        JsonObject out = new JsonObject();
        out.add("types", array(ofTours ? tourTypes : objectTypes));
        return out;
    }

    /** The filter lists: cities that hold such items, the types, and the whole ratings present (highest first). */
    JsonObject filter(boolean ofTours) {
        List<JsonObject> items = ofTours ? tours : objects;
        JsonObject out = new JsonObject();
        out.add("cities", array(cities.stream()
                .filter(c -> items.stream().anyMatch(i -> i.get("city_id").getAsInt() == id(c)))
                .collect(Collectors.toList())));
        out.add("type", array((ofTours ? tourTypes : objectTypes).stream()
                .map(t -> pick(t, "id", "name")).collect(Collectors.toList())));
        JsonArray ratings = new JsonArray();
        items.stream().map(i -> (int) Math.floor(rating(i))).distinct().sorted(Comparator.reverseOrder())
                .forEach(r -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("rating", r);
                    ratings.add(o);
                });
        out.add("ratings", ratings);
        return out;
    }

    JsonObject cities() {
        JsonObject out = new JsonObject();
        out.add("list", array(cities));
        return out;
    }

    JsonObject cityDetails(int id, User u) {
        JsonObject city = byId(cities, id);
        if (city == null) return error("Город не найден");
        Predicate<JsonObject> inCity = i -> i.get("city_id").getAsInt() == id;
        List<JsonObject> objs = objects.stream().filter(inCity).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.add("city", city.deepCopy());
        out.add("tours", array(tours(tours.stream().filter(inCity).collect(Collectors.toList()), u)));
        out.add("objects", array(objects(objs, u)));
        out.add("objects_filter", typeCounts(objectTypes, objs, false));
        return out;
    }

    /** Home: newest tours, cities, the three best-rated tours as popular routes, best-rated objects and their types. */
    JsonObject home(User u) {
        List<JsonObject> newest = new ArrayList<>(tours);
        newest.sort(Comparator.comparing((JsonObject t) -> str(t, "created")).reversed());
        List<JsonObject> best = new ArrayList<>(tours);
        best.sort(Comparator.comparingDouble(Store::rating).reversed());
        List<JsonObject> topObjects = new ArrayList<>(objects);
        topObjects.sort(Comparator.comparingDouble(Store::rating).reversed());
        topObjects = topObjects.subList(0, Math.min(8, topObjects.size()));
        JsonObject out = new JsonObject();
        out.add("tours", array(tours(newest, u)));
        out.add("cities", array(cities));
        out.add("popular_routs", array(tours(best.subList(0, Math.min(3, best.size())), u).stream()
                .map(t -> pick(t, "id", "name", "preview_text", "preview_picture", "comments_count", "rating",
                        "price_min", "price_max", "type", "favorite"))
                .collect(Collectors.toList())));
        out.add("objects", array(objects(topObjects, u)));
        out.add("objects_filter", typeCounts(objectTypes, topObjects, false));
        return out;
    }

    JsonObject menu() {
        JsonObject out = new JsonObject();
        out.add("tours", typeCounts(tourTypes, tours, true));
        out.add("objects", typeCounts(objectTypes, objects, true));
        return out;
    }

    // ---- accounts ----

    User user(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    private User byEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User newUser(String name, String email, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.name = name;
        u.email = email;
        u.password = password;
        users.add(u);
        return u;
    }

    private JsonObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("id", u.id);
        return out;
    }

    JsonObject register(JsonObject r) {
        String name = str(r, "name"), email = str(r, "email"), password = str(r, "password");
        if (isBlank(name) || isBlank(email) || isBlank(password)) return error("Заполните имя, e-mail и пароль");
        if (byEmail(email) != null) return error("Пользователь с таким e-mail уже зарегистрирован");
        return session(newUser(name, email, password));
    }

    JsonObject login(JsonObject r) {
        User u = byEmail(String.valueOf(str(r, "email")));
        if (u == null || !u.password.equals(str(r, "password"))) return error("Неверный e-mail или пароль");
        return session(u);
    }

    JsonObject restore(JsonObject r) {
        User u = byEmail(String.valueOf(str(r, "email")));
        return u == null ? error("Пользователь с таким e-mail не найден") : ok("Инструкция отправлена на " + u.email);
    }

    JsonObject logout(String token) {
        if (token != null) usersByToken.remove(token);
        return ok("Вы вышли из профиля");
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    // ---- per user ----

    private String photoPath(Integer fileId) {
        return fileId == null ? null : base + "files/" + fileId;
    }

    JsonObject profile(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("first_name", u.name);
        out.addProperty("email", u.email);
        out.addProperty("gender", u.sex);
        if (u.cityId != null) out.add("city", byId(cities, u.cityId).deepCopy());
        if (u.photoId != null) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", u.photoId);
            photo.addProperty("path", photoPath(u.photoId));
            out.add("photo", photo);
        }
        return out;
    }

    /** Saves the fields that are sent: name, email, sex (M/F), city (id), password, file ({id} of an upload). */
    JsonObject saveProfile(User u, JsonObject r) {
        String email = str(r, "email"), sex = str(r, "sex");
        if (email != null && byEmail(email) != null && byEmail(email) != u) return error("Этот e-mail уже занят");
        if (sex != null && !sex.equals("M") && !sex.equals("F")) return error("Пол: M или F");
        Integer city = r.has("city") && !r.get("city").isJsonNull() ? r.get("city").getAsInt() : null;
        if (city != null && byId(cities, city) == null) return error("Город не найден");
        JsonObject file = r.has("file") && r.get("file").isJsonObject() ? r.getAsJsonObject("file") : null;
        Integer fileId = file == null || !file.has("id") ? null : file.get("id").getAsInt();
        if (fileId != null && !files.containsKey(fileId)) return error("Файл не найден");
        if (!isBlank(str(r, "name"))) u.name = str(r, "name");
        if (!isBlank(email)) u.email = email;
        if (sex != null) u.sex = sex;
        if (city != null) u.cityId = city;
        if (!isBlank(str(r, "password"))) u.password = str(r, "password");
        if (fileId != null) u.photoId = fileId;
        return ok("Профиль сохранён");
    }

    JsonObject saveFile(byte[] bytes, String contentType) {
        int id = nextFileId++;
        files.put(id, bytes);
        fileTypes.put(id, contentType);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    byte[] file(int id) {
        return files.get(id);
    }

    String fileType(int id) {
        return fileTypes.get(id);
    }

    JsonObject guestCard(User u) {
        String number = String.format("46000%08d", u.id);
        JsonObject out = new JsonObject();
        out.addProperty("barcode", base + "files/seed/barcode-" + number + ".png");
        out.addProperty("barcode_number", number);
        out.add("partners", array(partners));
        out.add("filter", typeCounts(partnerFilters, partners, false));
        return out;
    }

    JsonObject comments(int objectId, Map<String, String> q) {
        List<JsonObject> hits = comments.stream().filter(c -> c.get("object_id").getAsInt() == objectId)
                .sorted(Comparator.comparingLong((JsonObject c) -> c.get("date_insert").getAsLong()).reversed())
                .collect(Collectors.toList());
        int perPage = Math.max(1, Integer.parseInt(q.getOrDefault("per_page", "100")));
        JsonObject out = new JsonObject();
        out.add("items", array(hits.subList(0, Math.min(perPage, hits.size())).stream()
                .map(c -> pick(c, "id", "text", "rating", "date_insert", "user_name", "user_photo"))
                .collect(Collectors.toList())));
        out.addProperty("items_count", hits.size());
        return out;
    }

    /** A comment on an object or a tour (the ids do not overlap), signed with the user's name and photo. */
    JsonObject saveComment(User u, JsonObject r) {
        int target = r.get("object_id").getAsInt();
        if (byId(objects, target) == null && byId(tours, target) == null) return error("Объект не найден");
        if (isBlank(str(r, "text"))) return error("Напишите отзыв");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("object_id", target);
        c.addProperty("text", str(r, "text"));
        c.addProperty("rating", str(r, "rating"));
        c.addProperty("date_insert", System.currentTimeMillis() / 1000);
        c.addProperty("user_name", u.name);
        String photo = photoPath(u.photoId);
        c.addProperty("user_photo", photo == null ? "" : photo);
        comments.add(c);
        return ok("Отзыв сохранён");
    }

    // ---- favourites: one list of bare ids per user, objects and tours told apart by their id ----

    private List<Integer> favoritesOf(User u, boolean ofTours) {
        return u.favorites.stream().filter(id -> byId(ofTours ? tours : objects, id) != null).collect(Collectors.toList());
    }

    private static Boolean kind(String type) {
        return "object".equals(type) ? Boolean.FALSE : "tour".equals(type) ? Boolean.TRUE : null;
    }

    JsonObject setFavorite(User u, JsonObject r, boolean on) {
        int id = r.get("id").getAsInt();
        if (byId(objects, id) == null && byId(tours, id) == null) return error("Объект не найден");
        if (!on) u.favorites.remove(Integer.valueOf(id));
        else if (!u.favorites.contains(id)) u.favorites.add(id);
        return ok(on ? "Добавлено в избранное" : "Удалено из избранного");
    }

    /** The user's favourites by id; their saved order is what /api/favorite/get answers. */
    JsonObject favorites(User u) {
        JsonObject out = new JsonObject();
        out.add("objects", array(objects(favoritesOf(u, false).stream().sorted().map(id -> byId(objects, id))
                .collect(Collectors.toList()), u)));
        out.add("tours", array(tours(favoritesOf(u, true).stream().map(id -> byId(tours, id))
                .collect(Collectors.toList()), u)));
        return out;
    }

    JsonObject favoriteIds(User u, String type) {
        Boolean ofTours = kind(type);
        if (ofTours == null) return error("Тип: object или tour");
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        favoritesOf(u, ofTours).forEach(items::add);
        out.add("items", items);
        return out;
    }

    /** Puts the user's favourites of that kind in the order sent; ones left out follow in their old order. */
    JsonObject sortFavorites(User u, JsonObject r) {
        Boolean ofTours = kind(r.has("type") ? str(r, "type") : "object");
        if (ofTours == null) return error("Тип: object или tour");
        List<Integer> old = favoritesOf(u, ofTours);
        LinkedHashMap<Integer, Boolean> order = new LinkedHashMap<>();
        r.getAsJsonArray("items").forEach(e -> {
            if (old.contains(e.getAsInt())) order.put(e.getAsInt(), true);
        });
        old.forEach(id -> order.putIfAbsent(id, true));
        u.favorites.removeAll(old);
        u.favorites.addAll(order.keySet());
        return favoriteIds(u, ofTours ? "tour" : "object");
    }

    JsonObject setVisited(User u, JsonObject r) {
        int id = r.get("id").getAsInt();
        if (byId(objects, id) == null) return error("Объект не найден");
        u.visited.put(id, r.get("visited").getAsInt());
        return ok("Сохранено");
    }
}
