/*
 * Fills UserBindZfbFragment's notice, account, name and qq fields from the inflated layout and
 * routes the bind button's clicks to onBindClick. The constructor calls bindViews before
 * bindClickListeners, so the fields are set before any click can reach the handler.
 */
package com.gg.box.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gg.gamebox.R;

public class UserBindZfbViewBinder {

  public UserBindZfbViewBinder(UserBindZfbFragment finder, View source) {
    bindViews(finder, source);
    bindClickListeners(finder, source);
    bindExtras(finder, source);
  }

  private void bindViews(UserBindZfbFragment finder, View source) {
    
      // Each cast assumes the layout holds a TextView or EditText at that id, and any other widget
      // type would throw ClassCastException here.
      finder.notice = (TextView) source.findViewById(R.id.fragment_user_bind_layout_notice);
      finder.account = (EditText) source.findViewById(R.id.fragment_user_bind_layout_account);
      finder.name = (EditText) source.findViewById(R.id.fragment_user_bind_layout_name);
      finder.qq = (EditText) source.findViewById(R.id.fragment_user_bind_layout_qq);

  }

  private void bindExtras(UserBindZfbFragment finder, View source) {
    
  }

  private void bindClickListeners(UserBindZfbFragment finder, View source) {
    source.findViewById(R.id.fragment_user_bind_layout_btn).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onBindClick();
      }
    });
  }

}
