package stubserver;

import static stubserver.Util.obj;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import stubserver.State.Employee;
import stubserver.State.Info;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;
import stubserver.Util.ApiError;

/**
 * Upload/* and Information/* (api.md section 6), and the files the server hands out under /files/: generated
 * solid-colour pictures (files/color/RRGGBB.png), employee QR codes (files/qr/EMPID.png), uploads (files/upload/NAME) and
 * the help clips beside the seed (files/help/NAME, from its help/ folder).
 */
final class FilesApi {

    private final State state;
    private Path uploads;

    FilesApi(State state) {
        this.state = state;
    }

    void register(StubServer s) {
        s.route("Upload/File", this::upload);
        s.route("Upload/FileSocial", this::upload);
        s.route("Information/reqInformation", this::reqInformation);
    }

    /** The server path of a picture reference: "#RRGGBB" is a generated picture, anything else a path or URL. */
    static String picture(String ref) {
        if (ref == null || ref.isEmpty()) return "";
        if (ref.startsWith("#") && ref.length() == 7) return "files/color/" + ref.substring(1).toUpperCase(Locale.ROOT) + ".png";
        return ref;
    }

    static String qrPath(Employee e) {
        return "files/qr/" + e.id + ".png";
    }

    private Map<String, Object> upload(Req r) throws IOException {
        state.session(r);
        Part file = null;
        for (Part p : r.parts) {
            if (p.filename != null && ("upload".equals(p.name) || "file_content".equals(p.name))) file = p;
        }
        if (file == null) {
            for (Part p : r.parts) if (p.filename != null) file = p;
        }
        if (file == null) throw new ApiError("1", "No file in the upload.");
        if (uploads == null) uploads = Files.createTempDirectory("makub-stub-uploads");
        String name = state.nextId("F") + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploads.resolve(name), file.data);
        return obj("file_data", obj("save_path", r.url("files/upload/" + name)));
    }

    private Map<String, Object> reqInformation(Req r) {
        state.session(r);
        int type = r.i("info_type");
        List<Object> list = new ArrayList<>();
        for (Info i : state.seed.information) {
            if (i.type == type) list.add(obj("info_type_id", i.type, "info_header", i.header, "info_title", i.title,
                    "info_detail", i.detail.startsWith("files/") ? r.url(i.detail) : i.detail));
        }
        return obj("info_list", list);
    }

    /** Serves a GET under files/...: puts the bytes into out[0] and returns the content type, or null when missing. */
    String serve(String path, byte[][] out) throws IOException {
        String[] p = path.split("/");
        if (p.length != 3 || !p[0].equals("files")) return null;
        String name = p[2];
        switch (p[1]) {
            case "color":
                if (!name.matches("[0-9A-Fa-f]{6}\\.png")) return null;
                out[0] = png(solid(Color.decode("#" + name.substring(0, 6))));
                return "image/png";
            case "qr": {
                Employee e = state.emp(name.replace(".png", ""));
                if (e == null || !name.endsWith(".png")) return null;
                out[0] = png(qr(e.qrKey));
                return "image/png";
            }
            case "help": {
                Path f = state.dir.resolve("help").resolve(name);
                if (name.contains("..") || !Files.isRegularFile(f)) return null;
                out[0] = Files.readAllBytes(f);
                return "video/mp4";
            }
            case "upload": {
                if (uploads == null || name.contains("..")) return null;
                Path f = uploads.resolve(name);
                if (!Files.isRegularFile(f)) return null;
                out[0] = Files.readAllBytes(f);
                String low = name.toLowerCase(Locale.ROOT);
                return low.endsWith(".png") ? "image/png" : low.endsWith(".jpg") || low.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            }
            default:
                return null;
        }
    }

    private static BufferedImage solid(Color c) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        return img;
    }

    private static BufferedImage qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, Map.of(EncodeHintType.MARGIN, 2));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            return img;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    void deleteUploads() {
        if (uploads == null) return;
        try (Stream<Path> s = Files.walk(uploads)) {
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
            // temporary files only
        }
    }
}
