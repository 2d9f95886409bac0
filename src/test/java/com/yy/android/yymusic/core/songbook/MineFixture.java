/*
 * Test support for the Mine tests. start prepares the app's singletons in Robolectric's
 * application context. The stored-row helpers read the stub server's data, so a test can check
 * what a request wrote there. store() reaches the running server by reflection, and each row is
 * parsed from its toString as a JSON object. signIn needs start to have run, and reads back the
 * SMS code the server stored to finish registration.
 */
package com.yy.android.yymusic.core.songbook;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.base.impl.SongCoreImpl;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCoreImpl;
import com.yy.android.yymusic.core.statistics.EventApi;
import com.yy.android.yymusic.core.statistics.EventSenderImpl;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.statistics.StatisticsImpl;
import com.yy.ent.whistle.mobile.common.Env.UriSetting;
import com.yy.ent.whistle.mobile.common.UriInitializer;
import com.yy.ent.whistle.mobile.receiver.connective.ConnectiveChangedReceiver;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import backend.StubServer;

/**
 * What the Mine tests need of the app's start: the stub server, the URLs of the string resources,
 * the cores the Mine pages use, the databases, and a signed-in user of the stub server.
 */
public final class MineFixture {

    /**
     * Only static helpers, so no instances are made.
     */
    private MineFixture() {
    }

    public static Context start() throws Exception {
        StubServer.ensureRunning();
        Context context = RuntimeEnvironment.getApplication();
        BasicConfig.INSTANCE.setAppContext(context);
        LoginSDK.INSTANCE.init(context, "test-client", "test-secret");
        UriInitializer.initUris(UriSetting.DEV, context);
        CoreManager.register(SongBookApiCore.class, SongBookApiCoreImpl.class);
        CoreManager.register(SongbookApi.class, SongbookApiImpl.class);
        CoreManager.register(SongCore.class, SongCoreImpl.class);
        CoreManager.register(EventApi.class, EventSenderImpl.class);
        CoreManager.register(StatisticsApi.class, StatisticsImpl.class);
        DbManager.initDatabases(context);
        SettingsConfig.INSTANCE.init(context);
        ConnectiveChangedReceiver.getInstance().init(context);
        return context;
    }

    /** A row of the running stub server's store as JSON, or null (the server lives in the system class loader). */
    public static JsonObject storedRow(String table, String id) throws Exception {
        Object store = store();
        // A null from find means the table has no row with that id; otherwise the row's toString
        // has to be a JSON object or the parse fails.
        Object row = store.getClass().getMethod("find", String.class, String.class).invoke(store, table, id);
        return row == null ? null : new JsonParser().parse(row.toString()).getAsJsonObject();
    }

    /** The stored rows of a table, as JSON. */
    public static java.util.List<JsonObject> storedRows(String table) throws Exception {
        Object store = store();
        // all returns a List of rows, and each row is parsed the same way as in storedRow.
        java.util.List<?> rows = (java.util.List<?>) store.getClass().getMethod("all", String.class).invoke(store, table);
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (Object row : rows) {
            out.add(new JsonParser().parse(row.toString()).getAsJsonObject());
        }
        return out;
    }

    private static Object store() throws Exception {
        // The server class is loaded through the system class loader rather than this class's, so
        // the static field read below belongs to the server that is actually running.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.StubServer");
        Field running = server.getDeclaredField("running");
        running.setAccessible(true);
        // running is static, hence get(null); store() is then called on that instance.
        return server.getMethod("store").invoke(running.get(null));
    }

    /** Registers a phone account with the stand-in, signs it in and returns its user id. */
    public static String signIn() throws Exception {
        // "137" followed by eight digits taken from nanoTime modulo 10^8; for example, a remainder
        // of 12345678 gives 13712345678, so repeated sign-ins usually use a new number.
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        assertTrue(LoginSDK.INSTANCE.sendSmsCodeForRegister(phone));
        // The code comes from the server's smscodes table, keyed by phone, instead of from an SMS.
        String code = storedRow("smscodes", phone).get("code").getAsString();
        assertTrue(LoginSDK.INSTANCE.register(phone, "secret1", code));
        assertTrue(LoginSDK.INSTANCE.login(new Authority(phone, "secret1")));
        // The user id is read from the accounts row stored for the phone number.
        return storedRow("accounts", phone).get("userId").getAsString();
    }
}
