package com.gg.box;

import com.gg.gamebox.R;

/**
 * The widgets' attribute arrays; each reader takes the attributes by their R.styleable index
 * (res/values/attrs.xml).
 */
public class StyleableIds {

    public static class Styleable {
        public static final int[] TabWidget = R.styleable.TabWidget;
    }

    public static class StyleableArrays {
        public static final int[] RoundTextView = R.styleable.RoundTextView;
        public static final int[] CustomGridLayout = R.styleable.CustomGridLayout;
        public static final int[] RatioImageView = R.styleable.RatioImageView;
        public static final int[] RatioColorFilterImageView = R.styleable.RatioColorFilterImageView;
        public static final int[] AdPagerIndicator = R.styleable.AdPagerIndicator;
    }
}
