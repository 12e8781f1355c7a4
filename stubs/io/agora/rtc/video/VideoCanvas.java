// Stand-in for the Agora video engine's io.agora.rtc.video.VideoCanvas (io.agora.rtc:full-sdk 3.4.0;
// see io.agora.rtc.RtcEngine): the view a user's video is drawn in, its render mode and the user's uid.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
