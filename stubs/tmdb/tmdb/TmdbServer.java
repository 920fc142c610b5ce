// Stand-in for the TMDB API v3 used by tests and the README start: serves answers computed from stubs/tmdb/data.json.
package tmdb;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * A small TMDB v3 look-alike on 127.0.0.1. Every answer is computed from the data set (movies, tv
 * shows with seasons and episodes, people, providers, genres); api_key and language are ignored.
 * Unknown ids and paths answer 404 with TMDB's status_code 34 body. Pages hold 20 items, as TMDB's.
 * HTTP is served from a plain socket (one request per connection, handled on a thread pool) rather
 * than com.sun.net.httpserver, because that server rejects the unencoded "|" that OkHttp sends in
 * TMDB's OR-lists such as with_genres=28|12.
 */
public class TmdbServer {
    public static final String DEFAULT_DATA = "stubs/tmdb/data.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswer;
    private final JsonObject data;
    private final int pageSize;
    private final Map<String, Map<Integer, JsonObject>> titles = new HashMap<>();
    private final Map<Integer, JsonObject> people, companies, networks, providers = new LinkedHashMap<>();

    /** Starts on 127.0.0.1 with an ephemeral port, reading stubs/tmdb/data.json from the working directory. */
    public static TmdbServer start() {
        return start(0);
    }

