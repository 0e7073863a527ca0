/*
 * Routes the agreement pager's cancel and sure buttons to the fragment's onCancelClick and
 * onSureClick handlers. The constructor runs bindViews, bindClickListeners and bindExtras, and
 * here only the click binding does work, since the fragment has no bound view fields.
 */
package com.gg.box.fragment.user;

import android.view.View;

import com.gg.gamebox.R;

public class UserAgreementPageViewBinder {

  public UserAgreementPageViewBinder(UserAgreementPageFragment finder, View source) {
    bindViews(finder, source);
    bindClickListeners(finder, source);
    bindExtras(finder, source);
  }

  private void bindViews(UserAgreementPageFragment finder, View source) {
    

  }

  private void bindExtras(UserAgreementPageFragment finder, View source) {
    
  }

  private void bindClickListeners(UserAgreementPageFragment finder, View source) {
    // source must be the inflated pager layout, because an id it lacks gives null from
    // findViewById and the listener call would then throw.
    source.findViewById(R.id.fragment_user_agreement_pager_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onCancelClick();
      }
    });
    source.findViewById(R.id.fragment_user_agreement_pager_sure).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finder.onSureClick();
      }
    });
  }

}
