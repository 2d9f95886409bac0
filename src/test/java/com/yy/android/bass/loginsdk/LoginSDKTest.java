/*
 * Runs LoginSDK's register, login and ticket calls against the stub server, and reads what the
 * server stored to check them. The SDK is initialised before each test with a test client id and
 * secret. Each registration uses a phone number made from System.nanoTime, so tests don't reuse
 * each other's accounts. storedRow reads a row from the running server's store, and
 * registerAccount uses it to fetch the SMS code the server issued, so registration can finish
 * without any message being sent.
 */
package com.yy.android.bass.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.exception.PwdNotMatchException;
import com.yy.android.bass.loginsdk.exception.SmsCodeErrorException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import backend.StubServer;

/** Register, log in and fetch tickets through LoginSDK against the sign-in stand-in of the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginSDKTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Before
    public void initSdk() {
        LoginSDK.INSTANCE.init(RuntimeEnvironment.getApplication(), "test-client", "test-secret");
    }

    /** A row of the running stub server's store as JSON, or null (the server lives in the system class loader). */
    public static JsonObject storedRow(String table, String id) throws Exception {
        // Classes loaded through the test's own class loader are distinct from the system
        // loader's, so the server is reached only by reflection. Its static running field holds
        // the live instance.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.StubServer");
        Field running = server.getDeclaredField("running");
        running.setAccessible(true);
        // If no server is running, running.get(null) is null and this invoke throws rather than
        // returning null.
        Object store = server.getMethod("store").invoke(running.get(null));
        Object row = store.getClass().getMethod("find", String.class, String.class).invoke(store, table, id);
        // A missing row gives null. Otherwise the row's toString() must be JSON text for the parse
        // to succeed.
        return row == null ? null : new JsonParser().parse(row.toString()).getAsJsonObject();
    }

    /** Registers a new phone account with the SMS code the stand-in sent, and returns the phone. */
    public static String registerAccount(String password) throws Exception {
        // "139" followed by the low eight digits of nanoTime, zero-padded: ...5512345678 gives
        // 13912345678.
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        assertTrue(LoginSDK.INSTANCE.sendSmsCodeForRegister(phone));
        // The code row is keyed by the phone number, so the SMS request above must have succeeded
        // first.
        String code = storedRow("smscodes", phone).get("code").getAsString();
        assertTrue(LoginSDK.INSTANCE.register(phone, password, code));
        return phone;
    }

    @Test
    public void registeredAccountLogsInAndGetsTicketsOfItsUser() throws Exception {
        String phone = registerAccount("secret1");

        assertTrue(LoginSDK.INSTANCE.login(new Authority(phone, "secret1")));
        assertTrue(LoginSDK.INSTANCE.isLogin());

        // The ticket string is itself the key of its row in the tickets table.
        String ticket = LoginSDK.INSTANCE.getTicket();
        JsonObject issued = storedRow("tickets", ticket);
        assertNotNull(issued);
        // The issued ticket must belong to the user created for this phone.
        assertEquals(storedRow("accounts", phone).get("userId").getAsString(), issued.get("userId").getAsString());
        // the stand-in got the password DES-encrypted and stored it decrypted
        assertEquals("secret1", storedRow("accounts", phone).get("password").getAsString());
    }

    @Test
    public void wrongPasswordIsRefusedAndLeavesTheUserLoggedOut() throws Exception {
        String phone = registerAccount("secret1");
        try {
            // A wrong password shows up as an exception, not as a false return.
            LoginSDK.INSTANCE.login(new Authority(phone, "secret2"));
            fail("logged in with a wrong password");
        } catch (PwdNotMatchException e) {
            // shouldLogin is false here, whereas a ticket asked for with no login at all gives
            // true.
            assertFalse(e.shouldLogin());
        }
        assertFalse(LoginSDK.INSTANCE.isLogin());
    }

    @Test
    public void ticketBeforeAnyLoginAsksToLogIn() {
        try {
            LoginSDK.INSTANCE.getTicket();
            fail("got a ticket without logging in");
        } catch (LoginException e) {
            assertTrue(e.shouldLogin());
        }
    }

    @Test
    public void registeringWithAWrongSmsCodeIsRefused() throws Exception {
        // Made the same way as in registerAccount, with "138" in place of "139".
        String phone = String.format("138%08d", System.nanoTime() % 100000000L);
        assertTrue(LoginSDK.INSTANCE.sendSmsCodeForRegister(phone));
        String code = storedRow("smscodes", phone).get("code").getAsString();
        // Whatever the real code is, this picks a six-digit code that differs from it.
        String wrong = code.equals("000000") ? "000001" : "000000";
        try {
            LoginSDK.INSTANCE.register(phone, "secret1", wrong);
            fail("registered with a wrong code");
        } catch (SmsCodeErrorException e) {
            // the code was checked before any account was made
        }
        // No accounts row exists for the phone after the refused registration.
        assertEquals(null, storedRow("accounts", phone));
    }
}
