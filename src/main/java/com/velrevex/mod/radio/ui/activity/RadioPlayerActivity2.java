/*
 * Runs the audio player screen for one course. It starts and binds RadioPlayerService, and once
 * connected the binder reports back through playerListener, which draws progress, course details,
 * catalog position and play state. Taps reach onPlayerClick for playback, speed, timer and remark,
 * and onUserClick for paid, VIP, collect and course package actions, which need a logged-in user.
 * CoursePresenter answers offset and collection queries through the CourseDetailView methods. The
 * catalog fragment and the alarm dialog read and change the same binder state. Pages opened with
 * codes 1003 to 1005 resync or restart playback when they return.
 */
package com.velrevex.mod.radio.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.common.bean.Offset;
import com.velrevex.common.bean.PlaySpeed;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.event.ClearData;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.common.utils.PhotoUtil;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.adapter.RadioClarityAdapter2;
import com.velrevex.mod.radio.databinding.RadioActivityPlayerNewBinding;
import com.velrevex.mod.radio.dialog.AlarmDialog;
import com.velrevex.mod.radio.service.RadioPlayerService;
import com.velrevex.mod.radio.ui.fragment.catalog.RadioCatalogFragment2;

import app.channel.ChannelConfig;
import app.dialog.TipDialog;
import app.route.Router;
import app.util.DataUtils;
import app.util.DialogFactory;
import app.util.ListUtils;
import app.util.Logger;
import app.util.PrefsUtil;
import app.util.PriceFormatter;
import app.util.ScreenUtils2;
import radio.player.SeekBarTouchListener;
import app.course.resource.ResourceListener;
import app.course.player.CourseDetailView;
import app.course.player.CoursePresenter;
import radio.player.presenter.PlayerView;
import app.text.TextEllipsizer;
import radio.player.timer.PlaybackTimer;
import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;

/**
 * 电台播放Activity
 *
 */
public class RadioPlayerActivity2 extends BaseMvpActivity<CoursePresenter> implements CourseDetailView, ResourceListener {

    /**
     * Set by injection from "course_id" and replaced by onNewIntent. If it is still null when the
     * service connects, it is taken from the binder's URL.
     */
    public String courseId;

    /**
     * Resource to jump to once the list loads. showResourceList uses it once and then clears it.
     */
    public String resourceId;

    /**
     * Start position passed to the binder in onServiceConnected. Injection leaves it at 0 when the
     * extra is missing.
     */
    public float percent;

    /**
     * Result of bindRadio. When no resourceId is given, showResourceList reads a false value,
     * together with an existing radio URL, as a reason to leave current playback alone.
     */
    public boolean collected;

