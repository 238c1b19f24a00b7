// Stand-in for MPAndroidChart 3.0.x Easing: names the easing curves charts are animated with.
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * Only one curve here; the library's enum names many more.
     */
    public enum EasingOption { EaseInOutQuad }
}
