package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * The backend stand-in's endpoints of the live rooms: a host's living list (the sign-on set list:
 * its title and songs), going live and off with it, the host's heartbeat, and a host's details
 * page. Every user has one room ("rooms", ownerId) and one living list ("livinglists", userId),
 * made when first asked for; the profile of the signed-in user carries both ids (roomId,
 * playListId). Going live copies the living list's title and songs to the room, which then shows
 * as on air in the room list.
 */
final class LiveEndpoints {

    /** SongBookType's type of a private song book. */
    static final int TYPE_SONGBOOK = 400;

    private LiveEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.URL_GET_SONGBOOK, token -> SongbookVo of the user's living list
        server.get("/api/livinglist/get", call -> livingList(store, new Views(store, call.baseUrl()), call.baseUrl(),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.URL_SET_SONGBOOK_TITLE, token, name -> null; the living list's title
        server.post("/api/livinglist/title", call -> title(store,
                LoginEndpoints.signedIn(store, call.require("token")), call.require("name")));
        // ApiUrls.URL_ADD_SONGS, token, id (the living list), songIds (comma-separated) -> SongbookVo;
        // songs already in the list stay where they are
        server.post("/api/livinglist/songs/add", call -> songs(store, new Views(store, call.baseUrl()),
                call.baseUrl(), call, false));
        // ApiUrls.URL_UPDATE_SONGS, token, id, songIds -> SongbookVo; the list becomes these songs
        // in this order
        server.post("/api/livinglist/songs/update", call -> songs(store, new Views(store, call.baseUrl()),
                call.baseUrl(), call, true));
        // ApiUrls.SIGN_ON_URL, token -> null; the user's room goes on air with the living list
        server.post("/api/channel/signon", call -> signOn(store, LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.SIGN_OFF_URL, token -> null; the user's room goes off air
        server.post("/api/channel/signoff", call -> signOff(store, LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.PING_URL, token -> null; the heartbeat of a room on air (its "lastPing"); code
        // -5 when the room is off air
        server.post("/api/channel/ping", call -> ping(store, LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.USER_DETAILS_URL, id -> UserDetailsApiVo {user, room, curSong, playList,
        // createds, sbooks}
        server.get("/api/user/details", call -> details(store, new Views(store, call.baseUrl()), call.baseUrl(),
                call.require("id")));
    }

    /** The signed-in user's profile (ApiUrls.FETCH_USER_URL): UserVo with the ids of their room and living list. */
    static JsonObject profile(Store store, Views views, String userId) {
        JsonObject user = views.user(store.find("users", userId));
        user.addProperty("roomId", Store.num(room(store, userId), "id"));
        user.addProperty("playListId", Store.num(livingList(store, userId), "id"));
        return user;
    }

    /** The user's room, made (off air, nameless) when the user has none. */
    static JsonObject room(Store store, String userId) {
        synchronized (store) {
            JsonObject room = find(store, "rooms", "ownerId", userId);
            if (room == null) {
                room = new JsonObject();
                room.addProperty("name", "");
                room.addProperty("ownerId", userId);
                room.add("songIds", new JsonArray());
                room.addProperty("online", false);
                room.addProperty("creDate", System.currentTimeMillis());
                room.addProperty("onlineNum", 0);
                store.add("rooms", room);
            }
            return room;
        }
    }

    /** The user's living list, made (untitled, empty) when the user has none. */
    static JsonObject livingList(Store store, String userId) {
        synchronized (store) {
            JsonObject list = find(store, "livinglists", "userId", userId);
            if (list == null) {
                list = new JsonObject();
                list.addProperty("userId", userId);
                list.addProperty("name", "");
                list.add("songIds", new JsonArray());
                store.add("livinglists", list);
            }
            return list;
        }
    }

    static JsonObject livingList(Store store, Views views, String base, String userId) {
        return listVo(store, views, base, livingList(store, userId));
    }

    static Object title(Store store, String userId, String name) {
        JsonObject list = livingList(store, userId);
        synchronized (store) {
            list.addProperty("name", name);
        }
        return null;
    }

    static JsonObject songs(Store store, Views views, String base, StubServer.Call call, boolean replace) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject list = livingList(store, userId);
        if (!Store.str(list, "id").equals(call.require("id"))) {
            throw new StubServer.Failure(-4, "not the user's living list");
        }
        JsonArray ids = replace ? new JsonArray() : list.getAsJsonArray("songIds");
        String songIds = call.param("songIds");
        for (String id : songIds == null ? new String[0] : songIds.split(",")) {
            JsonPrimitive songId = new JsonPrimitive(id.trim());
            if (store.find("songs", id.trim()) == null) {
                throw new StubServer.Failure(201, "no such song " + id);
            }
            if (!ids.contains(songId)) {
                ids.add(songId);
            }
        }
        synchronized (store) {
            list.add("songIds", ids);
        }
        return listVo(store, views, base, list);
    }

    static Object signOn(Store store, String userId) {
        JsonObject list = livingList(store, userId);
        if (Store.str(list, "name").isEmpty() || Store.strings(list, "songIds").isEmpty()) {
            throw new StubServer.Failure(-4, "the living list needs a title and songs");
        }
        JsonObject room = room(store, userId);
        synchronized (store) {
            room.addProperty("name", Store.str(list, "name"));
            room.add("songIds", list.getAsJsonArray("songIds").deepCopy());
            room.addProperty("online", true);
            room.addProperty("creDate", System.currentTimeMillis());
        }
        return null;
    }

    static Object signOff(Store store, String userId) {
        JsonObject room = room(store, userId);
        synchronized (store) {
            room.addProperty("online", false);
            room.addProperty("onlineNum", 0);
        }
        return null;
    }

    static Object ping(Store store, String userId) {
        JsonObject room = room(store, userId);
        synchronized (store) {
            if (!room.get("online").getAsBoolean()) {
                throw new StubServer.Failure(-5, "the room is off air");
            }
            room.addProperty("lastPing", System.currentTimeMillis());
        }
        return null;
    }

    /**
     * A user's details page: the user (of type "star", with the artist, when an artist is theirs),
     * the room (with the songs it plays while on air; the current song is the first) and the song
     * books the user made.
     */
    static JsonObject details(Store store, Views views, String base, String userId) {
        JsonObject userRow = store.find("users", userId);
        if (userRow == null) {
            throw new StubServer.Failure(-4, "no such user");
        }
        JsonObject vo = new JsonObject();
        JsonObject user = views.user(userRow);
        // "star" for a user who is an artist (an artist whose userId is theirs), with that artist
        JsonObject artist = find(store, "artists", "userId", userId);
        user.addProperty("type", artist != null ? "star" : "user");
        vo.add("user", user);
        if (artist != null) {
            vo.add("artist", views.artist(artist));
        }
        JsonObject room = find(store, "rooms", "ownerId", userId);
        if (room != null) {
            boolean online = room.get("online").getAsBoolean();
            JsonObject roomVo = new JsonObject();
            roomVo.addProperty("rid", Store.num(room, "id"));
            roomVo.addProperty("uid", Store.num(room, "ownerId"));
            roomVo.addProperty("online", online ? "on" : "off");
            roomVo.addProperty("onlineNum", Store.num(room, "onlineNum"));
            roomVo.addProperty("creDate", Store.num(room, "creDate"));
            vo.add("room", roomVo);
            List<JsonObject> songs = store.refs(room, "songIds", "songs");
            if (online && !songs.isEmpty()) {
                JsonObject playList = new JsonObject();
                playList.addProperty("songbookId", Store.str(room, "id"));
                playList.addProperty("songbookName", Store.str(room, "name"));
                playList.addProperty("size", songs.size());
                playList.add("songList", views.songs(songs));
                playList.add("user", user);
                vo.add("playList", playList);
                vo.addProperty("curSong", Store.str(songs.get(0), "id"));
            }
        }
        JsonArray createds = new JsonArray();
        JsonObject sbooks = new JsonObject();
        for (JsonObject book : store.all("songbooks")) {
            if (userId.equals(Store.str(book, "userId"))) {
                JsonObject type = new JsonObject();
                type.addProperty("id", Store.str(book, "id"));
                type.addProperty("type", TYPE_SONGBOOK);
                createds.add(type);
                sbooks.add(Store.str(book, "id"), BrowseEndpoints.songbook(store, views, base, Store.str(book, "id")));
            }
        }
        vo.add("createds", createds);
        vo.add("sbooks", sbooks);
        return vo;
    }

    private static JsonObject listVo(Store store, Views views, String base, JsonObject list) {
        String id = Store.str(list, "id");
        List<JsonObject> songs = store.refs(list, "songIds", "songs");
        JsonObject vo = new JsonObject();
        vo.addProperty("songbookId", id);
        vo.addProperty("songbookName", Store.str(list, "name"));
        vo.addProperty("songbookCover", Media.imageUrl(base, "songbook", id));
        vo.addProperty("size", songs.size());
        vo.add("user", views.user(store.find("users", Store.str(list, "userId"))));
        vo.add("songList", views.songs(songs));
        return vo;
    }

    private static JsonObject find(Store store, String table, String key, String value) {
        for (JsonObject row : store.all(table)) {
            if (value.equals(Store.str(row, key))) {
                return row;
            }
        }
        return null;
    }
}
