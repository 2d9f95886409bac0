package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's data: tables of JSON rows (songs, artists, albums, users, tags,
 * songbooks, psbooks, groups, topics, rooms, banners, dailies), seeded from seed.json and grown
 * by the requests that create things. Rows are found by their "id".
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<String, List<JsonObject>>();
    /** Ids of stored rows: numbers above the seed's, as the app parses ids as numbers. */
    private long nextId = 100000;

    /** seed.json beside this file: -Dstub.seed names another; -Droot (the build's root) or the working directory lead to it. */
    public static File defaultSeed() {
        if (System.getProperty("stub.seed") != null) {
            return new File(System.getProperty("stub.seed"));
        }
        return new File(System.getProperty("root", "."), "stubs/backend/seed.json");
    }

    public static Store load(File seed) throws IOException {
        Store store = new Store();
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : data.entrySet()) {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            store.tables.put(table.getKey(), rows);
        }
        return store;
    }

    /** The rows of a table, in the order they were added. */
    public synchronized List<JsonObject> all(String table) {
        List<JsonObject> rows = tables.get(table);
        return rows == null ? new ArrayList<JsonObject>() : new ArrayList<JsonObject>(rows);
    }

    public synchronized JsonObject find(String table, String id) {
        if (id != null && tables.containsKey(table)) {
            for (JsonObject row : tables.get(table)) {
                if (id.equals(str(row, "id"))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Stores a new row, giving it an id when it has none. */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", String.valueOf(nextId++));
        }
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<JsonObject>();
            tables.put(table, rows);
        }
        rows.add(row);
        return row;
    }

    /** Drops the row with this id; false when there was none. */
    public synchronized boolean remove(String table, String id) {
        JsonObject row = find(table, id);
        return row != null && tables.get(table).remove(row);
    }

    /** The rows of table named by the ids of row's key, skipping ids that name none. */
    public List<JsonObject> refs(JsonObject row, String key, String table) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String id : strings(row, key)) {
            JsonObject ref = find(table, id);
            if (ref != null) {
                found.add(ref);
            }
        }
        return found;
    }

    public String artistNames(JsonObject song) {
        StringBuilder names = new StringBuilder();
        for (JsonObject artist : refs(song, "artistIds", "artists")) {
            names.append(names.length() > 0 ? "/" : "").append(str(artist, "name"));
        }
        return names.toString();
    }

    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static long num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    public static List<String> strings(JsonObject row, String key) {
        List<String> values = new ArrayList<String>();
        JsonElement array = row.get(key);
        if (array != null && array.isJsonArray()) {
            for (JsonElement value : (JsonArray) array) {
                values.add(value.getAsString());
            }
        }
        return values;
    }
}
