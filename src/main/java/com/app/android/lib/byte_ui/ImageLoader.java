package com.app.android.lib.byte_ui;

import android.content.Context;
import android.widget.ImageView;

import com.app.android.lib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static class RequestBuilder {
        private Context context;
        private Object model;
        private ImageView view;
        private RequestOptions options = new RequestOptions();

        public RequestBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public RequestBuilder model(Object model) {
            this.model = model;
            return this;
        }

        public RequestBuilder into(ImageView view) {
            this.view = view;
            return this;
        }

        /**
         * Shown while loading and on failure; 0 means the default game icon.
         */
        public RequestBuilder gameIcon(int placeholderRes) {
            int res = placeholderRes == 0 ? R.drawable.icon_default_game : placeholderRes;
            options = options.placeholder(res).error(res);
            return this;
        }

        public RequestBuilder defaultGameIcon() {
            return gameIcon(0);
        }

        public RequestBuilder circleAvatar() {
            options = options.circleCrop().placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar);
            return this;
        }

        public void build() {
            Glide.with(ActivityUtils.getSafeContext(context)).load(model).apply(options).into(view);
        }
    }
}
