/*
 * Drives an audio player screen on top of a started and bound RadioPlayerService. initViews builds
 * the data-binding layout and a two-page catalog/intro pager, then starts and binds the service.
 * Once the binder arrives, the PlayerView listener receives progress, resource lists, course
 * details and play-state changes and pushes them into the views and fragments. User clicks go the
 * other way, as calls on the binder or the presenter. Login, payment and settings screens are
 * opened with request codes that onActivityResult uses to resync the service. Most binder calls
 * expect onServiceConnected to have run already.
 */
package com.velrevex.mod.radio.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.common.adapter.FragmentStateAdapterImpl;
import com.velrevex.common.bean.CollectionStatus;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.common.bean.Offset;
import com.velrevex.common.bean.PlaySpeed;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.common.utils.PhotoUtil;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.adapter.RadioClarityAdapter;
import com.velrevex.mod.radio.databinding.RadioActivityPlayerBinding;
import com.velrevex.mod.radio.dialog.AlarmDialog;
import com.velrevex.mod.radio.service.RadioPlayerService;
import com.velrevex.mod.radio.ui.fragment.catalog.RadioCatalogFragment;
import com.velrevex.mod.radio.ui.fragment.intro.RadioIntroFragment;

import app.channel.ChannelConfig;
import app.dialog.TipDialog;
import app.route.Router;
import app.util.ListUtils;
import app.util.PrefsUtil;
import app.util.PriceFormatter;
import app.util.ScreenUtils2;
import radio.player.SeekBarTouchListener;
import app.course.player.ClarityPresenter;
import app.course.player.CourseView;
import app.course.resource.ResourceListener;
import radio.player.presenter.PlayerView;
import radio.player.timer.PlaybackTimer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RadioPlayerActivity extends BaseMvpActivity<ClarityPresenter> implements CourseView, ResourceListener {

    /**
     * Course to play, filled from the "course_id" extra by the injector; when it is null,
     * onServiceConnected replaces it with the service's getUrl value.
     */
    String courseId;

    /**
     * Resource to jump to once the resource list arrives; it is cleared after the first offset
     * fetch so that later list refreshes don't repeat the jump.
     */
    String resourceId;

    /**
     * Start position from the "percent" extra, handed to the service's setProgress on connect.
     */
    float percent;

    private RadioActivityPlayerBinding binding;
    private RadioCatalogFragment catalogFragment;
    private RadioIntroFragment introFragment;

    private List<TextView> tabViews;
    /**
     * Playback speed restored from preferences under "KEY_RADIO_SPEED", falling back to
     * PlaySpeed.newDefSpeed(); setPlaySpeed writes it back under the same key.
     */
    private PlaySpeed speed = (PlaySpeed) PrefsUtil.getByExample("KEY_RADIO_SPEED", PlaySpeed.newDefSpeed());
    private com.velrevex.mod.radio.adapter.RadioClarityAdapter speedAdapter;
    private AlarmDialog alarmDialog;
    private ObjectAnimator coverAnimator;
    private SeekBarTouchListener seekListener;

    /**
     * Result of bindRadio on connect; showResourceList uses it to decide whether to auto-select
     * the first resource.
     */
    private boolean resourceReady;

    public RadioPlayerActivity() {
        super(0);
    }

    @Override
    public ClarityPresenter createPresenter() {
        return new ClarityPresenter();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initBinding();
        initViewPager();
        bindPlayerService();
        checkNotificationPermission();
        // These three buttons stay disabled until showPlaybackTime enables them from the current
        // index and the list size.
        binding.shareImage.setEnabled(false);
        binding.favoriteImage.setEnabled(false);
        binding.downloadImage.setEnabled(false);
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.radio_activity_player);
        binding.setLifecycleOwner(this);
        binding.setUser(AppViewModel.getInstance().getUserInfoLiveData().getValue());
        // Keeps the bound user current for the activity's lifetime, since the setUser call above
        // only takes a snapshot.
        AppViewModel.getInstance().getUserInfoLiveData().observe(this, this::updateUserInfo);
        binding.setOnUserClick(this::handleUserClick);
        binding.setOnClick(this::handleViewClick);

        tabViews = new ArrayList<>();
        tabViews.add(binding.catalogText);
        tabViews.add(binding.introText);

        // Seeks only when the finger lifts, turning the bar's progress into a fraction of its max;
        // e.g. progress 25 of max 100 seeks to 0.25. Without a connected service the drag does
        // nothing.
        seekListener = new SeekBarTouchListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                if (playerService != null) {
                    playerService.seekToFraction(1.0f * seekBar.getProgress() / seekBar.getMax());
                }
            }
        };
        binding.seekBar.setOnSeekBarChangeListener(seekListener);
        // Stays disabled until the listener's reset callback enables it.
        binding.seekBar.setEnabled(false);

        ViewGroup.LayoutParams lp = binding.pager.getLayoutParams();
        // Sizes the pager to the screen height minus the qb_px_71 dimension, which highlightTab
        // also uses as the selected tab height.
        lp.height = ScreenUtils2.getScreenHeight(this) - getPxDimen(R.dimen.qb_px_71);
    }

    private void initViewPager() {
        // The catalog fragment is created up front because showResourceList and showPlaybackTime
        // call it directly. The intro page is created only when the adapter asks for position 1,
        // so introFragment can be null until then.
        catalogFragment = RadioCatalogFragment.newInstance(courseId);
        catalogFragment.setListener(this);
        binding.pager.setAdapter(new FragmentStateAdapterImpl(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return catalogFragment;
                    case 1:
                        introFragment = new RadioIntroFragment();
                        return introFragment;
                    default:
                        return new Fragment();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Relies on tabViews being in page order: catalogText for page 0, introText for page
                // 1.
                highlightTab(tabViews.get(position));
            }
        });
        highlightTab(tabViews.get(0));
    }

    private void bindPlayerService() {
        Intent intent = new Intent(this, RadioPlayerService.class);
        // The service is started as well as bound, so it stays started after unbindService. On API
        // 26 and later the start goes through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // The binder arrives later, in serviceConnection.onServiceConnected; until then
        // playerService is null.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void updateUserInfo(UserInfo user) {
        binding.setUser(user);
    }

    //region player view
    private RadioPlayerService.PlayerBinder playerService;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The order matters. bindRadio registers playerListener and sets resourceReady before
            // any resource list is handled. courseId falls back to the service's URL when no extra
            // was given. Then the saved percent and speed are applied and the service refreshes.
            playerService = ((RadioPlayerService.PlayerBinder) service);
            resourceReady = playerService.bindRadio(courseId, playerListener);
            if (courseId == null) {
                courseId = playerService.getUrl();
            }
            playerService.setProgress(percent);
            playerService.refreshRadio();
            refreshSpeed(speed);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is cleared; call sites that null-check playerService, such as the
            // click handlers and applySpeed, then do nothing.
            playerService = null;
        }

        private void refreshSpeed(PlaySpeed playSpeed) {
            applySpeed(playSpeed);
        }
    };

    /**
     * The service reports to this listener once bindRadio has registered it in onServiceConnected.
     */
    private final PlayerView playerListener = new PlayerView() {

        @Override
        public void updateProgress(long position, long duration) {
            // The bar is not moved while the user drags it, but the time texts still update. The
            // bar gets a 0–100 percentage; e.g. position 30000 of duration 120000 gives 25, and a
            // zero duration is shown as 0.
            if (seekListener == null || !seekListener.isTracking()) {
                if (duration == 0) {
                    binding.seekBar.setProgress(0);
                } else {
                    binding.seekBar.setProgress((int) (100f * position / duration * 1f));
                }
            }
            binding.currentTimeText.setText(PriceFormatter.format(position));
            binding.totalTimeText.setText(PriceFormatter.format(duration));
        }

        @Override
        public void onPlayFinished() {
            // When the alarm dialog exists, clears the service's timer position and count and
            // resets the dialog. The stop toast is shown either way.
            if (alarmDialog != null) {
                playerService.setPositionAndDuration(0, 0);
                playerService.startTimer(0);
                alarmDialog.resetState();
            }
            showErrorToast("已停止定时播放");
        }

        @Override
        public void showResource(CourseDetail.Resource resource, int offset) {
            onResourceSelected(resource, offset);
        }

        @Override
        public void showResourceList(CourseDetail.ResourceList resourceList) {
            // A null list changes nothing; an empty one still reaches the catalog but selects
            // nothing.
            if (resourceList == null) return;
            if (catalogFragment != null) {
                catalogFragment.setResourceList(resourceList);
            }
            if (ListUtils.isEmpty(resourceList.getResources())) return;
            boolean byResourceId = !TextUtils.isEmpty(resourceId);
            // A requested resourceId wins: its offset is fetched, and showOffset later switches to
            // it. Otherwise the first resource at offset 0 is selected only if bindRadio reported
            // ready or the service has no radio URL yet; in every other case the current item is
            // left as it is.
            if (byResourceId || resourceReady || !playerService.hasRadioUrl()) {
                if (byResourceId) {
                    presenter.fetchOffset(courseId, resourceId);
                    resourceId = null;
                } else {
                    onResourceSelected(resourceList.getResources().get(0), 0);
                }
            }
        }

        @Override
        public void showCourseDetail(CourseDetail course) {
            if (binding != null) {
                binding.setCourse(course);
                binding.setPaid(course.isCollection());
                // Clears any rotation left from the previous cover before the new image loads.
                binding.discImage.setRotation(0);
                String cover = course.getHorImg();
                PhotoUtil.loadImageSafe(binding.discImage, cover);
                PhotoUtil.loadBlurredBackground(binding.rootLayout, cover, 1.5f, 5);

                binding.courseNameText.setText(course.getFormatName());
                binding.teacherText.setText(String.format(getString(R.string.radio_string_main_teacher), course.getTeacherName()));
                binding.learnCountText.setText(String.format(getString(R.string.radio_string_learn_count), course.getHits()));

                // introFragment is null until the pager has created page 1.
                if (introFragment != null) {
                    introFragment.showIntro(course);
                }
            }
        }

        @Override
        public void showPlaybackTime(int position, int size) {
            // E.g. position 0 of size 3 disables shareImage and enables favoriteImage and
            // downloadImage; position 2 of size 3 disables favoriteImage.
            binding.shareImage.setEnabled(position > 0);
            binding.favoriteImage.setEnabled(position < (size - 1));
            binding.downloadImage.setEnabled(size > 0);

            // update catalog state
            catalogFragment.updateCatalog(position, playerService.isPlaying());

            // Refreshes the open alarm dialog only while the service's timer is active.
            if (alarmDialog != null && alarmDialog.isShowing()) {
                if (playerService.getPlaybackTimer().isActive()) {
                    alarmDialog.updateUi();
                }
            }
        }

        @Override
        public void setLoading(boolean visible) {
            if (visible) {
                showLoadingDialog();
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void setPlaying(boolean playing) {
            // The cover spins while the flag is true and stops otherwise; the catalog is redrawn
            // around the service's current index.
            setCoverRotating(playing);
            binding.favoriteImage.setSelected(playing);
            catalogFragment.updateCatalog(playerService.getCurrentIndex(), playing);
        }

        @Override
        public void onMessage(String msg) {
            showToast(msg);
        }

        @Override
        public void reset() {
            // Enables seeking the first time the player reports a reset.
            if (!binding.seekBar.isEnabled()) {
                binding.seekBar.setEnabled(true);
            }
        }
    };

    @Override
    public void onResourceSelected(CourseDetail.Resource resource, int offset) {
        // Paid resources play straight away by index, and resumeProgress then reapplies an active
        // timer to the new item. For other resources, a running timer is stopped through
        // onPlayFinished, and a logged-out user is sent to the default channel with request code
        // 1005. After that, payable resources open payment and the rest go to
        // presenter.showLoginDialog.
        if (resource.isPaid()) {
            playerService.switchToIndex(offset);
            // to refresh alarm
            resumeProgress();
        } else {
            if (playerService.getPlaybackTimer().getCount() > 0 && playerListener != null) {
                playerListener.onPlayFinished();
            }
            if (!AppViewModel.getInstance().isLoggedIn()) {
                Router router = Router.create();
                router.withActivity(this, 1005);
                router.openDefaultChannel();
                return;
            }
            if (resource.isPayable()) {
                openPayment();
            } else {
                presenter.showLoginDialog();
            }
        }
    }

    @Override
    public void showOffset(Offset offset) {
        // Reached after presenter.fetchOffset for a requested resourceId; the service switches to
        // the returned index.
        playerService.switchToIndex(offset.getOffset());
    }

    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }
    //endregion

    //region timer alarm

    private void resumeProgress() {
        // Reapplies the active timer's state and count after the playing item changes; an inactive
        // timer is left alone.
        PlaybackTimer timer = playerService.getPlaybackTimer();
        if (timer.isActive()) {
            playerService.setPositionAndDuration(timer.getState(), timer.getCount());
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void openPayment() {
        // Does nothing until the service has a course detail. Request code 1004 makes
        // onActivityResult rebind the service on success.
        CourseDetail detail = getCurrentDetail();
        if (detail != null) {
            Router router = Router.create();
            router.withActivity(this, 1004);
            router.openCoursePay(CoursePay.Companion.newInstance(detail));
        }
    }

    @Override
    public void navigateToLogin() {
        Router router = Router.create();
        router.withActivity(this, 1004);
        router.openVipPage();
    }

    @Override
    public void showCollectionStatus(CollectionStatus status) {
        // Loop mode and the paid flag both follow whether collecting succeeded.
        playerService.setCollection(status.isCollectSuccess());
        if (binding != null) {
            binding.setPaid(status.isCollectSuccess());
        }
    }
    //endregion

    private void checkNotificationPermission() {
        // The tip dialog is built once and reused; it is shown on every check that finds
        // notifications disabled.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            if (tipDialog == null) {
                tipDialog = new TipDialog(context, "温馨提示", "音频播放器需要开启通知栏权限，快去开启吧~", "去开启", "取消", true, true, ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND));
                tipDialog.setOnItemClickListener(new TipDialog.ButtonListener() {
                    @Override
                    public void onEnsure(TipDialog dialog) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent();
                            // API 26 and later open the app notification settings with the package
                            // extra; older versions pass the app_package and app_uid extras
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                            } else {
                                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                            }
                            // 小米6
                            if ("MI 6".equals(Build.MODEL)) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                intent.setAction("com.android.settings/.SubSettings");
                            }
                            // Request code 1003 makes onActivityResult resync the play state when
                            // the user returns.
                            startActivityForResult(intent, 1003);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the settings screen can't be opened, falls back to the standard
                            // app details screen.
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
    }

    private void handleUserClick(View view) {
        // Every action here needs a logged-in user; otherwise the default channel opens with
        // request code 1005.
        if (AppViewModel.getInstance().isLoggedIn()) {
            int id = view.getId();
            if (id == R.id.ll_pay) {
                openPayment();
            } else if (id == R.id.ll_vip) {
                navigateToLogin();
            } else if (id == R.id.ll_collect) {
                presenter.fetchCollectionStatus(courseId);
            } else if (id == R.id.btn_course) {
                CourseDetail detail = getCurrentDetail();
                if (detail != null) {
                    Router router = Router.create();
                    router.withActivity(this, 1004);
                    router.openCoursePackage(detail.getCoursePackageId());
                }
            }
        } else {
            Router router = Router.create();
            router.withActivity(this, 1005);
            router.openDefaultChannel();
        }
    }

    /**
     * Hides the dialog first, then stores the chosen speed, marks it in the adapter, persists it
     * under KEY_RADIO_SPEED and applies it.
     */
    private void setPlaySpeed(PlaySpeed speed, int position) {
        this.speed = speed;
        presenter.hideClarityDialog();
        speedAdapter.setSelectedSpeed(this.speed);
        PrefsUtil.put("KEY_RADIO_SPEED", this.speed);
        applySpeed(speed);
    }

    private void handleViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_catalog) {
            binding.pager.setCurrentItem(0);
            highlightTab(view);
        } else if (id == R.id.tv_intro) {
            binding.pager.setCurrentItem(1);
            highlightTab(view);
        } else if (id == R.id.iv_alarm) {
            // Created on the first tap. Its callbacks forward timer choices to the service and
            // redraw the dialog, which reads the service's PlaybackTimer.
            if (alarmDialog == null) {
                alarmDialog = new AlarmDialog(context, new AlarmDialog.Callback() {
                    @Override
                    public void onTimeSelected(long count) {
                        playerService.startTimer(count);
                        alarmDialog.updateUi();
                    }

                    @Override
                    public void onCollectionSelected(int state, int count) {
                        playerService.setPositionAndDuration(state, count);
                        alarmDialog.updateUi();
                    }

                    @Override
                    public PlaybackTimer getState() {
                        return playerService.getPlaybackTimer();
                    }
                });
            }
            alarmDialog.show();
        } else if (id == R.id.iv_last) {
            if (playerService != null) {
                playerService.playPrevious();
                // Reapplies an active timer to the new item, as onResourceSelected does.
                resumeProgress();
            }
        } else if (id == R.id.iv_play) {
            if (playerService != null) {
                // Toggles between pause and start based on isPlaying.
                if (playerService.isPlaying()) {
                    playerService.pausePlayback();
                } else {
                    playerService.startPlayback();
                }
            }
        } else if (id == R.id.iv_next) {
            if (playerService != null) {
                playerService.playNext();
                resumeProgress();
            }
        } else if (id == R.id.iv_speed) {
            // The adapter is built once, with the speed current at that moment; later choices
            // reach it through setSelectedSpeed.
            if (speedAdapter == null) {
                speedAdapter = new RadioClarityAdapter(context, speed);
                speedAdapter.setOnItemClickListener((item, position) -> {
                    setPlaySpeed(item, position);
                });
            }
            presenter.showClarityDialog(context, speedAdapter);
        }
    }

    private void setCoverRotating(boolean rotating) {
        ImageView view = binding.discImage;
        if (coverAnimator == null) {
            // One 359-degree turn takes 15000 ms at constant speed and repeats forever.
            coverAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f);
            coverAnimator.setDuration(15000);
            coverAnimator.setInterpolator(new LinearInterpolator());
            coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Starting from the current angle, e.g. 120 to 479 degrees, resumes the spin where it
        // stopped instead of snapping back to 0.
        if (rotating) {
            if (!coverAnimator.isRunning()) {
                float current = view.getRotation();
                coverAnimator.setFloatValues(current, current + 359f);
                coverAnimator.start();
            }
        } else {
            coverAnimator.cancel();
        }
    }

    private void applySpeed(PlaySpeed speed) {
        // This can run before the service connects; then only the label changes, and
        // onServiceConnected applies the speed again.
        if (playerService != null) {
            playerService.setPlaybackSpeed(speed.getSpeed());
        }
        binding.speedText.setText(String.valueOf(speed.getSpeed()));
    }

    private void highlightTab(View currentTab) {
        for (TextView tab : tabViews) {
            boolean selected = currentTab == tab;
            tab.setSelected(selected);

            // change size and textSize
            ViewGroup.LayoutParams lp = tab.getLayoutParams();
            // The selected tab is qb_px_71 high with qb_px_28 text; the others are qb_px_60 high
            // with qb_px_26 text.
            lp.height = getPxDimen(selected ? R.dimen.qb_px_71 : R.dimen.qb_px_60);
            tab.setLayoutParams(lp);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPxDimen(selected ? R.dimen.qb_px_28 : R.dimen.qb_px_26));
        }
    }

    /**
     * Null while no service is bound, and callers then skip their action.
     */
    private CourseDetail getCurrentDetail() {
        if (playerService != null) {
            return playerService.getCourseDetail();
        }
        return null;
    }

    private TipDialog tipDialog;

    //region others
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before the RESULT_OK check, so the play state syncs however the settings
        // screen was left.
        if (requestCode == 1003) {
            if (playerService != null) {
                playerService.syncPlayState();
            }
        }
        if (resultCode != RESULT_OK) return;
        // After a successful login, payment, VIP or package screen (1004 or 1005), the service is
        // started and bound again and finishPlayback is called.
        if (requestCode == 1004 || requestCode == 1005) {
            bindPlayerService();
            playerService.finishPlayback();
        }
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        // The audio service is taken from the application context, so the returned manager holds
        // that context rather than this activity.
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        } else {
            return super.getSystemService(name);
        }
    }
    //endregion

    //region release
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs in this order: release the binding, stop the cover animation, detach the
        // views from the service, unbind, then stop the service.
        if (binding != null) {
            binding.unbind();
        }
        setCoverRotating(false);
        if (playerService != null) {
            playerService.releaseView();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (playerService != null) {
            playerService.stopService();
        }
    }
    //endregion

    //region base activity
    @Override
    public boolean shouldAddBackButton() {
        return true;
    }

    @Override
    public String getPageName() {
        return "/mod_radio/player";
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
    //endregion
}
