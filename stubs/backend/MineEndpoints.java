package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's endpoints of the "Mine" page: the signed-in user's profile, the song
 * books they made and follow, their favourite songs as the song book "-1", and the making and
 * editing of private song books. Favourites are PlayEndpoints' "praises" rows of type 100;
 * followed song books are BrowseEndpoints' "songbookLikes" rows.
 */
final class MineEndpoints {

    /** The id the app keeps the favourite songs under (SongBookDb.querySongs("-1")). */
    static final String FAVOURITES_ID = "-1";

    private MineEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.FETCH_USER_URL, token -> UserVo of the signed-in user, with the ids of their room and living list
        server.get("/api/user/info", call -> LiveEndpoints.profile(store, new Views(store, call.baseUrl()),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.PERSONAL_SONGBOOK_URL, token -> SongbookVo "-1" holding the user's favourite songs
        server.get("/api/songbook/personal", call -> favourites(store, new Views(store, call.baseUrl()),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.PERSONAL_SONGBOOK_LIST_URL, token -> PersonalSbkList {sbooks, psbooks, createds, follows}
        server.get("/api/songbook/personal/list", call -> personalList(store, new Views(store, call.baseUrl()),
                call.baseUrl(), LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.CREATE_PRIVATE_SONGBOOK_URL, token, name, desc, cover, tagIds -> SongbookVo
        server.post("/api/songbook/private/create", call -> create(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.UPDATE_PRIVATE_SONGBOOK_URL, token, id and any of name, desc, cover, tagIds -> SongbookVo
        server.post("/api/songbook/private/update", call -> update(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.UPDATE_SONGBOOK_TAGS_URL, token, id, tagIds -> SongbookVo
        server.post("/api/songbook/tags/update", call -> update(store, new Views(store, call.baseUrl()), call));
    }

    static JsonObject favourites(Store store, Views views, String userId) {
        JsonArray songs = new JsonArray();
        for (JsonObject praise : store.all("praises")) {
            if (userId.equals(Store.str(praise, "userId")) && "100".equals(Store.str(praise, "type"))) {
                JsonObject song = store.find("songs", Store.str(praise, "targetId"));
                if (song != null) {
                    songs.add(views.song(song));
                }
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("songbookId", FAVOURITES_ID);
        vo.addProperty("songbookName", "favourites");
        vo.addProperty("size", songs.size());
        vo.add("user", views.user(store.find("users", userId)));
        vo.add("songList", songs);
        return vo;
    }

    private static JsonObject entry(String id, int type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("type", type);
        return entry;
    }

    static JsonObject personalList(Store store, Views views, String base, String userId) {
        JsonObject sbooks = new JsonObject();
        JsonObject psbooks = new JsonObject();
        JsonArray createds = new JsonArray();
        JsonArray follows = new JsonArray();
        for (JsonObject book : store.all("songbooks")) {
            String id = Store.str(book, "id");
            if (userId.equals(Store.str(book, "userId"))) {
                sbooks.add(id, BrowseEndpoints.songbook(store, views, base, id));
                createds.add(entry(id, Views.TYPE_SONGBOOK));
            }
        }
        for (JsonObject like : store.all("songbookLikes")) {
            if (!userId.equals(Store.str(like, "userId"))) {
                continue;
            }
            String id = Store.str(like, "songbookId");
            if (store.find("songbooks", id) != null) {
                sbooks.add(id, BrowseEndpoints.songbook(store, views, base, id));
                follows.add(entry(id, Views.TYPE_SONGBOOK));
            } else if (store.find("psbooks", id) != null) {
                psbooks.add(id, views.psbook(store.find("psbooks", id)));
                follows.add(entry(id, Views.TYPE_PSBOOK));
            }
        }
        JsonObject list = new JsonObject();
        list.add("sbooks", sbooks);
        list.add("psbooks", psbooks);
        list.add("createds", createds);
        list.add("follows", follows);
        return list;
    }

    private static JsonArray ids(String commaSeparated) {
        JsonArray ids = new JsonArray();
        for (String id : commaSeparated.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    static JsonObject create(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        String name = call.param("name");
        if (name == null || name.trim().isEmpty()) {
            throw new StubServer.Failure(-4, "a song book needs a name");
        }
        JsonObject book = new JsonObject();
        book.addProperty("name", name.trim());
        book.addProperty("desc", call.param("desc") == null ? "" : call.param("desc"));
        book.addProperty("userId", userId);
        book.add("tagIds", ids(call.param("tagIds") == null ? "" : call.param("tagIds")));
        book.add("songIds", new JsonArray());
        book.addProperty("playCount", 0);
        book.addProperty("createTime", System.currentTimeMillis());
        store.add("songbooks", book);
        return BrowseEndpoints.songbook(store, views, call.baseUrl(), Store.str(book, "id"));
    }

    /** Changes the fields sent of a song book the user made; another user's fails with 403. */
    static JsonObject update(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        String id = call.require("id");
        JsonObject book = store.find("songbooks", id);
        if (book == null) {
            throw new StubServer.Failure(-4, "no such song book " + id);
        }
        if (!userId.equals(Store.str(book, "userId"))) {
            throw new StubServer.Failure(403, "not your song book");
        }
        String name = call.param("name");
        if (call.params.containsKey("name") && (name == null || name.trim().isEmpty())) {
            throw new StubServer.Failure(-4, "a song book needs a name");
        }
        synchronized (store) {
            if (name != null) {
                book.addProperty("name", name.trim());
            }
            if (call.params.containsKey("desc")) {
                book.addProperty("desc", call.params.get("desc"));
            }
            if (call.params.containsKey("tagIds")) {
                book.add("tagIds", ids(call.params.get("tagIds")));
            }
        }
        return BrowseEndpoints.songbook(store, views, call.baseUrl(), id);
    }
}
