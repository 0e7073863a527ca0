package com.gg.box.bean.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.DensityUtils;
import com.gg.box.application.GGApp;
import com.gg.box.util.SpaceUtils;
import com.gg.box.drawable.TextIconDrawable;
import com.gg.box.drawable.DrawableImageSpan;
import com.gg.box.text.EllipsizeLayoutBuilder;
import com.qq.e.R;

import java.util.List;

/**
 * The two SpannableStringBuilder caches are never parcelled and are rebuilt lazily after
 * unparcelling.
 */
public class GameInfoBean implements Parcelable {
    /**
     * Accepts either "game_id" or "id" from JSON.
     */
    @JSONField(alternateNames = {"id"}, name = "game_id")
    public int gameId;
    @JSONField(name = "img_url")
    public String icon;
    public String url;
    @JSONField(name = "name")
    public String title;
    public int playCount;
    @JSONField(name = "tags")
    public List<String> category;
    @JSONField(name = "week_click")
    public int rq;

    @JSONField(name = "package_name")
    public String packageName;
    @JSONField(name = "game_path")
    public String downloadUrl;
    @JSONField(name = "version_no")
    public int versionCode;
    @JSONField(name = "version_name")
    public String versionName;
    @JSONField(name = "channel_name")
    public String channelName;
    @JSONField(name = "size")
    public long fileSize;
    @JSONField(name = "screen")
    public int screen;
    public SpannableStringBuilder mCategorySSB;

    public GameInfoBean() {
    }

    /**
     * Reads must stay in exactly the order used by writeToParcel. Adding, removing or reordering a
     * field on only one side shifts every later value.
     */
    protected GameInfoBean(Parcel in) {
        gameId = in.readInt();
        icon = in.readString();
        url = in.readString();
        title = in.readString();
        playCount = in.readInt();
        // Gives back null if a null list was written, so category can be null after unparcelling.
        category = in.createStringArrayList();
        rq = in.readInt();
        packageName = in.readString();
        downloadUrl = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        channelName = in.readString();
        fileSize = in.readLong();
        screen = in.readInt();
    }

    public static final Creator<GameInfoBean> CREATOR = new Creator<GameInfoBean>() {
        @Override
        public GameInfoBean createFromParcel(Parcel in) {
            return new GameInfoBean(in);
        }

        @Override
        public GameInfoBean[] newArray(int size) {
            return new GameInfoBean[size];
        }
    };

    /**
     * Built on first call and cached. Later changes to category are not reflected unless
     * mCategorySSB is reset to null. A null or empty category caches an empty builder.
     */
    public SpannableStringBuilder getCategory() {
        if (mCategorySSB == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (category != null) {
                for (String s : category) {
                    // Each tag becomes a rounded pill drawable 18dp high with 5dp side padding,
                    // followed by a 7-unit space.
                    DrawableImageSpan.appendDrawable(
                            builder,
                            new TextIconDrawable()
                                    .setLayout(
                                            new EllipsizeLayoutBuilder()
                                                    .setText(s)
                                                    .setTextSize(DensityUtils.dpToPx(12.0F))
                                                    .setTextColor(GGApp.instance.getResources().getColor(R.color.color_common_white))
                                                    .setWidth(DensityUtils.getWidthPixels())
                                                    .build()
                                    )
                                    .setPaddingLeft(DensityUtils.dpToPx(5.0F))
                                    .setPaddingRight(DensityUtils.dpToPx(5.0F))
                                    .setColor(GGApp.instance.getResources().getColor(R.color.color_main))
                                    .setCornerSteps(15)
                                    .setHeight(DensityUtils.dpToPx(18.0F))
                                    .setRadius(DensityUtils.dpToPx(18.0F)));
                    SpaceUtils.appendSpace(builder, 7.0F);
                }
            }
            mCategorySSB = builder;
        }
        return mCategorySSB;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gameId);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(playCount);
        dest.writeStringList(category);
        dest.writeInt(rq);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(channelName);
        dest.writeLong(fileSize);
        dest.writeInt(screen);
    }

    private SpannableStringBuilder weekClickSSB;

    /**
     * Cached like getCategory, so the rq value at the first call is the one shown.
     */
    public SpannableStringBuilder getRq() {
        if (weekClickSSB == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("本周人气 ");
            ActivityUtils.appendColorText(builder, String.valueOf(rq), R.color.color_main);
            weekClickSSB = builder;
        }
        return weekClickSSB;
    }
}
