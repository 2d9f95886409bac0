/*
 * Drives CommentView in a Robolectric activity against the stub server. The test registers and
 * signs in an account, posts two comments through the API, then builds the view with a provider of
 * the sign-in ticket and a host that names the target and records add callbacks. It reads the list
 * adapter's rows, types into the comment bar, clicks send, and checks the callback, the new rows
 * and the cleared input. Background loader work is awaited with settle, a fixed wait rather than a
 * signal.
 */
package com.yy.android.bass.commentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.CommentView;
import com.yy.android.bass.commentsdk.ui.widget.CommentViewHost;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentListItem;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentTitleItem;
import com.yy.android.bass.loginsdk.LoginSDKTest;
import com.yy.android.bass.loginsdk.entity.Authority;
import com.yy.android.bass.loginsdk.manager.LoginSDK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubServer;

/** The comment SDK's CommentView in an activity: it lists a target's comments and posts through its comment bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    /** Lets the loaders' background work finish and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms, about 3 seconds in all, with no early exit; each round runs the
        // tasks queued on the main looper, where loader results arrive.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Flattens the adapter into strings: a title item becomes "title " plus its count, a list item
     * its comment text, and items of any other type are skipped.
     */
    private static List<String> rows(ListAdapter adapter) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof CommentTitleItem) {
                rows.add("title " + ((CommentTitleItem) item).getCount());
            } else if (item instanceof CommentListItem) {
                rows.add(((CommentListItem) item).getCommentVo().getContent());
            }
        }
        return rows;
    }

    @Test
    public void listsCommentsAndPostsThroughTheCommentBar() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        LoginSDK.INSTANCE.init(context, "test-client", "test-secret");
        CommentSDK.INSTANCE.initProductUri(context, "1000", "2000", "3000", "1000", "4000");
        String phone = LoginSDKTest.registerAccount("secret1");
        assertTrue(LoginSDK.INSTANCE.login(new Authority(phone, "secret1")));
        final String ticket = LoginSDK.INSTANCE.getTicket();
        // A nanoTime-based target keeps comments from other tests and runs off this list.
        final String target = "topic-" + System.nanoTime();
        // Posted before the view is built, so its first load lists them in posting order under a
        // title count of 2.
        CommentApiFactory.createByType(2, context).sendComment("One", target, "", ticket);
        CommentApiFactory.createByType(2, context).sendComment("Two", target, "", ticket);

        // setup drives the activity to resumed; a FragmentActivity supplies the support
        // LoaderManager that initialize takes.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentView view = new CommentView(activity);
        activity.setContentView(view);
        final List<String> added = new ArrayList<String>();
        view.initialize(activity.getSupportLoaderManager(), activity, 2, new CommentIdProvider() {
            // The view posts with whatever this provider returns; here that is the signed-in
            // user's ticket.
            public String getCommentId() { return ticket; }
        }, new CommentViewHost() {
            public String getUserId() { return ""; }
            public String getTargetId() { return target; }
            public CommentItemBase getCustomHeader() { return null; }
            // Returns true; the comment bar's input field and send button are used below.
            public boolean showCommentBar() { return true; }
            public boolean prepareEnvResult() { return true; }
            public boolean showLoadingData() { return false; }
            public void showSendingData() { }
            public void showDeletingData() { }
            public void hideProgress() { }
            public void onClickItem(CommentViewVo commentVo) { }
            public void onGetCommentsCallback(CommentResult result) { }
            // Only this callback records anything: one entry per add, the result's success flag as
            // text.
            public void onAddCommentCallback(CommentResult result, String resultCid) { added.add("" + result.isSuccess()); }
            public void onDeleteCommentCallback(CommentResult result, String replyId) { }
            public void onCommentReportCallback(CommentResult result, String commentContent, String commentId) { }
        });
        settle();
        ListView list = (ListView) view.findViewById(R.id.comment_list_view);
        // The title row counts the comments and is followed by one row per comment.
        assertEquals(Arrays.asList("title 2", "One", "Two"), rows(list.getAdapter()));

        ((TextView) view.findViewById(R.id.comment_input_text)).setText("Three");
        // Clicking send posts the typed text through the view, which is expected to call
        // onAddCommentCallback and show the new comment in the list.
        view.findViewById(R.id.comment_send_btn).performClick();
        settle();

        assertEquals(Arrays.asList("true"), added);
        // Exactly one successful add, the title count up from 2 to 3 with "Three" appended last,
        // and an emptied input field.
        assertEquals(Arrays.asList("title 3", "One", "Two", "Three"), rows(list.getAdapter()));
        assertEquals("", ((TextView) view.findViewById(R.id.comment_input_text)).getText().toString());
    }
}
