/*
 * Checks how ExceptionDispatcher and HandlerRegistry treat core error codes in the Robolectric
 * application. It covers registry lookups by exception type and the toast for one code. It also
 * covers the EventBus notice to a page that replaces the toast when the call passes true, and the
 * fallback to the default handler for a code nothing claims. Handling is posted to the main
 * thread, so every dispatch is followed by idling the main looper before toasts or the page's
 * field are read.
 */
package com.yy.ent.whistle.mobile.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.CommonFilterClient;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNoSpaceException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.ServerException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.UserForbiddenException;
import com.yy.ent.whistle.mobile.exceptions.handler.DefaultExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.FileExceptionHandler;
import com.yy.ent.whistle.mobile.exceptions.handler.HandlerRegistry;
import com.yy.ent.whistle.mobile.exceptions.handler.ServerExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A core's error code becomes an exception that WhistleApp's dispatcher hands, on the main thread,
 * to the handler registered for its type or a supertype; what no handler takes only gets logged.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionDispatcherTest {

    /** Hears the pages' network error notice. */
    public static final class Page implements CommonFilterClient {
        /**
         * An Integer rather than an int, so null shows that onNetworkError was never called.
         */
        Integer networkError;

        @Override
        public void onDataNotFound() {
        }

        @Override
        public void onNetworkError(int errCode) {
            networkError = errCode;
        }

        @Override
        public void onNetworkTimeout(int errCode) {
        }

        @Override
        public void onTrafficForbidden(int errCode) {
        }
    }

    @Test
    public void eachErrorReachesItsHandler() {
        Context context = RuntimeEnvironment.getApplication();
        // The forbidden and the server exception both resolve to the same handler class.
        assertEquals(ServerExceptionHandler.class, HandlerRegistry.getHandler(UserForbiddenException.class).getClass());
        assertEquals(ServerExceptionHandler.class, HandlerRegistry.getHandler(ServerException.class).getClass());
        assertEquals(FileExceptionHandler.class, HandlerRegistry.getHandler(FileNoSpaceException.class).getClass());

        // A timeout is a network exception: the network handler shows its toast.
        ExceptionDispatcher.handle(context, new CoreError(1002));
        // Until the looper is idled, the posted handling has not run and no toast exists to read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.g_network_timeout), ShadowToast.getTextOfLatestToast());

        // No network, asked to tell the page: the page hears it and no toast is shown.
        Page page = new Page();
        EventBus.register(page);
        // The finally makes sure the page stops hearing network errors even if handle throws, so
        // it cannot catch notices from later tests.
        try {
            ExceptionDispatcher.handle(context, new CoreError(1000), true);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.unregister(page);
        }
        assertEquals(Integer.valueOf(1000), page.networkError);
        // Passing true must send the notice to the page instead of showing the no-connection tip
        // toast.
        assertFalse(ShadowToast.showedToast(context.getString(R.string.network_noconnection_tip_message)));
    }

    @Test
    public void anErrorNoHandlerTakesIsOnlyLogged() {
        Context context = RuntimeEnvironment.getApplication();
        // createException turns the unclaimed code into some exception type, and the registry
        // lookup for that type falls back to DefaultExceptionHandler.
        assertEquals(DefaultExceptionHandler.class, HandlerRegistry.getHandler(
                ExceptionDispatcher.createException(new CoreError(4242), true).getClass()).getClass());

        ExceptionDispatcher.handle(context, new CoreError(4242), true);
        // With a null context, a code that toasts in the first test must neither throw nor show
        // its timeout toast, which the final assertion checks.
        ExceptionDispatcher.handle(null, new CoreError(1002));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast(context.getString(R.string.g_network_timeout)));
    }
}
