/*
 * Builds card and button backgrounds in code from ColorPalette colours, and each call returns
 * newly made drawables. Most buttons are two stacked GradientDrawables: a grey border layer
 * underneath and a fill inset by one pixel on the right and bottom, so a thin edge shows only on
 * those two sides. The pressable and tri-state variants wrap such layers in a StateListDrawable,
 * which uses the first entry whose states match. That makes the order of addState calls matter.
 * Corner radii are given in dp and converted with DisplayUtil, while stroke widths and layer
 * insets are raw pixels.
 */
package com.dorsaza.synthpayplugin.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.dorsaza.synthpayplugin.image.DisplayUtil;

public class ButtonDrawables {


    /**
     * Logo image as base64 text, in the form Base64Images.decodeBase64Bitmap accepts; the field is
     * not final, so any code can reassign it.
     */
    public static String logoBase64 = "iVBORw0KGgoAAAANSUhEUgAAABsAAAAwCAYAAADgvwGgAAAABHNCSVQICAgIfAhkiAAAA7pJREFUWIW1mN1rlmUcxz/XXqrpnLWcw8zojU48i4hKzQSNLSlWRNiLER40qtOgjvsfig4yI6MXFrXoHcVKjKSkEqFXKEJNl3Nbm25rm/t08LsUm89z63Pv6XtyH9z3w+e5fu+/C+ostVG9XX1dPaR+qz6nXt9YZ1ACeoCHgVuBDmAh0A5cV09Qm3qn+qY66H81oR6rF2iBepv6RQXQGdULtlHdoY6pM9VgTXUA9QCbgBuBBUBDhc8GgJ9Lw9RW4KYMWksEQSUNAV8D/WVBLerN6kfqsSpWO5UDY5e6pRQow9arb6sjBT6aUL9SH1DbyoJ61G3qkfzvK2lY3ZNBy8pAFhuV4Q31j2oRl0E71d5SJ8o+WqW+dx4fTeYT9dYMOQu2Xn3N4jw6qe5XH5mPj7rUrerBAtONql+q96tXloFcaoT3VvX3AtCY+pn6lHpJGVCLukZ9Wf2zCmRWnTJayJNquQ6SfbRN/VudrgKbzCferC4pA2lWN6gvWRzeJ9Rv1MfUq9RK9bAQtFi9JYN+KwCdrgxPGz0s1QpqyaAX1L8KfDSj/qA+qy6qGZRha9UXLa51U0ZCP6ouLwvaqD5/HtNNqt+rT6hXW7YPGrXupwLQsNHun1HbS4My7EQ2UTUdMPJoYWlIVgPQCBTZfxwYzc95w/YCRwu+uQa4l2j/81ITsB3oAtYBlSpBB7AGaFYHgX0ppeHSRHWT+onRJoq67951nTHslIa1qt1G9R6tAptRx9X31fmZVF1i5NwH6kBBdA6o/epD6kW1MM7kTEppUN0BtAGzwGrgsgq/WUosDY3AcXVfSun4fE65OZt0osCHI+qHRpe4oBysVg36gTFgEXBDfs5VKzEJT+f379R+rCy1MwfNp+pQgQ+Pqm+p953Ph1XrXEppAPhY7QRmCD9V8mEn4d8GYEQ9kFIqt4sZa+uD6ufqPwU+HDJG8rsu1IfVgKfz8Bcj8Stpxpi0+ow1qrzUpUal2Z0jsZoOG6vuPXNPWEtvGiSitJ3oAKuJ5W9ux7givwM4qX6XUhqqCZZSmgUm1VeItOgAVgLNnLttLge6ibRQ3ZtSqr1FqUm9XL1b/dVI/Eo6Zcydr6pdUNw0i4AN+WQbgC3Eulsp8QEOAjuBvlLzREpp1rjXeJe4VAFYRZh07gFWAHec9V15GfNjb06LKWO+rKh6wJK6zEj8w0bi/z+wDGxSVxhz5R7Pndam1fF5X7oApJRm1CNAH3AxEfIriaCZBg4BP5aKxiIZtwPdwOPAtURO7gK2/wsk2ImeMDa1zQAAAABJRU5ErkJggg==";

    public static Drawable createCardDrawable(Context context) {
        GradientDrawable card = new GradientDrawable();
        card.setColor(ColorPalette.colorSurface);
        // The 10 dp radius is converted to pixels first, because GradientDrawable takes the radius
        // in pixels.
        card.setCornerRadius(DisplayUtil.dpToPx(context, 10.0F));
        // The stroke width is 1 pixel, not dp, so the outline stays one physical pixel thick at
        // every screen density.
        card.setStroke(1, ColorPalette.colorBorder);
        return card;
    }

