package com.yy.android.bass.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yy.android.yymusic.core.DefaultCore;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.core.statistics.StatisticsImpl;
import com.yy.android.yymusic.core.utils.CoreDispatcher;
import com.yy.android.yymusic.core.utils.HandlerCoreImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** CoreManager hands out one instance per registered core, found by interface or by class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreManagerTest {

    /** Nothing registers or implements it. */
    interface Unregistered {
    }

    /** The registry lives on in this JVM: BaseCore gets back the core that WhistleApp gives it. */
    @After
    public void noFactory() {
        CoreManager.setFactory(null);
        CoreManager.register(BaseCore.class, DefaultCore.class);
    }

    @Test
    public void registeredInterfaceAndItsClassGiveTheSameInstance() {
        CoreManager.register(StatisticsApi.class, StatisticsImpl.class);

        StatisticsApi api = CoreManager.getCore(StatisticsApi.class);

        assertTrue(CoreManager.isRegistered(StatisticsApi.class));
        assertTrue(api instanceof StatisticsImpl);
        assertSame(api, CoreManager.getCore(StatisticsApi.class));
        assertSame(api, CoreManager.getCore(StatisticsImpl.class));
    }

    @Test
    public void interfaceLookupsGoThroughTheFactoryButClassLookupsDoNot() {
        // As WhistleApp does: the dispatcher is registered under another key, callers ask for
        // CoreDispatcher, and the factory wraps what is handed out by interface.
        CoreManager.setFactory(new ClientFactory() {
            @Override
            public Object create(final CoreComponent core) {
                return Proxy.newProxyInstance(core.getClass().getClassLoader(),
                        core.getClass().getInterfaces(), new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                return method.invoke(core, args);
                            }
                        });
            }
        });
        CoreManager.register(BaseCore.class, HandlerCoreImpl.class);

        CoreDispatcher dispatcher = CoreManager.getCore(CoreDispatcher.class);
        HandlerCoreImpl impl = CoreManager.getCore(HandlerCoreImpl.class);

        assertTrue(Proxy.isProxyClass(dispatcher.getClass()));
        assertNotSame(dispatcher, impl);
        assertSame(impl, CoreManager.getCore(BaseCore.class));
        assertNull(CoreManager.getCore(Unregistered.class));
    }
}
