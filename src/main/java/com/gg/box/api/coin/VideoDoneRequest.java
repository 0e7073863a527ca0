package com.gg.box.api.coin;

import com.gg.box.api.base.BaseRequest;

/**
 * Reports the steps of a reward video; the reward flag marks it watched.
 */
public class VideoDoneRequest extends BaseRequest<String> {
    public VideoDoneRequest() {
        super("coin/video_done");
    }

    public VideoDoneRequest setUuid(String value) {
        params.uuid = value;
        return this;
    }

    public VideoDoneRequest setType(String value) {
        params.type = value;
        return this;
    }

    public VideoDoneRequest setGotoVideo(String value) {
        params.gotoVideo = value;
        return this;
    }

    public VideoDoneRequest setRequestVideo(String value) {
        params.requestVideo = value;
        return this;
    }

    public VideoDoneRequest setRenderVideo(String value) {
        params.renderVideo = value;
        return this;
    }

    public VideoDoneRequest setClickVideo(String value) {
        params.clickVideo = value;
        return this;
    }

    public VideoDoneRequest setRewardFlag(String value) {
        params.commitVideo = value;
        return this;
    }
}
