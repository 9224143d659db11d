/*
 * Runs radio audio as an Android service: one Player plays tracks, a PlayerPresenter holds the
 * course, its resource list and statistics, and the foreground notification reflects the play
 * state. Screens bind through PlayerBinder and attach a PlayerView, and every push to the screen
 * is skipped while no view is attached. The presenter reports back through RadioCallback, which
 * loads tracks into the player and forwards course data. Player events drive auto-advance, the
 * chapter-count sleep timer and throttled progress reporting. The shared Handler carries only the
 * timed stop, so each timer change clears all of its pending work first.
 */
package com.velrevex.mod.radio.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.Radio;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.radio.R;

import app.util.Logger;
import app.util.ToastUtils;
import app.route.Router;
import radio.floating.FloatingCallback;
import radio.floating.FloatingManager;
import radio.player.presenter.PlayerController;
import radio.player.presenter.PlayerPresenter;
import radio.player.presenter.PlayerView;
import radio.player.timer.PlaybackTimer;
import app.player2.PlayerCore;
import app.player.core.Player;

public class RadioPlayerService extends Service {
    public Observer<UserInfo> userObserver;

    public PlayerPresenter notifier;

    /**
     * Wall-clock time of the last progress report; it starts at zero, so the first progress event
     * always reports.
     */
    public long lastUpdateTime;

    public Player player;

    /**
     * Created with the looper of the thread that constructs the service, so the timed stop runs on
     * that thread.
     */
    public final Handler handler = new Handler();

    public final FloatingManager playbackManager = FloatingManager.Companion.getInstance();

    public final RadioCallback radioCallback = new RadioCallback();

    public PlayerBinder binder;
    public PlayerView playerView;

