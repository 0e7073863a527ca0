package com.gg.box.activity;

/**
 * Screen host, translucent (manifest).
 */
public class TransparentActivity extends BaseActivity {
}
