package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The backend stand-in's search endpoints: songs by word (paged) and suggestions by key. */
final class SearchEndpoints {

    static final int PAGE_SIZE = 20;
    static final int SUGGESTIONS = 10;

    private SearchEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.SEARCH_SONGS_URL, word, page (from 1) -> SearchSongList {result, more}
        server.get("/api/search/songs", call -> songs(store, new Views(store, call.baseUrl()),
                call.require("word"), call.intParam("page", 1)));
        // ApiUrls.SEARCH_SUGGEST_URL, key -> SearchSuggestList {result: [{name}]}
        server.get("/api/search/suggest", call -> suggest(store, call.param("key")));
    }

    /** Songs whose name, artists or album contain the word, ignoring case. */
    static JsonObject songs(Store store, Views views, String word, int page) {
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        String needle = word.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject song : store.all("songs")) {
            JsonObject album = store.find("albums", Store.str(song, "albumId"));
            String text = Store.str(song, "name") + "\n" + store.artistNames(song) + "\n"
                    + (album == null ? "" : Store.str(album, "name"));
            if (text.toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(song);
            }
        }
        JsonArray result = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) {
            result.add(views.searchSong(found.get(i)));
        }
        JsonObject list = new JsonObject();
        list.add("result", result);
        list.addProperty("more", from + PAGE_SIZE < found.size());
        return list;
    }

    /**
     * Song and artist names that contain the key, ignoring case; an empty or missing key (the box
     * cleared) matches nothing.
     */
    static JsonObject suggest(Store store, String key) {
        String needle = key == null ? "" : key.toLowerCase(Locale.ROOT);
        Set<String> names = new LinkedHashSet<String>();
        for (String table : new String[] {"songs", "artists"}) {
            for (JsonObject row : store.all(table)) {
                String name = Store.str(row, "name");
                if (!needle.isEmpty() && name.toLowerCase(Locale.ROOT).contains(needle) && names.size() < SUGGESTIONS) {
                    names.add(name);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (String name : names) {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("name", name);
            result.add(suggestion);
        }
        JsonObject list = new JsonObject();
        list.add("result", result);
        return list;
    }
}
