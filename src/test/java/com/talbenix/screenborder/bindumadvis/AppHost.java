package com.talbenix.screenborder.bindumadvis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Starts the app in Robolectric, doing the host's part and no more: the launcher as the system
 * resolves it, then the live wallpaper as the picker shows it. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        System.out.println("Start wall built: " + (Live_AdsManager.start != null)
                + ", exit wall built: " + (Live_AdsManager.exit != null));

        WallpaperService.Engine engine = Robolectric.setupService(Live_Main.class).onCreateEngine();
        BitmapSurface surface = new BitmapSurface(engine, 480, 800);
        // The first tick runs at once, then one every 10 ms.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        System.out.printf("Wallpaper frame colour after 5 ticks: #%08X%n", surface.color());
    }
}
