/*
 * Captures a finger-drawn signature. Each stroke is built in a Path from smoothed quadratic
 * segments while the finger moves, and is drawn live over an off-screen bitmap. On ACTION_UP the
 * stroke is painted into that bitmap. onSizeChanged recreates the bitmap filled with the
 * background color, which erases earlier strokes. saveToFile writes that bitmap as PNG, while
 * getBitMap instead snapshots the view's drawing cache.
 */
package com.dd2007.app.zhengwubang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * TouchSignature
 */
public class TouchSignature extends View {
    /**
     * 画笔
     */
    private final Paint paint;
    /**
     * 路径
     */
    private final Path path;

    /**
     * bitmap holds the finished strokes and bitmapCanvas draws into it; both exist only after the
     * first onSizeChanged.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * 是否触摸
     */
    private boolean touched;
    /**
     * 笔画宽度
     */
    private int strokeWidth;
    /**
     * 笔画颜色
     */
    private int paintColor;

    private float lastX;

    private float lastY;

    private Context context;

    /**
     * The fill for a newly created bitmap, and the color cropBitmap treats as empty space.
     */
    private int backgroundColor = 0xffffffff;

    public TouchSignature(Context context) {
        this(context, null);
    }

    public TouchSignature(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchSignature(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.touched = false;
        this.strokeWidth = 10;
        this.paintColor = 0xff000000;
        paint = new Paint();
        path = new Path();
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(paintColor);
    }

    /**
     * 拦截触摸事件
     *
     * @param event 触摸事件
     * @return 始终消费事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only starts the path. touched is set on the first MOVE, so a tap with no
                // movement leaves it unchanged.
                startStroke(event);
                break;

            case MotionEvent.ACTION_MOVE:
                touched = true;
                moveStroke(event);
                break;

            case MotionEvent.ACTION_UP:
                // Committing the stroke to the bitmap before resetting the path keeps it visible
                // after the path is cleared.
                bitmapCanvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                break;
        }

        // Every event triggers a redraw and returns true, so the view keeps receiving the rest of
        // the gesture.
        invalidate();
        return true;
    }

    private void startStroke(MotionEvent event) {
        path.reset();
        float x = event.getX();
        float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    private void moveStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // dx，dy都小于3时不执行画图操作
        float previousX = lastX;
        float previousY = lastY;

        float dx = Math.abs(x - previousX);
        float dy = Math.abs(y - previousY);

        // A move under 3 pixels on both axes is skipped without updating lastX and lastY, so small
        // motions add up until one axis reaches 3.
        if (dx >= 3 || dy >= 3) {
            float cx = (x + previousX) / 2;
            float cy = (y + previousY) / 2;

            // Curving to the midpoint, with the previous point as control, joins segments
            // smoothly. From (0,0) a move to (10,4) ends the curve at (5,2); a next move to (20,8)
            // curves from there with (10,4) as control to (15,6).
            path.quadTo(previousX, previousY, cx, cy);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * 大小发生变化
     *
     * @param width  新宽度
     * @param height 新高度
     * @param oldw   旧宽度
     * @param oldh   旧高度
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // Each size change replaces the bitmap, so strokes drawn before a resize are lost and
        // touched is reset to match. Bitmap.createBitmap throws IllegalArgumentException for a
        // width or height of 0.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(backgroundColor);
        touched = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The committed bitmap goes first, then the stroke in progress on top of it.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);

    }

    /**
     * Returns the same flag as getTouched.
     */
    public boolean getisTouch() {
        return touched;
    }

    /**
     * 设置笔画颜色
     *
     * @param colorID 笔画颜色
     */
    public void setPaintColor(int colorID) {
        this.paintColor = colorID;
        paint.setColor(this.paintColor);
    }

    /**
     * 设置背景颜色
     *
     * @param colorID 背景颜色
     */
    public void setBackground(int colorID) {
        // Affects only bitmaps created on a later size change and the comparisons in cropBitmap,
        // not the bitmap already drawn.
        this.backgroundColor = colorID;
    }

    /**
     * 设置笔画宽度
     *
     * @param strokeWidth 笔画宽度值
     */
    public void setPaintWidth(int strokeWidth) {
        this.strokeWidth = (strokeWidth > 0)
                ? strokeWidth : 10;
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(this.strokeWidth);
    }

    /**
     * 保存签名
     *
     * @param path 存储地址
     */
    public void saveToFile(String path) throws IOException {
        // Writes the full bitmap, uncropped.
        saveBitmap(path, false, 0);
    }

    private void saveBitmap(String filePath, boolean crop, int space)
            throws IOException {
        Bitmap bitmap = this.bitmap;

        if (crop) {
            bitmap = cropBitmap(bitmap, space);//裁剪得到最佳位置和尺寸的bitmap
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        if (bytes != null) {
            File file = new File(filePath);
            // An existing file is removed and written anew; the finally block closes the stream
            // even when write throws.
            if (file.exists()) {
                file.delete();
            }
            OutputStream outstream = new FileOutputStream(file);
            try {
                outstream.write(bytes);
            } finally {
                outstream.close();
            }
        }
    }

    /**
     * 裁剪掉bitmap四周的背景色区域
     *
     * @param bitmap 原图
     * @param space  保留的边距
     * @return 裁剪后的bitmap
     */
    private Bitmap cropBitmap(Bitmap bitmap, int space) {

        // Finds the bounding box of the drawing by scanning rows top-down and bottom-up, then
        // columns left-to-right and right-to-left. Each scan stops at the first pixel that differs
        // from backgroundColor; with no such pixel, a bound stays 0.
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        boolean found = false;
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;
        int endX = w - 1;
        int endY = h - 1;

        // A buffer of w pixels is used for the row scans. It is replaced with one of h pixels for
        // the column scans, which read a single column with stride 1.
        int[] pixels = new int[w];
        for (int y = 0; y < h; y++) {// 遍历高度
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int pixel : pixels) {
                if (pixel != backgroundColor) {
                    top = y;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        found = false;
        for (int y = endY; y >= 0; y--) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int pixel : pixels) {
                if (pixel != backgroundColor) {
                    bottom = y;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        found = false;
        pixels = new int[h];
        for (int x = 0; x < w; x++) {
            bitmap.getPixels(pixels, 0, 1, x, 0, 1, h);
            for (int pixel : pixels) {
                if (pixel != backgroundColor) {
                    left = x;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        found = false;
        for (int x = endX; x > 0; x--) {
            bitmap.getPixels(pixels, 0, 1, x, 0, 1, h);
            for (int pixel : pixels) {
                if (pixel != backgroundColor) {
                    right = x;
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }

        if (space < 0) {
            space = 0;
        }
        // Widening by space is clamped to the bitmap. Example: space 10 turns left 4 into 0, and
        // turns right 395 in a 400-wide bitmap (endX 399) into 399, not 405.
        left = (left - space > 0 ? left - space : 0);
        top = (top - space > 0 ? top - space : 0);
        right = (right + space > endX ? endX : right + space);
        bottom = (bottom + space > endY ? endY : bottom + space);

        bitmap = Bitmap.createBitmap(
                bitmap,
                left,
                top,
                right - left,
                bottom - top);
        return bitmap;
    }

    public Bitmap getBitMap() {
        // The drawing cache includes whatever onDraw paints, the live path among it. The copy is
        // taken before the cache is disabled, so it survives the cache being released.
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap bitmap = getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    public boolean getTouched() {
        return touched;
    }
}
