package com.yy.ent.whistle.mobile;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.StubServer;

/**
 * The start command (mvn -q test -Dtest=StartApp): starts the stub backend, launches the
 * manifest's launcher through WhistleApp, lets the screen it leads to load, and writes what it
 * shows to target/start-screen.png, on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    /**
     * The backend runs before the application is created (WhistleApp.onCreate already calls it).
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.ensureRunning();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppStarter.startLauncher();
        // The screen's loaders answer from the stub backend in this time.
        AppStarter.idleFor(5000);
        File screen = AppStarter.writeScreen(activity, new File("target", "start-screen.png"));
        System.out.println("started " + activity.getClass().getName() + "; screen: " + screen.getAbsolutePath());
    }
}
