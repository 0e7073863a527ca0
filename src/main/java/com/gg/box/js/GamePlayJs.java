/*
 * A one-method contract whose implementers show an ad when asked.
 */
package com.gg.box.js;

public interface GamePlayJs {
    void showAd();
}
