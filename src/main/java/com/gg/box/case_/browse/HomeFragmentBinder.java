/*
 * Wires the home page search view, found by id, to HomeFragment.onSearchClick; no fields are bound
 * here.
 */
package com.gg.box.case_.browse;

import android.view.View;

import com.gg.gamebox.R;

public class HomeFragmentBinder {

    public HomeFragmentBinder(final HomeFragment fragment, View container) {
        bindViews(fragment, container);
        bindClickListeners(fragment, container);
        bindExtras(fragment, container);
    }

    private void bindViews(final HomeFragment fragment, View container) {

    }

    private void bindClickListeners(final HomeFragment fragment, View container) {
        // findViewById returns null when the layout lacks this id, and the setOnClickListener call
        // would then throw NullPointerException.
        container.findViewById(R.id.fragment_home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onSearchClick();
            }
        });
    }

    private void bindExtras(final HomeFragment fragment, View container) {

    }
}
