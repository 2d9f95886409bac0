/*
 * Robolectric tests that register and sign in a fresh account on the stub server before each test,
 * then post comments through the SDK's API objects and read them back as a page. Each test
 * comments on a target id made unique with System.nanoTime, so pages never hold comments from
 * other tests or earlier runs. The cases cover replies and floor numbers, ordering for factory
 * type 1, and refusal of overlong text.
 */
package com.yy.android.bass.commentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore.DataSetType;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.exception.IllegalContentException;
import com.yy.android.bass.loginsdk.LoginSDKTest;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.manager.LoginSDK;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer;

/** Comments posted and listed through the comment SDK's API, as a signed-in user, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentApiTest {

    private Context context;
    private String ticket;
    private String targetId;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test of the class, since each @Before signs in against it.
        StubServer.ensureRunning();
    }

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // as WhistleApp starts both SDKs
        LoginSDK.INSTANCE.init(context, "test-client", "test-secret");
        CommentSDK.INSTANCE.initProductUri(context, "1000", "2000", "3000", "1000", "4000");
        String phone = LoginSDKTest.registerAccount("secret1");
        assertTrue(LoginSDK.INSTANCE.login(new Authority(phone, "secret1")));
        // The ticket from this login authorises every sendComment call in the tests.
        ticket = LoginSDK.INSTANCE.getTicket();
        targetId = "topic-" + System.nanoTime();
    }

    @Test
    public void postedCommentAndReplyAreListedByFloor() throws Exception {
        // createByType picks the API implementation by the given number; this test and the
        // overlong one use 2.
        CommentApiCore api = CommentApiFactory.createByType(2, context);

        CommentViewVo first = api.sendComment("First!", targetId, "", ticket);
        assertNotNull(first);
        // Passing the first comment's id as the third argument makes this a reply, whose quoted
        // content is expected to be the first comment's text; an empty string there posts a
        // top-level comment.
        CommentViewVo reply = api.sendComment("Agreed", targetId, first.getCommentId(), ticket);
        assertEquals("First!", reply.getReplayVo().getContent());

        CommentListState state = api.getCommentPage(targetId, 1, DataSetType.ALL);
        List<String> contents = new ArrayList<String>();
        for (CommentViewVo vo : state.getPrimaryList().getItems()) {
            contents.add(vo.getFloor() + " " + vo.getContent());
        }
        // Both the comment and its reply are listed in posting order with floors 1 and 2, and the
        // page offset is expected to be 2, one per listed comment.
        assertEquals(Arrays.asList("1 First!", "2 Agreed"), contents);
        assertEquals(2, state.getPrimaryList().getOffset());
        assertTrue(state.getCommentMap().containsKey(first.getCommentId()));
        // Runs whatever the SDK posted to the main looper, inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remarksOnASongAreListedNewestFirst() throws Exception {
        CommentApiCore api = CommentApiFactory.createByType(1, context);
        String song = "ps" + System.nanoTime() + "_s1";

        api.sendComment("Lovely intro", song, "", ticket);
        api.sendComment("Best at night", song, "", ticket);

        CommentListState state = api.getCommentPage(song, 1, DataSetType.ALL);
        // For type 1 the later comment comes first, and the offset again counts both.
        assertEquals("Best at night", state.getPrimaryList().getItems().get(0).getContent());
        assertEquals(2, state.getPrimaryList().getOffset());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overlongContentIsRefusedAsIllegal() throws Exception {
        // 141 copies of 'a'; a comment of this length is expected to be refused.
        char[] text = new char[141];
        Arrays.fill(text, 'a');
        try {
            CommentApiFactory.createByType(2, context).sendComment(new String(text), targetId, "", ticket);
            fail("an overlong comment was posted");
        } catch (IllegalContentException e) {
            // nothing was stored
        }
        // An offset of 0 on the first page shows the refused comment never reached the target.
        assertEquals(0, CommentApiFactory.createByType(2, context).getCommentPage(targetId, 1, DataSetType.ALL)
                .getPrimaryList().getOffset());
    }
}
