// Stand-in for the Agora video engine's io.agora.rtc.models.UserInfo (io.agora.rtc:full-sdk 3.4.0;
// see io.agora.rtc.RtcEngine): a user's uid and account name.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
