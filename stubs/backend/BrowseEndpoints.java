/*
 * Maps the browsing routes onto handlers that read and change rows of the shared Store. Artist
 * pages are built by scanning the songs and albums rows for the artist's id, and a song book's
 * view joins its songIds and tagIds to their rows through Store.refs. Writes first resolve the
 * signed-in user from the token through LoginEndpoints. Changing songs or deleting a book passes
 * through ownBook, which refuses another user's book with 403, and changeSongs answers with the
 * song book view rebuilt after the change.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's endpoints of the browsing pages: a singer's info, songs and albums, a
 * song book's details, and what its page does to it (like, unlike, add and remove songs, delete).
 * Likes are kept in "songbookLikes" rows (userId, songbookId); a song book's songs are its
 * "songIds".
 */
final class BrowseEndpoints {

    private BrowseEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.ARTIST_INFO_URL, id -> ArtistVo
        server.get("/api/artist/info", call -> artist(store, new Views(store, call.baseUrl()), call.require("id")));
        // ApiUrls.ARTIST_SONGS_URL, id -> ArtistSongSegmentVo {defSec: {songList}}
        server.get("/api/artist/songs", call -> artistSongs(store, new Views(store, call.baseUrl()), call.require("id")));
        // ApiUrls.ARTIST_ALBUMS_URL, id -> ArtistAlbumSegmentVo {defSec: {albumList}}
        server.get("/api/artist/albums", call -> artistAlbums(store, new Views(store, call.baseUrl()), call.require("id")));
        // ApiUrls.SONGBOOK_DETAIL_URL, id -> SongbookVo with its songs
        server.get("/api/songbook/detail", call -> songbook(store, new Views(store, call.baseUrl()), call.baseUrl(),
                call.require("id")));
        // ApiUrls.(UN)LIKE_(PRIVATE|PUBLIC)_SONGBOOK_URL, targetIds, token -> the number of likes
        server.post("/api/songbook/private/like", call -> like(store, call, "songbooks", true));
        server.post("/api/songbook/private/unlike", call -> like(store, call, "songbooks", false));
        server.post("/api/songbook/public/like", call -> like(store, call, "psbooks", true));
        server.post("/api/songbook/public/unlike", call -> like(store, call, "psbooks", false));
        // ApiUrls.ADD_SONG_TO_SONGBOOK_URL, id, songIds (comma-separated), token -> SongbookVo
        server.post("/api/songbook/songs/add", call -> changeSongs(store, new Views(store, call.baseUrl()), call, true));
        // ApiUrls.REMOVE_SONG_FROM_SONGBOOK_URL, id, songIds, token -> SongbookVo
        server.post("/api/songbook/songs/remove", call -> changeSongs(store, new Views(store, call.baseUrl()), call, false));
        // ApiUrls.DELETE_SONGBOOK_URL, id, token -> 1
        server.post("/api/songbook/delete", call -> delete(store, call));
    }

    private static JsonObject find(Store store, String table, String id, String what) {
        JsonObject row = store.find(table, id);
        if (row == null) {
            throw new StubServer.Failure(-4, "no such " + what + " " + id);
        }
        return row;
    }

    static JsonObject artist(Store store, Views views, String id) {
        JsonObject artist = find(store, "artists", id, "artist");
        JsonObject vo = views.artist(artist);
        vo.addProperty("songCnt", songsOf(store, id).size());
        vo.addProperty("albumCnt", albumsOf(store, id).size());
        return vo;
    }

    /** The songs the artist sings, in the order of the store. */
    private static List<JsonObject> songsOf(Store store, String artistId) {
        List<JsonObject> songs = new ArrayList<JsonObject>();
        for (JsonObject song : store.all("songs")) {
            if (Store.strings(song, "artistIds").contains(artistId)) {
                songs.add(song);
            }
        }
        return songs;
    }

    private static List<JsonObject> albumsOf(Store store, String artistId) {
        List<JsonObject> albums = new ArrayList<JsonObject>();
        for (JsonObject album : store.all("albums")) {
            if (artistId.equals(Store.str(album, "artistId"))) {
                albums.add(album);
            }
        }
        return albums;
    }

    private static JsonObject segment(String listKey, JsonArray list) {
        JsonObject section = new JsonObject();
        section.add(listKey, list);
        JsonObject segment = new JsonObject();
        JsonArray order = new JsonArray();
        order.add("defSec");
        segment.add("order", order);
        segment.add("defSec", section);
        return segment;
    }

    static JsonObject artistSongs(Store store, Views views, String id) {
        find(store, "artists", id, "artist");
        return segment("songList", views.songs(songsOf(store, id)));
    }

    static JsonObject artistAlbums(Store store, Views views, String id) {
        find(store, "artists", id, "artist");
        JsonArray albums = new JsonArray();
        for (JsonObject album : albumsOf(store, id)) {
            albums.add(CoreEndpoints.album(store, views, Store.str(album, "id")));
        }
        return segment("albumList", albums);
    }

    static JsonObject songbook(Store store, Views views, String base, String id) {
        JsonObject book = find(store, "songbooks", id, "song book");
        List<JsonObject> songs = store.refs(book, "songIds", "songs");
        JsonObject vo = new JsonObject();
        vo.addProperty("songbookId", id);
        vo.addProperty("songbookName", Store.str(book, "name"));
        vo.addProperty("songbookCover", Media.imageUrl(base, "songbook", id));
        vo.addProperty("description", Store.str(book, "desc"));
        vo.addProperty("size", songs.size());
        vo.addProperty("plyCnt", Store.num(book, "playCount"));
        vo.add("user", views.user(store.find("users", Store.str(book, "userId"))));
        // each tag is a map of its id to its name
        JsonArray tags = new JsonArray();
        for (JsonObject tag : store.refs(book, "tagIds", "tags")) {
            JsonObject entry = new JsonObject();
            entry.addProperty(Store.str(tag, "id"), Store.str(tag, "name"));
            tags.add(entry);
        }
        vo.add("tags", tags);
        vo.add("songList", views.songs(songs));
        return vo;
    }

    /** Likes or unlikes each of the comma-separated targets; the answer is how many the user now likes of them. */
    static int like(Store store, StubServer.Call call, String table, boolean liked) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        int count = 0;
        for (String id : call.require("targetIds").split(",")) {
            find(store, table, id.trim(), "song book");
            JsonObject row = likeOf(store, userId, id.trim());
            if (liked && row == null) {
                row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("songbookId", id.trim());
                store.add("songbookLikes", row);
            } else if (!liked && row != null) {
                store.remove("songbookLikes", Store.str(row, "id"));
            }
            count += liked ? 1 : 0;
        }
        return count;
    }

    static JsonObject likeOf(Store store, String userId, String songbookId) {
        for (JsonObject row : store.all("songbookLikes")) {
            if (userId.equals(Store.str(row, "userId")) && songbookId.equals(Store.str(row, "songbookId"))) {
                return row;
            }
        }
        return null;
    }

    /** A song book the signed-in user made; another user's fails with code 403. */
    private static JsonObject ownBook(Store store, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject book = find(store, "songbooks", call.require("id"), "song book");
        if (!userId.equals(Store.str(book, "userId"))) {
            throw new StubServer.Failure(403, "not your song book");
        }
        return book;
    }

    static JsonObject changeSongs(Store store, Views views, StubServer.Call call, boolean add) {
        JsonObject book = ownBook(store, call);
        List<String> ids = Store.strings(book, "songIds");
        for (String songId : call.require("songIds").split(",")) {
            songId = songId.trim();
            if (add && store.find("songs", songId) == null) {
                throw new StubServer.Failure(201, "no such song " + songId);
            }
            if (add && !ids.contains(songId)) {
                ids.add(songId);
            } else if (!add) {
                ids.remove(songId);
            }
        }
        JsonArray songIds = new JsonArray();
        for (String id : ids) {
            songIds.add(id);
        }
        synchronized (store) {
            book.add("songIds", songIds);
        }
        return songbook(store, views, call.baseUrl(), Store.str(book, "id"));
    }

    static int delete(Store store, StubServer.Call call) {
        JsonObject book = ownBook(store, call);
        store.remove("songbooks", Store.str(book, "id"));
        return 1;
    }
}