    public static TmdbServer start(int port) {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static TmdbServer start(int port, Path dataFile) {
        try {
            return new TmdbServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException("TMDB stand-in could not start with " + dataFile.toAbsolutePath(), e);
        }
    }

    /** For example "http://127.0.0.1:40123/3", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/3";
    }

    /**
     * True while a request has been accepted and its answer is not yet written, and for a moment
     * after, while the app reads it (tests wait on it).
     */
    public boolean busy() {
        return inFlight.get() > 0 || System.currentTimeMillis() - lastAnswer < 250;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    /** Starts on the port in args[0] (default 8089); args[1] may name another data file. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        System.out.println(start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA)).baseUrl());
        Thread.currentThread().join(); // serve until the process is stopped
    }

    private TmdbServer(int port, Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        // A page_size key in the data file overrides the 20 items per page that TMDB always uses.
        pageSize = data.has("page_size") ? data.get("page_size").getAsInt() : 20;
        titles.put("movie", index(data, "movies", "id"));
        titles.put("tv", index(data, "tv", "id"));
        people = index(data, "people", "id");
        companies = index(data, "companies", "id");
        networks = index(data, "networks", "id");
        providers.putAll(index(data, "providers", "provider_id"));
        // Derived fields: season ids, episode ids and numbers, and each show's first_air_date.
        for (JsonObject tv : titles.get("tv").values()) {
            int tvId = tv.get("id").getAsInt();
            String first = null;
            for (JsonObject s : list(tv, "seasons")) {
                int n = s.get("season_number").getAsInt(), e = 0;
                s.addProperty("id", tvId * 100 + n);
                for (JsonObject ep : list(s, "episodes")) {
                    ep.addProperty("id", tvId * 10000 + n * 100 + ++e);
                    ep.addProperty("episode_number", e);
                    ep.addProperty("season_number", n);
                    if (n > 0 && (first == null || str(ep, "air_date").compareTo(first) < 0)) first = str(ep, "air_date");
                }
            }
            tv.addProperty("first_air_date", first);
        }
        socket = new ServerSocket(port, 100, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tmdb-stub");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket c = socket.accept();
                    inFlight.incrementAndGet();
                    pool.execute(() -> serve(c));
                } catch (IOException | RejectedExecutionException e) {
                    // socket closed by stop()
                }
            }
        });
    }

    // ---------------------------------------------------------------- HTTP and routing

    @SuppressWarnings("serial")
    private static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static ApiError notFound() {
        return new ApiError(404, 34, "The resource you requested could not be found.");
    }

    /** Reads one request (request line and headers; a GET has no body) and writes one response. */
    private void serve(Socket c) {
        try (c; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            c.setSoTimeout(15000);
            String[] line = readLine(in).split(" ");
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                // headers are not needed
            }
            int status = 200;
            JsonElement body;
            try {
                String target = line.length > 1 ? line[1] : "/";
                int qm = target.indexOf('?');
                String path = (qm < 0 ? target : target.substring(0, qm)).replaceAll("/+$", "");
                if (!line[0].equals("GET") || !path.startsWith("/3/")) throw notFound();
                body = route(path.substring(3).split("/"), query(qm < 0 ? null : target.substring(qm + 1)));
            } catch (ApiError e) {
                status = e.status;
                body = obj("success", false, "status_code", e.code, "status_message", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                body = obj("success", false, "status_code", 11, "status_message", "Internal error: " + e);
            }
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : status == 400 ? "Bad Request" : "Internal Server Error";
            out.write(("HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            // client went away or sent no request
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch = in.read(); ch != '\n'; ch = in.read()) {
            if (ch < 0) throw new IOException("connection closed");
            if (ch != '\r' && b.size() < 65536) b.write(ch);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray "%" is kept as it is
        }
    }

    private JsonElement route(String[] s, Map<String, String> q) {
        String a = s[0];
        int n = s.length;
        if (isType(a) && n >= 2) {
            JsonObject t = find(titles.get(a), s[1]);
            // The query is not passed on, so append_to_response has no effect; TMDB folds each
            // named sub-resource, such as credits, into the details answer.
            if (n == 2) return details(a, t);
            if (n == 3 && s[2].equals("credits")) return credits(t);
            if (n == 3 && s[2].equals("images")) return images(t);
            if (n == 3 && s[2].equals("videos")) return videos(a, t);
            if (n == 4 && s[2].equals("watch") && s[3].equals("providers")) return titleProviders(a, t);
            if (n == 4 && a.equals("tv") && s[2].equals("season")) return season(t, s[3]);
        }
        if (a.equals("person") && n >= 2) return person(find(people, s[1]), n == 2 ? "" : s[2], n);
        if (a.equals("trending") && n == 3 && s[2].matches("day|week")) return trending(s[1], s[2], q);
        if (a.equals("discover") && n == 2 && isType(s[1])) return discover(s[1], q);
        if (a.equals("search") && n == 2 && s[1].matches("multi|movie|tv|person")) return search(s[1], q);
        if (a.equals("genre") && n == 3 && isType(s[1]) && s[2].equals("list")) return obj("genres", data.get(s[1] + "_genres"));
        if (a.equals("watch") && n == 3 && s[1].equals("providers") && isType(s[2])) return providerList(s[2], q.get("watch_region"));
        // Other TMDB paths, such as configuration or a title's recommendations and external_ids,
        // end here with a 404.
        throw notFound();
    }

    private static boolean isType(String t) {
        return t.equals("movie") || t.equals("tv");
    }

    private static JsonObject find(Map<Integer, JsonObject> m, String id) {
        JsonObject o = id.matches("\\d{1,9}") ? m.get(Integer.parseInt(id)) : null;
        if (o == null) throw notFound();
        return o;
    }

    private static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    // ---------------------------------------------------------------- movie / tv details

    private JsonObject details(String type, JsonObject t) {
        boolean movie = type.equals("movie");
        // adult is always false and include_adult is never read; TMDB reports each title's own
        // flag.
        JsonObject o = obj("adult", false);
        copy(o, t, "backdrop_path");
        if (movie) {
            // Always null; for a movie that belongs to a collection, TMDB gives the collection's
            // id, name, poster_path and backdrop_path here.
            o.add("belongs_to_collection", JsonNull.INSTANCE);
            o.addProperty("budget", t.has("budget") ? t.get("budget").getAsLong() : 0);
        } else {
            JsonArray created = new JsonArray();
            for (int pid : ints(t, "created_by")) {
                JsonObject c = obj("id", pid, "credit_id", creditId(t, pid, 9, 0));
                copy(c, people.get(pid), "name", "gender", "profile_path");
                created.add(c);
            }
            o.add("created_by", created);
            copy(o, t, "episode_run_time", "first_air_date");
        }
        JsonArray genres = new JsonArray();
        for (JsonObject g : list(data, type + "_genres")) if (ints(t, "genre_ids").contains(g.get("id").getAsInt())) genres.add(g);
        o.add("genres", genres);
        o.addProperty("homepage", t.has("homepage") ? str(t, "homepage") : "");
        copy(o, t, "id");
        if (movie) {
            copy(o, t, "imdb_id");
            o.add("origin_country", arr(t.getAsJsonArray("countries").get(0)));
        } else {
            List<JsonObject> eps = episodes(t);
            JsonObject last = null, next = null;
            for (JsonObject ep : eps) {
                if (aired(ep)) last = ep;
                else if (next == null) next = ep;
            }
            o.addProperty("in_production", str(t, "status").equals("Returning Series"));
            copy(o, t, "languages");
            o.add("last_air_date", last == null ? JsonNull.INSTANCE : last.get("air_date"));
            o.add("last_episode_to_air", last == null ? JsonNull.INSTANCE : episode(t, last, false));
            copy(o, t, "name");
            o.add("next_episode_to_air", next == null ? JsonNull.INSTANCE : episode(t, next, false));
            JsonArray nets = new JsonArray();
            for (int id : ints(t, "networks")) nets.add(copy(new JsonObject(), networks.get(id), "id", "logo_path", "name", "origin_country"));
            o.add("networks", nets);
            o.addProperty("number_of_episodes", eps.size());
            o.addProperty("number_of_seasons", list(t, "seasons").stream().filter(s -> s.get("season_number").getAsInt() > 0).count());
            copy(o, t, "origin_country");
        }
        copy(o, t, "original_language");
        String name = movie ? "title" : "name";
        o.addProperty("original_" + name, str(t, t.has("original_" + name) ? "original_" + name : name));
        copy(o, t, "overview", "popularity", "poster_path");
        JsonArray comps = new JsonArray(), countries = new JsonArray(), spoken = new JsonArray();
        for (int id : ints(t, "companies")) comps.add(copy(new JsonObject(), companies.get(id), "id", "logo_path", "name", "origin_country"));
        o.add("production_companies", comps);
        for (JsonElement c : t.getAsJsonArray(t.has("countries") ? "countries" : "origin_country")) {
            countries.add(obj("iso_3166_1", c, "name", data.getAsJsonObject("countries").get(c.getAsString())));
        }
        o.add("production_countries", countries);
        if (movie) {
            copy(o, t, "release_date");
            o.addProperty("revenue", t.has("revenue") ? t.get("revenue").getAsLong() : 0);
            copy(o, t, "runtime");
        } else {
            JsonArray seasons = new JsonArray();
            for (JsonObject s : list(t, "seasons")) {
                JsonObject so = copy(new JsonObject(), s, "air_date");
                so.addProperty("episode_count", s.getAsJsonArray("episodes").size());
                copy(so, s, "id", "name", "overview", "poster_path", "season_number");
                so.addProperty("vote_average", seasonVote(s));
                seasons.add(so);
            }
            o.add("seasons", seasons);
        }
        for (JsonElement l : t.getAsJsonArray("languages")) {
            JsonArray names = data.getAsJsonObject("languages").getAsJsonArray(l.getAsString());
            spoken.add(obj("english_name", names.get(0), "iso_639_1", l, "name", names.get(1)));
        }
        o.add("spoken_languages", spoken);
        copy(o, t, "status");
        o.addProperty("tagline", t.has("tagline") ? str(t, "tagline") : "");
        if (movie) copy(o, t, "title").addProperty("video", false);
        else copy(o, t, "type");
        return copy(o, t, "vote_average", "vote_count");
    }

    /** Cast rows are [personId, character], crew rows [personId, job, department]; tv creators default to crew. */
    private static List<JsonArray> rows(JsonObject t, String key) {
        List<JsonArray> out = new ArrayList<>();
        if (t.has(key)) for (JsonElement e : t.getAsJsonArray(key)) out.add(e.getAsJsonArray());
        else if (key.equals("crew")) for (int pid : ints(t, "created_by")) out.add(arr(pid, "Executive Producer", "Production"));
        return out;
    }

    private static Set<Integer> credited(JsonObject t, String... keys) {
        Set<Integer> ids = new HashSet<>();
        for (String k : keys) for (JsonArray r : rows(t, k)) ids.add(r.get(0).getAsInt());
        return ids;
    }

    private static String creditId(JsonObject t, int personId, int kind, int idx) {
        // Credit ids are computed from the title id, the person id, a kind code and the row index,
        // where TMDB returns its own stored ids.
        return String.format("5e%06x%08x%08x", t.get("id").getAsInt(), personId, kind * 1000 + idx);
    }

    private JsonObject personBase(int pid) {
        JsonObject p = people.get(pid), o = obj("adult", false);
        copy(o, p, "gender", "id", "known_for_department", "name");
        o.add("original_name", p.get("name"));
        return copy(o, p, "popularity", "profile_path");
    }

    private JsonObject credits(JsonObject t) {
        JsonArray cast = new JsonArray(), crew = new JsonArray();
        List<JsonArray> rows = rows(t, "cast");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject c = personBase(rows.get(i).get(0).getAsInt());
            if (t.has("title")) c.addProperty("cast_id", i + 1);
            c.add("character", rows.get(i).get(1));
            c.addProperty("credit_id", creditId(t, c.get("id").getAsInt(), 1, i));
            cast.add(copyInto(c, "order", i));
        }
        rows = rows(t, "crew");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject c = personBase(rows.get(i).get(0).getAsInt());
            c.addProperty("credit_id", creditId(t, c.get("id").getAsInt(), 2, i));
            crew.add(copyInto(copyInto(c, "department", rows.get(i).get(2)), "job", rows.get(i).get(1)));
        }
        return obj("id", t.get("id"), "cast", cast, "crew", crew);
    }

    private JsonObject images(JsonObject t) {
        return obj("id", t.get("id"), "backdrops", imageList(t.get("backdrop_path"), t.getAsJsonArray("backdrops"), 1920, 1080, null),
                "logos", imageList(null, t.getAsJsonArray("logos"), 1280, 400, "en"),
                "posters", imageList(t.get("poster_path"), t.getAsJsonArray("posters"), 1000, 1500, "en"));
    }

    /** The title's own backdrop/poster comes first, then the extra paths of the data set. */
    private static JsonArray imageList(JsonElement main, JsonArray more, int w, int h, String lang) {
        List<JsonElement> paths = new ArrayList<>();
        if (main != null && !main.isJsonNull()) paths.add(main);
        if (more != null) more.forEach(paths::add);
        JsonArray out = new JsonArray();
        for (int i = 0; i < paths.size(); i++) {
            // Each image gets the fixed size set for its kind, and its votes fall with position:
            // 5.6 and 8 votes for the first image, then 5.4 and 6. TMDB reports each image's own
            // size, language and votes.
            out.add(obj("aspect_ratio", Math.round(w * 1000.0 / h) / 1000.0, "height", h, "iso_639_1", lang, "file_path", paths.get(i),
                    "vote_average", Math.round((5.6 - i * 0.2) * 1000) / 1000.0, "vote_count", Math.max(0, 8 - 2 * i), "width", w));
        }
        return out;
    }

    private JsonObject videos(String type, JsonObject t) {
        String date = str(t, type.equals("movie") ? "release_date" : "first_air_date");
        JsonArray results = new JsonArray();
        List<JsonObject> vs = list(t, "videos");
        for (int i = 0; i < vs.size(); i++) {
            JsonObject v = vs.get(i);
            // Language, country, site and size are fixed, and published_at falls 30 days per
            // position before the title's date, 30 days for the first video and 60 for the second;
            // TMDB reports each video's own values.
            results.add(obj("iso_639_1", "en", "iso_3166_1", "US", "name", v.get("name"), "key", v.get("key"), "site", "YouTube",
                    "size", 1080, "type", v.get("type"), "official", !v.has("official") || v.get("official").getAsBoolean(),
                    "published_at", LocalDate.parse(date).minusDays(30L * (i + 1)) + "T16:00:00.000Z",
                    "id", String.format("64%06x%016x", t.get("id").getAsInt(), str(v, "key").hashCode() & 0xffffffffL)));
        }
        return obj("id", t.get("id"), "results", results);
    }

    private JsonObject titleProviders(String type, JsonObject t) {
        JsonObject results = new JsonObject(), watch = t.getAsJsonObject("watch");
        for (String region : watch.keySet()) {
            JsonObject r = obj("link", "https://www.themoviedb.org/" + type + "/" + t.get("id") + "/watch?locale=" + region);
            JsonObject kinds = watch.getAsJsonObject(region);
            for (String kind : kinds.keySet()) {
                JsonArray entries = new JsonArray();
                for (int pid : ints(kinds, kind)) {
                    JsonObject p = providers.get(pid);
                    entries.add(obj("logo_path", p.get("logo_path"), "provider_id", pid, "provider_name", p.get("provider_name"),
                            "display_priority", priority(p, region)));
                }
                r.add(kind, entries);
            }
            results.add(region, r);
        }
        return obj("id", t.get("id"), "results", results);
    }

    private static int priority(JsonObject p, String region) {
        JsonObject pr = p.getAsJsonObject("display_priorities");
        if (region != null && pr.has(region)) return pr.get(region).getAsInt();
        return pr.has("US") ? pr.get("US").getAsInt() : pr.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).min().orElse(99);
    }

    private JsonObject providerList(String type, String region) {
        JsonArray results = new JsonArray();
        for (JsonObject p : providers.values()) {
            if (!p.get(type).getAsBoolean()) continue;
            if (region != null && !region.isEmpty() && !p.getAsJsonObject("display_priorities").has(region)) continue;
            results.add(obj("display_priorities", p.get("display_priorities"), "display_priority", priority(p, region),
                    "logo_path", p.get("logo_path"), "provider_name", p.get("provider_name"), "provider_id", p.get("provider_id")));
        }
        return obj("results", results);
    }

    // ---------------------------------------------------------------- seasons / episodes

    /** Regular (season >= 1) episodes in air order. */
    private static List<JsonObject> episodes(JsonObject tv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(tv, "seasons")) if (s.get("season_number").getAsInt() > 0) out.addAll(list(s, "episodes"));
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "air_date")).thenComparing(num("id")));
        return out;
    }

    private static boolean airsBetween(JsonObject tv, String from, String to) {
        for (JsonObject s : list(tv, "seasons")) {
            for (JsonObject e : list(s, "episodes")) if (inRange(str(e, "air_date"), from, to)) return true;
        }
        return false;
    }

    private static boolean aired(JsonObject ep) {
        return str(ep, "air_date").compareTo(today()) <= 0;
    }

    private static double seasonVote(JsonObject s) {
        double avg = list(s, "episodes").stream().filter(TmdbServer::aired).mapToDouble(e -> e.get("vote_average").getAsDouble()).average().orElse(0);
        return Math.round(avg * 10) / 10.0;
    }

    private JsonObject episode(JsonObject tv, JsonObject ep, boolean full) {
        int count = list(tv, "seasons").stream().filter(s -> s.get("season_number").equals(ep.get("season_number")))
                .findFirst().get().getAsJsonArray("episodes").size();
        boolean aired = aired(ep);
        JsonObject o = copy(new JsonObject(), ep, "air_date", "episode_number");
        // Only finale or standard; TMDB also marks mid-season finales with mid_season.
        o.addProperty("episode_type", ep.get("episode_number").getAsInt() == count ? "finale" : "standard");
        // production_code is always empty here; TMDB gives an episode's code when it has one.
        copy(o, ep, "id", "name", "overview").addProperty("production_code", "");
        copy(o, ep, "runtime", "season_number").add("show_id", tv.get("id"));
        copy(o, ep, "still_path").addProperty("vote_average", aired ? ep.get("vote_average").getAsDouble() : 0.0);
        // An aired episode's vote count is derived from its id and falls between 3 and 19; it is
        // not counted from votes.
        o.addProperty("vote_count", aired ? 3 + ep.get("id").getAsInt() % 17 : 0);
        // crew and guest_stars are always empty here; TMDB lists each episode's crew and guest
        // stars.
        if (full) copyInto(copyInto(o, "crew", new JsonArray()), "guest_stars", new JsonArray());
        return o;
    }

    private JsonObject season(JsonObject tv, String number) {
        JsonObject s = list(tv, "seasons").stream().filter(c -> c.get("season_number").getAsString().equals(number))
                .findFirst().orElseThrow(TmdbServer::notFound);
        JsonArray eps = new JsonArray();
        for (JsonObject e : list(s, "episodes")) eps.add(episode(tv, e, true));
        JsonObject o = obj("_id", String.format("52%022x", s.get("id").getAsLong()), "air_date", s.get("air_date"), "episodes", eps);
        copy(o, s, "name", "overview", "id", "poster_path", "season_number");
        return copyInto(o, "vote_average", seasonVote(s));
    }

    // ---------------------------------------------------------------- people

    private JsonObject person(JsonObject p, String sub, int n) {
        int pid = p.get("id").getAsInt();
        if (n == 2) {
            // A person's adult flag is always false here, where TMDB reports each person's own
            // flag.
            return copy(obj("adult", false), p, "also_known_as", "biography", "birthday", "deathday", "gender", "homepage", "id",
                    "imdb_id", "known_for_department", "name", "place_of_birth", "popularity", "profile_path");
        }
        if (n == 3 && sub.equals("external_ids")) {
            return copy(obj("id", pid), p, "freebase_mid", "freebase_id", "imdb_id", "tvrage_id", "wikidata_id", "facebook_id",
                    "instagram_id", "tiktok_id", "twitter_id", "youtube_id");
        }
        // Other person sub-resources that TMDB serves, such as movie_credits, combined_credits and
        // images, answer 404 here.
        throw notFound();
    }

    // ---------------------------------------------------------------- lists: trending, search, discover

    private JsonObject summary(String type, JsonObject t, boolean withMediaType) {
        if (type.equals("person")) return personSummary(t, withMediaType);
        boolean movie = type.equals("movie");
        String name = movie ? "title" : "name";
        JsonObject o = copy(obj("adult", false), t, "backdrop_path", "genre_ids", "id");
        if (withMediaType) o.addProperty("media_type", type);
        if (!movie) copy(o, t, "origin_country");
        copy(o, t, "original_language").addProperty("original_" + name, str(t, t.has("original_" + name) ? "original_" + name : name));
        copy(o, t, "overview", "popularity", "poster_path", movie ? "release_date" : "first_air_date", name);
        if (movie) o.addProperty("video", false);
        return copy(o, t, "vote_average", "vote_count");
    }

    private JsonObject personSummary(JsonObject p, boolean withMediaType) {
        int pid = p.get("id").getAsInt();
        JsonObject o = personBase(pid);
        if (withMediaType) o.addProperty("media_type", "person");
        List<JsonObject[]> known = new ArrayList<>();
        for (String type : new String[]{"movie", "tv"}) {
            for (JsonObject t : titles.get(type).values()) {
                if (credited(t, "cast", "crew").contains(pid)) known.add(new JsonObject[]{t, summary(type, t, true)});
            }
        }
        known.sort(Comparator.comparingDouble(k -> -k[0].get("popularity").getAsDouble()));
        JsonArray kf = new JsonArray();
        known.stream().limit(3).forEach(k -> kf.add(k[1]));
        return copyInto(o, "known_for", kf);
    }

    private JsonObject page(List<JsonObject> items, Map<String, String> q) {
        String raw = q.getOrDefault("page", "1").trim();
        int page = raw.matches("\\d{1,3}") ? Integer.parseInt(raw) : 0;
        if (page < 1 || page > 500) {
            throw new ApiError(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) results.add(items.get(i));
        return obj("page", page, "results", results, "total_pages", Math.max(1, (items.size() + pageSize - 1) / pageSize),
                "total_results", items.size());
    }

    /** (type, data object) pairs of the given media types, in data-set order. */
    private List<Object[]> pool(List<String> types) {
        List<Object[]> out = new ArrayList<>();
        for (String ty : types) for (JsonObject t : (ty.equals("person") ? people : titles.get(ty)).values()) out.add(new Object[]{ty, t});
        return out;
    }

    private List<JsonObject> rank(List<Object[]> hits, ToDoubleFunction<JsonObject> score, boolean withMediaType) {
        hits.sort(Comparator.comparingDouble((Object[] h) -> -score.applyAsDouble((JsonObject) h[1]))
                .thenComparingInt(h -> ((JsonObject) h[1]).get("id").getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] h : hits) out.add(summary((String) h[0], (JsonObject) h[1], withMediaType));
        return out;
    }

    /** week ranks by popularity; day by popularity times (rating - 5), so the windows differ and unrated titles sink. */
    private JsonObject trending(String type, String window, Map<String, String> q) {
        if (!type.matches("all|movie|tv|person")) throw notFound();
        List<Object[]> all = pool(type.equals("all") ? List.of("movie", "tv") : List.of(type));
        return page(rank(all, t -> t.get("popularity").getAsDouble() * (window.equals("day") && t.has("vote_average")
                ? Math.max(0.1, t.get("vote_average").getAsDouble() - 5) : 1), true), q);
    }

    /** Case-insensitive substring of title/name (and original or also-known-as names), by popularity. */
    private JsonObject search(String kind, Map<String, String> q) {
        // Filters that TMDB search accepts, such as year, primary_release_year,
        // first_air_date_year and include_adult, are never read.
        String query = q.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        List<Object[]> hits = pool(kind.equals("multi") ? List.of("movie", "tv", "person") : List.of(kind));
        hits.removeIf(h -> {
            JsonObject t = (JsonObject) h[1];
            List<String> names = new ArrayList<>();
            for (String k : new String[]{"title", "original_title", "name", "original_name"}) if (t.has(k)) names.add(str(t, k));
            if (t.has("also_known_as")) t.getAsJsonArray("also_known_as").forEach(a -> names.add(a.getAsString()));
            return query.isEmpty() || names.stream().noneMatch(s -> s.toLowerCase(Locale.ROOT).contains(query));
        });
        return page(rank(hits, t -> t.get("popularity").getAsDouble(), kind.equals("multi")), q);
    }

    /** Ids joined by "," must all be present; ids joined by "|" need only one. */
    private static boolean matches(String spec, Set<Integer> have) {
        if (spec == null || spec.trim().isEmpty()) return true;
        boolean any = spec.contains("|");
        for (String part : spec.split("[|,]")) {
            if (part.trim().isEmpty()) continue;
            boolean hit = part.trim().matches("\\d{1,9}") && have.contains(Integer.parseInt(part.trim()));
            if (any == hit) return any;
        }
        return !any;
    }

    private static boolean inRange(String value, String gte, String lte) {
        boolean noGte = gte == null || gte.isEmpty(), noLte = lte == null || lte.isEmpty();
        if (noGte && noLte) return true;
        return value != null && (noGte || value.compareTo(gte) >= 0) && (noLte || value.compareTo(lte) <= 0);
    }

    private static boolean numRange(double v, String gte, String lte) {
        return (gte == null || gte.isEmpty() || v >= Double.parseDouble(gte)) && (lte == null || lte.isEmpty() || v <= Double.parseDouble(lte));
    }

    private JsonObject discover(String type, Map<String, String> q) {
        boolean movie = type.equals("movie");
        String dateKey = movie ? "release_date" : "first_air_date";
        String region = q.get("watch_region");
        // Only the filters added below apply; other TMDB discover parameters are never read, such
        // as with_original_language, vote_count.gte, with_runtime.gte, with_keywords and
        // with_watch_monetization_types.
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        filters.add(t -> matches(q.get("with_genres"), new HashSet<>(ints(t, "genre_ids"))));
        filters.add(t -> matches(q.get("with_cast"), credited(t, "cast")));
        filters.add(t -> matches(q.get("with_crew"), credited(t, "crew")));
        filters.add(t -> matches(q.get("with_people"), credited(t, "cast", "crew")));
        filters.add(t -> { // any monetization type (flatrate, rent, buy) in watch_region, or in any region without one
            Set<Integer> have = new HashSet<>();
            JsonObject watch = t.getAsJsonObject("watch");
            for (String r : watch.keySet()) {
                if (region != null && !region.isEmpty() && !r.equalsIgnoreCase(region)) continue;
                for (String kind : watch.getAsJsonObject(r).keySet()) have.addAll(ints(watch.getAsJsonObject(r), kind));
            }
            return matches(q.get("with_watch_providers"), have);
        });
        if (movie) {
            filters.add(t -> inRange(str(t, dateKey), q.get("primary_release_date.gte"), q.get("primary_release_date.lte")));
            filters.add(t -> inRange(str(t, dateKey), q.get("release_date.gte"), q.get("release_date.lte")));
        } else {
            filters.add(t -> inRange(str(t, dateKey), q.get("first_air_date.gte"), q.get("first_air_date.lte")));
            filters.add(t -> inRange(null, q.get("air_date.gte"), q.get("air_date.lte")) || airsBetween(t, q.get("air_date.gte"), q.get("air_date.lte")));
        }
        filters.add(t -> numRange(t.get("vote_average").getAsDouble(), q.get("vote_average.gte"), q.get("vote_average.lte")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles.get(type).values()) if (filters.stream().allMatch(f -> f.test(t))) found.add(t);
        // Sort keys TMDB accepts for this media type; anything else falls back to popularity.desc.
        String sort = q.getOrDefault("sort_by", "popularity.desc");
        int dot = sort.lastIndexOf('.');
        String field = dot < 0 ? sort : sort.substring(0, dot);
        boolean asc = dot >= 0 && sort.substring(dot + 1).equals("asc");
        Set<String> allowed = movie
                ? Set.of("popularity", "vote_average", "vote_count", "revenue", "primary_release_date", "release_date", "title", "original_title")
                : Set.of("popularity", "vote_average", "vote_count", "first_air_date", "name", "original_name");
        if (!allowed.contains(field)) {
            field = "popularity";
            asc = false;
        }
        String f = field, base = movie ? "title" : "name";
        Comparator<JsonObject> c = f.endsWith("date") ? Comparator.comparing((JsonObject t) -> str(t, dateKey))
                : f.endsWith(base) ? Comparator.comparing((JsonObject t) -> str(t, t.has(f) ? f : base).toLowerCase(Locale.ROOT))
                : num(f);
        found.sort((asc ? c : c.reversed()).thenComparing(num("id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : found) items.add(summary(type, t, false));
        return page(items, q);
    }

    // ---------------------------------------------------------------- JSON helpers

    private static Map<Integer, JsonObject> index(JsonObject data, String key, String idKey) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : list(data, key)) m.put(o.get(idKey).getAsInt(), o);
        return m;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsInt());
        return out;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static Comparator<JsonObject> num(String key) {
        return Comparator.comparingDouble(t -> t.has(key) && !t.get(key).isJsonNull() ? t.get(key).getAsDouble() : 0);
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; null values become JSON null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(json(v));
        return a;
    }

    /** Copies the keys from src in the given order; a key src lacks is written as null. */
    private static JsonObject copy(JsonObject dst, JsonObject src, String... keys) {
        for (String k : keys) dst.add(k, src.has(k) ? src.get(k) : JsonNull.INSTANCE);
        return dst;
    }

    private static JsonObject copyInto(JsonObject dst, String key, Object value) {
        dst.add(key, json(value));
        return dst;
    }
}
