/*
 * Draws one line of text onto a copy of a bitmap, taking text size and position in dp, with the
 * vertical offset measured up from the bottom edge; the source bitmap is left unchanged.
 */
package com.dd2007.app.zhengwubang.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class WatermarkUtils {
    /**
     * 增加水印
     *
     * @param context  上下文对象
     * @param src      原始图片
     * @param text     水印文字
     * @param textSize 水印文字大小
     * @param color    水印文字颜色
     * @param x        水印文字 x 坐标
     * @param y        水印文字距图片底部的距离
     */
    public static Bitmap addWatermark(Context context, Bitmap src, String text, int textSize, int color, int x, int y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color); //设置画笔颜色
        paint.setTextSize(WatermarkUtils.dpToPx(context, textSize)); //设置字体大小
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds); //获取水印文本宽度的长宽
        // y is turned into pixels and subtracted from the height, so it sets the text baseline's
        // distance from the bottom: a 1000 px tall image with y 10 at density 2 gets its baseline
        // at 980.
        return drawWatermarkText(context, src, text, paint, bounds, dpToPx(context, x), src.getHeight() - dpToPx(context, y));
    }

    private static Bitmap drawWatermarkText(Context context, Bitmap src, String text, Paint paint, Rect bounds, int x, int y) {
        //设置图片参数
        Bitmap.Config bitmapConfig = src.getConfig();
        paint.setDither(true); //获取跟清晰的图像采样
        paint.setFilterBitmap(true); //过滤一些
        // copy with true for mutable gives a new editable bitmap the Canvas can draw on; a null
        // config falls back to ARGB_8888.
        Bitmap bitmap = src.copy(bitmapConfig != null ? bitmapConfig : Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        // drawText treats y as the baseline, so letters with descenders reach below it.
        canvas.drawText(text, x, y, paint);
        return bitmap;
    }

    //dp转px
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel like AndroidUtils.dpToPx: 13 dp at density 1.5 gives 19.5 +
        // 0.5 = 20.
        return (int) (dp * scale + 0.5f);
    }
}
