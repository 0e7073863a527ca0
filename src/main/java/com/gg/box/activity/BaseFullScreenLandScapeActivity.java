package com.gg.box.activity;

/**
 * Screen host, full screen, landscape (manifest).
 */
public class BaseFullScreenLandScapeActivity extends BaseActivity {
}
