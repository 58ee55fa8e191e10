package com.talbenix.screenborder.bindumadvis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;

/**
 * The host's part for a wallpaper engine: a surface that draws into a bitmap, handed to the engine
 * as the wallpaper picker's window would hand it one.
 */
class BitmapSurface extends Surface {
    final Bitmap bitmap;

    BitmapSurface(WallpaperService.Engine engine, int width, int height) throws Exception {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ((BaseSurfaceHolder) engine.getSurfaceHolder()).mSurface = this;
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        drawingAllowed.setBoolean(engine, true);
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return new Canvas(bitmap);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    /** The colour at the centre of what was drawn last. */
    int color() {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
