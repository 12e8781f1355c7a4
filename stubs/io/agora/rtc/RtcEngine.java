// Stand-in for the Agora video engine's io.agora.rtc.RtcEngine (io.agora.rtc:full-sdk 3.4.0), whose
// engine is native and can't be created here (RtcEngine.create needs the agora-core library). The
// called members only: one engine at a time, which keeps its settings, hands out data streams, joins
// one channel under a user account (the engine picks the uid, as Agora does) and reports the join to
// the handler on the main looper. No one else is ever in the channel, so a stream message reaches
// nobody and no remote callback comes.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.Random;

public class RtcEngine {

    /** Agora's error codes (calls return them negated): not in a channel, and refused. */
    static final int ERR_NOT_READY = 3, ERR_REFUSED = 5;

    private static RtcEngine engine;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int channelProfile, clientRole;
    private int streams;
    private String channel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (engine == null) engine = new RtcEngine(handler);
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) engine.leaveChannel();
        engine = null;
    }

    /** The view the local or a remote video is drawn in. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    /** The camera and the renderers are the device's: nothing to start here. */
    public int enableVideo() {
        return 0;
    }

    /** The local video is drawn in the canvas's view, which the app has already placed. */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    /** A new stream's id (a positive number), as Agora returns it. */
    public int createDataStream(boolean reliable, boolean ordered) {
        return ++streams;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (channel != null) return -ERR_REFUSED;
        channel = channelName;
        final int uid = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        final long start = SystemClock.elapsedRealtime();
        main.post(() -> handler.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - start)));
        return 0;
    }

    /**
     * Sends on a stream of this engine in the joined channel (in a live broadcast only a host, role 1,
     * may send); with no one else there it reaches nobody.
     */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (channel == null) return -ERR_NOT_READY;
        if (channelProfile == 1 && clientRole != 1) return -ERR_REFUSED;
        if (streamId < 1 || streamId > streams) return -ERR_REFUSED;
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }
}
