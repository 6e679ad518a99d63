/*
 * Stand-in for the MaKub app's real backend server, which can't be had: a small HTTP server that answers the API the
 * client calls (every endpoint of /front/..., read off the client), computing each reply from in-memory state loaded
 * from a seed file (stubs/server/seed.json), plus the pictures and uploads it hands out under /files/.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubserver.Util.ApiError;

public final class StubServer {

    /** One endpoint: returns the reply object (result_code/result_desc are added when missing). */
    interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    /** One request: headers, the JSON body (empty object when none) and multipart parts. */
    static final class Req {
        final String path;
        final Map<String, String> headers = new HashMap<>();
        JsonObject json = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        String baseUrl;

        Req(String path) {
            this.path = path;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        boolean has(String key) {
            return json.has(key) && !json.get(key).isJsonNull();
        }

        String s(String key) {
            if (!has(key)) return "";
            JsonElement e = json.get(key);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key) {
            try {
                return has(key) ? json.get(key).getAsInt() : 0;
            } catch (RuntimeException e) {
                return 0;
            }
        }

        boolean b(String key) {
            try {
                return has(key) && json.get(key).getAsBoolean();
            } catch (RuntimeException e) {
                return false;
            }
        }

        JsonArray arr(String key) {
            return has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : new JsonArray();
        }

        /** A full URL for a server path such as "files/x.png" (kept as is when already a URL). */
        String url(String pathOrUrl) {
            if (Util.empty(pathOrUrl)) return "";
            if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
            return baseUrl + pathOrUrl;
        }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Routes whose reply the client reads as raw text: a success must end with "write_flag":true}. */
    private final java.util.Set<String> rawRoutes = new java.util.HashSet<>();
    final FilesApi files;

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        this.files = new FilesApi(state);
        new AuthApi(state).register(this);
        new CompanyApi(state).register(this);
        new EmployeeApi(state).register(this);
        files.register(this);
        new TimeSheetApi(state).register(this);
        new LeaveApi(state).register(this);
        new EventsApi(state).register(this);
        new FormApi(state).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the state of the seed file. */
    public static StubServer start(int port, String seedPath) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(State.load(seedPath), port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The pushes the server has sent so far (State.push), oldest first. */
    public List<String> pushes() {
        synchronized (state) {
            return new ArrayList<>(state.pushes);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        files.deleteUploads();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        StubServer s = start(port, seed);
        System.out.println("STUB SERVER listening on http://127.0.0.1:" + s.port() + "/front/");
        System.out.flush();
    }

    /** Registers "Area/method" (matched case-insensitively). */
    void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    void rawRoute(String path, Handler h) {
        route(path, h);
        rawRoutes.add(path.toLowerCase(Locale.ROOT));
    }

    // ================================================================ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.toLowerCase(Locale.ROOT).startsWith("front/")) path = path.substring(6);
            if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (Util.empty(host) ? "127.0.0.1:" + port() : host) + "/";
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equalsIgnoreCase(ex.getRequestMethod()) || "HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[][] file = new byte[1][];
                String type;
                synchronized (state) {
                    type = files.serve(path, file);
                }
                if (type == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, file[0]);
                }
                return;
            }
            Req r = new Req(path);
            r.baseUrl = base;
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String ct = Util.nz(r.header("Content-Type"));
            if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                r.parts.addAll(parseMultipart(ct, body));
            } else if (body.length > 0) {
                try {
                    JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) r.json = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: treated as an empty body
                }
            }
            String key = path.toLowerCase(Locale.ROOT);
            Map<String, Object> reply = answer(key, r);
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=UTF-8", out);
        } catch (Throwable t) {
            t.printStackTrace();
            byte[] out = GSON.toJson(Util.obj("result_code", "999", "result_desc", "Server error: " + t)).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=UTF-8", out);
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(String key, Req r) {
        Handler h = routes.get(key);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (h == null) {
            reply.put("result_code", "999");
            reply.put("result_desc", "Unknown endpoint: " + r.path);
            return reply;
        }
        synchronized (state) {
            try {
                Map<String, Object> m = h.handle(r);
                reply.put("result_code", "0");
                reply.put("result_desc", "success");
                if (m != null) reply.putAll(m);
            } catch (ApiError e) {
                reply.clear();
                reply.put("result_code", e.code);
                reply.put("result_desc", e.getMessage());
                reply.putAll(e.extra);
            } catch (Exception e) {
                e.printStackTrace();
                reply.clear();
                reply.put("result_code", "999");
                reply.put("result_desc", "Server error: " + e);
            }
        }
        if (rawRoutes.contains(key)) {
            // only a success ends in :true}, so the client keeps no error reply as its list
            reply.remove("write_flag");
            reply.put("write_flag", "0".equals(reply.get("result_code")));
        }
        return reply;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return parts;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4, dataEnd = next - 2; // CRLF before the next boundary
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) {
                    part.name = param(line, "name");
                    part.filename = param(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
