package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend stand-in's files: generated placeholder images (/img/...png, one solid colour taken
 * from the path), song files (/music/ID.wav, a short tone) and lyrics (/music/ID.lrc, from the
 * song's name and artists).
 */
final class Media {

    private static final int IMAGE_SIZE = 64;
    private static final int SAMPLE_RATE = 8000;
    private static final int SONG_SECONDS = 5;

    private final Store store;

    Media(Store store) {
        this.store = store;
    }

    static String imageUrl(String base, String kind, String id) {
        return base + "/img/" + kind + "/" + id + ".png";
    }

    static String songUrl(String base, String songId) {
        return base + "/music/" + songId + ".wav";
    }

    static String lyricUrl(String base, String songId) {
        return base + "/music/" + songId + ".lrc";
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".wav")) {
            return "audio/wav";
        }
        return "text/plain; charset=utf-8";
    }

    /** The file at path, or null when path names none. */
    byte[] file(String path) {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            return png(path.hashCode());
        }
        if (path.startsWith("/music/")) {
            String name = path.substring("/music/".length());
            String id = name.substring(0, Math.max(name.lastIndexOf('.'), 0));
            JsonObject song = store.find("songs", id);
            if (song == null) {
                return null;
            }
            if (name.endsWith(".wav")) {
                return wav(id.hashCode());
            }
            if (name.endsWith(".lrc")) {
                return lyric(song).getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private String lyric(JsonObject song) {
        StringBuilder lrc = new StringBuilder();
        lrc.append("[ti:").append(Store.str(song, "name")).append("]\n");
        lrc.append("[ar:").append(store.artistNames(song)).append("]\n");
        String[] lines = (song.has("lyric") ? Store.str(song, "lyric") : Store.str(song, "name")).split("\n");
        for (int i = 0; i < lines.length; i++) {
            lrc.append(String.format("[%02d:%02d.00]", i * 5 / 60, i * 5 % 60)).append(lines[i]).append('\n');
        }
        return lrc.toString();
    }

    /** A solid-colour RGB PNG. */
    private static byte[] png(int seed) {
        byte[] rgb = {(byte) (0x40 + (seed & 0x7f)), (byte) (0x40 + (seed >> 8 & 0x7f)), (byte) (0x40 + (seed >> 16 & 0x7f))};
        byte[] raw = new byte[IMAGE_SIZE * (1 + IMAGE_SIZE * 3)];
        for (int y = 0, i = 0; y < IMAGE_SIZE; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < IMAGE_SIZE; x++) {
                raw[i++] = rgb[0];
                raw[i++] = rgb[1];
                raw[i++] = rgb[2];
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(IMAGE_SIZE);
            h.writeInt(IMAGE_SIZE);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** A short 8-bit mono tone as a WAV file. */
    private static byte[] wav(int seed) {
        int samples = SAMPLE_RATE * SONG_SECONDS;
        double frequency = 220 + Math.abs(seed % 440);
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        writeAscii(wav, "RIFF");
        writeLe(wav, 36 + samples, 4);
        writeAscii(wav, "WAVEfmt ");
        writeLe(wav, 16, 4);
        writeLe(wav, 1, 2); // PCM
        writeLe(wav, 1, 2); // mono
        writeLe(wav, SAMPLE_RATE, 4);
        writeLe(wav, SAMPLE_RATE, 4); // bytes per second
        writeLe(wav, 1, 2); // block align
        writeLe(wav, 8, 2); // bits per sample
        writeAscii(wav, "data");
        writeLe(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            wav.write((int) (128 + 40 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE)));
        }
        return wav.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i) & 0xff);
        }
    }
}
