package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's playback endpoints (songs by id are CoreEndpoints'): MVs and the
 * favourite MVs, and the praise (favourite) of songs (type 100) and MVs (type 800), kept in the
 * "praises" table as {userId, type, targetId}.
 */
final class PlayEndpoints {

    private PlayEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.MV_DETAIL_URL, id, token -> MvVo; 201 when there is no such MV
        server.get("/api/mv/detail", call -> mv(store, call.baseUrl(), call.require("id")));
        // ApiUrls.FAVOR_MV_LIST_URL, token -> [MvVo] the signed-in user's favourite MVs
        server.get("/api/mv/favor/list", call -> favorMvs(store, call.baseUrl(),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.PRAISE_URL_100 / _800 and CANCEL_PRAISE_URL_100 / _800: token, targetIds -> null
        for (final String type : new String[] {"100", "800"}) {
            server.post("/api/praise/" + type + "/add", call -> praise(store,
                    LoginEndpoints.signedIn(store, call.require("token")), type, call.require("targetIds"), true));
            server.post("/api/praise/" + type + "/cancel", call -> praise(store,
                    LoginEndpoints.signedIn(store, call.require("token")), type, call.require("targetIds"), false));
        }
    }

    /** An MV's video is the placeholder file of its song. */
    static JsonObject mvVo(JsonObject mv, String base) {
        String id = Store.str(mv, "id");
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("title", Store.str(mv, "title"));
        vo.addProperty("cover", Media.imageUrl(base, "mv", id));
        vo.addProperty("mediaUrl", Media.songUrl(base, Store.str(mv, "songId")));
        vo.addProperty("playCount", Store.num(mv, "playCount"));
        return vo;
    }

    static JsonObject mv(Store store, String base, String id) {
        JsonObject mv = store.find("mvs", id);
        if (mv == null) {
            throw new StubServer.Failure(201, "no such mv " + id);
        }
        synchronized (store) {
            mv.addProperty("playCount", Store.num(mv, "playCount") + 1);
        }
        return mvVo(mv, base);
    }

    static JsonArray favorMvs(Store store, String base, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject praise : store.all("praises")) {
            if (userId.equals(Store.str(praise, "userId")) && "800".equals(Store.str(praise, "type"))) {
                JsonObject mv = store.find("mvs", Store.str(praise, "targetId"));
                if (mv != null) {
                    list.add(mvVo(mv, base));
                }
            }
        }
        return list;
    }

    /** Adds or takes away the user's praise of each target; praising twice keeps one. */
    static Object praise(Store store, String userId, String type, String targetIds, boolean add) {
        String table = "800".equals(type) ? "mvs" : "songs";
        for (String targetId : targetIds.split(",")) {
            targetId = targetId.trim();
            if (store.find(table, targetId) == null) {
                throw new StubServer.Failure(201, "no such target " + targetId);
            }
        }
        synchronized (store) {
            for (String targetId : targetIds.split(",")) {
                targetId = targetId.trim();
                JsonObject found = null;
                for (JsonObject praise : store.all("praises")) {
                    if (userId.equals(Store.str(praise, "userId")) && type.equals(Store.str(praise, "type"))
                            && targetId.equals(Store.str(praise, "targetId"))) {
                        found = praise;
                    }
                }
                if (add && found == null) {
                    JsonObject praise = new JsonObject();
                    praise.addProperty("userId", userId);
                    praise.addProperty("type", type);
                    praise.addProperty("targetId", targetId);
                    store.add("praises", praise);
                } else if (!add && found != null) {
                    store.remove("praises", Store.str(found, "id"));
                }
            }
        }
        return null;
    }
}
