package com.gg.box.activity;

/**
 * Screen host, landscape (manifest).
 */
public class BaseLandSpaceActivity extends BaseActivity {
}
