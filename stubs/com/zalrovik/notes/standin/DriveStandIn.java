// Stand-in for Google Drive's v3 REST server (www.googleapis.com), which cannot be reached here:
// a small HTTP server on 127.0.0.1 that keeps each account's files in memory and answers the
// requests the real Drive client makes for GoogleDriveHelper: list by q, create (metadata only, or
// with content through a resumable upload), update (metadata, trashed, content), get metadata, download
// (alt=media). start() publishes its address in the system property drive.standin.url, where the
// GoogleAccountCredential stand-in sends every request with the account in the X-Account header.
package com.zalrovik.notes.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class DriveStandIn {

    public static final String URL_PROPERTY = "drive.standin.url";
    public static final String ACCOUNT_HEADER = "X-Account";

    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";
    private static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");
    private static final Pattern CLAUSE =
            Pattern.compile("(name|mimeType)\\s*=\\s*'(.*)'|'(.*)'\\s+in\\s+parents|trashed\\s*=\\s*(true|false)");

    private static final class StoredFile {
        String id;
        String name;
        String mimeType;
        List<String> parents = new ArrayList<>();
        long modifiedTime;
        boolean trashed;
        byte[] content = new byte[0];
    }

    // A resumable upload started by POST (new file) or PATCH (existing file), finished by the PUTs
    // of the content's chunks to its Location.
    private static final class Session {
        String account;
        StoredFile file;
        JsonObject metadata;
        ByteArrayOutputStream content = new ByteArrayOutputStream();
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Map<String, StoredFile>> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String url;
    private int lastId;

    /** Starts the server on a free port, sets drive.standin.url and returns that address. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    public synchronized void stop() {
        server.stop(0);
        System.clearProperty(URL_PROPERTY);
    }

    /** The text of the file called name in the folder called folder of account, or null. */
    public synchronized String read(String account, String folder, String name) {
        Map<String, StoredFile> files = files(account);
        for (StoredFile file : files.values()) {
            for (String parent : file.parents) {
                StoredFile dir = files.get(parent);
                if (file.name.equals(name) && dir != null && dir.name.equals(folder)) {
                    return new String(file.content, StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private Map<String, StoredFile> files(String account) {
        return accounts.computeIfAbsent(account, a -> new LinkedHashMap<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            synchronized (this) {
                respond(exchange);
            }
        } catch (RuntimeException e) {
            fail(exchange, new Failure(500, String.valueOf(e)));
        } catch (Failure failure) {
            fail(exchange, failure);
        } finally {
            exchange.close();
        }
    }

    private void fail(HttpExchange exchange, Failure failure) throws IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", failure.code);
        error.put("message", failure.getMessage());
        sendJson(exchange, failure.code, map("error", error));
    }

    private void respond(HttpExchange exchange) throws IOException, Failure {
        String method = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (method == null) method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readBody(exchange);
        String account = exchange.getRequestHeaders().getFirst(ACCOUNT_HEADER);
        if (account == null) throw new Failure(401, "No account given in " + ACCOUNT_HEADER);
        Map<String, StoredFile> files = files(account);

        if (query.containsKey("upload_id") && method.equals("PUT")) {
            Session session = sessions.get(query.get("upload_id"));
            if (session == null) throw new Failure(404, "No upload session " + query.get("upload_id"));
            session.content.write(body);
            Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range")));
            if (range.matches() && Long.parseLong(range.group(2)) + 1 < Long.parseLong(range.group(3))) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + range.group(2));
                send(exchange, 308, new byte[0]);
                return;
            }
            sessions.remove(query.get("upload_id"));
            StoredFile file = session.file != null ? session.file : create(files(session.account), session.metadata);
            if (session.file != null) update(file, session.metadata);
            file.content = session.content.toByteArray();
            sendJson(exchange, 200, json(file));
        } else if (path.equals(FILES) && method.equals("GET")) {
            List<Object> found = new ArrayList<>();
            for (StoredFile file : files.values()) {
                // Drive pages a listing and returns nextPageToken; this returns every match in one
                // response and ignores pageSize.
                if (matches(file, query.get("q"))) found.add(json(file));
            }
            sendJson(exchange, 200, map("files", found));
        } else if (path.equals(FILES) && method.equals("POST")) {
            sendJson(exchange, 200, json(create(files, metadata(body))));
        } else if (path.startsWith(FILES + "/") && method.equals("GET")) {
            StoredFile file = find(files, path.substring(FILES.length() + 1));
            if ("media".equals(query.get("alt"))) {
                exchange.getResponseHeaders().set("Content-Type", file.mimeType);
                send(exchange, 200, file.content);
            } else {
                sendJson(exchange, 200, json(file));
            }
        } else if (path.startsWith(FILES + "/") && method.equals("PATCH")) {
            StoredFile file = find(files, path.substring(FILES.length() + 1));
            update(file, metadata(body));
            sendJson(exchange, 200, json(file));
        } else if (path.startsWith(UPLOAD) && (method.equals("POST") || method.equals("PATCH"))) {
            if (!"resumable".equals(query.get("uploadType"))) {
                throw new Failure(400, "Only resumable uploads are served");
            }
            Session session = new Session();
            session.account = account;
            session.file = method.equals("PATCH") ? find(files, path.substring(UPLOAD.length() + 1)) : null;
            session.metadata = metadata(body);
            String type = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            if (type != null && !session.metadata.has("mimeType")) session.metadata.addProperty("mimeType", type);
            String id = UUID.randomUUID().toString();
            sessions.put(id, session);
            exchange.getResponseHeaders().set("Location", url + path + "?uploadType=resumable&upload_id=" + id);
            send(exchange, 200, new byte[0]);
        } else {
            // Drive also serves DELETE and copy; here they get 404.
            throw new Failure(404, "Not served: " + method + " " + path);
        }
    }

    private StoredFile create(Map<String, StoredFile> files, JsonObject metadata) {
        StoredFile file = new StoredFile();
        file.id = "file" + (++lastId);
        JsonElement parents = metadata.get("parents");
        if (parents != null && parents.isJsonArray()) {
            for (JsonElement parent : parents.getAsJsonArray()) file.parents.add(parent.getAsString());
        }
        update(file, metadata);
        if (file.mimeType == null) file.mimeType = "application/octet-stream";
        files.put(file.id, file);
        return file;
    }

    // Drive does not move a file through its parents on update, so only name, type and trashed change.
    private static void update(StoredFile file, JsonObject metadata) {
        if (metadata.has("name")) file.name = metadata.get("name").getAsString();
        if (metadata.has("mimeType")) file.mimeType = metadata.get("mimeType").getAsString();
        if (metadata.has("trashed")) file.trashed = metadata.get("trashed").getAsBoolean();
        file.modifiedTime = System.currentTimeMillis();
    }

    private static StoredFile find(Map<String, StoredFile> files, String id) throws Failure {
        StoredFile file = files.get(id);
        if (file == null) throw new Failure(404, "File not found: " + id);
        return file;
    }

    // q is clauses joined by "and": name='…', mimeType='…', '…' in parents and trashed=true|false.
    private static boolean matches(StoredFile file, String q) throws Failure {
        if (q == null || q.trim().isEmpty()) return true;
        // Drive's q also allows or, not, contains and parentheses; any such clause gets 400 here.
        for (String clause : q.trim().split("\\s+and\\s+")) {
            Matcher m = CLAUSE.matcher(clause.trim());
            if (!m.matches()) throw new Failure(400, "Invalid Value: q " + clause);
            if (m.group(4) != null) {
                if (file.trashed != Boolean.parseBoolean(m.group(4))) return false;
                continue;
            }
            String value = (m.group(2) != null ? m.group(2) : m.group(3)).replace("\\'", "'").replace("\\\\", "\\");
            boolean ok = "name".equals(m.group(1)) ? value.equals(file.name)
                    : "mimeType".equals(m.group(1)) ? value.equals(file.mimeType)
                    : file.parents.contains(value);
            if (!ok) return false;
        }
        return true;
    }

    private static Map<String, Object> json(StoredFile file) {
        SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Drive returns only the fields named by the fields parameter; this always returns all of
        // them.
        Map<String, Object> json = map("kind", "drive#file");
        json.put("id", file.id);
        json.put("name", file.name);
        json.put("mimeType", file.mimeType);
        json.put("parents", file.parents);
        json.put("trashed", file.trashed);
        json.put("modifiedTime", rfc3339.format(new Date(file.modifiedTime)));
        json.put("size", String.valueOf(file.content.length));
        return json;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static JsonObject metadata(byte[] body) throws Failure {
        if (body.length == 0) return new JsonObject();
        JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!json.isJsonObject()) throw new Failure(400, "File metadata must be a JSON object");
        return json.getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int code, Object json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, code, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