    /**
     * Accent-filled button with 5 dp rounded corners and a one-pixel white outline.
     */
    public static Drawable createOrangeButtonDrawable(Context context) {
        GradientDrawable cancelButton = new GradientDrawable();
        cancelButton.setColor(ColorPalette.colorAccent);
        cancelButton.setCornerRadius(DisplayUtil.dpToPx(context, 5.0F));
        cancelButton.setStroke(1, ColorPalette.colorWhite);

        return cancelButton;
    }

    /**
     * Square-cornered card in the card background colour with a one-pixel divider-coloured
     * outline.
     */
    public static Drawable createPlainDrawable(Context context) {
        GradientDrawable card = new GradientDrawable();
        card.setColor(ColorPalette.colorCardBackground);
        card.setStroke(1, ColorPalette.colorDivider);
        return card;
    }

    /**
     * The pressed look swaps the white fill for light grey, and both states keep the same grey
     * right and bottom edge.
     */
    public static Drawable createPressableDrawable(Context context) {
        GradientDrawable pressedBorder = new GradientDrawable();
        pressedBorder.setColor(ColorPalette.colorDisabled);
        GradientDrawable pressedFill = new GradientDrawable();
        pressedFill.setColor(ColorPalette.colorLightGray);
        LayerDrawable pressedDrawable = new LayerDrawable(new Drawable[]{pressedBorder, pressedFill});
        // inset the fill so the border layer shows along the right and bottom edges
        pressedDrawable.setLayerInset(1, 0, 0, 1, 1);

        GradientDrawable normalBorder = new GradientDrawable();
        normalBorder.setColor(ColorPalette.colorDisabled);
        GradientDrawable normalFill = new GradientDrawable();
        normalFill.setColor(ColorPalette.colorWhite);
        LayerDrawable normalDrawable = new LayerDrawable(new Drawable[]{normalBorder, normalFill});
        normalDrawable.setLayerInset(1, 0, 0, 1, 1);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // The empty state set matches every state, so it has to be added last; if it came first,
        // the pressed layer would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);

        return stateListDrawable;
    }

    /**
     * Green fill when enabled, darker green while pressed, and stroke grey otherwise, each with
     * the grey right and bottom edge.
     */
    public static Drawable createTriStateDrawable(Context context) {
        GradientDrawable pressedBorder = new GradientDrawable();
        pressedBorder.setColor(ColorPalette.colorDisabled);
        GradientDrawable pressedFill = new GradientDrawable();
        pressedFill.setColor(ColorPalette.colorDarkGreen);
        LayerDrawable pressedState = new LayerDrawable(new Drawable[]{pressedBorder, pressedFill});
        pressedState.setLayerInset(1, 0, 0, 1, 1);

        GradientDrawable enabledBorder = new GradientDrawable();
        enabledBorder.setColor(ColorPalette.colorDisabled);
        GradientDrawable enabledFill = new GradientDrawable();
        enabledFill.setColor(ColorPalette.colorGreen);
        LayerDrawable enabledState = new LayerDrawable(new Drawable[]{enabledBorder, enabledFill});
        enabledState.setLayerInset(1, 0, 0, 1, 1);

        GradientDrawable disabledBorder = new GradientDrawable();
        disabledBorder.setColor(ColorPalette.colorDisabled);
        GradientDrawable disabledFill = new GradientDrawable();
        disabledFill.setColor(ColorPalette.colorStrokeNormal);
        LayerDrawable disabledState = new LayerDrawable(new Drawable[]{disabledBorder, disabledFill});
        disabledState.setLayerInset(1, 0, 0, 1, 1);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed is checked before enabled because a pressed view is also enabled; with the two
        // swapped, the dark green would never appear. A view that is not enabled matches neither
        // entry and falls through to the last one.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedState);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledState);
        stateListDrawable.addState(new int[]{}, disabledState);

        return stateListDrawable;
    }

    /**
     * The same white fill with a grey edge as the pressable drawable's normal state, but fixed,
     * with no state handling.
     */
    public static Drawable createDisabledDrawable(Context context) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(ColorPalette.colorDisabled);
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(ColorPalette.colorWhite);
        LayerDrawable disabledButton = new LayerDrawable(new Drawable[]{border, fill});
        disabledButton.setLayerInset(1, 0, 0, 1, 1);
        return disabledButton;
    }

}
