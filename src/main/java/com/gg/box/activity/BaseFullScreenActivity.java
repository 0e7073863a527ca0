package com.gg.box.activity;

/**
 * Screen host, full screen (manifest).
 */
public class BaseFullScreenActivity extends BaseActivity {
}
