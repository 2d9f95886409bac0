package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The backend stand-in's discovery endpoints: the home page (banners, hot song books, hot topics,
 * today's daily pick), its strip of live rooms, and the daily pages.
 */
final class DiscoveryEndpoints {

    static final int HOT_SONGBOOKS = 6;
    static final int HOT_TOPICS = 3;

    private DiscoveryEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // ApiUrls.DISCOVERY_PAGE -> DiscoveryPageVo
        server.get("/api/discovery/page", call -> page(store, new Views(store, call.baseUrl())));
        // ApiUrls.DAILY_PAGE, before=yyyyMMdd (optional) -> DailyPageVo of the latest day before it
        server.get("/api/discovery/daily", call -> daily(store, new Views(store, call.baseUrl()), call.param("before")));
        // ApiUrls.roomPageUrl -> RoomPageVo of the live rooms, the discovery page's room strip
        server.get("/api/room/page", call -> rooms(store, new Views(store, call.baseUrl())));
    }

    /** The rooms, those on air first, by listeners. */
    static JsonObject rooms(Store store, Views views) {
        List<JsonObject> rooms = store.all("rooms");
        Collections.sort(rooms, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                boolean aOn = a.get("online").getAsBoolean();
                boolean bOn = b.get("online").getAsBoolean();
                return aOn != bOn ? (aOn ? -1 : 1) : Long.compare(Store.num(b, "onlineNum"), Store.num(a, "onlineNum"));
            }
        });
        JsonArray room = new JsonArray();
        JsonArray playList = new JsonArray();
        JsonArray users = new JsonArray();
        for (JsonObject row : rooms) {
            JsonObject roomVo = new JsonObject();
            roomVo.addProperty("rid", Store.num(row, "id"));
            roomVo.addProperty("uid", Store.num(row, "ownerId"));
            roomVo.addProperty("online", row.get("online").getAsBoolean() ? "on" : "off");
            roomVo.addProperty("onlineNum", Store.num(row, "onlineNum"));
            roomVo.addProperty("creDate", Store.num(row, "creDate"));
            room.add(roomVo);
            JsonObject play = new JsonObject();
            play.addProperty("name", Store.str(row, "name"));
            play.addProperty("userId", Store.num(row, "ownerId"));
            playList.add(play);
            users.add(views.user(store.find("users", Store.str(row, "ownerId"))));
        }
        JsonObject page = new JsonObject();
        page.add("room", room);
        page.add("playList", playList);
        page.add("user", users);
        page.addProperty("totalCount", rooms.size());
        page.addProperty("more", false);
        return page;
    }

    static JsonObject page(Store store, Views views) {
        JsonObject page = new JsonObject();
        JsonArray banners = new JsonArray();
        JsonArray adCards = new JsonArray();
        int adIndex = 0;
        for (JsonObject banner : store.all("banners")) {
            if ("ad".equals(Store.str(banner, "slot"))) {
                adCards.add(views.banner(banner));
                adIndex = (int) Store.num(banner, "homeIndex");
            } else {
                banners.add(views.banner(banner));
            }
        }
        page.add("banner", section(banners, 0));
        page.add("adCards", section(adCards, adIndex));

        List<JsonObject> hot = new ArrayList<JsonObject>();
        for (JsonObject book : store.all("songbooks")) {
            hot.add(views.hotSongbook(book, Views.TYPE_SONGBOOK));
        }
        for (JsonObject book : store.all("psbooks")) {
            hot.add(views.hotSongbook(book, Views.TYPE_PSBOOK));
        }
        Collections.sort(hot, descending("playCount"));
        page.add("hotSBook", list(hot.subList(0, Math.min(HOT_SONGBOOKS, hot.size()))));

        List<JsonObject> topics = store.all("topics");
        Collections.sort(topics, descending("createTime"));
        List<JsonObject> hotTopics = new ArrayList<JsonObject>();
        for (JsonObject topic : topics.subList(0, Math.min(HOT_TOPICS, topics.size()))) {
            hotTopics.add(views.topic(topic));
        }
        page.add("hotTopic", list(hotTopics));

        List<JsonObject> dailies = dailies(store);
        if (!dailies.isEmpty()) {
            JsonObject today = dailies.get(0);
            JsonObject mdaily = new JsonObject();
            mdaily.addProperty("date", Store.str(today, "date"));
            List<JsonObject> psbooks = store.refs(today, "psbookIds", "psbooks");
            mdaily.add("psbook", psbooks.isEmpty() ? null : views.psbook(psbooks.get(0)));
            page.add("mdaily", mdaily);
        }

        JsonArray order = new JsonArray();
        for (String key : new String[] {"banner", "mdaily", "hotSBook", "adCards", "hotTopic"}) {
            order.add(key);
        }
        page.add("order", order);
        return page;
    }

    static JsonObject daily(Store store, Views views, String before) {
        if (before != null && !before.matches("\\d{8}")) {
            throw new StubServer.Failure(-4, "before must be yyyyMMdd");
        }
        List<JsonObject> dailies = dailies(store);
        int at = 0;
        while (before != null && at < dailies.size() && Store.str(dailies.get(at), "date").compareTo(before) >= 0) {
            at++;
        }
        JsonObject page = new JsonObject();
        JsonArray psbooks = new JsonArray();
        JsonArray topics = new JsonArray();
        if (at < dailies.size()) {
            JsonObject day = dailies.get(at);
            page.addProperty("date", Store.str(day, "date"));
            page.addProperty("browse", Store.num(day, "browse"));
            for (JsonObject psbook : store.refs(day, "psbookIds", "psbooks")) {
                psbooks.add(views.psbook(psbook));
            }
            page.add("songs", views.songs(store.refs(day, "songIds", "songs")));
            for (JsonObject topic : store.refs(day, "topicIds", "topics")) {
                topics.add(views.topic(topic));
            }
        } else {
            page.addProperty("date", "");
            page.addProperty("browse", 0);
            page.add("songs", new JsonArray());
        }
        page.addProperty("more", at + 1 < dailies.size());
        page.add("psbooks", psbooks);
        page.add("topics", topics);
        return page;
    }

    /** The daily picks, latest first. */
    private static List<JsonObject> dailies(Store store) {
        List<JsonObject> dailies = store.all("dailies");
        Collections.sort(dailies, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.str(b, "date").compareTo(Store.str(a, "date"));
            }
        });
        return dailies;
    }

    private static JsonObject section(JsonArray list, int homeIndex) {
        JsonObject section = new JsonObject();
        section.addProperty("homeIndex", homeIndex);
        section.add("list", list);
        return section;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("list", list);
        return wrapper;
    }

    private static Comparator<JsonObject> descending(final String key) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.num(b, key), Store.num(a, key));
            }
        };
    }
}
