/*
 * Drives Live_Main's wallpaper engine by hand under Robolectric with native graphics. Each test
 * builds the service, makes an engine and hands it a BitmapSurface. It then calls doDraw directly
 * and compares the colour at the surface centre with the top-left pixel of the expected frame
 * drawable. The tests pin down the idle pace, the faster pace after a touch and its return to
 * idle, that speed is set once, and that a draw is pending only while the engine is visible.
 */
package com.talbenix.screenborder.bindumadvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveMainTest {
    private Live_Main service;
    private Live_Main.MyWallpaperEngine engine;
    private BitmapSurface surface;
    /**
     * Counts doDraw calls across every tickTo in one test, so each tickTo argument is an absolute
     * tick number.
     */
    private int ticks;

    @Before
    public void setUp() throws Exception {
        service = Robolectric.setupService(Live_Main.class);
        engine = (Live_Main.MyWallpaperEngine) service.onCreateEngine();
        surface = new BitmapSurface(engine, 40, 700);
    }

    /**
     * Tells frames apart only if their top-left pixels differ and each matches what the engine
     * draws at the centre.
     */
    private int frame(int drawable) {
        return BitmapFactory.decodeResource(service.getResources(), drawable).getPixel(0, 0);
    }

    /** Runs draw ticks up to the given count, and returns the colour that the last one drew. */
    private int tickTo(int count) {
        for (; ticks < count; ticks++) {
            engine.doDraw();
        }
        return surface.color();
    }

    @Test
    public void idleLoopShowsFourTicksAFrameAndSetsSpeedOnce() throws Exception {
        // Frame changes fall on ticks 4, 8, 12, 16 and 20. Frame2 shows from tick 4, frame3 by
        // tick 9 and frame5 by tick 19, and tick 20 wraps back to frame1.
        assertEquals(frame(R.drawable.frame1), tickTo(3));
        assertEquals(frame(R.drawable.frame2), tickTo(4));
        assertEquals(frame(R.drawable.frame3), tickTo(9));
        assertEquals(frame(R.drawable.frame5), tickTo(19));
        assertEquals(frame(R.drawable.frame1), tickTo(20));
        assertEquals(10, service.speed);

        // A taller surface after the first draws leaves speed at 10, so speed is set only once.
        surface = new BitmapSurface(engine, 40, 1200);
        tickTo(21);
        assertEquals(10, service.speed);
    }

    @Test
    public void touchRunsTwoTicksAFrameFor36TicksThenIdles() throws Exception {
        // Runs onCreate so the engine's window flags exist before they are read.
        engine.onCreate(engine.getSurfaceHolder());
        Field flags = WallpaperService.Engine.class.getDeclaredField("mWindowFlags");
        flags.setAccessible(true);
        // A not-touchable window would never deliver the touch below.
        assertEquals(0, flags.getInt(engine) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(frame(R.drawable.frame1), tickTo(1));
        assertEquals(frame(R.drawable.frame2), tickTo(2));
        // After the touch the frames change every two ticks: frame2 on ticks 2 and 3, frame3 on 4
        // and 5, and so on to frame6 on 10 and 11. Tick 12 wraps to frame1, a 12-tick cycle.
        assertEquals(frame(R.drawable.frame3), tickTo(4));
        assertEquals(frame(R.drawable.frame6), tickTo(11));
        assertEquals(frame(R.drawable.frame1), tickTo(13));
        assertEquals(frame(R.drawable.frame6), tickTo(35));
        // Tick 36 ends the third 12-tick cycle on frame1.
        assertEquals(frame(R.drawable.frame1), tickTo(36));
        assertEquals(0, service.touchval);
        // Frame1 holds through ticks 36 to 39 and frame2 comes at tick 40, which is the four-tick
        // idle pace again.
        assertEquals(frame(R.drawable.frame2), tickTo(40));
    }

    @Test
    public void drawsArePendingOnlyWhileVisible() {
        engine.onVisibilityChanged(true);
        assertTrue(drawPending());
        // idle runs only tasks that are already due, and a task is still queued afterwards, so a
        // draw is queued again once the first one runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawPending());
        engine.onVisibilityChanged(false);
        assertFalse(drawPending());
    }

    private boolean drawPending() {
        // A zero next-task time means nothing is queued on the main looper.
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO);
    }
}
