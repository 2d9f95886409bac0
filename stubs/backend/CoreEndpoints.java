package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The backend stand-in's endpoints of the app's cores on the start path and the main screen: the
 * guest id handed out at the first start, the listening tab's pages of live rooms, the song books
 * by tag of the music library, songs and albums by id (the player and the download service ask
 * for them), and the crash reports that the app uploads at its next start.
 */
final class CoreEndpoints {

    static final int SONGBOOKS_PER_PAGE = 20;

    private CoreEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.GUEST_ID_URL -> AnonymUser of a new guest, kept in "guests"
        server.get("/api/user/guest", call -> guest(store));
        // ApiUrls.roomPageByIndexUrl, page (from 1), limit -> RoomPageVo of that page of the rooms
        server.get("/api/room/list", call -> roomPage(store, new Views(store, call.baseUrl()),
                call.intParam("page", 1), call.intParam("limit", 20)));
        // ApiUrls.SONGBOOK_SEGMENT_URL, tagId (optional; 0 is every tag), page (from 1) -> SongBookSegmentVo {defSec:
        // {songbookList, hasMore}} of the song books with that tag, most played first
        server.get("/api/songbook/segment", call -> songbookSegment(store, new Views(store, call.baseUrl()),
                call.baseUrl(), call.param("tagId"), call.intParam("page", 1)));
        // ApiUrls.SONG_INFO_URL, id -> SongVo
        server.get("/api/song/info", call -> new Views(store, call.baseUrl()).song(song(store, call.require("id"))));
        // ApiUrls.SONG_LIST_URL, ids (comma-separated) -> SongVo list in the order asked, unknown ids left out
        server.get("/api/song/list", call -> songs(store, new Views(store, call.baseUrl()), call.require("ids")));
        // ApiUrls.CRASH_REPORT_URL, multipart appId, sign, data (JSON text), file (the stack trace)
        // -> {code: "OK"}; the report is kept in "crashReports"
        server.post("/api/crash/report", call -> crashReport(store, call));
        // ApiUrls.ALBUM_INFO_URL, id -> AlbumVo with its artists and songs
        server.get("/api/album/info", call -> album(store, new Views(store, call.baseUrl()), call.require("id")));
    }

    static JsonObject guest(Store store) {
        JsonObject row = new JsonObject();
        row.addProperty("date", System.currentTimeMillis());
        store.add("guests", row);
        JsonObject user = new JsonObject();
        user.addProperty("id", Store.num(row, "id"));
        user.addProperty("date", Store.num(row, "date"));
        return user;
    }

    /** The rooms in the order of the discovery page's strip, cut to one page. */
    static JsonObject roomPage(Store store, Views views, int page, int limit) {
        if (page < 1 || limit < 1) {
            throw new StubServer.Failure(-4, "page and limit start at 1");
        }
        JsonObject all = DiscoveryEndpoints.rooms(store, views);
        int from = Math.min((page - 1) * limit, all.get("totalCount").getAsInt());
        int to = Math.min(from + limit, all.get("totalCount").getAsInt());
        JsonObject result = new JsonObject();
        for (String key : new String[] {"room", "playList", "user"}) {
            JsonArray source = all.getAsJsonArray(key);
            JsonArray part = new JsonArray();
            for (int i = from; i < to; i++) {
                part.add(source.get(i));
            }
            result.add(key, part);
        }
        result.add("totalCount", all.get("totalCount"));
        result.addProperty("more", to < all.get("totalCount").getAsInt());
        return result;
    }

    static JsonObject crashReport(Store store, StubServer.Call call) {
        byte[] trace = call.files.get("file");
        if (trace == null) {
            throw new StubServer.Failure(-4, "missing file");
        }
        JsonObject row = new JsonObject();
        row.addProperty("appId", call.require("appId"));
        row.add("data", new JsonParser().parse(call.require("data")));
        row.addProperty("stackTrace", new String(trace, StandardCharsets.UTF_8));
        store.add("crashReports", row);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "OK");
        return answer;
    }

    static JsonObject songbookSegment(Store store, Views views, String base, String tagId, int page) {
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        List<JsonObject> books = new ArrayList<JsonObject>();
        for (JsonObject book : store.all("songbooks")) {
            if (tagId == null || "0".equals(tagId) || Store.strings(book, "tagIds").contains(tagId)) {
                books.add(book);
            }
        }
        Collections.sort(books, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.num(b, "playCount"), Store.num(a, "playCount"));
            }
        });
        int from = Math.min((page - 1) * SONGBOOKS_PER_PAGE, books.size());
        int to = Math.min(from + SONGBOOKS_PER_PAGE, books.size());
        JsonArray list = new JsonArray();
        for (JsonObject book : books.subList(from, to)) {
            list.add(BrowseEndpoints.songbook(store, views, base, Store.str(book, "id")));
        }
        JsonObject section = new JsonObject();
        section.add("songbookList", list);
        section.addProperty("hasMore", to < books.size());
        JsonObject segment = new JsonObject();
        segment.add("defSec", section);
        JsonArray order = new JsonArray();
        order.add("defSec");
        segment.add("order", order);
        return segment;
    }

    static JsonObject song(Store store, String id) {
        JsonObject song = store.find("songs", id);
        if (song == null) {
            throw new StubServer.Failure(201, "no such song " + id);
        }
        return song;
    }

    static JsonArray songs(Store store, Views views, String ids) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String id : ids.split(",")) {
            JsonObject song = store.find("songs", id.trim());
            if (song != null) {
                found.add(song);
            }
        }
        return views.songs(found);
    }

    static JsonObject album(Store store, Views views, String id) {
        JsonObject album = store.find("albums", id);
        if (album == null) {
            throw new StubServer.Failure(-4, "no such album " + id);
        }
        JsonObject vo = views.albumBrief(album);
        List<JsonObject> songs = new ArrayList<JsonObject>();
        for (JsonObject song : store.all("songs")) {
            if (id.equals(Store.str(song, "albumId"))) {
                songs.add(song);
            }
        }
        JsonArray artists = new JsonArray();
        JsonObject artist = store.find("artists", Store.str(album, "artistId"));
        if (artist != null) {
            artists.add(views.artist(artist));
        }
        vo.add("artistList", artists);
        vo.add("songList", views.songs(songs));
        vo.addProperty("songCnt", songs.size());
        return vo;
    }
}
