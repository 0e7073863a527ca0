package com.gg.box.api.app;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.common.ImageBean;

/**
 * Uploads a Base64 image; returns its url and server path.
 */
public class Base64ImageRequest extends BaseRequest<ImageBean> {
    public Base64ImageRequest() {
        super("app/image");
    }

    public void setBase64Image(String image) {
        params.image = image;
    }
}