    /**
     * A user change only acts once a presenter exists and the new object differs by reference from
     * the one it holds. With a view attached, playback ends in place; otherwise the user is told
     * and the whole service stops.
     */
    private void onUserChanged(UserInfo newUserInfo) {
        if (notifier != null) {
            if (newUserInfo != notifier.userInfo) {
                notifier.userInfo = newUserInfo;
                if (binder.hasService()) {
                    binder.finishPlayback();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "登录状态改变，音频已自动停止");
                    stopSelf();
                }
            }
        }
    }

    public class PlayerBinder extends Binder {
        public String url;

        /**
         * Drives both timer modes: a time limit from startTimer, or a remaining chapter count from
         * setPositionAndDuration, which the completion event counts down.
         */
        public PlaybackTimer playbackTimer = new PlaybackTimer();
        public Bitmap cover;

        /**
         * A pending start position as a fraction of the track; the prepared event seeks to it once
         * and then clears it to zero.
         */
        public float progress;

        /**
         * 设置定时任务
         */
        public void startTimer(long time) {
            // Clearing everything on the handler cancels any earlier timed stop, so only the
            // newest timer can fire.
            handler.removeCallbacksAndMessages(null);
            playbackTimer.start(time);
            playbackTimer.tick(time);
            playbackTimer.setState(0);
            playbackTimer.setCount(0);
            // A positive time schedules the stop after the timer's duration. Zero or less resets
            // the timer to zero, which is how onPlaybackFinished switches the timer off.
            if (time > 0) {
                handler.postDelayed(() -> onPlaybackFinished(), playbackTimer.getDuration());
            } else {
                playbackTimer.start(0);
                playbackTimer.tick(0);
            }
        }

        public void setCollection(boolean collected) {
            notifier.setCollection(collected);
        }

        /**
         * 设置播放速度
         */
        public void setPlaybackSpeed(float speed) {
            player.setSpeed(speed);
        }

        public void setProgress(float fraction) {
            progress = fraction;
        }

        /**
         * 按当前播放状态刷新通知栏
         */
        public void syncPlayState() {
            showNotification(cover, player.isPlaying());
        }

        /**
         * 定时结束时回调
         */
        private void onPlaybackFinished() {
            // Pausing first lets pausePlayback record the play statistics before the timer is
            // reset.
            pausePlayback();
            startTimer(0);
            if (playerView != null)
                playerView.onPlayFinished();
        }

        /**
         * 绑定界面并加载课程详情
         */
        public boolean bindRadio(String newUrl, PlayerView targetView) {
            playerView = targetView;
            boolean first_start = false;
            if (newUrl != null) {
                // Only a change from one stored url to a different one counts as a switch. A first
                // bind or the same url keeps the current playback, and a null url keeps the stored
                // one.
                first_start = url != null && !url.equals(newUrl);
                if (first_start) { // 显示另一个电台
                    pausePlayback();
                    notifier.reset(true);
                }
                this.url = newUrl;
            }
            if (targetView != null) {
                targetView.setPlaying(player.isPlaying());
                targetView.showPlaybackTime(notifier.getResourceIndex(), notifier.getResourceTotal());
                // After a switch the view shows zero progress, because the player still holds the
                // old track's position and length.
                targetView.updateProgress(first_start ? 0 : player.getCurrentPosition(), !first_start ? player.getDuration() : 0);
            }
            // Course details reload on every bind, even when the url is unchanged.
            notifier.loadCourseDetail(url);
            return first_start;
        }

        public void releaseView() {
            playerView = null;
            notifier.dispose();
        }

        public final boolean hasService() {
            return playerView != null;
        }

        /**
         * @return {@code true} 如果已播放过电台
         */
        public boolean hasRadioUrl() {
            // Reads the url of the last track handed to the player, not the course url that
            // bindRadio stores.
            return radioCallback.currentUrl != null && !TextUtils.isEmpty(radioCallback.currentUrl);
        }

        public void playRadioUrl(String newUrl) {
            // The notification is dropped before reloading, so a stale cover and state never stay
            // on screen for the new url.
            removeNotification();
            notifier.reload(newUrl);
        }

        public void switchToIndex(int index) {
            // Pausing records statistics for the track being left, and the view is cleared before
            // the presenter starts the new index.
            pausePlayback();
            if (playerView != null)
                playerView.updateProgress(0, 0);
            notifier.playResource(index);
        }

        public void startPlayback() {
            player.start();
            // Audio focus listening is switched on here and off in pausePlayback, so only active
            // playback reacts to focus changes.
            player.setAudioFocusChangeListener(true);
            showNotification(cover, true);
        }

        public void pausePlayback() {
            player.pause(false);
            player.setAudioFocusChangeListener(false);
            showNotification(cover, false);
            // Each pause reports the buffered duration and the position against the length to the
            // presenter.
            notifier.addVideoPlayTimes(player.getAvailableDuration());
            notifier.addPlaybackLength(player.getCurrentPosition(), player.getDuration());
        }

        public void playNext() {
            int playIndex = notifier.getResourceIndex();
            // Moves only below the last index and only with a view attached. With 5 resources at
            // index 4, 4 < 4 fails and nothing happens. The view is asked to show the resource and
            // does not start it here.
            if (playIndex < notifier.getResourceTotal() - 1 && playerView != null) {
                playerView.showResource(notifier.getResource(++playIndex), playIndex);
            }
        }

        public void playPrevious() {
            int playIndex = notifier.getResourceIndex();
            // Mirrors playNext: index 0 or a missing view leaves the selection unchanged.
            if (playIndex > 0 && playerView != null) {
                playerView.showResource(notifier.getResource(--playIndex), playIndex);
            }
        }

        public void finishPlayback() {
            removeNotification();
            notifier.reloadCurrentCourse();
        }

        public boolean isPlaying() {
            return player != null && player.isPlaying();
        }

        public PlaybackTimer getPlaybackTimer() {
            return playbackTimer;
        }

        public void refreshRadio() {
            notifier.loadResourceList(url);
        }

        public CourseDetail getCourseDetail() {
            return notifier.courseDetail;
        }

        public int getCurrentIndex() {
            return notifier.getResourceIndex();
        }

        public String getUrl() {
            return url;
        }

        /**
         * Lets onDestroy send the final buffered duration before the player is released.
         */
        public static void refreshBuffer(PlayerBinder binder) {
            binder.updateBufferProgress();
        }

        public final void updateBufferProgress() {
            notifier.addVideoPlayTimes(player.getAvailableDuration());
        }

        public void stopService() {
            stopSelf();
        }

        public void seekToFraction(float fraction) {
            // The fraction scales the player's duration and is truncated: a duration of 200000 at
            // 0.25 seeks to 50000.
            player.seekTo((int) (player.getDuration() * fraction));
        }

        public void setPositionAndDuration(int index, int total) {
            // Switches to chapter-count mode: any timed stop is cancelled, the time is zeroed, and
            // index and total set the timer state and count.
            handler.removeCallbacksAndMessages(null);
            playbackTimer.start(0L);
            playbackTimer.tick(0L);
            playbackTimer.setState(index);
            playbackTimer.setCount(total);
        }

        public void setCover(Bitmap newCover) {
            cover = newCover;
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, which onCreate creates.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        userObserver = this::onUserChanged;
        AppViewModel.requireInstance().getUserInfoLiveData().observeForever(userObserver);

        // The listener reads binder and notifier, which are assigned further down. This relies on
        // no player event being delivered before onCreate returns.
        player = PlayerCore.getInstance().newPlayer(2).createPlayer(this);
        player.setOnPlayerEventListener((event, arg) -> {
            switch (event) {
                case 1000: { // 准备就绪
                    if (playerView != null) {
                        playerView.reset();
                    }
                    // Playback starts as soon as the track is ready, so a loaded track plays
                    // without a separate start call.
                    binder.startPlayback();

                    if (binder.progress > 0) {
                        binder.seekToFraction(binder.progress);
                        binder.progress = 0;
                    }
                    break;
                }
                case 1001: { // 播放完成
                    binder.pausePlayback();

                    //恢复完成状态
                    if (playerView != null) {
                        long d = player.getDuration();
                        playerView.updateProgress(d, d);
                    }

                    //消耗定时剩余章节数
                    PlaybackTimer t = binder.getPlaybackTimer();
                    // In chapter-count mode each finished track uses up one chapter. With a count
                    // of 2, the first completion leaves 1 and advances, and the second leaves 0
                    // and reports the end. The break for the end applies only with a view
                    // attached; without one, control falls to playNext, which also needs a view.
                    if (t.isActive()) {
                        t.setCount(t.getCount() - 1);
                        if (t.getCount() <= 0) {
                            if (playerView != null) {
                                playerView.onPlayFinished();
                                break;
                            }
                        }
                    }
                    //自动播放下一条
                    binder.playNext();
                    break;
                }
                case 1007: { // 进入播放状态
                    if (playerView != null) {
                        playerView.setPlaying(true);
                    }
                    playbackManager.setPlaying(true);
                    break;
                }
                case 1008: { // 退出播放状态
                    if (playerView != null) {
                        playerView.setPlaying(false);
                    }
                    playbackManager.setPlaying(false);
                    break;
                }
                case 1003: { // 进度更新
                    Logger.logChunked("阿斯顿撒啊撒的", "EVENT_ON_TIMER_UPDATE:" + arg);
                    long duration = player.getDuration();
                    long current = arg == null ? 0 : (Long) arg;
                    long now = System.currentTimeMillis();
                    // Statistics are sent at most once per 10 seconds of wall time, while the view
                    // still gets every update.
                    if (now - lastUpdateTime >= 10 * 1000) { // 每10秒记录一次播放进度
                        lastUpdateTime = now;
                        notifier.addPlaybackLength(current, duration);
                    }
                    if (playerView != null) playerView.updateProgress(current, duration);
                    break;
                }
            }
        });

        if (binder == null) {
            binder = new PlayerBinder();
        }
        // The presenter reports back through radioCallback. It is built after the binder because
        // the binder's methods call it.
        notifier = new PlayerPresenter(radioCallback);
        notifier.showNotification(getApplicationContext());
        // While the service lives, other pages show the floating ball, which acts through this.
        playbackManager.init(this, new FloatingControl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        playbackManager.release(this);

        removeNotification();

        // Final statistics are taken before release while the player still exists.
        PlayerBinder.refreshBuffer(binder);

        if (player != null) {
            player.onPause();
            player.release();
        }

        if (notifier != null)
            notifier.dispose();

        handler.removeCallbacksAndMessages(null);

        // The observer was added with observeForever, so it stays registered until it is removed
        // here.
        if (userObserver != null)
            AppViewModel.requireInstance().getUserInfoLiveData().removeObserver(userObserver);
    }

    public final void removeNotification() {
        // Removes the service from the foreground and then cancels the same notification id that
        // showNotification posts.
        stopForeground(true);
        notifier.getNotificationManager(getApplicationContext()).cancel(NOTIFICATION_ID);
    }

    private static final int NOTIFICATION_ID = 1001;

    public final void showNotification(Bitmap cover, boolean playing) {
        Notification notification = notifier.buildNotification(cover, playing);
        // Posting under a fixed id replaces the earlier notification instead of stacking a new
        // one.
        startForeground(NOTIFICATION_ID, notification);
        notifier.getNotificationManager(getApplicationContext()).notify(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (intent != null) {
            // From Android O a service started through startForegroundService must call
            // startForeground soon, so a notification with the current cover and play state goes
            // up first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showNotification(binder.cover, binder.isPlaying());
            }
            // The action comes from the intent's "action" extra; a missing extra gives 0, which
            // matches no case.
            int action = intent.getIntExtra("action", 0);
            Logger.logChunked("RadioPlayerService+++", "onStartCommand:" + action);
            switch (action) {
                case 4: { // 播放/暂停
                    if (binder.isPlaying()) {
                        binder.pausePlayback();
                    } else {
                        binder.startPlayback();
                    }
                    break;
                }
                case 2: { // 上一条
                    binder.playPrevious();
                    break;
                }
                case 3: { // 下一条
                    binder.playNext();
                    break;
                }
                case 1: { // 关闭
                    // With a view attached, closing only pauses and hides the notification so the
                    // screen stays usable; otherwise the service stops.
                    if (playerView != null) {
                        binder.pausePlayback();
                        removeNotification();
                    } else {
                        stopSelf();
                    }
                    break;
                }
            }
        }
        // After being killed the system does not recreate the service.
        return Service.START_NOT_STICKY;
    }

    public class RadioCallback implements PlayerController {
        /**
         * Set for each track loaded into the player; hasRadioUrl reads it.
         */
        public String currentUrl;

        @Override
        public void playRadio(Radio radio, int index) {
            currentUrl = radio.getUrl();
            // Each track loads from the start, and the prepared event later starts it and applies
            // any pending seek fraction.
            player.setDataSource(currentUrl, 0L);
            if (playerView != null) {
                playerView.showPlaybackTime(index, notifier.getResourceTotal());
            }
            // A play is recorded each time the presenter loads a track, whether or not a view is
            // attached.
            notifier.addPlayRecord(radio.getId());
        }

        /**
         * Left empty, so resource requests from the presenter have no effect here; the bound view
         * handles resource display.
         */
        @Override
        public void showResource(CourseDetail.Resource resource, int index) {

        }

        @Override
        public void showCourseDetail(CourseDetail detail) {
            if (playerView != null) {
                playerView.showCourseDetail(detail);
            }
            // The vertical cover is loaded at a fixed pixel size. When it arrives, the binder
            // cover, the notification and the floating manager are updated together, so later
            // notifications reuse it.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(detail.getVerImg())
                    .override((int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_90))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binder.setCover(resource);
                            // The notification keeps the current play state instead of assuming
                            // playback.
                            showNotification(resource, binder.isPlaying());
                            playbackManager.setCoverBitmap(resource);
                        }
                    });
        }

        /**
         * This and the other empty callbacks below ignore presenter calls, because the service
         * updates the view directly from player events.
         */
        @Override
        public void showPlaybackTime(int index, int total) {

        }

        @Override
        public void showResourceList(CourseDetail.ResourceList resourceList) {
            if (playerView != null) {
                playerView.showResourceList(resourceList);
            }
        }

        @Override
        public void onPlayFinished() {

        }

        @Override
        public void updateProgress(long position, long duration) {

        }

        @Override
        public void setLoading(boolean loading) {
            if (playerView != null) {
                playerView.setLoading(loading);
            }
        }

        @Override
        public void setPlaying(boolean playing) {

        }

        @Override
        public void reset() {

        }

        @Override
        public void onMessage(String message) {
            if (playerView != null) {
                playerView.onMessage(message);
            }
        }
    }

    /**
     * The floating ball's actions: play/pause, its cover reopens the player, its close button acts
     * as the notification's.
     */
    public class FloatingControl implements FloatingCallback {
        @Override
        public void onPlayToggled(boolean playing) {
            if (playing) {
                binder.startPlayback();
            } else {
                binder.pausePlayback();
            }
        }

        @Override
        public void onCoverClicked() {
            Router.create().openRadioPlayer(binder.getUrl(), null, 0f);
        }

        @Override
        public void onCloseClicked() {
            if (playerView != null) {
                binder.pausePlayback();
                removeNotification();
            } else {
                stopSelf();
            }
        }
    }
}
