/*
 * Runs a live group-training video session screen. onCreate reads the batch, role and room from
 * the intent, then starts two independent chains. One fetches a video token, checks permissions,
 * starts the RtcEngine and joins the channel. The other connects MQTT, then starts the on-screen
 * timer and adds the rankings fragment. Ending the session saves the result, sends an "End
 * Session" data-stream message, opens the result screen and schedules the heart-rate upload.
 * onDestroy then disconnects MQTT, leaves the channel and releases the engine and all Rx
 * subscriptions.
 */
package com.dralerio.grouptraining.live_workouts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.sessions.SessionResultActivity;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class LiveRoomActivity extends BaseActivity {
    private LiveRankingViewModel viewModel;
    /**
     * Client role passed unchanged to setClientRole; 0 is rejected in onCreate, and 1 also gets a
     * local preview and a data stream.
     */
    private int role;
    private String roomName;
    private String uuid;
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.video_view_container)
    FrameLayout mRemoteContainer;
    @BindView(R.id.rankings_FrameLayout)
    FrameLayout rankings_FrameLayout;
    @BindView(R.id.toggleRanking_ImageView)
    ImageView toggleRanking_ImageView;
    @BindView(R.id.timer_TextView)
    TextView timer_TextView;

    private RtcEngine mRtcEngine;
    private SurfaceView mLocalView;

    /**
     * True while the rankings panel is shown; the panel starts visible.
     */
    private boolean isRankingVisible;
    private String agoraToken;
    private long batchId;
    /**
     * Data-stream id from createDataStream, assigned only for role 1; both stream messages send on
     * it.
     */
    private int streamId;

    private static final int PERMISSION_REQ_ID = 11;
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_broadcast);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(LiveRankingViewModel.class);
        compositeDisposable = new CompositeDisposable();

        isRankingVisible = true;

        Intent intent = getIntent();
        // Both extras default to 0 when absent, so a missing "role" reaches the throw below and
        // aborts the screen.
        batchId = intent.getLongExtra("batch_id", 0L);
        role = intent.getIntExtra("role", 0);
        if (role == 0) {
            throw new RuntimeException("Should not reach here");
        }

        roomName = intent.getStringExtra("room_name");
        Timber.d("roomName: %s", roomName);
        // The trainer id doubles as the user account for the token request and
        // joinChannelWithUserAccount, and is empty when not stored.
        uuid = spfApp.getString("trainer_id", "");

        getToken();

        // The timer and rankings fragment wait for the MQTT connection, so the elapsed time counts
        // from that point rather than from screen start. A connection error only shows a toast,
        // leaving the screen open without timer or rankings.
        compositeDisposable.add(viewModel.connectMqtt(roomName, batchId).subscribe(() -> {
            startTimer();

            getSupportFragmentManager().beginTransaction()
                    .add(rankings_FrameLayout.getId(),
                            LiveRankingsFragment.newInstance(),
                            LiveRankingsFragment.class.getName())
                    .commit();
        }, e -> {
            Timber.e(e);
            showShortToast(e.getLocalizedMessage());
        }));
    }

    @Override
    public void onBackPressed() {
        // The super call is skipped, so back never closes the screen directly; only "Yes" ends it,
        // through endCall.
        new AlertDialog.Builder(LiveRoomActivity.this, R.style.MyAlertDialog)
                .setTitle("End Session")
                .setMessage("Would you like to end the session?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    endCall();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @OnClick(R.id.toggleRanking_ImageView)
    void toggleRankingView() {
        // The text carries the state before the flip, e.g. a visible panel sends
        // "toggleRankingView true", hides the panel, shows the person icon and sets the flag to
        // false.
        String message = "toggleRankingView " + isRankingVisible;
        byte[] data = message.getBytes();
        if (mRtcEngine != null) mRtcEngine.sendStreamMessage(streamId, data);
        rankings_FrameLayout.setVisibility(isRankingVisible ? View.GONE : View.VISIBLE);
        if (isRankingVisible) toggleRanking_ImageView.setImageResource(R.drawable.baseline_person_24);
        else toggleRanking_ImageView.setImageResource(R.drawable.round_close_white_18);
        isRankingVisible = !isRankingVisible;
    }

    @OnClick(R.id.endCall_ImageView)
    void endCall() {
        // Other participants get "End Session" only after the result is saved; on failure the
        // screen closes without that message, the result screen or the upload.
        compositeDisposable.add(viewModel.insertSessionResult().subscribe(() -> {
            Timber.d("Session Saved");

            String string = "End Session";
            byte[] data = string.getBytes();
            Log.e("Message :: ", "message "+data);
            if (mRtcEngine != null) mRtcEngine.sendStreamMessage(streamId, data);
            startActivity(new Intent(context, SessionResultActivity.class)
                    .putExtra("batch_id", batchId)
                    .putExtra("session_id", viewModel.getSessionId())
                    .putExtra("from_session", true));
            // Email sending defaults to true when the preference was never set.
            boolean isSendEmail = spfApp.getBoolean("send_email", true);
            new WorkCreator(LiveRoomActivity.this)
                    .calculateHrScoreAndUpload(viewModel.getSessionId(), isSendEmail);
            // finish leads to onDestroy, which leaves the channel and releases the engine.
            finish();
        }, e -> {
            showShortToast(e.getLocalizedMessage());
            Timber.e(e);
            finish();
        }));
    }

    void getToken() {
        // Needs roomName and uuid, so it runs after both are read. A token failure closes the
        // screen, because the engine cannot join without it.
        compositeDisposable.add(viewModel.getAgoraToken(roomName, uuid).subscribe(token -> {
            agoraToken = token;

            checkAllPermissions();
        }, e -> {
            Timber.e(e);
            showShortToast(e.getLocalizedMessage());
            finish();
        }));
    }

    private void checkAllPermissions() {
        // The && stops at the first missing permission, which requests all three at once; the
        // engine then starts from onRequestPermissionsResult instead.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            initializeEngine();
        }
    }

    /**
     * Returns true only if already granted; otherwise it starts a request for the whole permission
     * set and returns false.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_ID) {
            boolean granted = false;
            // The loop returns at the first denial and shows the dialog. An empty result array
            // leaves granted false, so nothing starts.
            for (int res : grantResults) {
                // if any permission got denied
                granted = res == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    allPermissionsRequiredDialog();
                    return;
                }
            }

            // All permissions are granted
            if (granted) {
                initializeEngine();
            }
        }
    }

    private void allPermissionsRequiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog);
        builder.setMessage(R.string.all_permissions);
        // "Proceed" re-runs the check, which requests again any permission still missing; "Exit"
        // closes the screen.
        builder.setNegativeButton(R.string.proceed, (dialog, which) -> checkAllPermissions());
        builder.setPositiveButton(R.string.exit, (dialog, which) -> finish());
        builder.create().show();
    }

    /**
     * The join, first-frame and offline callbacks post their logging through runOnUiThread; the
     * remaining callbacks log on whatever thread invokes them.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            LiveRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Timber.d("Join channel success, uid: %s", (uid));
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            LiveRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Timber.d("First remote video decoded, uid: %s", uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            LiveRoomActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Timber.d("User offline, uid: %s", (uid));
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            Timber.d("onUserJoined: uid:%s => elapsed:%s",(uid),(elapsed));
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
            Timber.d("onUserInfoUpdated: uid: %s, userInfo.uid:%s, userInfo.userAccount: %s",(uid),(userInfo.uid),(userInfo.userAccount));
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
            Timber.d("onStreamMessage: %s %s",(uid),(streamId));
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, error, missed, cached);
            Timber.d("onStreamMessageError uid:%s, streamId:%s, error:%s, missed:%s, cached:%s",
                    (uid), (streamId), (error), (missed), (cached));
        }
    };

    private void initializeEngine() {
        // Any failure while creating, configuring or joining is rethrown unchecked, which ends the
        // screen with a crash.
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.setClientRole(role);

            // Video is enabled before the local view and the channel join are set up.
            mRtcEngine.enableVideo();
            // role 1: broadcaster, shows the local camera and owns the data stream
            if (role == 1) {
                mLocalView = RtcEngine.CreateRendererView(getBaseContext());
                // Keeps the local preview drawn above other surfaces in the container.
                mLocalView.setZOrderMediaOverlay(true);
                mRemoteContainer.addView(mLocalView);
                VideoCanvas local = new VideoCanvas(mLocalView, 1, 0);
                mRtcEngine.setupLocalVideo(local);

                // The stream must exist before any sendStreamMessage in toggleRankingView and
                // endCall.
                streamId = mRtcEngine.createDataStream(true, true);
                Timber.d("streamId: %s", streamId);
            }
            mRtcEngine.joinChannelWithUserAccount(agoraToken, roomName, uuid);
        } catch (Exception e) {
            Timber.e(e);
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + e.getLocalizedMessage());
        }
    }

    private void startTimer() {
        // Emits 0 at once, then 1, 2, … each second; the count is both shown and passed to the
        // view model as the session time.
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    timer_TextView.setText(DateTimeUtil.secondsToTime(seconds));
                    viewModel.setTime(seconds);
                }, e -> {
                    Timber.e(e);
                    showShortToast(e.getLocalizedMessage());
                }));
    }

    @Override
    protected void onDestroy() {
        // Each teardown step is wrapped separately, so a failure in one, or an engine that was
        // never created, does not stop the later steps or super.onDestroy.
        viewModel.disconnectMqtt();
        try {
            mRtcEngine.leaveChannel();
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            RtcEngine.destroy();
        } catch (Exception e) {
            Timber.e(e);
        }

        // Stops the timer and any pending token, MQTT or save callbacks from touching the
        // destroyed screen.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    boolean isRunning = true;
}
