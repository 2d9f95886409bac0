/*
 * Drives a group's page through the main screen and the app's navigator, then checks the result in
 * the backend's stored groups row as well as on screen. Each test opens the main screen, navigates
 * to a group by id and waits until the expected texts appear. After the tap on join, membership is
 * read back from the row's memberIds array. closeAll after each test keeps screens from one test
 * out of the next.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.yy.ent.whistle.mobile.ui.ScreenDriver;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A music group's page, as a link opens it (AppNavigator.openGroup): its name and topics from the
 * backend; a signed-in user joins it; a visitor who taps join is asked to sign in and joins
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicGroupScreenTest {

    /**
     * The join button's label; both the wait in openGroup and the click match it as visible text.
     */
    private static final String JOIN = "加入";

    @BeforeClass
    public static void inTheBuild() {
        ScreenDriver.requireInBuild(CommunityScreens.MAIN,
                "com.yy.ent.whistle.mobile.ui.musicgroup.group.GroupDetailFragment");
    }

    @After
    public void close() {
        CommunityScreens.closeAll();
    }

    /**
     * Copies the group's stored memberIds into a list of strings in stored order, so a later
     * equality check compares both content and order.
     */
    private static List<String> members(String groupId) throws Exception {
        List<String> members = new ArrayList<String>();
        JsonArray ids = CommunityScreens.row("groups", groupId).getAsJsonArray("memberIds");
        for (JsonElement id : ids) {
            members.add(id.getAsString());
        }
        return members;
    }

    /**
     * Waits up to 10 s until every shown string is on screen; on failure the message is the full
     * list of texts actually rendered. With no shown strings, containsAll of an empty list is true
     * at once.
     */
    private static Activity openGroup(String groupId, String... shown) throws Exception {
        Activity main = CommunityScreens.open(CommunityScreens.MAIN, null);
        CommunityScreens.navigate("openGroup", main, groupId);
        assertTrue(ScreenDriver.texts(main).toString(), CommunityScreens.waitFor(
                () -> ScreenDriver.texts(main).containsAll(java.util.Arrays.asList(shown)), 10000));
        return main;
    }

    @Test
    public void aGroupPageShowsItsTopicsAndAUserJoinsIt() throws Exception {
        // The id signIn returns is the one the join must add to the group's memberIds.
        String userId = com.yy.ent.whistle.mobile.ui.listen.LiveScreens.signIn();
        Activity main = openGroup("302", "Night Drive", "Share your night playlist", "Songs about the sea", JOIN);

        ScreenDriver.click(main, JOIN);

        // The stored row is polled because the join request completes asynchronously after the
        // tap.
        assertTrue(CommunityScreens.waitFor(() -> members("302").contains(userId), 10000));
        assertTrue(ScreenDriver.texts(main).toString(),
                CommunityScreens.waitFor(() -> ScreenDriver.texts(main).contains("已加入"), 10000));
    }

    @Test
    public void aVisitorWhoTapsJoinIsAskedToSignIn() throws Exception {
        CommunityScreens.visitor();
        // Taken before the page opens, so the final check compares against this group's own
        // starting members.
        List<String> before = members("301");
        Activity main = openGroup("301", "Folk Corner", JOIN);

        ScreenDriver.click(main, JOIN);
        // A condition that never holds turns waitFor into a fixed pause, giving the tap's effects
        // time to run.
        CommunityScreens.waitFor(() -> false, 500);

        Dialog signIn = null;
        // Keeps the last shown dialog whose class name matches the bottom action dialog; the match
        // is on the name string, not on the class itself.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ("com.yy.ent.whistle.mobile.widget.dialog.BottomActionDialog".equals(dialog.getClass().getName())) {
                signIn = dialog;
            }
        }
        assertNotNull(signIn);
        assertTrue(signIn.isShowing());
        // An unchanged list, in the same order, shows the visitor's tap added no one.
        assertEquals(before, members("301"));
    }
}
