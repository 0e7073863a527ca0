package com.gg.box.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gg.box.application.GGApp;
import com.gg.box.case_.main.GuideFragment;
import com.gg.box.case_.main.InitFragment;
import com.gg.box.fragment.user.UserAgreementPageFragment;

/**
 * The launcher: the privacy terms until they are agreed to, then the guide until it is passed,
 * then the splash screen.
 */
public class InitActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, InitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start screens are full screen, without a title bar.
        getIntent().putExtra("has_title", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getFragmentClass() {
        if (!GGApp.instance.isPrivacyAgreed()) {
            return UserAgreementPageFragment.class.getName();
        }
        if (!GGApp.instance.isNoticeShown()) {
            return GuideFragment.class.getName();
        }
        return InitFragment.class.getName();
    }
}
