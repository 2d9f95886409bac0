package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's endpoints of the account screen and the news page: the signed-in user's
 * nick, the avatar they upload, and their news. Replies are the comments (CommentEndpoints'
 * "comments" rows) that answer one of the user's comments; notices are the follows
 * (BrowseEndpoints' "songbookLikes" rows) of a song book the user made. Both are computed from
 * those rows; what the user has read is kept in "newsReads" rows (id = userId:messageId). An
 * uploaded avatar is kept in the user's row as its size and digest.
 */
final class AccountEndpoints {

    static final int PAGE_SIZE = 20;
    /**
     * The target types of the comment appids that the app gives the comment SDK: topics (3000) and
     * daily subjects (4000).
     */
    static final int TYPE_TOPIC = 900;
    static final int TYPE_SUBJECT = 912;
    static final int TYPE_PRIVATE_SONGBOOK = 400;

    private AccountEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.UPDATE_PROFILE_URL: id, token, nick -> 1; only the user themselves
        server.post("/api/user/update", call -> updateNick(store, LoginEndpoints.signedIn(store, call.require("token")),
                call.require("id"), call.require("nick")));
        // ApiUrls.UPLOAD_HEAD_PIC_URL: multipart file, token -> the avatar's URL
        server.post("/fp/user/headpic", call -> headPic(store, call.baseUrl(),
                LoginEndpoints.signedIn(store, call.require("token")), call.files.get("file")));
        // ApiUrls.NEWS_REPLY_URL: token, page (from 1) -> ReplyNewsPageVo {list, more, newMsg, version}
        server.get("/api/news/reply", call -> replies(store, new Views(store, call.baseUrl()),
                LoginEndpoints.signedIn(store, call.require("token")), page(call)));
        // ApiUrls.NEWS_NOTIFY_URL: token, page (from 1) -> NewsPage {list, more}
        server.get("/api/news/notify", call -> notices(store, new Views(store, call.baseUrl()),
                LoginEndpoints.signedIn(store, call.require("token")), page(call)));
        // ApiUrls.NEWS_READ_URL: token, id -> null; marks one reply or notice read
        server.post("/api/news/read", call -> read(store, LoginEndpoints.signedIn(store, call.require("token")),
                call.require("id")));
    }

    private static int page(StubServer.Call call) {
        int page = call.intParam("page", 1);
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        return page;
    }

    static Object updateNick(Store store, String userId, String id, String nick) {
        if (!userId.equals(id)) {
            throw new StubServer.Failure(403, "not your profile");
        }
        JsonObject user = store.find("users", userId);
        synchronized (store) {
            user.addProperty("nick", nick);
        }
        return 1;
    }

    static Object headPic(Store store, String base, String userId, byte[] file) throws Exception {
        if (file == null || file.length == 0) {
            throw new StubServer.Failure(-4, "missing file");
        }
        String digest = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
        JsonObject user = store.find("users", userId);
        synchronized (store) {
            user.addProperty("avatarSize", file.length);
            user.addProperty("avatarDigest", digest);
        }
        return Media.imageUrl(base, "avatar", userId + "-" + digest);
    }

    private static boolean isRead(Store store, String userId, String messageId) {
        return store.find("newsReads", userId + ":" + messageId) != null;
    }

    static Object read(Store store, String userId, String messageId) {
        synchronized (store) {
            if (!isRead(store, userId, messageId)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", userId + ":" + messageId);
                store.add("newsReads", row);
            }
        }
        return null;
    }

    private static int typeOfApp(String appid) {
        if ("3000".equals(appid)) {
            return TYPE_TOPIC;
        }
        return "4000".equals(appid) ? TYPE_SUBJECT : 0;
    }

    /** The replies to the user's comments by others, newest first. */
    static JsonObject replies(Store store, Views views, String userId, int page) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject comment : store.all("comments")) {
            JsonObject answered = store.find("comments", Store.str(comment, "replyToId"));
            if (answered != null && userId.equals(Store.str(answered, "userId"))
                    && !userId.equals(Store.str(comment, "userId"))) {
                all.add(0, comment);
            }
        }
        int unread = 0;
        for (JsonObject comment : all) {
            unread += isRead(store, userId, Store.str(comment, "id")) ? 0 : 1;
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (JsonObject comment : all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))) {
            list.add(reply(store, views, userId, comment));
        }
        JsonObject vo = new JsonObject();
        vo.add("list", list);
        vo.addProperty("more", from + PAGE_SIZE < all.size());
        vo.addProperty("newMsg", unread);
        vo.addProperty("version", String.valueOf(all.size()));
        return vo;
    }

    private static JsonObject reply(Store store, Views views, String userId, JsonObject comment) {
        String id = Store.str(comment, "id");
        String targetId = Store.str(comment, "targetId");
        int type = typeOfApp(Store.str(comment, "appid"));
        JsonObject answered = store.find("comments", Store.str(comment, "replyToId"));
        JsonObject content = new JsonObject();
        content.addProperty("id", id);
        content.addProperty("data", Store.str(comment, "content"));
        content.addProperty("targetId", targetId);
        content.addProperty("targetType", type);
        JsonObject refer = new JsonObject();
        refer.addProperty("content", Store.str(answered, "content"));
        refer.addProperty("targetId", targetId);
        refer.addProperty("targetType", type);
        JsonObject source = new JsonObject();
        source.addProperty("id", targetId);
        JsonObject topic = type == TYPE_TOPIC ? store.find("topics", targetId) : null;
        source.addProperty("name", topic == null ? targetId : Store.str(topic, "title"));
        source.addProperty("type", type);
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("status", isRead(store, userId, id) ? "1" : "0");
        vo.addProperty("timestamp", Store.num(comment, "time"));
        vo.add("sender", views.user(store.find("users", Store.str(comment, "userId"))));
        vo.add("content", content);
        vo.add("refer", refer);
        vo.add("source", source);
        return vo;
    }

    /** The follows of the song books the user made, newest first. */
    static JsonObject notices(Store store, Views views, String userId, int page) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject like : store.all("songbookLikes")) {
            JsonObject book = store.find("songbooks", Store.str(like, "songbookId"));
            if (book != null && userId.equals(Store.str(book, "userId"))
                    && !userId.equals(Store.str(like, "userId"))) {
                all.add(0, like);
            }
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (JsonObject like : all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))) {
            JsonObject book = store.find("songbooks", Store.str(like, "songbookId"));
            String id = "like" + Store.str(like, "id");
            JsonObject vo = new JsonObject();
            vo.addProperty("id", id);
            vo.add("sender", views.user(store.find("users", Store.str(like, "userId"))));
            vo.addProperty("content", "followed your song book");
            vo.addProperty("timestamp", Store.num(like, "time"));
            vo.addProperty("read", isRead(store, userId, id));
            vo.addProperty("referContent", Store.str(book, "name"));
            vo.addProperty("referTargetId", Store.str(book, "id"));
            vo.addProperty("referTargetType", TYPE_PRIVATE_SONGBOOK);
            list.add(vo);
        }
        JsonObject vo = new JsonObject();
        vo.add("list", list);
        vo.addProperty("more", from + PAGE_SIZE < all.size());
        return vo;
    }
}
