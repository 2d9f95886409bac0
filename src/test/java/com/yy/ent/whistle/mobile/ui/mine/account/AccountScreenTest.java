/*
 * Runs the account screen that the Mine tab's account header opens, against the stub server, whose
 * rows MineFixture.storedRow reads back. Before each test the app is logged out, a fresh phone
 * user with password secret1 is registered and signed in, and phone and userId keep that user for
 * the checks. account() opens the screen from the footer panel and keeps the Mine activity in
 * main, which the logout test reads later. For avatars, the tests build PictureTakerActivity
 * themselves from the intent the account screen started and hand its result back by hand, because
 * Robolectric only records started activities. The QQ binding tests log in through QQ where they
 * need a second user and compare who owns each account row on the server.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.mineTab;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.next;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.registered;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.signInAs;
import static com.yy.ent.whistle.mobile.ui.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.songbook.MineFixture;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;
import com.yy.ent.whistle.mobile.ui.login.AccountScreens;
import com.yy.ent.whistle.mobile.ui.musicgroup.CommunityScreens;
import com.yy.ent.whistle.mobile.ui.profile.takephoto.PictureTakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;

/**
 * The account screen as the Mine tab's account header opens it for a signed-in user: the nickname,
 * the avatar (picked, cropped in the picture taker and uploaded), the bound accounts and logging
 * out, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    /**
     * Phone number of the registered user; the bound-accounts list is expected to show it.
     */
    private String phone;
    /**
     * Id of the signed-in user whose server row the checks read; the QQ sign-in test replaces it
     * with the QQ user's id.
     */
    private String userId;
    /**
     * Mine activity set by account(); the logout test reads its header after the account screen
     * closes.
     */
    private Activity main;

    @Before
    public void signedIn() throws Exception {
        AccountScreens.loggedOut();
        phone = registered("secret1");
        userId = signInAs(phone, "secret1");
    }

    /** The account screen, opened from the account header, showing the user's nick. */
    private Activity account() throws Exception {
        main = mineTab();
        // The footer panel may appear only after Mine loads, so this waits up to 10000 ms before
        // clicking it.
        assertTrue(ScreenDriver.waitFor(main, () -> ScreenDriver.find(main, R.id.footer_panel) != null, 10000));
        ScreenDriver.find(main, R.id.footer_panel).performClick();
        // Takes the activity that Mine started, which must be AccountActivity.
        final Activity account = next(main);
        assertEquals(AccountActivity.class, account.getClass());
        // The nick comes from the server's user row, and the screen must show that same value.
        final String nick = MineFixture.storedRow("users", userId).get("nick").getAsString();
        assertTrue(ScreenDriver.waitForTexts(account, R.id.text_nick_value, nick));
        return account;
    }

    @Test
    public void aNewNickIsSavedOnTheServer() throws Exception {
        final Activity account = account();
        ScreenDriver.find(account, R.id.layout_nick).performClick();
        // The nick editor appears only after the row is clicked, so this waits up to 5000 ms for
        // it.
        assertTrue(ScreenDriver.waitFor(account, () -> ScreenDriver.find(account, R.id.edit_nick) != null, 5000));
        type(account, R.id.edit_nick, "Night owl");
        ScreenDriver.find(account, R.id.text_action_text).performClick();

        // Passes only once the server row holds the new nick; the screen is checked afterwards.
        assertTrue(ScreenDriver.waitFor(account,
                () -> "Night owl".equals(MineFixture.storedRow("users", userId).get("nick").getAsString()), 10000));
        assertTrue(ScreenDriver.waitForTexts(account, R.id.text_nick_value, "Night owl"));
    }

    @Test
    public void anEmptyNickCannotBeSaved() throws Exception {
        final Activity account = account();
        ScreenDriver.find(account, R.id.layout_nick).performClick();
        assertTrue(ScreenDriver.waitFor(account, () -> ScreenDriver.find(account, R.id.edit_nick) != null, 5000));
        type(account, R.id.edit_nick, "");

        // With an empty nick the save action is disabled, so nothing can be sent.
        assertFalse(ScreenDriver.find(account, R.id.text_action_text).isEnabled());
    }

    private static File picture(Activity activity, String name) throws Exception {
        // Writes a 64x64 solid blue PNG into the cache dir; PNG is lossless, so the quality 100
        // has no effect.
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The stream is closed before the file is returned, so readers see the whole image.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks "from the album" on the avatar row; the picture taker it starts, created. */
    private static ShadowActivity.IntentForResult pickFromAlbum(Activity account) throws Exception {
        ScreenDriver.find(account, R.id.layout_avatar).performClick();
        // The avatar row opens a chooser dialog, and its picture item starts the picture taker for
        // a result.
        assertTrue(ScreenDriver.waitFor(account, () -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_picture).performClick();
        ShadowActivity.IntentForResult taker = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(PictureTakerActivity.class.getName(), taker.intent.getComponent().getClassName());
        return taker;
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploaded() throws Exception {
        final Activity account = account();
        ShadowActivity.IntentForResult taker = pickFromAlbum(account);
        // setup() takes the picture taker through create, start and resume with the intent the
        // account screen sent.
        PictureTakerActivity picker = Robolectric.buildActivity(PictureTakerActivity.class, taker.intent).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picture taker in turn asks the system for ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers that pick with the PNG's file URI, as a gallery would.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(picker, "album-photo.png"))));
        // OK on the picture taker produces the cropped image.
        picker.findViewById(R.id.picture_taker_ok).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result names the cropped file in "portrait_clip_key"; its bytes are read here to
        // match against the upload.
        String clip = shadowOf(picker).getResultIntent().getStringExtra("portrait_clip_key");
        byte[] uploaded = Files.readAllBytes(new File(clip).toPath());
        // Hands the picture taker's result to the account screen, which is what starts the upload.
        shadowOf(account).receiveResult(taker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // MD5 of the cropped bytes as 32 lowercase hex digits: BigInteger with signum 1 reads the
        // digest as positive, and %032x pads it with leading zeros, so a digest starting with byte
        // 0x0a formats as "0a…" rather than "a…".
        final String digest = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(uploaded)));
        // Waits up to 10000 ms for the server row to carry that same digest, so it was these
        // cropped bytes that were uploaded.
        assertTrue(ScreenDriver.waitFor(account, () -> {
            JsonObject user = MineFixture.storedRow("users", userId);
            return user.has("avatarDigest") && digest.equals(user.get("avatarDigest").getAsString());
        }, 10000));
    }

    @Test
    public void aPickThatIsNoPictureUploadsNothing() throws Exception {
        final Activity account = account();
        ShadowActivity.IntentForResult taker = pickFromAlbum(account);
        PictureTakerActivity picker = Robolectric.buildActivity(PictureTakerActivity.class, taker.intent).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A text file is handed back as the picked item.
        File notes = new File(picker.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a picture".getBytes("UTF-8"));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));

        // The picture taker gives up on its own with RESULT_CANCELED; nothing is passed to the
        // account screen, and the user row keeps no avatarDigest.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertFalse(MineFixture.storedRow("users", userId).has("avatarDigest"));
    }

    /** The bind button of the bound-accounts row that names the account type. */
    private static View bindButton(Activity account, String typeName) {
        // Finds the label with the account type's name; the assert message names the missing type.
        View view = ScreenDriver.withText(account, typeName);
        assertNotNull(typeName, view);
        // Climbs from the label through its parents to the first one that holds an overlay_tv,
        // taken as that row's bind button.
        while (view.findViewById(R.id.overlay_tv) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.overlay_tv);
    }

    @Test
    public void qqIsBoundToTheAccount() throws Exception {
        final Activity account = account();
        ScreenDriver.find(account, R.id.layout_bind_setting_item).performClick();
        // Opens the bound-accounts list and waits for both the phone row and the QQ row.
        assertTrue(AccountScreens.waitForTexts(account, AccountType.PHONE.getName(), AccountType.QQ.getName()));
        // the phone account is the main one
        assertTrue(ScreenDriver.texts(account).toString().contains(phone));
        bindButton(account, AccountType.QQ.getName()).performClick();

        // Reads the QQ openId that the social login stored under "QQ"; the server keys its account
        // rows as "QQ:" plus that id.
        final String openId = account.getSharedPreferences("umeng_socialize_standin", 0).getString("QQ", null);
        assertTrue(ScreenDriver.waitFor(account, () -> MineFixture.storedRow("accounts", "QQ:" + openId) != null, 10000));
        // The new QQ account row belongs to the signed-in phone user.
        assertEquals(userId, MineFixture.storedRow("accounts", "QQ:" + openId).get("userId").getAsString());
        // The QQ row's button text turns to the bound string once the bind succeeds.
        assertTrue(AccountScreens.waitFor(account, () -> account.getString(R.string.home_account_binded)
                .equals(((android.widget.TextView) bindButton(account, AccountType.QQ.getName())).getText().toString())));
    }

    @Test
    public void aQqAccountOfAnotherUserIsNotBound() throws Exception {
        // this device's QQ user signed in once, which made a user of its own
        AccountScreens.loggedOut();
        // Signing in through QQ first makes the QQ account belong to a user of its own.
        final Activity login = AccountScreens.loginFromMine();
        ScreenDriver.find(login, R.id.loginQQBtn).performClick();
        assertTrue(ScreenDriver.waitFor(login, login::isFinishing, 10000));
        final String openId = login.getSharedPreferences("umeng_socialize_standin", 0).getString("QQ", null);
        // Keeps that QQ user's id, then logs out and signs the phone user back in.
        final String qqUser = MineFixture.storedRow("accounts", "QQ:" + openId).get("userId").getAsString();
        AccountScreens.loggedOut();
        signInAs(phone, "secret1");

        final Activity account = account();
        ScreenDriver.find(account, R.id.layout_bind_setting_item).performClick();
        assertTrue(AccountScreens.waitForTexts(account, AccountType.PHONE.getName(), AccountType.QQ.getName()));
        // Counts the toasts before the click, so the wait below sees only a new one.
        final int toasts = ShadowToast.shownToastCount();
        bindButton(account, AccountType.QQ.getName()).performClick();

        assertTrue(ScreenDriver.waitFor(account, () -> ShadowToast.shownToastCount() > toasts, 10000));
        // The failed bind leaves the QQ account with its first owner.
        assertEquals(qqUser, MineFixture.storedRow("accounts", "QQ:" + openId).get("userId").getAsString());
    }

    @Test
    public void aPhoneIsBoundToAQqSignInAndUnboundAgain() throws Exception {
        AccountScreens.loggedOut();
        final Activity login = AccountScreens.loginFromMine();
        ScreenDriver.find(login, R.id.loginQQBtn).performClick();
        assertTrue(ScreenDriver.waitFor(login, login::isFinishing, 10000));
        // The signed-in user is now the QQ one, so the checks below use this id.
        userId = UserManager.getInstance().getUserId();

        final Activity account = account();
        ScreenDriver.find(account, R.id.layout_bind_setting_item).performClick();
        assertTrue(AccountScreens.waitForTexts(account, AccountType.PHONE.getName(), AccountType.QQ.getName()));
        bindButton(account, AccountType.PHONE.getName()).performClick();
        // The bind button opens the phone form; this waits until its phone field exists.
        assertTrue(AccountScreens.waitFor(account, () -> ScreenDriver.find(account, R.id.phone_text) != null));
        // the wait between two SMS codes (one went out at registering) runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LoginSDK.SEND_SMS_INTERVAL_SECONDS + 1));
        // This local phone shadows the field and is the number bound here.
        final String phone = AccountScreens.phone();
        type(account, R.id.phone_text, phone);
        ScreenDriver.find(account, R.id.sendAgainBtn).performClick();
        // The stub server keeps the sent code in smscodes, and the test types it from there.
        assertTrue(ScreenDriver.waitFor(account, () -> MineFixture.storedRow("smscodes", phone) != null, 10000));
        type(account, R.id.verifyCodeText, MineFixture.storedRow("smscodes", phone).get("code").getAsString());
        type(account, R.id.passwordText, "secret5");
        ScreenDriver.find(account, R.id.commitBtn).performClick();

        // Once committed, the phone account row exists and belongs to the QQ user.
        assertTrue(AccountScreens.waitFor(account, () -> MineFixture.storedRow("accounts", phone) != null));
        assertEquals(userId, MineFixture.storedRow("accounts", phone).get("userId").getAsString());
        // back on the list, the phone is bound
        assertTrue(AccountScreens.waitForTexts(account, AccountType.PHONE.getName(), "ID:" + phone));

        // On a bound phone the same button unbinds, after a confirm dialog.
        bindButton(account, AccountType.PHONE.getName()).performClick();
        assertTrue(ScreenDriver.waitFor(account, () -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_confirm_txt_ok).performClick();
        // Unbinding leaves the phone's account row with an empty userId.
        assertTrue(AccountScreens.waitFor(account,
                () -> MineFixture.storedRow("accounts", phone).get("userId").getAsString().isEmpty()));
    }

    @Test
    public void loggingOutSignsTheUserOut() throws Exception {
        final Activity account = account();
        // Logging out asks for confirmation; the dialog's OK button confirms it.
        ScreenDriver.find(account, R.id.btn_exit_account).performClick();
        assertTrue(ScreenDriver.waitFor(account, () -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_confirm_txt_ok).performClick();

        // CommunityScreens.waitFor moves the main looper's clock in 100 ms steps until the user is
        // logged out or 10000 ms pass.
        assertTrue(CommunityScreens.waitFor(() -> !UserManager.getInstance().isLogin(), 10000));
        assertTrue(account.isFinishing());
        // The account header follows: it offers to log in again, with none of the user's counts.
        assertTrue(AccountScreens.waitForTexts(main, "点击登录", "您的账户"));
        // The song count field becomes an empty string rather than showing a number.
        assertEquals("", ((TextView) ScreenDriver.find(main, R.id.song_count)).getText().toString());
    }
}
