/*
 * Holds the signed-in user's profile, coin counts and binding flags. fastjson annotations map the
 * JSON keys onto these fields, and Parcelable lets the bean cross activities and processes. update
 * copies another bean into this one by writing it to a Parcel and reading it back. Because of
 * that, readFromParcel and writeToParcel must keep the same field order.
 */
package com.gg.box.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.android.lib.byte_ui.JsonUtils;

public class UserInfoBean implements Parcelable {
  /**
   * name is read from "user_name", or from "nick_name" when that alternate key is present.
   */
  @JSONField(alternateNames = "nick_name", name = "user_name")
  public String name;
  @JSONField(name = "avatar_url")
  public String icon;
  @JSONField(name = "total_coin")
  public int totalScore;
  @JSONField(name = "today_coin")
  public int today_coin;
  @JSONField(name = "week_coin")
  public int week_coin;
  @JSONField(name = "isBindTel")
  public int isBindPhone;
  @JSONField(name = "isBindEmail")
  public int isBindEmail;
  @JSONField(name = "isBindPayment")
  public int isBindZFB;
  @JSONField(name = "isBindPwd")
  public int isBindPwd;
  @JSONField(name = "isSignin")
  public int isSignin;//是否签到了


  /**
   * Reads icon, name and then eight ints in exactly the order writeToParcel writes them. A new
   * field must be added at the same position in both methods, or every later value shifts. Returns
   * this so CREATOR can chain it.
   */
  protected UserInfoBean readFromParcel(Parcel in) {
    this.icon = in.readString();
    this.name = in.readString();
    this.totalScore = in.readInt();
    this.today_coin = in.readInt();
    this.week_coin = in.readInt();
    this.isBindPhone = in.readInt();
    this.isBindEmail = in.readInt();
    this.isBindZFB = in.readInt();
    this.isBindPwd = in.readInt();
    this.isSignin = in.readInt();
    return this;
  }

  /**
   * Clears every field, so nothing of the user who logged out is left for the next one.
   */
  public void reset() {
    icon = null;
    name = null;
    totalScore = 0;
    today_coin = 0;
    week_coin = 0;
    isBindPhone = 0;
    isBindEmail = 0;
    isBindZFB = 0;
    isBindPwd = 0;
    isSignin = 0;
  }

  /**
   * Copies every field of user into this instance through a pooled Parcel, and user must not be
   * null. Writing leaves the position at the end, so setDataPosition(0) is needed before reading
   * back. recycle returns the Parcel to the pool.
   */
  public void update(UserInfoBean user) {
    Parcel data = Parcel.obtain();
    user.writeToParcel(data, 0);
    data.setDataPosition(0);
    readFromParcel(data);
    data.recycle();
  }

  /**
   * Only the value 1 counts as bound. 0 or any other number gives false, and the same holds for
   * the checks below.
   */
  public boolean checkBindPhone(){
    return this.isBindPhone == 1;
  }

  public boolean checkBindEmail() {
    return this.isBindEmail == 1;
  }

  public boolean checkBindPwd(){
    return this.isBindPwd == 1;
  }

  public boolean checkBindZFB(){
    return this.isBindZFB == 1;
  }

  public boolean checkSign() {return this.isSignin == 1;}


  @Override
  public String toString() {
    // Serializes with the JSON annotations, so the output uses keys such as user_name and
    // total_coin.
    return JsonUtils.getInstance().toJson(this, UserInfoBean.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.icon);
    dest.writeString(this.name);
    dest.writeInt(this.totalScore);
    dest.writeInt(this.today_coin);
    dest.writeInt(this.week_coin);
    dest.writeInt(this.isBindPhone);
    dest.writeInt(this.isBindEmail);
    dest.writeInt(this.isBindZFB);
    dest.writeInt(this.isBindPwd);
    dest.writeInt(this.isSignin);
  }


  /**
   * Each bean is created empty and then filled by readFromParcel from the stream.
   */
  public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
    @Override
    public UserInfoBean createFromParcel(Parcel source) {
      return new UserInfoBean().readFromParcel(source);
    }

    @Override
    public UserInfoBean[] newArray(int size) {
      return new UserInfoBean[size];
    }
  };
}
