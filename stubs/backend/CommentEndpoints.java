/*
 * Serves the comment, thumb and remark routes from the shared Store's comments, thumbs and remarks
 * rows. A new comment takes the floor after the last comment of its appid and target, computed and
 * added in one block synchronized on the store. Comment lists cut pages of PAGE_SIZE in the
 * store's order, remark lists newest first, and on the first page up to HOT rows with the most
 * thumbs can be added. Thumbs are rows keyed targetId|userId, so toggleThumb refuses a repeated
 * up, or a cancel without one, with 111 before thumb changes the target's upCount. Content longer
 * than MAX_CONTENT fails with 161 on publish and update.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The comment service stand-in (the comment, recommend and thumb hosts of the string resources,
 * the comment SDK's UriProvider paths). Comments are kept per appid and target, numbered by floor
 * and listed oldest first; remarks are the recommendations on a public song book's song, whose
 * target is "psbookId_songId", listed newest first; a thumb is one user's up on a comment or
 * remark. Writing needs a ticket from the sign-in stand-in as "token"; content over 140 characters
 * is refused with 161 (illegal content), as the comment SDK's AbstractCommentApi reads it.
 */
final class CommentEndpoints {

    static final int PAGE_SIZE = 20;
    static final int HOT = 3;
    static final int MAX_CONTENT = 140;

