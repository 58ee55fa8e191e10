/*
 * Runs a live wallpaper that loops full-screen bitmap frames and plays a faster loop after a
 * touch. The service builds one gesture detector, and each engine it returns draws on the
 * wallpaper surface through doDraw. doDraw reposts itself every 10 ms on a Handler for as long as
 * the wallpaper is visible. onTouchEvent feeds the detector and sets touchval to 1, which makes
 * doDraw switch from the slow 20-step cycle to a fast 36-step cycle; doDraw sets touchval back to
 * 0 when that cycle ends. The counters, canvas and paint are fields of the service, so every
 * engine it creates shares them.
 */
package com.talbenix.screenborder.bindumadvis;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;

/**
 * The service is its own gesture and double-tap listener, so the detector built in onCreate calls
 * back into the methods below.
 */
public class Live_Main extends WallpaperService implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    TextView selectcracker;
    SharedPreferences spr1;
    /**
     * Built in onCreate and fed each raw touch by the engine's onTouchEvent.
     */
    private GestureDetectorCompat mDetector;
    private Paint mPaint;
    private SurfaceHolder mSurfaceHolder;
    private int mCanvasWidth;
    private SharedPreferences mPreferences;
    private int mCanvasHeight;
    Bitmap image1;
    /**
     * Set once by doDraw from the first canvas height: 10 below 800 px, 6 from 800 to 999, and 12
     * at 1000 or more.
     */
    int speed;
    private boolean mRun = true;
    /**
     * Step counter of the frame cycle, advanced once per draw; it stays in 0 to 19 during the idle
     * cycle and 0 to 35 during the touch cycle.
     */
    int animcount = 0;
    /**
     * Stays 0 until doDraw has picked speed, then 1, so that choice is made only once per service.
     */
    int init = 0;
    int animseq = 0;
    MediaPlayer mps;
    /**
     * Canvas locked for the current draw; it is kept in a field so the finally block can post it
     * back.
     */
    Canvas c = null;
    Paint pt = new Paint();
    TextView voice;
    /**
     * 0 selects the idle cycle and 1 the touch cycle; onTouchEvent sets it and doDraw clears it
     * once the counter reaches 36.
     */
    int touchval;
    int sss;
    /**
     * Whole-canvas bounds, rebuilt on every draw so each frame bitmap is scaled to fill the
     * surface.
     */
    Rect rect;
    int k;
    int x, y;
    Bitmap beforeImage,afterImage,a;

    @Override
    public void onCreate() {
        super.onCreate();

        // Instantiate the gesture detector with the
        // application context and an implementation of
        // GestureDetector.OnGestureListener
        mDetector = new GestureDetectorCompat(this,this);
        // Set the gesture detector as the double tap
        // listener.
        mDetector.setOnDoubleTapListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new MyWallpaperEngine();
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Reads the "enteredname" flag from the "prefs" file with a default of true, then returns
        // true to report the tap as handled.
        spr1 = getApplicationContext().getSharedPreferences("prefs", MODE_PRIVATE);
        Boolean names2 = spr1.getBoolean("enteredname", true);
        return true;
    }

    /**
     * Returns false, so the detector treats double taps as unhandled; the remaining callbacks
     * below also return false or do nothing.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float dx, float dy) {
     return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Per-surface engine that drives drawing with a self-posting runnable, starting and stopping
     * it as visibility and the surface change.
     */
    class MyWallpaperEngine extends Engine {

        /**
         * Handler bound to the thread that builds the engine; every frame runs as a post of
         * drawRunner on it.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                doDraw();
            }
        };
        /**
         * Cleared when the wallpaper is hidden or its surface is destroyed, which stops doDraw
         * from scheduling the next frame.
         */
        private boolean visible = true;

        public MyWallpaperEngine() {
            pt.setColor(Color.WHITE);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine receives no onTouchEvent calls, and the touch cycle could
            // never start.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Starts drawing at once when the wallpaper becomes visible; doDraw then keeps the
                // chain going.
                handler.post(drawRunner);
            } else {
                // Drops any pending frame so nothing draws while the wallpaper is hidden.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // visible is cleared before callbacks are removed, so no later doDraw call posts
            // itself again after the surface is gone.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            // Draws at once when the home screen scrolls; doDraw removes pending callbacks before
            // posting, so this call does not start a second loop.
            doDraw();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // The detector sees every event first; this is how onSingleTapConfirmed gets called.
            mDetector.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_UP) {

                // Clears sss back to 0 when the finger lifts, if it was set to 1.
                if (sss == 1) {
                    sss = 0;
                }

            }
            // Any touch event starts the fast cycle. While that cycle runs, further touches leave
            // touchval at 1 and do not restart it, and animcount keeps its current value instead
            // of starting from 0.
            if (touchval == 0) {

                touchval = 1;
            }


        }

        /**
         * Draws one frame for the current step and schedules the next one; it is called by
         * drawRunner and directly by onOffsetsChanged.
         */
        public void doDraw() {

            SurfaceHolder mSH = getSurfaceHolder();
            try {
                // lockCanvas returns null when the surface is not ready; in that case nothing is
                // drawn and only the rescheduling below runs.
                c = mSH.lockCanvas();
                if (c != null) {
                    pt.setColor(Color.WHITE);
                    mCanvasHeight = c.getHeight();
                    mCanvasWidth = c.getWidth();

                    // Example: a 1920 px tall canvas gives speed 12, a 900 px one gives 6, and a
                    // 480 px one gives 10.
                    if (init == 0) {
                        if (mCanvasHeight < 800) {
                            speed = 10;

                        } else if (mCanvasHeight >= 800 && mCanvasHeight < 1000) {
                            speed = 6;
                        } else if (mCanvasHeight >= 1000) {
                            speed = 12;
                        }

                        init = 1;
                    }
                    rect = new Rect(0,0,mCanvasWidth,mCanvasHeight);
                    if (touchval == 0) {
                        // The counter is increased before the wrap check, so at 19 it becomes 20
                        // and is reset to 0; the idle steps therefore run 0 to 19 in a 20-draw
                        // loop.
                        animcount++;
                        if (animcount >= 20) {

                            animcount = 0;

                        }
                        // Each of five frames holds for four steps: steps 0 to 3 show frame1, 4 to
                        // 7 frame2, and so on up to 16 to 19 for frame5. Each bitmap is decoded
                        // from resources, drawn and recycled in the same step, so no frame bitmap
                        // outlives a single draw.
                        if (animcount >= 0 && animcount < 4) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);
                            c.drawBitmap(afterImage, null,rect, null);
                            afterImage.recycle();
                        } else if (animcount >= 4 && animcount < 8) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame2);
                            c.drawBitmap(afterImage, null,rect, null);
                            afterImage.recycle();
                        } else if (animcount >= 8 && animcount < 12) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
                            c.drawBitmap(afterImage, null,rect, null);
                            afterImage.recycle();
                        } else if (animcount >= 12 && animcount < 16) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame4);
                            c.drawBitmap(afterImage, null,rect, null);
                            afterImage.recycle();
                        } else if (animcount >= 16 && animcount < 20) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame5);
                            c.drawBitmap(afterImage, null,rect, null);
                            afterImage.recycle();
                        } else if (animcount >= 10 && animcount < 12) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame6);
                            c.drawBitmap(afterImage, null,rect, null);
                            afterImage.recycle();
                        }
                    } else if (touchval == 1) {
                        // Faster frame cycle after a touch, three rounds of six frames
                        animcount++;
                        pt.setColor(Color.WHITE);
                        mCanvasHeight = c.getHeight();
                        mCanvasWidth = c.getWidth();
                        // At 36 the counter goes to 0 and touchval to 0, so this draw shows frame1
                        // and the next one uses the idle cycle. Example: a touch arrives when
                        // animcount is 15; the next draw makes it 16, which is frame3 of the
                        // second round, and twenty draws after that it reaches 36 and returns to
                        // idle.
                        if (animcount >= 36) {
                            animcount = 0;
                            touchval = 0;
                        }

                        // First round: six frames, two steps each, over steps 0 to 11.
                        if (animcount >= 0 && animcount < 2) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 2 && animcount < 4) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame2);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 4 && animcount < 6) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 6 && animcount < 8) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame4);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 8 && animcount < 10) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame5);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 10 && animcount < 12) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame6);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        }

                        // Second round, steps 12 to 23, in the same frame order; this is a
                        // separate if chain, and the ranges do not overlap, so only one chain
                        // draws on a given step.
                        if (animcount >= 12 && animcount < 14) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 14 && animcount < 16) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame2);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 16 && animcount < 18) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 18 && animcount < 20) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame4);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 20 && animcount < 22) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame5);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 22 && animcount < 24) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame6);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        }

                        // Third round, steps 24 to 35; after 35 the wrap check above ends the
                        // touch cycle.
                        if (animcount >= 24 && animcount < 26) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame1);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 26 && animcount < 28) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame2);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 28 && animcount < 30) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame3);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 30 && animcount < 32) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame4);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 32 && animcount < 34) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame5);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                        } else if (animcount >= 34 && animcount < 36) {
                            afterImage = BitmapFactory.decodeResource(getResources(), R.drawable.frame6);
                            c.drawBitmap(afterImage, null, rect,null);
                            afterImage.recycle();
                            if (animcount >= 36) {
                                animcount = 0;
                                touchval = 0;

                            }
                        }
                    }
                }

            } finally {
                // Posts only a canvas that was actually locked, and does so even if decoding or
                // drawing throws.
                if (c != null) mSH.unlockCanvasAndPost(c);
            }
            // Removing first keeps at most one pending runner, then the next frame is posted 10 ms
            // later only while the wallpaper is visible.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 10);
            }
        }


    }
}
