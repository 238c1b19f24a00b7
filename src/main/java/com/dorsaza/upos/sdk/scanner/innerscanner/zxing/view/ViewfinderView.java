/*
 * Draws the scanning overlay on top of a camera preview, placed by the rectangle that the
 * FramingRectProvider singleton returns on each draw. Every onDraw call first dims the area
 * outside that rectangle. It then either shows resultBitmap inside the rectangle, or draws green
 * corner marks, a moving scan line, a centred prompt and the candidate points. While no result
 * bitmap is set, each draw schedules a redraw of just the frame area 10 ms later, which drives the
 * animation. The point collections and the scan-line position carry state from one draw to the
 * next.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.FramingRectProvider;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public final class ViewfinderView extends View
{

    /**
     * Static, so every instance shares it, and each constructor call overwrites it with the
     * current display density.
     */
    private static float density;
    /**
     * Corner mark length of 20 dp in pixels; for example, a density of 2.0 gives 40 px.
     */
    private int cornerLength;
    private final int maskColor;
    private final int resultMaskColor;
    private int scanLineY;
    /**
     * Set on the first draw that has a frame, so the scan line starts at the top of that first
     * frame.
     */
    boolean initialized;
    private int frameBottom;
    private Paint paint;
    private Bitmap resultBitmap;
    private final int pointColor;
    /**
     * Points to draw at full size on the next draw; replaced with an empty set whenever a
     * non-empty batch is drawn.
     */
    private Collection possiblePoints;
    /**
     * The batch drawn on the previous pass, shown once more as smaller, half-transparent dots;
     * null when the last batch was empty.
     */
    private Collection lastPoints;

    public ViewfinderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        cornerLength = (int) (20.0F * density);
        paint = new Paint();
        maskColor = Color.parseColor("#60000000");
        resultMaskColor = Color.parseColor("#b0000000");
        pointColor = Color.parseColor("#c0ffff00");
        possiblePoints = new HashSet(5);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // With no frame, nothing is drawn and no redraw is scheduled, so the animation stops until
        // the view is invalidated again.
        Rect frame = FramingRectProvider.getInstance().getFramingRect();
        if (frame == null)
        {
            return;
        }
        if (!initialized)
        {
            initialized = true;
            scanLineY = frame.top;
            frameBottom = frame.bottom;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The darker mask is used while a result bitmap is shown.
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);

        // The four strips tile everything outside the frame. The +1 offsets leave the frame's
        // right column and bottom row unmasked, because drawRect excludes its right and bottom
        // edges.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
                paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        
        if (resultBitmap != null)
        {
            //绘制扫描图片
            paint.setAlpha(255);
            // Drawn unscaled, with its top-left corner at the frame's top-left.
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else
        {
            //绘制边框
            paint.setColor(Color.GREEN);
            //左上角
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 5, paint);//一横
            canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + cornerLength, paint);//一竖
            //右上角
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 5, paint);//一横
            canvas.drawRect(frame.right - 5, frame.top, frame.right, frame.top + cornerLength, paint);//一竖
            //左下角
            canvas.drawRect(frame.left, frame.bottom - 5, frame.left + cornerLength, frame.bottom, paint);//一横
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 5, frame.bottom, paint);//一竖
            //右下角
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 5, frame.right, frame.bottom, paint);//一横
            canvas.drawRect(frame.right - 5, frame.bottom - cornerLength, frame.right, frame.bottom, paint);//一竖

            //绘制横线
            scanLineY += 5;
            // The line moves 5 px per draw and jumps back to the top once it reaches the bottom;
            // with top 100 and bottom 400 it wraps after 60 draws.
            if (scanLineY >= frame.bottom)
            {
                scanLineY = frame.top;
            }
            // A 2 px high line centred on scanLineY, inset 5 px from each side so it stays inside
            // the 5 px thick corner marks.
            canvas.drawRect(frame.left + 5, scanLineY - 1, frame.right - 5,
                    scanLineY + 1, paint);

            //绘制提示信息
            paint.setColor(Color.WHITE);
            paint.setTextSize(16 * density);
            // setAlpha comes after setColor because setColor also sets the alpha; 0x40 makes the
            // text mostly transparent.
            paint.setAlpha(0x40);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            Rect bounds = new Rect();
            String prompt = "将二维码放入框内, 即可自动扫描";
            paint.getTextBounds(prompt, 0, prompt.length(), bounds);
            // Centred horizontally on the canvas, with its baseline 30 dp below the frame.
            canvas.drawText(prompt,
                    (width - bounds.width()) / 2, frame.bottom + 30.0f * density, paint);//文字

            // Both collections are captured before the swap below, so the previous batch is still
            // drawn on this pass even when lastPoints is cleared.
            Collection currentPossible = possiblePoints;
            Collection currentLast = lastPoints;
            if (!currentPossible.isEmpty())
            {
                // A fresh set takes new points while the current batch becomes lastPoints, so each
                // batch is drawn large once and small once.
                possiblePoints = new HashSet(5);
                lastPoints = currentPossible;
                paint.setAlpha(255);
                paint.setColor(pointColor);
                for (Iterator iterator = currentPossible.iterator(); iterator.hasNext();)
                {
                    ResultPoint point = (ResultPoint) iterator.next();
                    // Point coordinates are offsets from the frame's top-left corner.
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 6F, paint);
                }

            } else
            {
                lastPoints = null;
            }
            if (currentLast != null)
            {
                paint.setColor(pointColor);
                // Alpha is set after the colour, so these dots are drawn at 127 of 255.
                paint.setAlpha(127);
                for (Iterator iterator = currentLast.iterator(); iterator.hasNext();)
                {
                    ResultPoint point = (ResultPoint) iterator.next();
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 3F, paint);
                }

            }
            // Only the frame area is redrawn, 10 ms later. This keeps the scan line moving, and it
            // is skipped while a result bitmap is shown.
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right,
                    frame.bottom);
        }
    }
}
