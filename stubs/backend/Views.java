package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Turns the backend stand-in's rows into the JSON shapes the app reads (SongVo, ArtistVo, AlbumVo,
 * UserVo, GroupVo, TopicVo, PSBookVo, BannerVo, ...). base is the server's own address, for the
 * image, song and lyric URLs.
 */
final class Views {

    /** Song book kinds the app tells apart: a private song book and a group's public one. */
    static final int TYPE_SONGBOOK = 400;
    static final int TYPE_PSBOOK = 910;

    private final Store store;
    private final String base;

    Views(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    JsonObject song(JsonObject song) {
        String id = Store.str(song, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("songId", id);
        vo.addProperty("songName", Store.str(song, "name"));
        JsonObject album = store.find("albums", Store.str(song, "albumId"));
        vo.add("album", album == null ? null : albumBrief(album));
        vo.add("artistList", artists(store.refs(song, "artistIds", "artists")));
        vo.addProperty("mediaUrl", Media.songUrl(base, id));
        vo.addProperty("lyricUrl", Media.lyricUrl(base, id));
        vo.addProperty("quality", Store.str(song, "quality"));
        vo.addProperty("duration", Store.num(song, "duration"));
        return vo;
    }

    JsonArray songs(List<JsonObject> songs) {
        JsonArray list = new JsonArray();
        for (JsonObject song : songs) {
            list.add(song(song));
        }
        return list;
    }

    JsonObject artist(JsonObject artist) {
        String id = Store.str(artist, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("artistId", id);
        vo.addProperty("artistName", Store.str(artist, "name"));
        vo.addProperty("avatar", Media.imageUrl(base, "artist", id));
        vo.addProperty("region", Store.str(artist, "region"));
        vo.addProperty("brief", Store.str(artist, "brief"));
        // the artist's own user account, if they have one
        vo.addProperty("userId", Store.str(artist, "userId"));
        return vo;
    }

    JsonArray artists(List<JsonObject> artists) {
        JsonArray list = new JsonArray();
        for (JsonObject artist : artists) {
            list.add(artist(artist));
        }
        return list;
    }

    JsonObject albumBrief(JsonObject album) {
        String id = Store.str(album, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("albumId", id);
        vo.addProperty("albumName", Store.str(album, "name"));
        vo.addProperty("albumCover", Media.imageUrl(base, "album", id));
        vo.addProperty("year", Store.str(album, "year"));
        vo.addProperty("brief", Store.str(album, "brief"));
        return vo;
    }

    JsonObject user(JsonObject user) {
        JsonObject vo = new JsonObject();
        if (user == null) {
            return vo;
        }
        String id = Store.str(user, "id");
        vo.addProperty("userId", id);
        vo.addProperty("userName", Store.str(user, "nick"));
        vo.addProperty("nick", Store.str(user, "nick"));
        vo.addProperty("avatar", Media.imageUrl(base, "user", id));
        vo.addProperty("sign", Store.str(user, "sign"));
        return vo;
    }

    JsonObject group(JsonObject group) {
        JsonObject vo = new JsonObject();
        if (group == null) {
            return vo;
        }
        String id = Store.str(group, "id");
        vo.addProperty("id", id);
        vo.addProperty("name", Store.str(group, "name"));
        vo.addProperty("cover", Media.imageUrl(base, "group", id));
        vo.addProperty("desc", Store.str(group, "desc"));
        vo.addProperty("size", Store.strings(group, "memberIds").size());
        vo.add("creator", user(store.find("users", Store.str(group, "creatorId"))));
        return vo;
    }

    JsonObject topic(JsonObject topic) {
        String id = Store.str(topic, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("title", Store.str(topic, "title"));
        vo.addProperty("brief", Store.str(topic, "brief"));
        vo.addProperty("cover", Media.imageUrl(base, "topic", id));
        vo.addProperty("createTime", Store.num(topic, "createTime"));
        vo.addProperty("commentCount", Store.num(topic, "commentCount"));
        vo.addProperty("tagType", "900");
        vo.addProperty("top", false);
        vo.add("group", group(store.find("groups", Store.str(topic, "groupId"))));
        vo.add("publisher", user(store.find("users", Store.str(topic, "userId"))));
        JsonArray thumbnails = new JsonArray();
        thumbnails.add(Media.imageUrl(base, "topic", id));
        vo.add("thumbnails", thumbnails);
        return vo;
    }

    JsonObject psbook(JsonObject psbook) {
        String id = Store.str(psbook, "id");
        List<JsonObject> songs = store.refs(psbook, "songIds", "songs");
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("name", Store.str(psbook, "name"));
        vo.addProperty("desc", Store.str(psbook, "desc"));
        vo.addProperty("cover", Media.imageUrl(base, "psbook", id));
        vo.addProperty("createTime", Store.num(psbook, "createTime"));
        vo.addProperty("commentCount", Store.num(psbook, "commentCount"));
        vo.addProperty("tagType", String.valueOf(TYPE_PSBOOK));
        vo.addProperty("top", false);
        vo.addProperty("size", songs.size());
        vo.add("songs", songs(songs));
        vo.add("group", group(store.find("groups", Store.str(psbook, "groupId"))));
        vo.add("user", user(store.find("users", Store.str(psbook, "userId"))));
        JsonObject remarks = new JsonObject();
        for (JsonObject remark : store.all("remarks")) {
            if (id.equals(Store.str(remark, "psbookId"))) {
                String songId = Store.str(remark, "songId");
                if (!remarks.has(songId)) {
                    remarks.add(songId, new JsonArray());
                }
                JsonObject remarkVo = new JsonObject();
                remarkVo.addProperty("id", Store.str(remark, "id"));
                remarkVo.addProperty("content", Store.str(remark, "content"));
                remarkVo.addProperty("time", Store.num(remark, "time"));
                remarkVo.addProperty("upCount", Store.num(remark, "upCount"));
                remarkVo.add("user", user(store.find("users", Store.str(remark, "userId"))));
                remarks.getAsJsonArray(songId).add(remarkVo);
            }
        }
        vo.add("remarks", remarks);
        return vo;
    }

    /** A song book of either kind as an entry of the discovery page's hot list. */
    JsonObject hotSongbook(JsonObject book, int type) {
        String id = Store.str(book, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("type", type);
        vo.addProperty("name", Store.str(book, "name"));
        vo.addProperty("cover", Media.imageUrl(base, type == TYPE_PSBOOK ? "psbook" : "songbook", id));
        vo.addProperty("playCount", Store.num(book, "playCount"));
        return vo;
    }

    JsonObject banner(JsonObject banner) {
        JsonObject vo = new JsonObject();
        vo.addProperty("thumb", Media.imageUrl(base, "banner", Store.str(banner, "id")));
        vo.addProperty("action", Store.str(banner, "action"));
        vo.addProperty("tag", Store.num(banner, "tag"));
        vo.addProperty("tagName", Store.str(banner, "tagName"));
        return vo;
    }

    JsonObject searchSong(JsonObject song) {
        String id = Store.str(song, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("songId", id);
        vo.addProperty("songName", Store.str(song, "name"));
        JsonObject album = store.find("albums", Store.str(song, "albumId"));
        if (album != null) {
            vo.addProperty("albumId", Store.str(album, "id"));
            vo.addProperty("albumName", Store.str(album, "name"));
            vo.addProperty("albumCover", Media.imageUrl(base, "album", Store.str(album, "id")));
        }
        JsonArray artistIds = new JsonArray();
        JsonArray artistNames = new JsonArray();
        for (JsonObject artist : store.refs(song, "artistIds", "artists")) {
            artistIds.add(Store.str(artist, "id"));
            artistNames.add(Store.str(artist, "name"));
        }
        vo.add("artistIds", artistIds);
        vo.add("artistNames", artistNames);
        vo.addProperty("mediaUrl", Media.songUrl(base, id));
        vo.addProperty("duration", Store.num(song, "duration"));
        return vo;
    }
}
