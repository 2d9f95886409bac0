/*
 * Reaches the login screen through the Mine tab using the AccountScreens helpers, types into its
 * fields and clicks its buttons. Each test then checks up to three places: the screen finishing
 * with its result, UserManager's login state, and the rows the stub server stored (accounts,
 * smscodes, users) as read through MineFixture. Every test starts signed out. Phone numbers come
 * from the clock, so each run registers numbers an earlier run most likely did not. SMS codes are
 * read back from the server's stored rows instead of being received.
 */
package com.yy.ent.whistle.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.loginFromMine;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.mineTab;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.next;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.phone;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.registered;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The login screen as the app reaches it (the Mine tab's account header, the login dialog), with
 * its log in, register, find password and QQ log in against the stub server's sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Before
    public void loggedOut() throws Exception {
        // Without this, a user signed in by an earlier test would make the isLogin checks below
        // pass or fail for the wrong reason.
        AccountScreens.loggedOut();
    }

    @Test
    public void theAccountHeaderOpensLoginAndThePasswordSignsIn() throws Exception {
        // Registers through the login SDK directly rather than the UI, so this test exercises only
        // the password path.
        String phone = registered("secret1");
        final Activity main = mineTab();
        // Keeps main because its account header is checked after the login screen finishes.
        final Activity login = AccountScreens.loginFrom(main);
        type(login, R.id.emailNameText, phone);
        type(login, R.id.passwordText, "secret1");
        ScreenDriver.find(login, R.id.loginBtn).performClick();

        assertTrue(ScreenDriver.waitFor(login, login::isFinishing, 10000));
        // On success the login screen finishes itself and reports RESULT_OK to whatever started
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserManager.getInstance().isLogin());
        // The signed-in id must be the one the server stored for this phone, not merely some
        // signed-in user.
        String userId = MineFixture.storedRow("accounts", phone).get("userId").getAsString();
        assertEquals(userId, UserManager.getInstance().getUserId());
        // The account header follows the sign-in: it shows the user, no longer the login offer.
        String nick = MineFixture.storedRow("users", userId).get("nick").getAsString();
        // AccountScreens.waitFor moves the main looper on each poll, which the header needs in
        // order to update; the nick showing and the login offer being gone must both hold in the
        // same poll.
        assertTrue(AccountScreens.waitFor(main, () -> ScreenDriver.withText(main, nick) != null
                && ScreenDriver.withText(main, "点击登录") == null));
    }

    @Test
    public void aWrongPasswordKeepsTheScreenAndTheUserLoggedOut() throws Exception {
        String phone = registered("secret1");
        final Activity login = loginFromMine();
        type(login, R.id.emailNameText, phone);
        type(login, R.id.passwordText, "secret2");
        // Counts toasts before the click, so any new toast, whatever its wording, counts as the
        // failure being reported.
        final int toasts = ShadowToast.shownToastCount();
        ScreenDriver.find(login, R.id.loginBtn).performClick();

        assertTrue(ScreenDriver.waitFor(login, () -> ShadowToast.shownToastCount() > toasts, 10000));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        final Activity login = loginFromMine();
        type(login, R.id.emailNameText, phone());
        ScreenDriver.find(login, R.id.loginBtn).performClick();

        // Checked at once with no wait, so the refusal must happen during the click itself, before
        // anything is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** The login screen's register page for a new phone, its SMS code sent; the phone. */
    private static String registerWithCodeSent(final Activity login) throws Exception {
        // Switches the login screen to its register page; the wait below is for that page's phone
        // field to exist.
        ScreenDriver.find(login, R.id.text_action_text).performClick();
        assertTrue(ScreenDriver.waitFor(login, () -> ScreenDriver.find(login, R.id.phone_text) != null, 5000));
        String phone = phone();
        type(login, R.id.phone_text, phone);
        ScreenDriver.find(login, R.id.sendAgainBtn).performClick();
        // The smscodes row appearing for this phone is the sign that the send request reached the
        // server.
        assertTrue(ScreenDriver.waitFor(login, () -> MineFixture.storedRow("smscodes", phone) != null, 10000));
        return phone;
    }

    @Test
    public void registeringWithTheSmsCodeMakesTheAccountAndSignsIn() throws Exception {
        final Activity login = loginFromMine();
        String phone = registerWithCodeSent(login);
        // The code typed is the one the server stored for this phone.
        type(login, R.id.verifyCodeText, MineFixture.storedRow("smscodes", phone).get("code").getAsString());
        type(login, R.id.passwordText, "secret3");
        ScreenDriver.find(login, R.id.commitBtn).performClick();

        assertTrue(ScreenDriver.waitFor(login, login::isFinishing, 10000));
        JsonObject account = MineFixture.storedRow("accounts", phone);
        // The account row keeps the password exactly as typed on the register page.
        assertEquals("secret3", account.get("password").getAsString());
        assertEquals(account.get("userId").getAsString(), UserManager.getInstance().getUserId());
    }

    @Test
    public void aWrongSmsCodeMakesNoAccount() throws Exception {
        final Activity login = loginFromMine();
        String phone = registerWithCodeSent(login);
        String code = MineFixture.storedRow("smscodes", phone).get("code").getAsString();
        // Picks a code sure to differ from the stored one: if the stored code is 000000, it types
        // 000001; otherwise it types 000000.
        type(login, R.id.verifyCodeText, code.equals("000000") ? "000001" : "000000");
        type(login, R.id.passwordText, "secret3");
        final int toasts = ShadowToast.shownToastCount();
        ScreenDriver.find(login, R.id.commitBtn).performClick();

        assertTrue(ScreenDriver.waitFor(login, () -> ShadowToast.shownToastCount() > toasts, 10000));
        assertFalse(login.isFinishing());
        // No accounts row exists for the phone after the refusal, so registering made nothing.
        assertEquals(null, MineFixture.storedRow("accounts", phone));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        final String phone = registered("secret1");
        final Activity login = loginFromMine();
        type(login, R.id.emailNameText, phone);
        ScreenDriver.find(login, R.id.findPwd).performClick();
        assertTrue(ScreenDriver.waitFor(login, () -> ScreenDriver.find(login, R.id.sendAgainBtn) != null, 5000));
        // the wait between two codes (one went out at registering) runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LoginSDK.SEND_SMS_INTERVAL_SECONDS + 1));
        type(login, R.id.phone_text, phone);
        // Remembers the code sent at registering, so the wait below can tell when the new send has
        // replaced it.
        final String registerCode = MineFixture.storedRow("smscodes", phone).get("code").getAsString();
        ScreenDriver.find(login, R.id.sendAgainBtn).performClick();
        // The new send overwrites the same smscodes row rather than adding one, so a changed code
        // value is the only sign that it happened.
        assertTrue(ScreenDriver.waitFor(login, () -> !MineFixture.storedRow("smscodes", phone).get("code")
                .getAsString().equals(registerCode), 10000));
        type(login, R.id.verifyCodeText, MineFixture.storedRow("smscodes", phone).get("code").getAsString());
        ScreenDriver.find(login, R.id.commitBtn).performClick();
        // The same commit button first checks the code and, once confirmPwdText appears, submits
        // the new password.
        assertTrue(ScreenDriver.waitFor(login, () -> ScreenDriver.find(login, R.id.confirmPwdText) != null, 10000));
        type(login, R.id.passwordText, "secret9");
        type(login, R.id.confirmPwdText, "secret9");
        ScreenDriver.find(login, R.id.commitBtn).performClick();

        // back on the login page, and the new password is the account's
        assertTrue(ScreenDriver.waitFor(login, () -> ScreenDriver.find(login, R.id.loginBtn) != null, 10000));
        assertEquals("secret9", MineFixture.storedRow("accounts", phone).get("password").getAsString());
    }

    @Test
    public void twoDifferentNewPasswordsAreRefused() throws Exception {
        final Activity login = loginFromMine();
        // Goes straight to the reset page, skipping the SMS step, for a freshly registered phone.
        AppNavigator.openResetPassword((BaseActivity) login, registered("secret1"), "any");
        assertTrue(ScreenDriver.waitFor(login, () -> ScreenDriver.find(login, R.id.confirmPwdText) != null, 5000));
        type(login, R.id.passwordText, "secret9");
        type(login, R.id.confirmPwdText, "secret8");
        ScreenDriver.find(login, R.id.commitBtn).performClick();

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqSignsInThroughTheSocialLogin() throws Exception {
        final Activity login = loginFromMine();
        ScreenDriver.find(login, R.id.loginQQBtn).performClick();

        assertTrue(ScreenDriver.waitFor(login, login::isFinishing, 10000));
        assertTrue(UserManager.getInstance().isLogin());
        // The QQ open id is read from the shared preferences the social login writes; its account
        // row is keyed by the open id prefixed with "QQ:", and it must belong to the signed-in
        // user.
        String openId = login.getSharedPreferences("umeng_socialize_standin", 0).getString("QQ", null);
        assertEquals(MineFixture.storedRow("accounts", "QQ:" + openId).get("userId").getAsString(),
                UserManager.getInstance().getUserId());
    }

    @Test
    public void theLoginDialogOpensTheLoginScreen() throws Exception {
        final Activity main = mineTab();
        ((BaseActivity) main).showLoginDialog();
        // The dialog's secondButton is the one expected to start the login screen, which next then
        // builds and resumes.
        assertTrue(ScreenDriver.waitFor(main, () -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.secondButton).performClick();

        Activity login = next(main);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(ScreenDriver.waitFor(login, () -> ScreenDriver.find(login, R.id.loginBtn) != null, 5000));
    }

    @Test
    public void theRegisterStepsLeadFromTheCodeToTheNickname() throws Exception {
        final Activity login = loginFromMine();
        ((BaseActivity) login).navigateTo(ValidateFragment.class.getName(), null);
        // Opened directly rather than through a click, and each next-step click below must bring
        // up the following page.
        assertTrue(ScreenDriver.waitForTexts(login, "填写验证码"));
        ScreenDriver.click(login, login.getString(R.string.next_step));
        assertTrue(ScreenDriver.waitForTexts(login, "注册"));
        ScreenDriver.click(login, login.getString(R.string.next_step));
        // The last page is checked by the type of the top fragment rather than by a text.
        assertTrue(ScreenDriver.waitFor(login, () -> ((BaseActivity) login).getTopFragment() instanceof SetNicknameFragment, 5000));
    }
}
