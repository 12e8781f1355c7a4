// Stand-in for the Agora video engine's io.agora.rtc.IRtcEngineEventHandler (io.agora.rtc:full-sdk
// 3.4.0; see RtcEngine): the callbacks the app overrides, each doing nothing unless overridden.
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }
}
