package com.gg.box.activity;

/**
 * Screen host, translucent, landscape (manifest).
 */
public class TransparentLandSpaceActivity extends BaseActivity {
}
