/*
 * Holds the theme's fixed colour ints, which ButtonDrawables and the text colour list read.
 * Colours built with Color.rgb are fully opaque; only colorTransparent has zero alpha.
 * getTextColorStateList returns a new two-entry list on each call.
 */
package com.dorsaza.synthpayplugin.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class ColorPalette {


    public static final int colorPrimary = Color.rgb(0x00, 0x46, 0x84);

    public static final int colorBackground = Color.rgb(0xef, 0xef, 0xef);
    public static final int colorSurface = Color.rgb(0xf6, 0xf5, 0xf4);

    public static final int colorTextDark = Color.rgb(0x33, 0x33, 0x33);
    public static final int colorTextGrey = Color.rgb(0x66, 0x66, 0x66);
    public static final int colorWhite = Color.rgb(0xff, 0xff, 0xff);

    public static final int colorOrange = Color.rgb(0xFF, 0x7F, 0x27);
    public static final int colorAccent = Color.rgb(0xff, 0x89, 0x00);
    public static final int colorGreen = Color.rgb(0x00, 0x98, 0x2a);
    public static final int colorDarkGreen = Color.rgb(0x00, 0x81, 0x22);

    public static final int colorBorder = Color.rgb(0xa4, 0xa0, 0x9b);
    public static final int colorStrokeNormal = Color.rgb(0xd0, 0xcc, 0xc7);
    /**
     * Has the same value as colorStrokeNormal; getTextColorStateList uses it for pressed text.
     */
    public static final int colorStrokeFocus = Color.rgb(0xd0, 0xcc, 0xc7);
    public static final int colorDivider = Color.rgb(0xd3, 0xd0, 0xcb);
    public static final int colorDisabled = Color.rgb(0xb2, 0xb2, 0xb2);
    /**
     * Alpha 0, so it draws nothing whatever the RGB parts are.
     */
    public static final int colorTransparent = Color.argb(0, 0, 0, 0);

    public static final int colorCardBackground = Color.rgb(0xfa, 0xfa, 0xf9);
    public static final int colorLightGray = Color.rgb(0xee, 0xee, 0xee);

    public static ColorStateList getTextColorStateList() {
        // Pressed text takes colorStrokeFocus and every other state gets white. The empty state
        // set matches everything, so it must stay the last entry.
        ColorStateList stateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                },
                new int[]{
                        colorStrokeFocus,
                        Color.WHITE
                }
        );
        return stateList;
    }
}
