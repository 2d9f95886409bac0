package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The sign-in stand-in (the login host of the string resources, LoginUriProvider's paths): it keeps
 * the accounts registered through it, checks their passwords and SMS codes, and hands out access
 * tokens, refresh tokens and the short-lived tickets the app sends as its "token" parameter.
 * Failures carry the codes that the login SDK's ResponseDecoder maps (107 wrong password, 111 sign
 * in again, 113 access token expired, 150 wrong code, 152 already registered, 162 bad third-party
 * token, 163 bound to another user, 164 open id does not match, 165 main account).
 * <p>
 * Tables: accounts (id = phone, or from:openId for QQ, WECHAT and WEIBO; password, userId, main;
 * a phone bound to a user later, "ERD" in the bind requests, is kept by its number too),
 * smscodes and resetcodes (id = phone), tokens (id = token; userId, kind, expires), tickets
 * (id = ticket; userId, expires). An SMS code is printed on the server's output, as a phone would
 * show it.
 */
final class LoginEndpoints {

    /** LoginSDK.DES_ENCRYPT_KEY: passwords travel DES-encrypted, as lower-case hex. */
    static final String DES_KEY = "YOUR_DES_ENCRYPT_KEY_HERE";
    static final long ACCESS_SECONDS = 2 * 60 * 60;
    static final long REFRESH_SECONDS = 30L * 24 * 60 * 60;
    static final long TICKET_SECONDS = 10 * 60;
    static final int TICKETS = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(StubServer server, final Store store) {
        // smsCode/send: phone -> null; the code is kept for signup and resetCode/acquire
        server.post("/smsCode/send", call -> sendSmsCode(store, call.require("phone")));
        // signup: phone, password, sms_code, invite_code -> null
        server.post("/signup", call -> signUp(store, call.require("phone"), password(call.require("password")),
                call.require("sms_code")));
        // oauth/token: client_id, grant_type password (username, password) | refresh_token | third_party
        // (from, access_token, open_id) -> TokenResultData {accessToken, expiresIn, refreshToken, refreshExpiresIn}
        server.post("/oauth/token", call -> token(store, call));
        // oauth/ticket: access_token -> TicketsResultData {tickets: [{ticket, liveSeconds}]}
        server.post("/oauth/ticket", call -> tickets(store, call.require("access_token")));
        // resetCode/acquire: phone, sms_code -> {resetCode}
        server.post("/resetCode/acquire", call -> resetCode(store, call.require("phone"), call.require("sms_code")));
        // password/reset: phone, password, reset_code -> null
        server.post("/password/reset", call -> resetPassword(store, call.require("phone"),
                password(call.require("password")), call.require("reset_code")));
        // account/bindinfo/get: token (a ticket) -> AccountBindSetVo
        server.get("/account/bindinfo/get", call -> bindSet(store, signedIn(store, call.require("token"))));
        // account/bind: token, account_type, access_token, open_id (or for ERD, the phone account:
        // phone, password, verify_code) -> AccountBindSetVo
        server.post("/account/bind", call -> "ERD".equals(call.require("account_type"))
                ? bindPhone(store, signedIn(store, call.require("token")), call.require("phone"),
                        password(call.require("password")), call.require("verify_code"))
                : bind(store, signedIn(store, call.require("token")),
                        call.require("account_type"), call.param("access_token"), call.require("open_id")));
        // account/unbind: token, unbind_account_type, unbind_account_openid (for ERD, the phone)
        // -> AccountBindSetVo
        server.post("/account/unbind", call -> unbind(store, signedIn(store, call.require("token")),
                call.require("unbind_account_type"), call.require("unbind_account_openid")));
    }

    /** The id of the user a ticket was handed to, or null for an unknown or expired ticket. */
    static String userOfTicket(Store store, String ticket) {
        JsonObject row = store.find("tickets", ticket);
        if (row == null || Store.num(row, "expires") < System.currentTimeMillis()) {
            return null;
        }
        return Store.str(row, "userId");
    }

    /** The user of a ticket; an unknown ticket fails with 111 (sign in again). */
    static String signedIn(Store store, String ticket) {
        String userId = userOfTicket(store, ticket);
        if (userId == null) {
            throw new StubServer.Failure(111, "unknown ticket");
        }
        return userId;
    }

