/*
 * Binds UserInfoFragment's six image and text fields from the inflated layout and routes five row
 * clicks to the fragment's handlers. The constructor calls bindViews before bindClickListeners, so
 * every field is set before any handler can run. The avatar, nickname and password handlers
 * receive the clicked view, while the phone and email handlers take no argument.
 */
package com.gg.box.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gg.gamebox.R;

public class UserInfoViewBinder {

  public UserInfoViewBinder(UserInfoFragment finder, View source) {
    bindViews(finder, source);
    bindClickListeners(finder, source);
    bindExtras(finder, source);
  }

  private void bindViews(UserInfoFragment finder, View source) {
    
      // Each cast assumes the widget type declared on the matching fragment field, and a different
      // type in the layout would throw ClassCastException.
      finder.avatarIcon = (ImageView) source.findViewById(R.id.fragment_user_info_avatar_icon);
      finder.nickNameDesc = (TextView) source.findViewById(R.id.fragment_user_info_nick_name_desc);
      finder.bindPhoneDesc = (TextView) source.findViewById(R.id.fragment_user_info_bind_phone_desc);
      finder.bindEmailDesc = (TextView) source.findViewById(R.id.fragment_user_info_bind_email_desc);
      finder.fixPwdDesc = (TextView) source.findViewById(R.id.fragment_user_info_fix_pwd_desc);
      finder.notice = (TextView) source.findViewById(R.id.fragment_user_info_notice);

  }

  private void bindExtras(UserInfoFragment finder, View source) {
    
  }

  private void bindClickListeners(UserInfoFragment finder, View source) {
    // Clicks attach to the _txt views and the bind_phone row rather than to the _desc views bound
    // above, so the clickable views and the status labels have different ids.
    source.findViewById(R.id.fragment_user_info_avatar_txt).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onAvatarClick(view);
      }
    });
    source.findViewById(R.id.fragment_user_info_nick_name_txt).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onNickNameClick(view);
      }
    });
    source.findViewById(R.id.fragment_user_info_bind_phone).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onBindPhoneClick();
      }
    });
    source.findViewById(R.id.fragment_user_info_bind_email_txt).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onBindEmailClick();
      }
    });
    source.findViewById(R.id.fragment_user_info_fix_pwd_txt).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onFixPwdClick(view);
      }
    });
  }

}
