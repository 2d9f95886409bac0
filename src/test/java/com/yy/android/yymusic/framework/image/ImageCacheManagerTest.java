/*
 * Loads a 600x300 red PNG from a temporary file into an ImageView through ImageCacheManager with
 * the avatar config. It checks that a placeholder appears first and is replaced by a bitmap
 * decoded within the config's size. A second load of the same path returns the same drawable from
 * memory, and clearCache then empties the memory cache through its callback. The helper waitFor
 * polls while idling the main looper, because the results are delivered on that looper.
 */
package com.yy.android.yymusic.framework.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.config.BasicConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Images reach their ImageView decoded within the config's size, and come from memory the next time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCacheManagerTest {

    /**
     * The folder and the PNG in it are deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds, idling the main looper each
     * time. With a flag it waits for flag[0]; otherwise it waits until the view's drawable is no
     * longer a RequestDrawable. It returns quietly on timeout and leaves the failure to the
     * caller's assertions.
     */
    private static void waitFor(boolean[] flag, ImageView view) throws Exception {
        for (int i = 0; i < 500 && !(flag != null ? flag[0] : !(view.getDrawable() instanceof RequestDrawable)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsIntoViewThenServesFromMemoryAndClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasicConfig.INSTANCE.setAppContext(app);
        ImageCacheManager manager = ImageCacheManager.getInstance();
        // The manager is set up with the application and a cache path before any load.
        manager.init(app, "fenbenor/image");

        File file = folder.newFile("avatar.png");
        // The pixel size here and the red fill are what the size and colour checks below depend
        // on.
        Bitmap source = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ImageView view = new ImageView(app);
        manager.loadImage(file.getPath(), view, ImageConfig.avatarConfig());
        // Right after the request the view holds the RequestDrawable placeholder, and the decoded
        // bitmap arrives later.
        assertTrue(view.getDrawable() instanceof RequestDrawable);
        waitFor(null, view);

        Drawable shown = view.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // 600x300 is sampled down by 4 to fit the 256x256 avatar size.
        assertEquals(150, bitmap.getWidth());
        assertEquals(75, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(10, 10));

        ImageView second = new ImageView(app);
        // Asked with sizes 0 and 0, the manager serves the cached drawable, and assertSame shows
        // it is the same object that the first view holds.
        manager.loadImage(file.getPath(), second, 0, 0);
        assertSame(shown, second.getDrawable());

        final boolean[] cleared = new boolean[1];
        // The cache is cleared asynchronously; the response listener sets the flag that waitFor
        // polls, and the error listener does nothing.
        manager.clearCache(new ResponseListener<Object>() {
            @Override
            public void onResponse(Object response) {
                cleared[0] = true;
            }
        }, new ErrorListener() {
            @Override
            public void onError(RequestError error) {
            }
        });
        waitFor(cleared, null);
        assertTrue(cleared[0]);
        // After clearing, get returns null for the path that was cached.
        assertNull(manager.get(file.getPath()));
    }
}