    static Object sendSmsCode(Store store, String phone) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        JsonObject row = store.find("smscodes", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", phone);
            store.add("smscodes", row);
        }
        synchronized (store) {
            row.addProperty("code", code);
        }
        System.out.println("[login stub] SMS code for " + phone + ": " + code);
        return null;
    }

    private static void checkSmsCode(Store store, String phone, String code) {
        JsonObject row = store.find("smscodes", phone);
        if (row == null || !Store.str(row, "code").equals(code)) {
            throw new StubServer.Failure(150, "wrong sms code");
        }
    }

    static Object signUp(Store store, String phone, String password, String smsCode) {
        checkSmsCode(store, phone, smsCode);
        synchronized (store) {
            if (store.find("accounts", phone) != null) {
                throw new StubServer.Failure(152, "already registered");
            }
            JsonObject account = newAccount(store, phone, "user" + phone.substring(Math.max(0, phone.length() - 4)));
            account.addProperty("password", password);
        }
        return null;
    }

    /** A new user row and its main account. */
    private static JsonObject newAccount(Store store, String accountId, String nick) {
        JsonObject user = new JsonObject();
        user.addProperty("nick", nick);
        user.addProperty("sign", "");
        store.add("users", user);
        JsonObject account = new JsonObject();
        account.addProperty("id", accountId);
        account.addProperty("userId", Store.str(user, "id"));
        account.addProperty("main", true);
        return store.add("accounts", account);
    }

    static JsonObject token(Store store, StubServer.Call call) {
        call.require("client_id");
        String grant = call.require("grant_type");
        String userId;
        if ("password".equals(grant)) {
            JsonObject account = store.find("accounts", call.require("username"));
            if (account == null || !Store.str(account, "password").equals(password(call.require("password")))) {
                throw new StubServer.Failure(107, "password does not match");
            }
            userId = Store.str(account, "userId");
        } else if ("refresh_token".equals(grant)) {
            JsonObject refresh = store.find("tokens", call.require("refresh_token"));
            if (refresh == null || !"refresh".equals(Store.str(refresh, "kind"))
                    || Store.num(refresh, "expires") < System.currentTimeMillis()) {
                throw new StubServer.Failure(111, "sign in again");
            }
            userId = Store.str(refresh, "userId");
        } else if ("third_party".equals(grant)) {
            if (call.param("access_token") == null) {
                throw new StubServer.Failure(162, "invalid third-party token");
            }
            String id = call.require("from") + ":" + call.require("open_id");
            synchronized (store) {
                JsonObject account = store.find("accounts", id);
                if (account == null) {
                    account = newAccount(store, id, call.require("from").toLowerCase(Locale.ROOT) + " user");
                } else if (Store.str(account, "userId").isEmpty()) {
                    // unbound earlier: signing in with it makes a new user again
                    JsonObject user = new JsonObject();
                    user.addProperty("nick", call.require("from").toLowerCase(Locale.ROOT) + " user");
                    user.addProperty("sign", "");
                    account.addProperty("userId", Store.str(store.add("users", user), "id"));
                    account.addProperty("main", true);
                }
                userId = Store.str(account, "userId");
            }
        } else {
            throw new StubServer.Failure(106, "unsupported grant " + grant);
        }
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", newToken(store, "tokens", userId, "access", ACCESS_SECONDS));
        data.addProperty("expiresIn", ACCESS_SECONDS);
        data.addProperty("refreshToken", newToken(store, "tokens", userId, "refresh", REFRESH_SECONDS));
        data.addProperty("refreshExpiresIn", REFRESH_SECONDS);
        return data;
    }

    private static String newToken(Store store, String table, String userId, String kind, long seconds) {
        JsonObject row = new JsonObject();
        row.addProperty("id", kind + "-" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        row.addProperty("userId", userId);
        row.addProperty("kind", kind);
        row.addProperty("expires", System.currentTimeMillis() + seconds * 1000);
        return Store.str(store.add(table, row), "id");
    }

    static JsonObject tickets(Store store, String accessToken) {
        JsonObject access = store.find("tokens", accessToken);
        if (access == null || !"access".equals(Store.str(access, "kind"))) {
            throw new StubServer.Failure(111, "unknown access token");
        }
        if (Store.num(access, "expires") < System.currentTimeMillis()) {
            throw new StubServer.Failure(113, "access token expired");
        }
        JsonArray tickets = new JsonArray();
        for (int i = 0; i < TICKETS; i++) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticket", newToken(store, "tickets", Store.str(access, "userId"), "ticket", TICKET_SECONDS));
            ticket.addProperty("liveSeconds", TICKET_SECONDS);
            tickets.add(ticket);
        }
        JsonObject data = new JsonObject();
        data.add("tickets", tickets);
        return data;
    }

    static JsonObject resetCode(Store store, String phone, String smsCode) {
        checkSmsCode(store, phone, smsCode);
        if (store.find("accounts", phone) == null) {
            throw new StubServer.Failure(107, "no such account");
        }
        String code = Long.toHexString(RANDOM.nextLong());
        JsonObject row = store.find("resetcodes", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", phone);
            store.add("resetcodes", row);
        }
        synchronized (store) {
            row.addProperty("code", code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("resetCode", code);
        return data;
    }

    static Object resetPassword(Store store, String phone, String password, String resetCode) {
        JsonObject row = store.find("resetcodes", phone);
        JsonObject account = store.find("accounts", phone);
        if (row == null || account == null || !Store.str(row, "code").equals(resetCode)) {
            throw new StubServer.Failure(150, "wrong reset code");
        }
        synchronized (store) {
            account.addProperty("password", password);
            row.remove("code");
        }
        return null;
    }

    /** AccountBindSetVo: the phone account as erdAccount, the QQ and Weibo accounts by open id. */
    static JsonObject bindSet(Store store, String userId) {
        JsonObject set = new JsonObject();
        for (JsonObject account : store.all("accounts")) {
            if (!userId.equals(Store.str(account, "userId"))) {
                continue;
            }
            String id = Store.str(account, "id");
            int colon = id.indexOf(':');
            JsonObject vo = new JsonObject();
            vo.addProperty("isMain", account.has("main") && account.get("main").getAsBoolean());
            if (colon < 0) {
                vo.addProperty("username", id);
                set.add("erdAccount", vo);
            } else {
                vo.addProperty("openId", id.substring(colon + 1));
                JsonObject user = store.find("users", userId);
                vo.addProperty("nick", user == null ? "" : Store.str(user, "nick"));
                String from = id.substring(0, colon);
                if ("QQ".equals(from)) {
                    set.add("qqAccount", vo);
                } else if ("WEIBO".equals(from)) {
                    set.add("weiboAccount", vo);
                }
            }
        }
        return set;
    }

    static JsonObject bind(Store store, String userId, String type, String accessToken, String openId) {
        if (accessToken == null) {
            throw new StubServer.Failure(162, "invalid third-party token");
        }
        String id = type + ":" + openId;
        synchronized (store) {
            JsonObject account = store.find("accounts", id);
            if (account != null && !Store.str(account, "userId").isEmpty()
                    && !userId.equals(Store.str(account, "userId"))) {
                throw new StubServer.Failure(163, "bound to another user");
            }
            if (account == null) {
                account = new JsonObject();
                account.addProperty("id", id);
                store.add("accounts", account);
            }
            if (Store.str(account, "userId").isEmpty()) {
                account.addProperty("userId", userId);
                account.addProperty("main", false);
            }
        }
        return bindSet(store, userId);
    }

    /** Binds a phone account (checked with its SMS code) to the user; a new one gets the password. */
    static JsonObject bindPhone(Store store, String userId, String phone, String password, String smsCode) {
        checkSmsCode(store, phone, smsCode);
        synchronized (store) {
            JsonObject account = store.find("accounts", phone);
            if (account != null && !Store.str(account, "userId").isEmpty()
                    && !userId.equals(Store.str(account, "userId"))) {
                throw new StubServer.Failure(163, "bound to another user");
            }
            if (account == null) {
                account = new JsonObject();
                account.addProperty("id", phone);
                store.add("accounts", account);
            }
            if (Store.str(account, "userId").isEmpty()) {
                account.addProperty("userId", userId);
                account.addProperty("main", false);
                account.addProperty("password", password);
            }
        }
        return bindSet(store, userId);
    }

    static JsonObject unbind(Store store, String userId, String type, String openId) {
        synchronized (store) {
            JsonObject account = store.find("accounts", "ERD".equals(type) ? openId : type + ":" + openId);
            if (account == null || !userId.equals(Store.str(account, "userId"))) {
                throw new StubServer.Failure(164, "open id does not match");
            }
            if (account.get("main").getAsBoolean()) {
                throw new StubServer.Failure(165, "the main account stays bound");
            }
            account.addProperty("userId", "");
        }
        return bindSet(store, userId);
    }

    /** The plain password of a DES-encrypted hex one; text that does not decrypt fails with 106. */
    static String password(String hex) {
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
            return new String(cipher.doFinal(bytes), "UTF-8");
        } catch (Exception e) {
            throw new StubServer.Failure(106, "password is not encrypted with the client's key");
        }
    }
}
