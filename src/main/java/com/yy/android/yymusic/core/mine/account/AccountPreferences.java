package com.yy.android.yymusic.core.mine.account;

import android.content.Context;

import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.database.DbManager;

/**
 * @Package: com.yy.android.yymusic.core.mine.account
 * @Description: Preferences holding the last account's user id and the guest id.
 */
public class AccountPreferences extends BaseMineDB {
    private static final String KEY_USER_ID = "user_id";
    private static final String LAST_USER_ACCOUNT = "last_account";

    private static final String KEY_GUEST_ID = "guest_id";

    /**
     * @return the stored user id, or "0" if none is stored
     */
    public final String getUserId() {
        // The method returns "0" when nothing is stored, which
        // cannot be told apart from a stored "0".
        return getContext().getSharedPreferences(LAST_USER_ACCOUNT, Context.MODE_PRIVATE)
                .getString(KEY_USER_ID, "0");
    }

    public final void clearUserId() {
        // apply() writes in the background, so the removal may not be on disk yet when the default
        // personal database is opened.
        getContext().getSharedPreferences(LAST_USER_ACCOUNT, Context.MODE_PRIVATE)
                .edit()
                .remove(KEY_USER_ID).apply();
        DbManager.openDefaultPersonalDb(getContext().getApplicationContext());
    }

    public final void setUserId(String userId) {
        getContext().getSharedPreferences(LAST_USER_ACCOUNT, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_USER_ID, userId).apply();
    }

    public final long getGuestId() {
        // Returns 0 when no guest id is stored. The guest id lives in CommonPrefs, not in the
        // last_account file.
        return CommonPrefs.getInstance(getContext()).getLongOr(KEY_GUEST_ID, 0L);
    }

    public final void setGuestId(long guestId) {
        CommonPrefs.getInstance(getContext()).putLong(KEY_GUEST_ID, guestId);
    }
}