    /**
     * A speed picked before the service connects still takes effect, because onServiceConnected
     * applies this field again.
     */
    public PlaySpeed playSpeed = PlaySpeed.newDefSpeed();
    public SystemDialogReceiver closeDialogReceiver;
    public RadioActivityPlayerNewBinding binding;
    public ObjectAnimator rotateAnimator;
    /**
     * Kept so that updateProgress can tell when the user is dragging the thumb.
     */
    public SeekBarTouchListener seekBarListener;
    /**
     * Null until the service connects and again after it disconnects. Many paths below call it
     * without a check.
     */
    public RadioPlayerService.PlayerBinder playerBinder;
    public TipDialog tipDialog;
    @Nullable
    public RadioClarityAdapter2 speedAdapter;
    public AlarmDialog alarmDialog;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // bindRadio runs first so that playerListener is registered before progress and
            // refresh cause callbacks.
            playerBinder = (RadioPlayerService.PlayerBinder) service;
            collected = playerBinder.bindRadio(courseId, playerListener);
            // If no course id came with the intent, the service's current URL is used as the id.
            if (courseId == null) {
                courseId = playerBinder.getUrl();
            }
            playerBinder.setProgress(percent);
            playerBinder.refreshRadio();
            applySpeed(playSpeed);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerBinder = null;
        }
    };

    /**
     * Callbacks from the service. They update the views and the catalog fragment.
     */
    public final PlayerView playerListener = new PlayerView() {

        @Override
        public void updateProgress(long currentLength, long totalLength) {
            // While the user drags, the thumb is left alone so it does not jump back. The time
            // labels still update.
            if (seekBarListener == null || !seekBarListener.isTracking()) {
                // An unknown duration of 0 would divide by zero, so the bar is reset instead.
                if (totalLength == 0) {
                    binding.seekBar.setProgress(0);
                } else {
                    // Progress is a percentage cut to an int. For example, 30000 of 120000 ms
                    // gives 25.0, which becomes 25.
                    float ratio = currentLength * 100.0f / totalLength * 1.0f;
                    binding.seekBar.setProgress((int) ratio);
                }
            }
            binding.currentTimeText.setText(PriceFormatter.formatDuration(currentLength));
            binding.totalTimeText.setText(PriceFormatter.formatDuration(totalLength));
        }

        @Override
        public void onMessage(String message) {
            showToast(message);
        }

        @Override
        public void reset() {
            // bindListeners leaves the bar disabled. The first reset callback turns it on.
            if (!binding.seekBar.isEnabled()) {
                binding.seekBar.setEnabled(true);
            }
        }

        @Override
        public void setLoading(boolean loading) {
            if (loading) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void showPlaybackTime(int currentItem, int totalItem) {
            // Item 0 of 5 disables prev and enables next because 0 < 4. The last item, 4, disables
            // next.
            binding.prevButton.setEnabled(currentItem > 0);
            binding.nextButton.setEnabled(currentItem < totalItem - 1);
            binding.playButton.setEnabled(totalItem > 0);
            // Catalog updates stop once the fragment is detached.
            if (catalogFragment.isDetached()) return;
            catalogFragment.updateCatalog(currentItem, playerBinder.isPlaying());
            // The timer dialog is refreshed only while it is showing and a timer is running.
            if (alarmDialog != null && alarmDialog.isShowing() && playerBinder.getPlaybackTimer().isActive()) {
                alarmDialog.updateUi();
            }
        }

        @Override
        public void showResource(CourseDetail.Resource currentMusic, int position) {
            onResourceSelected(currentMusic, position);
        }

        @Override
        public void onPlayFinished() {
            // If the timer dialog was ever created, this clears both the count setting and the
            // time setting on the binder, then resets the dialog. The tip is shown either way.
            if (alarmDialog != null) {
                playerBinder.setPositionAndDuration(0, 0);
                playerBinder.startTimer(0);
                alarmDialog.resetState();
            }
            showToast("已停止定时播放");
        }

        @Override
        public void showResourceList(CourseDetail.ResourceList resourceList) {
            // A null list is ignored. An empty list reaches the catalog but selects nothing.
            if (resourceList == null) return;
            if (catalogFragment != null && !catalogFragment.isDetached()) {
                catalogFragment.setResourceList(resourceList);
            }
            if (ListUtils.isEmpty(resourceList.getResources())) {
                return;
            }
            boolean isEmpty = TextUtils.isEmpty(resourceId);
            // No target resource, not collected, and a URL already loaded: current playback is
            // left as it is.
            if (isEmpty && !collected && playerBinder.hasRadioUrl()) {
                return;
            }
            // No target resource: the first item is selected.
            if (isEmpty) {
                onResourceSelected(resourceList.getResources().get(0), 0);
                return;
            }
            // The offset reply arrives in showOffset, which switches the index. Clearing
            // resourceId stops later list refreshes from jumping again.
            presenter.fetchOffset(courseId, resourceId);
            resourceId = null;
        }

        @Override
        public void setPlaying(boolean playing) {
            // The flag drives the disc animation and the play button's selected state. It fills
            // the same updateCatalog slot that showPlaybackTime fills with isPlaying().
            setDiscRotating(playing);
            binding.playButton.setSelected(playing);
            if (catalogFragment.isDetached()) return;
            catalogFragment.updateCatalog(playerBinder.getCurrentIndex(), playing);
        }

        @Override
        public void showCourseDetail(CourseDetail courseDetail) {
            if (binding == null || courseDetail == null) return;
            // On the MI_SOUND channel, ClearData is posted before the new details are drawn.
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND)) {
                EventBus.getDefault().post(new ClearData());
            }
            binding.setCourseDetail(courseDetail);
            binding.setCollected(courseDetail.isCollection());
            // The rotation is set back to 0 because setDiscRotating starts each spin from the
            // current angle.
            binding.discImage.setRotation(0);
            String bgUrl = courseDetail.getHorImg();
            PhotoUtil.loadImageSafe(binding.discImage, bgUrl);
            PhotoUtil.loadBlurredBackground(binding.clContent, bgUrl, 4.5F, 10);
            binding.courseNameText.setText(courseDetail.getFormatName());
            binding.teacherText.setText(String.format(
                    getString(R.string.radio_string_main_teacher), courseDetail.getTeacherName()));
            binding.learnCountText.setText(String.format(
                    getString(R.string.radio_string_learn_count), courseDetail.getHits()));
            if (courseDetail.getRemark() == null) {
                binding.remarkText.setVisibility(View.GONE);
            } else {
                TextView remarkText = binding.remarkText;
                // Estimates characters per line as usable width divided by text size. For example,
                // 600 px of width and 30 px text gives 20. TextEllipsizer's second return value
                // decides whether the expand button shows.
                int textWidth = remarkText.getWidth() - remarkText.getPaddingStart() - remarkText.getPaddingEnd();
                float textSize = remarkText.getTextSize();
                int everyLineSize = (int) (textWidth / textSize);
                Pair<String, Boolean> result = TextEllipsizer.ellipsize(
                        courseDetail.getRemark(), 3, everyLineSize, 6);
                remarkText.setText(result.getFirst());
                binding.expandButton.setVisibility(result.getSecond() ? View.VISIBLE : View.GONE);
            }
        }
    };

    public RadioPlayerActivity2() {
        super(0);
    }

    /**
     * Logged-out users are sent to the default channel with code 1005 after playback is paused. On
     * RESULT_OK, onActivityResult restarts the service.
     */
    private void onUserClick(View v) {
        if (!AppViewModel.requireInstance().isLoggedIn()) {
            pausePlayback();
            Router router = Router.create();
            router.withActivity(this, 1005);
            router.openDefaultChannel();
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_pay) {
            payForCourse();
        } else if (id == R.id.ll_vip) {
            // The channel flag picks the path in setLoading. True opens the exchange page; false
            // opens the VIP page or a dialog.
            setLoading(ChannelConfig.isCustomCommonFlag());
        } else if (id == R.id.ll_collect) {
            presenter.fetchCollectionStatus(courseId);
        } else if (id == R.id.btn_course) {
            CourseDetail courseDetail = getCurrentCourse();
            if (courseDetail == null) return;
            pausePlayback();
            Router router = Router.create();
            router.withActivity(this, 1004);
            router.openCoursePackage(courseDetail.getCoursePackageId());
        }
    }

    /**
     * The adapter exists here, because this listener is attached only after it is created. The
     * speed is stored before it is applied so that a later reconnect reuses it.
     */
    private void onSpeedSelected(PlaySpeed speed, int position) {
        playSpeed = speed;
        presenter.hideClarityDialog();
        speedAdapter.setSelectedSpeed(playSpeed);
        applySpeed(speed);
    }

    private void onPlayerClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_alarm && playerBinder != null) {
            // The dialog is built once and reused. Its callbacks write the timer to the binder and
            // read its state from the binder's PlaybackTimer.
            if (alarmDialog == null) {
                alarmDialog = new AlarmDialog(context, new AlarmDialog.Callback() {
                    @Override
                    public void onTimeSelected(long milliseconds) {
                        if (playerBinder == null) return;
                        playerBinder.startTimer(milliseconds);
                        alarmDialog.updateUi();
                    }

                    @Override
                    public void onCollectionSelected(int offset, int residue) {
                        if (playerBinder == null) return;
                        playerBinder.setPositionAndDuration(offset, residue);
                        alarmDialog.updateUi();
                    }

                    @Override
                    public PlaybackTimer getState() {
                        return playerBinder.getPlaybackTimer();
                    }
                });
            }
            alarmDialog.show();
        } else if (id == R.id.iv_last && playerBinder != null) {
            playerBinder.playPrevious();
            // After a skip, an active timer's state and count are applied to the binder again.
            syncProgress();
        } else if (id == R.id.iv_play && playerBinder != null) {
            if (playerBinder.isPlaying()) {
                playerBinder.pausePlayback();
            } else {
                playerBinder.startPlayback();
            }
        } else if (id == R.id.iv_next && playerBinder != null) {
            playerBinder.playNext();
            syncProgress();
        } else if (id == R.id.tv_speed) {
            // The adapter is created lazily and starts with the current speed selected.
            if (speedAdapter == null) {
                speedAdapter = new RadioClarityAdapter2(context, playSpeed);
                speedAdapter.setOnItemClickListener(this::onSpeedSelected);
            }
            presenter.showClarityDialog(context, speedAdapter);
        } else if (id == R.id.tv_all && playerBinder != null) {
            pausePlayback();
            CourseDetail courseDetail = playerBinder.getCourseDetail();
            if (courseDetail != null) {
                // Sound-device channels get false as the last argument, and all others get true.
                boolean isSmartSound = ChannelConfig.isSoundDeviceFlag();
                Router.create().openRemarkWithTeachers(
                        courseDetail.getRemark(), courseDetail.getTeacherList(), !isSmartSound);
            }
        }
    }

    @Override
    public boolean shouldAddBackButton() {
        return true;
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPageName() {
        return "/mod_radio/player";
    }

    public final void initBinding() {
        // The binding must exist before initCatalogFragment and bindListeners run, since both use
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.radio_activity_player_new);
        binding.setLifecycleOwner(this);
        binding.setUserInfo(AppViewModel.requireInstance().getUserInfoLiveData().getValue());
        // User info is set once now and then follows the LiveData for this activity's lifecycle.
        AppViewModel.requireInstance().getUserInfoLiveData().observe(this, this::bindUserInfo);
        // The container is the screen height minus the qb_px_71 dimension.
        binding.container.getLayoutParams().height = ScreenUtils2.getScreenHeight(this) - getPxDimen(R.dimen.qb_px_71);
        // Asks the presenter for the course using the injected id.
        presenter.addCourse(courseId);
    }

    private void bindUserInfo(UserInfo userInfo) {
        binding.setUserInfo(userInfo);
    }

    public final void bindListeners() {
        binding.setOnUserClick(this::onUserClick);
        binding.setOnClick(this::onPlayerClick);
        // The listener is stored in seekBarListener so updateProgress can check isTracking().
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener = new SeekBarTouchListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                if (playerBinder != null) {
                    // On release, this seeks by fraction, for example progress 50 of max 100 gives
                    // 0.5.
                    playerBinder.seekToFraction(seekBar.getProgress() * 1.0F / seekBar.getMax());
                }
            }
        });
        // Disabled until the first reset callback from the service.
        binding.seekBar.setEnabled(false);
    }

    /**
     * Needs course detail from the bound service. Before the service connects, or without a
     * detail, it does nothing.
     */
    public final void payForCourse() {
        CourseDetail courseDetail = getCurrentCourse();
        if (courseDetail == null) return;
        pausePlayback();
        Router router = Router.create();
        router.withActivity(this, 1004);
        router.openCoursePay(CoursePay.Companion.newInstance(courseDetail));
    }

    public final void pausePlayback() {
        if (playerBinder != null && playerBinder.isPlaying()) {
            playerBinder.pausePlayback();
        }
    }

    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    public final void registerCloseReceiver() {
        closeDialogReceiver = new SystemDialogReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeDialogReceiver, intentFilter);
    }

    /**
     * Needs a connected binder. It only acts while the binder's timer is active.
     */
    public final void syncProgress() {
        PlaybackTimer playerTimer = playerBinder.getPlaybackTimer();
        if (playerTimer.isActive()) {
            playerBinder.setPositionAndDuration(playerTimer.getState(), playerTimer.getCount());
        }
    }

    /**
     * The animator is created once: one turn every 15 s, linear, repeating forever.
     */
    public final void setDiscRotating(boolean running) {
        ImageView discImage = binding.discImage;
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(discImage, "rotation", 0.0F, 359.0F);
            rotateAnimator.setDuration(15000L);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Each start begins at the current angle, so a stopped disc resumes where it paused.
        // For example, 120 becomes the range 120 to 479.
        if (running) {
            if (!rotateAnimator.isRunning()) {
                float start = discImage.getRotation();
                rotateAnimator.setFloatValues(start, start + 359);
                rotateAnimator.start();
            }
        } else {
            // cancel leaves the view at its current angle, which the next start reads.
            rotateAnimator.cancel();
        }
    }

    public final void applySpeed(PlaySpeed playSpeed) {
        // The label updates even without a binder. onServiceConnected applies the speed again
        // later.
        if (playerBinder != null) playerBinder.setPlaybackSpeed(playSpeed.getSpeed());
        // For example, a speed of 1.5 shows as "1.5X".
        binding.speedText.setText(playSpeed.getSpeed() + "X");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initBinding();
        initCatalogFragment();
        bindListeners();
        startPlayerService();
        checkNotificationPermission();
        registerCloseReceiver();
        // Transport buttons stay disabled until showPlaybackTime reports the item count.
        binding.prevButton.setEnabled(false);
        binding.nextButton.setEnabled(false);
        binding.playButton.setEnabled(false);
    }

    public final void checkNotificationPermission() {
        try {
            // The reminder shows at most once per interval checked by DataUtils.isOverInterval.
            // The time is saved only when the dialog actually shows. Any exception is logged and
            // the check is skipped.
            Long lastRemindTime = (Long) PrefsUtil.getByExample("last_notifition_remind", 0L);
            if (DataUtils.isOver7Days(lastRemindTime)) {
                boolean isEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
                if (!isEnable) {
                    showNotificationDialog();
                    PrefsUtil.put("last_notifition_remind", System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNotificationDialog() {
        // The dialog is built once and reused on later calls.
        if (tipDialog == null) {
            boolean useWhiteStyle = ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND);
            tipDialog = new TipDialog(context, "温馨提示",
                    "音频播放器需要开启通知栏权限，快去开启吧~",
                    "去开启", "取消", true, true, useWhiteStyle);
            tipDialog.setOnItemClickListener(new TipDialog.ButtonListener() {

                @Override
                public void onEnsure(TipDialog dialog) {
                    dialog.dismiss();
                    try {
                        Intent intent = new Intent();
                        // On API 26 and later, app notification settings are opened by package.
                        // Older versions get the app_package and app_uid extras.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                        } else {
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        }
                        if ("MI 6".equals(Build.MODEL)) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            intent.setAction("com.android.settings/.SubSettings");
                        }
                        // Code 1003 makes onActivityResult resync the play state on return.
                        startActivityForResult(intent, 1003);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the settings intent fails, this falls back to the app details screen
                        // with the same request code.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 1003);
                    }
                }

                @Override
                public void onCancel(TipDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        tipDialog.show();
    }

    public final void startPlayerService() {
        // The service is started before it is bound, with a foreground start on API 26 and later,
        // so it does not depend only on the binding. onServiceConnected fires later.
        Intent intent = new Intent(this, RadioPlayerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void showOffset(Offset offset) {
        // This is the reply to fetchOffset in showResourceList. It moves playback to that index.
        playerBinder.switchToIndex(offset.getOffset());
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCollectionStatus(CollectionStatus collectionStatus) {
        // One success flag drives both the binder's collection flag and the collected binding.
        playerBinder.setCollection(collectionStatus.isCollectSuccess());
        if (binding != null) {
            binding.setCollected(collectionStatus.isCollectSuccess());
        }
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        // Audio service requests go through the application context. All others use the normal
        // lookup.
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from notification settings resyncs the binder with the player.
        if (requestCode == 1003) {
            if (playerBinder != null) {
                playerBinder.syncPlayState();
            }
        }
        // A successful return from pay, VIP, course package or login pages (1004 and 1005)
        // restarts the service and finishes current playback.
        if (Activity.RESULT_OK == resultCode
                && (1004 == requestCode
                || 1005 == requestCode)) {
            startPlayerService();
            playerBinder.finishPlayback();
        }
    }

    @Override
    public CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        if (catalogFragment != null) {
            catalogFragment.resetCatalog();
        }
        setDiscRotating(false);
        if (playerBinder != null) {
            // The binder drops its views before the connection is unbound and the service is
            // stopped.
            playerBinder.releaseView();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (playerBinder != null) {
            playerBinder.stopService();
        }
        if (closeDialogReceiver != null) {
            unregisterReceiver(closeDialogReceiver);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String currentCourseId = intent.getStringExtra("course_id");
        // A null or empty id is ignored. Otherwise the binder loads the new course and
        // playerListener is registered again.
        if (currentCourseId != null && !currentCourseId.isEmpty()) {
            courseId = currentCourseId;
            if (playerBinder != null) {
                playerBinder.playRadioUrl(currentCourseId);
                collected = playerBinder.bindRadio(courseId, playerListener);
            }
            // The course is requested from the presenter even when no binder is connected yet.
            presenter.addCourse(courseId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts playback only when the binder is alive.
        if (playerBinder != null && playerBinder.isBinderAlive()) {
            playerBinder.startPlayback();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Playback is always paused first, since each path leaves this screen or covers it.
        pausePlayback();
        if (isLoading) {
            Router router = Router.create();
            router.withActivity(this, 1004);
            router.openPage("/mod_user/exchange");
            return;
        }
        // Product XXTB1_6 gets a dialog instead of the VIP page.
        if (ChannelConfig.getProduct().equals(ChannelConfig.Product.XXTB1_6)) {
            DialogFactory.createWarningDialog(getContext()).show();
        } else {
            Router router = Router.create();
            router.withActivity(this, 1004);
            router.openVipPage();
        }
    }

    @Override
    public void onResourceSelected(CourseDetail.Resource resource, int position) {
        // A paid resource plays at once, and an active timer is reapplied.
        if (resource.isPaid()) {
            playerBinder.switchToIndex(position);
            syncProgress();
            return;
        }
        PlaybackTimer playerTimer = playerBinder.getPlaybackTimer();
        // A pending count timer is ended through onPlayFinished before leaving the resource.
        if (playerTimer.getCount() > 0 && playerListener != null) {
            playerListener.onPlayFinished();
        }
        AppViewModel viewModel = AppViewModel.requireInstance();
        if (viewModel.isLoggedIn()) {
            // Logged in: payable resources open payment, and others go to the presenter's login
            // dialog.
            if (resource.isPayable()) {
                payForCourse();
            } else {
                presenter.showLoginDialog();
            }
        } else {
            // Logged out: playback pauses and the default channel opens with code 1005.
            pausePlayback();
            Router router = Router.create();
            router.withActivity(this, 1005);
            router.openDefaultChannel();
        }
    }

    @Nullable
    public final CourseDetail getCurrentCourse() {
        // Null until the service connects.
        if (playerBinder == null) return null;
        return playerBinder.getCourseDetail();
    }

    /**
     * 监控home按键与多任务键
     */
    public class SystemDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Pauses on the "homekey" and "recentapps" reasons and ignores any other reason.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                //短按Home键
                String SYSTEM_HOME_KEY = "homekey";
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (reason.equals(SYSTEM_HOME_KEY)) {
                        pausePlayback();
                        Logger.logDebug("RadioPlayerNewActivity", "Home键被监听");
                    } else if (reason.equals("recentapps")) {
                        pausePlayback();
                        Logger.logDebug("RadioPlayerNewActivity", "多任务键被监听");
                    }
                }
            }
        }
    }

    /**
     * Created in initViews. The listener callbacks use it directly and check only whether it is
     * detached.
     */
    public RadioCatalogFragment2 catalogFragment;

    public final void initCatalogFragment() {
        // Built with the course id known at startup. onNewIntent keeps the same fragment.
        catalogFragment = RadioCatalogFragment2.newInstance(courseId);
        // Catalog taps come back to onResourceSelected through this activity's ResourceListener.
        catalogFragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, catalogFragment).commitAllowingStateLoss();
    }
}
