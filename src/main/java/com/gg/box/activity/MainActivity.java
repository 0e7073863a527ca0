package com.gg.box.activity;

import com.gg.box.case_.main.MainFragment;

/**
 * Hosts MainFragment unless "f_class" names another; singleTask, so a new launch arrives through
 * onNewIntent with its "index_main".
 */
public class MainActivity extends BaseActivity {

    @Override
    protected String getFragmentClass() {
        String name = super.getFragmentClass();
        return name != null ? name : MainFragment.class.getName();
    }
}