    private CommentEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // comment/publish: appid, content, targetId, replyToId, token -> SendCommentVo {comment, replyTo}
        server.post("/comment/publish", call -> publish(store, new Views(store, call.baseUrl()), call));
        // comment/list: appid, page (from 1), targetId -> CommentPageVo {comments, totalCount, replyTo, more}
        server.get("/comment/list", call -> list(store, new Views(store, call.baseUrl()), call, "new"));
        // comment/list/v2: the same and type new|hot|all -> HotCommentPageVo {+ hotComments, totalHotCount, ups}
        server.get("/comment/list/v2", call -> list(store, new Views(store, call.baseUrl()), call,
                call.param("type") == null ? "all" : call.param("type")));
        // comment/summary/get: appid, targetId -> {count}
        server.get("/comment/summary/get", call -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", comments(store, call.require("appid"), call.require("targetId")).size());
            return count;
        });
        // comment/delete: appid, id, token -> 1; only its writer deletes a comment
        server.post("/comment/delete", call -> delete(store, "comments", call.require("id"),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // thumb/up/do: appid, targetId (a comment or remark), token, cancel=1 -> ThumbUpVo {up}
        server.post("/thumb/up/do", call -> thumb(store, call.require("targetId"),
                LoginEndpoints.signedIn(store, call.require("token")), call.param("cancel") != null));
        server.post("/comment/thumb/up/do", call -> thumb(store, call.require("commentId"),
                LoginEndpoints.signedIn(store, call.require("token")), call.param("cancel") != null));
        // thumb/up/query: appid, uid, targetIds (comma separated) -> UserThumbUpVo {uped, ups}
        server.get("/thumb/up/query", call -> thumbs(store, call.param("uid"), call.require("targetIds")));
        server.get("/comment/thumb/up/query", call -> thumbs(store, call.param("uid"), call.require("commentIds")));
        // remark/publish: appid, content, targetId (psbookId_songId), token -> RemarkVo
        server.post("/remark/publish", call -> publishRemark(store, new Views(store, call.baseUrl()), call));
        // remark/list: appid, page, targetId -> RecommendPageVo {newestRemarks, bestRemarks, totalCount, more}
        server.get("/remark/list", call -> remarks(store, new Views(store, call.baseUrl()), call.require("targetId"),
                call.intParam("page", 1)));
        // remark/delete: appid, id, token -> 1
        server.post("/remark/delete", call -> delete(store, "remarks", call.require("id"),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // remark/update: appid, content, id, token -> RemarkVo
        server.post("/remark/update", call -> updateRemark(store, new Views(store, call.baseUrl()), call));
    }

    private static String content(StubServer.Call call) {
        String content = call.require("content");
        if (content.length() > MAX_CONTENT) {
            throw new StubServer.Failure(161, "content is not allowed");
        }
        return content;
    }

    /** The comments of a target, oldest (floor 1) first, as the list shows them. */
    static List<JsonObject> comments(Store store, String appid, String targetId) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject comment : store.all("comments")) {
            if (appid.equals(Store.str(comment, "appid")) && targetId.equals(Store.str(comment, "targetId"))) {
                found.add(comment);
            }
        }
        return found;
    }

    static JsonObject publish(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        String appid = call.require("appid");
        String targetId = call.require("targetId");
        JsonObject comment = new JsonObject();
        comment.addProperty("appid", appid);
        comment.addProperty("targetId", targetId);
        comment.addProperty("userId", userId);
        comment.addProperty("content", content(call));
        comment.addProperty("replyToId", call.param("replyToId"));
        comment.addProperty("time", System.currentTimeMillis());
        comment.addProperty("upCount", 0);
        synchronized (store) {
            comment.addProperty("floor", Store.num(lastFloor(store, appid, targetId), "floor") + 1);
            store.add("comments", comment);
        }
        JsonObject sent = new JsonObject();
        sent.add("comment", commentVo(store, views, comment));
        sent.add("replyTo", replyTo(store, views, Collections.singletonList(comment)));
        return sent;
    }

    private static JsonObject lastFloor(Store store, String appid, String targetId) {
        List<JsonObject> comments = comments(store, appid, targetId);
        return comments.isEmpty() ? new JsonObject() : comments.get(comments.size() - 1);
    }

    static JsonObject list(Store store, Views views, StubServer.Call call, String type) {
        int page = call.intParam("page", 1);
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        List<JsonObject> all = comments(store, call.require("appid"), call.require("targetId"));
        int from = (page - 1) * PAGE_SIZE;
        List<JsonObject> shown = "hot".equals(type) ? new ArrayList<JsonObject>()
                : all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()));
        List<JsonObject> hot = hot(all);
        List<JsonObject> hotShown = page == 1 && !"new".equals(type) ? hot : new ArrayList<JsonObject>();
        List<JsonObject> both = new ArrayList<JsonObject>(shown);
        both.addAll(hotShown);
        JsonObject vo = new JsonObject();
        vo.add("comments", commentVos(store, views, shown));
        vo.addProperty("totalCount", all.size());
        vo.add("replyTo", replyTo(store, views, both));
        vo.addProperty("more", !"hot".equals(type) && from + PAGE_SIZE < all.size());
        vo.add("hotComments", commentVos(store, views, hotShown));
        vo.addProperty("totalHotCount", hot.size());
        vo.add("ups", ups(both));
        return vo;
    }

    /** The most thumbed rows with at least one thumb, at most HOT. */
    private static List<JsonObject> hot(List<JsonObject> rows) {
        List<JsonObject> hot = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            if (Store.num(row, "upCount") > 0) {
                hot.add(row);
            }
        }
        Collections.sort(hot, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.num(b, "upCount"), Store.num(a, "upCount"));
            }
        });
        return hot.subList(0, Math.min(HOT, hot.size()));
    }

    private static JsonObject commentVo(Store store, Views views, JsonObject comment) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", Store.str(comment, "id"));
        vo.addProperty("floor", Store.num(comment, "floor"));
        vo.addProperty("content", Store.str(comment, "content"));
        vo.addProperty("time", Store.num(comment, "time"));
        vo.addProperty("upCount", Store.num(comment, "upCount"));
        vo.add("user", views.user(store.find("users", Store.str(comment, "userId"))));
        if (!Store.str(comment, "replyToId").isEmpty()) {
            vo.addProperty("replyToId", Store.str(comment, "replyToId"));
        }
        return vo;
    }

    private static JsonArray commentVos(Store store, Views views, List<JsonObject> comments) {
        JsonArray vos = new JsonArray();
        for (JsonObject comment : comments) {
            vos.add(commentVo(store, views, comment));
        }
        return vos;
    }

    /** The comments that the given ones reply to, by id. */
    private static JsonObject replyTo(Store store, Views views, List<JsonObject> comments) {
        JsonObject replyTo = new JsonObject();
        for (JsonObject comment : comments) {
            JsonObject replied = store.find("comments", Store.str(comment, "replyToId"));
            if (replied != null) {
                replyTo.add(Store.str(replied, "id"), commentVo(store, views, replied));
            }
        }
        return replyTo;
    }

    private static JsonObject ups(List<JsonObject> rows) {
        JsonObject ups = new JsonObject();
        for (JsonObject row : rows) {
            ups.addProperty(Store.str(row, "id"), Store.num(row, "upCount"));
        }
        return ups;
    }

    static Object delete(Store store, String table, String id, String userId) {
        JsonObject row = store.find(table, id);
        if (row == null) {
            throw new StubServer.Failure(-4, "no such comment");
        }
        if (!userId.equals(Store.str(row, "userId"))) {
            throw new StubServer.Failure(-1, "not the writer");
        }
        store.remove(table, id);
        return 1;
    }

    /** A comment or remark by id. */
    private static JsonObject thumbTarget(Store store, String id) {
        JsonObject row = store.find("comments", id);
        return row != null ? row : store.find("remarks", id);
    }

    static JsonObject thumb(Store store, String targetId, String userId, boolean cancel) {
        JsonObject target = thumbTarget(store, targetId);
        if (target == null) {
            throw new StubServer.Failure(-4, "no such comment");
        }
        synchronized (store) {
            toggleThumb(store, "thumbs", targetId, userId, cancel);
            target.addProperty("upCount", Store.num(target, "upCount") + (cancel ? -1 : 1));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("up", Store.num(target, "upCount"));
        return vo;
    }

    /**
     * Keeps or drops the user's thumb on the target in the table; a second thumb, or a cancel
     * without a thumb, is refused.
     */
    static void toggleThumb(Store store, String table, String targetId, String userId, boolean cancel) {
        String id = targetId + "|" + userId;
        synchronized (store) {
            boolean thumbed = store.find(table, id) != null;
            if (cancel == !thumbed) {
                throw new StubServer.Failure(111, "duplicate request");
            }
            if (cancel) {
                store.remove(table, id);
            } else {
                JsonObject thumb = new JsonObject();
                thumb.addProperty("id", id);
                thumb.addProperty("targetId", targetId);
                thumb.addProperty("userId", userId);
                store.add(table, thumb);
            }
        }
    }

    static JsonObject thumbs(Store store, String userId, String ids) {
        JsonArray uped = new JsonArray();
        JsonObject ups = new JsonObject();
        for (String id : ids.split(",")) {
            JsonObject target = thumbTarget(store, id);
            if (target == null) {
                continue;
            }
            ups.addProperty(id, Store.num(target, "upCount"));
            if (userId != null && store.find("thumbs", id + "|" + userId) != null) {
                uped.add(id);
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("uped", uped);
        vo.add("ups", ups);
        return vo;
    }

    private static JsonObject remarkVo(Store store, Views views, JsonObject remark) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", Store.str(remark, "id"));
        vo.addProperty("content", Store.str(remark, "content"));
        vo.addProperty("time", Store.num(remark, "time"));
        vo.addProperty("upCount", Store.num(remark, "upCount"));
        vo.add("user", views.user(store.find("users", Store.str(remark, "userId"))));
        return vo;
    }

    static JsonObject publishRemark(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        String targetId = call.require("targetId");
        int split = targetId.indexOf('_');
        if (split < 0) {
            throw new StubServer.Failure(-4, "target is psbookId_songId");
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("psbookId", targetId.substring(0, split));
        remark.addProperty("songId", targetId.substring(split + 1));
        remark.addProperty("userId", userId);
        remark.addProperty("content", content(call));
        remark.addProperty("time", System.currentTimeMillis());
        remark.addProperty("upCount", 0);
        return remarkVo(store, views, store.add("remarks", remark));
    }

    static JsonObject remarks(Store store, Views views, String targetId, int page) {
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject remark : store.all("remarks")) {
            if (targetId.equals(Store.str(remark, "psbookId") + "_" + Store.str(remark, "songId"))) {
                all.add(remark);
            }
        }
        Collections.sort(all, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.num(b, "time"), Store.num(a, "time"));
            }
        });
        int from = (page - 1) * PAGE_SIZE;
        List<JsonObject> shown = all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()));
        List<JsonObject> best = page == 1 ? hot(all) : new ArrayList<JsonObject>();
        JsonArray newest = new JsonArray();
        for (JsonObject remark : shown) {
            newest.add(remarkVo(store, views, remark));
        }
        JsonArray bestVos = new JsonArray();
        for (JsonObject remark : best) {
            bestVos.add(remarkVo(store, views, remark));
        }
        JsonObject total = new JsonObject();
        total.addProperty("newestRemarks", all.size());
        total.addProperty("beastRemarks", hot(all).size());
        List<JsonObject> both = new ArrayList<JsonObject>(shown);
        both.addAll(best);
        JsonObject vo = new JsonObject();
        vo.add("newestRemarks", newest);
        vo.add("bestRemarks", bestVos);
        vo.add("totalCount", total);
        vo.addProperty("more", from + PAGE_SIZE < all.size());
        vo.add("replyTo", new JsonObject());
        vo.add("ups", ups(both));
        return vo;
    }

    static JsonObject updateRemark(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject remark = store.find("remarks", call.require("id"));
        if (remark == null) {
            throw new StubServer.Failure(-4, "no such remark");
        }
        if (!userId.equals(Store.str(remark, "userId"))) {
            throw new StubServer.Failure(-1, "not the writer");
        }
        String content = content(call);
        synchronized (store) {
            remark.addProperty("content", content);
        }
        return remarkVo(store, views, remark);
    }
}
