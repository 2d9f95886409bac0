package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's endpoints of the music groups: a group with its members, the groups the
 * user is in and the ones suggested, joining and leaving, a group's topics, public song books and
 * cream (the "creams" rows); topics: one with its text and photos, publishing one with uploaded
 * photos, deleting one's own; public song books: one with its songs and recommendations, making
 * and editing one in a group, adding a song with its recommendation, whether the user has
 * recommended in it; and the thumbs of the api host (a song of a public song book is
 * "psbookId_songId"; a recommendation is its remark id).
 */
final class CommunityEndpoints {

    static final int PAGE_SIZE = 10;
    static final int TYPE_TOPIC = 900;
    static final int MAX_TITLE = 20;
    static final int MAX_TEXT = 200;
    static final int MAX_PHOTOS = 9;

    private CommunityEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.GROUP_INFO: id, attachMember 1|0, limitMember -> GroupVo (+ members)
        server.get("/api/group/info", call -> groupInfo(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.SUGGEST_GROUP: token (optional), page -> SuggestGroupVo {groups}: the groups the user is not in
        server.get("/api/group/suggest", call -> suggest(store, new Views(store, call.baseUrl()),
                call.param("token") == null ? null : LoginEndpoints.signedIn(store, call.param("token"))));
        // ApiUrls.USER_GROUP: token, joined=1 -> UserGroupVo {joined, created}
        server.get("/api/group/user", call -> userGroups(store, new Views(store, call.baseUrl()),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.JOIN_GROUP / QUIT_GROUP: id, token -> 1
        server.post("/api/group/join", call -> join(store, call.require("id"),
                LoginEndpoints.signedIn(store, call.require("token")), true));
        server.post("/api/group/quit", call -> join(store, call.require("id"),
                LoginEndpoints.signedIn(store, call.require("token")), false));
        // ApiUrls.GROUP_CONTENT: id, page (from 1), tab topics|sbook|cream -> GroupContentVo {subjects, topics, psbooks, more}
        server.get("/api/group/content", call -> content(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.HOT_TOPIC: page (from 1) -> HotTopicVo {topics, more}, most commented first
        server.get("/api/topic/hot", call -> hotTopics(store, new Views(store, call.baseUrl()), call.intParam("page", 1)));
        // ApiUrls.TOPIC_GET: id -> TopicVo with its content [{ptype, props}]
        server.get("/api/topic/get", call -> topic(store, new Views(store, call.baseUrl()), findTopic(store, call.require("id"))));
        // ApiUrls.TOPIC_PUBLISH: token, gid, title, content (JSON [{ptype, props}]), files @image1.. -> TopicVo
        server.post("/api/topic/publish", call -> publishTopic(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.TOPIC_DELETE: token, id -> 1; only its writer deletes a topic
        server.post("/api/topic/delete", call -> deleteTopic(store, call.require("id"),
                LoginEndpoints.signedIn(store, call.require("token"))));
        // ApiUrls.SONG_BOOK_DETAIL_URL: id -> PSBookVo with its songs and remarks
        server.get("/api/psbook/detail", call -> new Views(store, call.baseUrl()).psbook(findPsbook(store, call.require("id"))));
        // ApiUrls.ADD_SONG_URL: id, songId, remark, token -> PSBookVo; the song joins the book with the user's remark
        server.post("/api/psbook/songs/add", call -> addSong(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.REMARK_INFO_URL: id (a remark), appid -> RemarkInfo {remark, upCount}
        server.get("/api/psbook/remark/info", call -> remarkInfo(store, new Views(store, call.baseUrl()), call.require("id")));
        // ApiUrls.REMARK_EXIST_URL: token, appid, targetId (userId_psbookId) -> RemarkExistVo {exist, remark}
        server.get("/api/psbook/remark/exist", call -> remarkExist(store, new Views(store, call.baseUrl()), call.require("targetId")));
        // ApiUrls.CREATE_PUBLIC_SONGBOOK_URL: token, groupId, name, desc, cover, tagIds -> PSBookVo
        server.post("/api/songbook/public/create", call -> createPsbook(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.UPDATE_PUBLIC_SONGBOOK_URL: token, id and any of name, desc, cover, tagIds -> PSBookVo
        server.post("/api/songbook/public/update", call -> updatePsbook(store, new Views(store, call.baseUrl()), call));
        // ApiUrls.THUMB_UP_URL: appid, targetId, token, cancel=1 -> ThumbUpVo {up}
        server.post("/api/thumb/up", call -> thumb(store, call.require("targetId"),
                LoginEndpoints.signedIn(store, call.require("token")), call.param("cancel") != null));
        // ApiUrls.USER_THUMB_UP_URL: appid, uid, targetIds (comma separated) -> UserThumbUpVo {uped, ups}
        server.post("/api/thumb/user", call -> thumbs(store, call.param("uid"), call.require("targetIds")));
    }

    private static JsonObject findGroup(Store store, String id) {
        JsonObject group = store.find("groups", id);
        if (group == null) {
            throw new StubServer.Failure(404, "no such group");
        }
        return group;
    }

    private static JsonObject findTopic(Store store, String id) {
        JsonObject topic = store.find("topics", id);
        if (topic == null) {
            throw new StubServer.Failure(404, "no such topic");
        }
        return topic;
    }

    private static JsonObject findPsbook(Store store, String id) {
        JsonObject psbook = store.find("psbooks", id);
        if (psbook == null) {
            throw new StubServer.Failure(404, "no such song book");
        }
        return psbook;
    }

    private static JsonObject groupWithMembers(Store store, Views views, JsonObject group, int limit) {
        JsonObject vo = views.group(group);
        JsonArray members = new JsonArray();
        for (JsonObject user : store.refs(group, "memberIds", "users")) {
            if (members.size() < limit) {
                members.add(views.user(user));
            }
        }
        vo.add("members", members);
        return vo;
    }

    static JsonObject groupInfo(Store store, Views views, StubServer.Call call) {
        JsonObject group = findGroup(store, call.require("id"));
        if ("1".equals(call.param("attachMember"))) {
            return groupWithMembers(store, views, group, call.intParam("limitMember", 8));
        }
        return views.group(group);
    }

    private static boolean isMember(JsonObject group, String userId) {
        return userId != null && Store.strings(group, "memberIds").contains(userId);
    }

    static JsonObject suggest(Store store, Views views, String userId) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : store.all("groups")) {
            if (!isMember(group, userId)) {
                groups.add(groupWithMembers(store, views, group, 8));
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("groups", groups);
        return vo;
    }

    static JsonObject userGroups(Store store, Views views, String userId) {
        JsonArray joined = new JsonArray();
        JsonArray created = new JsonArray();
        for (JsonObject group : store.all("groups")) {
            if (userId.equals(Store.str(group, "creatorId"))) {
                created.add(views.group(group));
            } else if (isMember(group, userId)) {
                joined.add(views.group(group));
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("joined", joined);
        vo.add("created", created);
        return vo;
    }

    static Object join(Store store, String groupId, String userId, boolean join) {
        JsonObject group = findGroup(store, groupId);
        synchronized (store) {
            JsonArray members = new JsonArray();
            for (String member : Store.strings(group, "memberIds")) {
                if (!member.equals(userId)) {
                    members.add(member);
                }
            }
            if (join) {
                members.add(userId);
            } else if (userId.equals(Store.str(group, "creatorId"))) {
                throw new StubServer.Failure(-4, "the maker of a group stays in it");
            }
            group.add("memberIds", members);
        }
        return 1;
    }

    private static boolean isCream(Store store, int dataType, String dataId) {
        for (JsonObject cream : store.all("creams")) {
            if (Store.num(cream, "dataType") == dataType && dataId.equals(Store.str(cream, "dataId"))) {
                return true;
            }
        }
        return false;
    }

    /** A topic as the group lists show it: its photos as thumbnails, "essence" when it is cream. */
    private static JsonObject topicBrief(Store store, Views views, JsonObject topic) {
        JsonObject vo = views.topic(topic);
        String id = Store.str(topic, "id");
        if (isCream(store, TYPE_TOPIC, id)) {
            vo.addProperty("tagType", "essence");
        }
        JsonArray thumbnails = new JsonArray();
        JsonArray urls = new JsonArray();
        for (JsonObject image : images(topic)) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("imgUrl", Store.str(image, "imgUrl"));
            thumbnail.addProperty("imgWidth", Store.num(image, "imgWidth"));
            thumbnail.addProperty("imgHeight", Store.num(image, "imgHeight"));
            thumbnails.add(thumbnail);
            urls.add(Store.str(image, "imgUrl"));
        }
        vo.add("thumbnailsV2", thumbnails);
        vo.add("thumbnails", urls);
        return vo;
    }

    private static JsonObject psbookBrief(Store store, Views views, JsonObject psbook) {
        JsonObject vo = views.psbook(psbook);
        if (isCream(store, Views.TYPE_PSBOOK, Store.str(psbook, "id"))) {
            vo.addProperty("tagType", "essence");
        }
        return vo;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(rows);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.num(b, "createTime"), Store.num(a, "createTime"));
            }
        });
        return sorted;
    }

    static JsonObject content(Store store, Views views, StubServer.Call call) {
        String groupId = Store.str(findGroup(store, call.require("id")), "id");
        int page = call.intParam("page", 1);
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        String tab = call.require("tab");
        // the group's subjects of the tab, newest first: [dataType, row]
        List<Object[]> subjects = new ArrayList<Object[]>();
        for (JsonObject topic : store.all("topics")) {
            if (groupId.equals(Store.str(topic, "groupId")) && ("topics".equals(tab)
                    || "cream".equals(tab) && isCream(store, TYPE_TOPIC, Store.str(topic, "id")))) {
                subjects.add(new Object[]{(long) TYPE_TOPIC, topic});
            }
        }
        for (JsonObject psbook : store.all("psbooks")) {
            if (groupId.equals(Store.str(psbook, "groupId")) && ("sbook".equals(tab)
                    || "cream".equals(tab) && isCream(store, Views.TYPE_PSBOOK, Store.str(psbook, "id")))) {
                subjects.add(new Object[]{(long) Views.TYPE_PSBOOK, psbook});
            }
        }
        Collections.sort(subjects, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Long.compare(Store.num((JsonObject) b[1], "createTime"), Store.num((JsonObject) a[1], "createTime"));
            }
        });
        int from = (page - 1) * PAGE_SIZE;
        JsonArray index = new JsonArray();
        JsonObject topics = new JsonObject();
        JsonObject psbooks = new JsonObject();
        for (Object[] subject : subjects.subList(Math.min(from, subjects.size()), Math.min(from + PAGE_SIZE, subjects.size()))) {
            JsonObject row = (JsonObject) subject[1];
            String id = Store.str(row, "id");
            JsonObject entry = new JsonObject();
            entry.addProperty("dataType", (Long) subject[0]);
            entry.addProperty("dataId", id);
            index.add(entry);
            if ((Long) subject[0] == TYPE_TOPIC) {
                topics.add(id, topicBrief(store, views, row));
            } else {
                psbooks.add(id, psbookBrief(store, views, row));
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("subjects", index);
        vo.add("topics", topics);
        vo.add("psbooks", psbooks);
        vo.addProperty("more", from + PAGE_SIZE < subjects.size());
        return vo;
    }

    static JsonObject hotTopics(Store store, Views views, int page) {
        if (page < 1) {
            throw new StubServer.Failure(-4, "page starts at 1");
        }
        List<JsonObject> topics = newestFirst(store.all("topics"));
        Collections.sort(topics, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.num(b, "commentCount"), Store.num(a, "commentCount"));
            }
        });
        int from = (page - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject topic : topics.subList(Math.min(from, topics.size()), Math.min(from + PAGE_SIZE, topics.size()))) {
            list.add(topicBrief(store, views, topic));
        }
        JsonObject vo = new JsonObject();
        vo.add("topics", list);
        vo.addProperty("more", from + PAGE_SIZE < topics.size());
        return vo;
    }

    private static List<JsonObject> images(JsonObject topic) {
        List<JsonObject> images = new ArrayList<JsonObject>();
        JsonElement content = topic.get("content");
        if (content != null && content.isJsonArray()) {
            for (JsonElement item : content.getAsJsonArray()) {
                JsonObject part = item.getAsJsonObject();
                if ("pimg".equals(Store.str(part, "ptype"))) {
                    images.add(part.getAsJsonObject("props"));
                }
            }
        }
        return images;
    }

    /** A topic with its content; a seeded topic without content has its brief as its text. */
    static JsonObject topic(Store store, Views views, JsonObject topic) {
        JsonObject vo = topicBrief(store, views, topic);
        JsonArray content = new JsonArray();
        JsonElement stored = topic.get("content");
        if (stored != null && stored.isJsonArray()) {
            content = stored.getAsJsonArray();
        } else {
            JsonObject props = new JsonObject();
            props.addProperty("content", Store.str(topic, "brief"));
            JsonObject text = new JsonObject();
            text.addProperty("ptype", "pbtext");
            text.add("props", props);
            content.add(text);
        }
        vo.add("content", content);
        return vo;
    }

    static JsonObject publishTopic(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject group = findGroup(store, call.require("gid"));
        String title = call.require("title").trim();
        if (title.isEmpty() || title.length() > MAX_TITLE) {
            throw new StubServer.Failure(-4, "a title has 1 to " + MAX_TITLE + " characters");
        }
        if (!isMember(group, userId)) {
            throw new StubServer.Failure(-4, "only members write in a group");
        }
        JsonArray parts = JsonParser.parseString(call.require("content")).getAsJsonArray();
        JsonObject topic = new JsonObject();
        synchronized (store) {
            store.add("topics", topic);
        }
        String topicId = Store.str(topic, "id");
        JsonArray content = new JsonArray();
        String brief = "";
        int photos = 0;
        for (JsonElement item : parts) {
            JsonObject part = item.getAsJsonObject();
            JsonObject props = part.getAsJsonObject("props");
            if ("pbtext".equals(Store.str(part, "ptype"))) {
                brief = Store.str(props, "content");
                if (brief.length() > MAX_TEXT) {
                    store.remove("topics", topicId);
                    throw new StubServer.Failure(161, "content is not allowed");
                }
                content.add(part);
            } else if ("pimg".equals(Store.str(part, "ptype"))) {
                // the photo is the uploaded file that the part names, "@imageN"
                byte[] file = call.files.get(Store.str(props, "imgUrl"));
                if (file == null || ++photos > MAX_PHOTOS) {
                    store.remove("topics", topicId);
                    throw new StubServer.Failure(-4, "a photo is missing or one too many");
                }
                JsonObject image = new JsonObject();
                image.addProperty("imgUrl", Media.imageUrl(call.baseUrl(), "topic", topicId + "-" + photos));
                image.addProperty("altText", Store.str(props, "altText"));
                int[] size = size(file);
                image.addProperty("imgWidth", size[0]);
                image.addProperty("imgHeight", size[1]);
                image.addProperty("bytes", file.length);
                JsonObject stored = new JsonObject();
                stored.addProperty("ptype", "pimg");
                stored.add("props", image);
                content.add(stored);
            }
        }
        synchronized (store) {
            topic.addProperty("title", title);
            topic.addProperty("brief", brief);
            topic.addProperty("groupId", Store.str(group, "id"));
            topic.addProperty("userId", userId);
            topic.addProperty("createTime", System.currentTimeMillis());
            topic.addProperty("commentCount", 0);
            topic.add("content", content);
        }
        return topic(store, views, topic);
    }

    /** The width and height of an uploaded image; 0 x 0 when it cannot be read. */
    private static int[] size(byte[] file) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            if (image != null) {
                return new int[]{image.getWidth(), image.getHeight()};
            }
        } catch (Exception e) {
            // not an image this JVM reads
        }
        return new int[]{0, 0};
    }

    static Object deleteTopic(Store store, String id, String userId) {
        JsonObject topic = findTopic(store, id);
        if (!userId.equals(Store.str(topic, "userId"))) {
            throw new StubServer.Failure(-4, "only its writer deletes a topic");
        }
        store.remove("topics", id);
        return 1;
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

    static JsonObject addSong(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject psbook = findPsbook(store, call.require("id"));
        String songId = call.require("songId");
        if (store.find("songs", songId) == null) {
            throw new StubServer.Failure(201, "no such song");
        }
        if (!isMember(findGroup(store, Store.str(psbook, "groupId")), userId)) {
            throw new StubServer.Failure(-4, "only members add songs");
        }
        String remark = call.param("remark") == null ? "" : call.param("remark").trim();
        if (remark.isEmpty() || remark.length() > CommentEndpoints.MAX_CONTENT) {
            throw new StubServer.Failure(161, "content is not allowed");
        }
        synchronized (store) {
            List<String> songIds = Store.strings(psbook, "songIds");
            if (!songIds.contains(songId)) {
                JsonArray ids = new JsonArray();
                for (String id : songIds) {
                    ids.add(id);
                }
                ids.add(songId);
                psbook.add("songIds", ids);
            }
            JsonObject row = new JsonObject();
            row.addProperty("psbookId", Store.str(psbook, "id"));
            row.addProperty("songId", songId);
            row.addProperty("userId", userId);
            row.addProperty("content", remark);
            row.addProperty("time", System.currentTimeMillis());
            row.addProperty("upCount", 0);
            store.add("remarks", row);
        }
        return views.psbook(psbook);
    }

    static JsonObject remarkInfo(Store store, Views views, String id) {
        JsonObject remark = store.find("remarks", id);
        if (remark == null) {
            throw new StubServer.Failure(404, "no such recommendation");
        }
        JsonObject vo = new JsonObject();
        vo.add("remark", remarkVo(store, views, remark));
        vo.addProperty("upCount", Store.num(remark, "upCount"));
        return vo;
    }

    static JsonObject remarkExist(Store store, Views views, String targetId) {
        int split = targetId.indexOf('_');
        if (split < 0) {
            throw new StubServer.Failure(-4, "target is userId_psbookId");
        }
        String userId = targetId.substring(0, split);
        String psbookId = targetId.substring(split + 1);
        JsonObject found = null;
        for (JsonObject remark : store.all("remarks")) {
            if (userId.equals(Store.str(remark, "userId")) && psbookId.equals(Store.str(remark, "psbookId"))) {
                found = remark;
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("exist", found != null);
        vo.add("remark", found == null ? null : remarkVo(store, views, found));
        return vo;
    }

    private static JsonArray tagIds(String commaSeparated) {
        JsonArray ids = new JsonArray();
        if (commaSeparated != null) {
            for (String id : commaSeparated.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    static JsonObject createPsbook(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject group = findGroup(store, call.require("groupId"));
        if (!isMember(group, userId)) {
            throw new StubServer.Failure(-4, "only members make a group's song books");
        }
        String name = call.param("name") == null ? "" : call.param("name").trim();
        if (name.isEmpty()) {
            throw new StubServer.Failure(-4, "a song book needs a name");
        }
        JsonObject psbook = new JsonObject();
        psbook.addProperty("name", name);
        psbook.addProperty("desc", call.param("desc") == null ? "" : call.param("desc"));
        psbook.addProperty("cover", call.param("cover") == null ? "" : call.param("cover"));
        psbook.add("tagIds", tagIds(call.param("tagIds")));
        psbook.addProperty("groupId", Store.str(group, "id"));
        psbook.addProperty("userId", userId);
        psbook.add("songIds", new JsonArray());
        psbook.addProperty("playCount", 0);
        psbook.addProperty("createTime", System.currentTimeMillis());
        psbook.addProperty("commentCount", 0);
        synchronized (store) {
            store.add("psbooks", psbook);
        }
        return views.psbook(psbook);
    }

    static JsonObject updatePsbook(Store store, Views views, StubServer.Call call) {
        String userId = LoginEndpoints.signedIn(store, call.require("token"));
        JsonObject psbook = findPsbook(store, call.require("id"));
        if (!userId.equals(Store.str(psbook, "userId"))) {
            throw new StubServer.Failure(-4, "only its maker edits a song book");
        }
        synchronized (store) {
            if (call.param("name") != null && !call.param("name").trim().isEmpty()) {
                psbook.addProperty("name", call.param("name").trim());
            }
            if (call.param("desc") != null) {
                psbook.addProperty("desc", call.param("desc"));
            }
            if (call.param("cover") != null) {
                psbook.addProperty("cover", call.param("cover"));
            }
            if (call.param("tagIds") != null) {
                psbook.add("tagIds", tagIds(call.param("tagIds")));
            }
        }
        return views.psbook(psbook);
    }

    /** A comment or remark id is the comment service's; anything else is counted here. */
    private static boolean isComment(Store store, String targetId) {
        return store.find("comments", targetId) != null || store.find("remarks", targetId) != null;
    }

    private static long apiUps(Store store, String targetId) {
        long count = 0;
        for (JsonObject thumb : store.all("apiThumbs")) {
            if (targetId.equals(Store.str(thumb, "targetId"))) {
                count++;
            }
        }
        return count;
    }

    static JsonObject thumb(Store store, String targetId, String userId, boolean cancel) {
        if (isComment(store, targetId)) {
            return CommentEndpoints.thumb(store, targetId, userId, cancel);
        }
        CommentEndpoints.toggleThumb(store, "apiThumbs", targetId, userId, cancel);
        JsonObject vo = new JsonObject();
        vo.addProperty("up", apiUps(store, targetId));
        return vo;
    }

    static JsonObject thumbs(Store store, String userId, String ids) {
        JsonArray uped = new JsonArray();
        JsonObject ups = new JsonObject();
        for (String id : ids.split(",")) {
            if (isComment(store, id)) {
                JsonObject comment = CommentEndpoints.thumbs(store, userId, id);
                ups.add(id, comment.getAsJsonObject("ups").get(id));
                uped.addAll(comment.getAsJsonArray("uped"));
            } else {
                ups.addProperty(id, apiUps(store, id));
                if (userId != null && store.find("apiThumbs", id + "|" + userId) != null) {
                    uped.add(id);
                }
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("uped", uped);
        vo.add("ups", ups);
        return vo;
    }
}
