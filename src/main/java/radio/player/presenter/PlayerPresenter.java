/*
 * Drives an audio player screen: it loads a course's detail and its lesson list through RadioApi,
 * resolves a lesson's playable address, reports play records and listening time, and builds a
 * media notification whose buttons send numbered actions to RadioPlayerService. Network calls run
 * on an IO thread and deliver their results on the main thread, and each subscription is kept in
 * disposables so dispose can cancel them all. courseDetail, resourceList and resourceIndex are the
 * shared state: the loaders fill the first two, playResource sets the index, and getResource and
 * the notification binding read them back.
 */
package radio.player.presenter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.CourseDetail.Resource;
import com.velrevex.common.bean.CourseDetail.ResourceList;
import com.velrevex.common.bean.Radio;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.service.RadioPlayerService;
import com.velrevex.mod.radio.ui.activity.RadioPlayerActivity2;

import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.util.ListUtils;
import app.util.Logger;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlayerPresenter {

    /**
     * Receives every result; playResource returns early when it is null, but the other callbacks
     * use it without a check.
     */
    public PlayerController view;
    public RadioApi api;
    public UserInfo userInfo;
    /**
     * Every subscription made here is added to this list in onSubscribe.
     */
    public List<Disposable> disposables;

    public CourseDetail courseDetail;
    public ResourceList resourceList;
    /**
     * Index of the playing lesson in resourceList, or -1 when none has been played; it is set only
     * after a lesson's address resolves.
     */
    public int resourceIndex;

    /**
     * The builder is created by showNotification; smallView and bigView are the collapsed and
     * expanded layouts, which buildNotification rebinds in place before each build.
     */
    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews smallView;
    public RemoteViews bigView;

    public PlayerPresenter(@NonNull PlayerController view) {
        this.view = view;
        api = new RadioApi();
        disposables = new ArrayList<>();
        // The user is read once here, and addPlaybackLength relies on it for its login check.
        userInfo = (UserInfo) AppViewModel.requireInstance().getUserInfoLiveData().getValue();
        // Starts with no data and resourceIndex set to -1, so getResource returns null until a
        // list loads.
        reset(true);
    }

    /**
     * Both values are in milliseconds and are sent as whole seconds for the current lesson;
     * nothing is sent for a user who is not logged in or when no lesson is selected.
     */
    public void addPlaybackLength(long current,long duration) {
        if (userInfo == null||!userInfo.isLogin()){
            return;
        }
        Resource resource = getResource(resourceIndex);
        if (resource == null) {
            return;
        }
        // Float division followed by a cast truncates: 90500 ms becomes 90, and 999 ms becomes 0.
        int curent = (int) (current/1000.0f);
        int dura = (int) (duration/1000.0f);
        Logger.logChunked("统计+++addPlayBackLength","秒:"+curent+" 总："+dura+"  课时:"+resource.getId()+" 位置:"+resourceIndex);
        api.reportPlayback(resource.getId(), curent, dura)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new EntityObserver<BaseEntity>() {
                    private Disposable disposable;

                    @Override
                    public void onSuccess(BaseEntity entity) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        disposables.remove(disposable);
                    }
                });
    }

    /**
     * Reports that a resource was played; the id is passed through without checking for a current
     * lesson, and only success is logged.
     */
    public void addPlayRecord(String id) {
        api.recordPlay(id)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new EntityObserver<BaseEntity>() {

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.logChunked("音频播放记录","添加成功");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }

    public void addVideoPlayTimes(long s) {
        Resource resource = getResource(resourceIndex);
        if (resource == null) {
            return;
        }
        // For example, 59999 ms gives 59 and is dropped by the check below, while 60000 ms gives
        // 60 and is reported.
        int dura = (int) (s/1000.0f);
        Logger.logChunked("统计+++addVideoPlayTimes","秒:"+dura+"  课时:"+resource.getId()+" 位置:"+resourceIndex);
        if (dura<60){
            //不到一分钟，不上报
            return;
        }
        api.reportDuration(resource.getId(), dura)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new EntityObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.logChunked("统计+++addVideoPlayTimes","成功");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }
                });
    }

    /**
     * Serves the cached detail if there is one; otherwise it fetches page 1 with one item, stores
     * the detail and calls itself again so that the cached branch shows it. A null payload leaves
     * the cache empty and only shows a message.
     */
    public void loadCourseDetail(String courseId) {
        if (courseDetail == null) {
            api.fetchCourseDetail(courseId, 1, 1)
                    .compose(RxSchedulers.ioToMainTransformer())
                    .subscribe(new EntityObserver<BaseEntity<CourseDetail>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposables.add(d);
                            // Loading is switched on when the request subscribes and switched off
                            // in onComplete.
                            view.setLoading(true);
                        }

                        @Override
                        public void onSuccess(BaseEntity<CourseDetail> entity) {
                            CourseDetail courseDetail = entity.data;
                            if (courseDetail == null) {
                                view.onMessage("获取课程详情失败，请重试");
                            } else {
                                PlayerPresenter.this.courseDetail = courseDetail;
                                // The second call now takes the else branch, so showCourseDetail
                                // is reached from one place only.
                                loadCourseDetail(courseId);
                            }
                        }

                        @Override
                        public void onServerError(ApiException2 e) {
                            super.onServerError(e);
                            view.onMessage(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            view.setLoading(false);
                        }
                    });
        } else {
            view.showCourseDetail(courseDetail);
        }
    }

    public int getResourceIndex() {
        return resourceIndex;
    }

    /**
     * Resolves the lesson's playable address. resourceIndex changes only when the server returns a
     * radio with a non-empty URL, so a failed attempt keeps the previous index, and an
     * out-of-range index does nothing.
     */
    public void playResource(int index) {
        Resource resource = getResource(index);
        if (resource == null || view == null) {
            return;
        }
        api.fetchRadio(resource.getId(), resource.getName())
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new EntityObserver<BaseEntity<Radio>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        view.setLoading(true);
                        Logger.logChunked("ASdasdasda","getRadioDetail show");
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(BaseEntity<Radio> entity) {
                        Radio radio = entity.data;
                        if (radio == null) {
                            view.onMessage("获取播放地址失败");
                        } else if (TextUtils.isEmpty(radio.getUrl())) {
                            view.onMessage("播放地址不存在，请重试");
                        } else {
                            PlayerPresenter.this.resourceIndex = index;
                            view.playRadio(radio, index);
                        }
                    }

                    @Override
                    public void onServerError(ApiException2 e) {
                        super.onServerError(e);
                        view.onMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.setLoading(false);
                    }
                });
    }

    /**
     * Returns null for a missing or empty list, or for an index outside 0..size-1, which includes
     * the -1 sentinel.
     */
    public Resource getResource(int index) {
        if (resourceList == null || ListUtils.isEmpty(resourceList.getResources()) || index < 0 || index >= resourceList.getResources().size()) {
            return null;
        }
        return resourceList.getResources().get(index);
    }

    /**
     * Uses the same cache-then-call-again pattern as loadCourseDetail, but asks for up to 500
     * entries, keeps only the lesson list and leaves the loading indicator alone.
     */
    public void loadResourceList(String courseId) {
        if (resourceList == null) {
            api.fetchCourseDetail(courseId, 1, 500)
                    .compose(RxSchedulers.ioToMainTransformer())
                    .subscribe(new EntityObserver<BaseEntity<CourseDetail>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(BaseEntity<CourseDetail> entity) {
                            CourseDetail courseDetail = entity.data;
                            if (courseDetail == null || courseDetail.getResourceList() == null) {
                                view.onMessage("获取课时列表失败");
                            } else {
                                PlayerPresenter.this.resourceList = courseDetail.getResourceList();
                                loadResourceList(courseId);
                            }
                        }

                        @Override
                        public void onServerError(ApiException2 e) {
                            super.onServerError(e);
                            view.onMessage(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        } else {
            view.showResourceList(resourceList);
        }
    }

    /**
     * Uses the list's reported total rather than the number of loaded resources, and returns 0
     * before the list loads.
     */
    public int getResourceTotal() {
        return resourceList == null ? 0 : resourceList.getTotal();
    }

    /**
     * On Android O and later, notifications need a channel, so this registers a low-importance one
     * without lights or vibration; older versions just get the id back for the builder.
     */
    public final String createNotificationChannel2(Context context) {
        String channelId = "music_wyt_01";
        String name = context.getString(R.string.app_name)+ "音频播放器";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("通知栏播放控制");
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            NotificationManager manager = getNotificationManager(context);
            manager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    public NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Builds the collapsed and expanded layouts and the builder. Tapping the notification opens
     * RadioPlayerActivity2, and only the expanded layout gets the exit button, which sends action
     * 1 to RadioPlayerService.
     */
    public void showNotification(Context context1) {
        Intent intentWindow = new Intent(context1, RadioPlayerActivity2.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context1, 0, intentWindow, getPendingIntentFlags());

        smallView = buildRemoteViews(context1, R.layout.radio_notification_player);
        bigView = buildRemoteViews(context1, R.layout.radio_notification_player_big);
        //通知栏退出按钮
        Intent intentClose = new Intent(context1, RadioPlayerService.class);
        intentClose.putExtra("action", 1);
        // Each action uses its own request code (1 to 4) because PendingIntents that differ only
        // in extras would otherwise be treated as the same one.
        PendingIntent pendingIntentClose = PendingIntent.getService(context1, 1, intentClose, getPendingIntentFlags());
        bigView.setOnClickPendingIntent(R.id.iv_exit,pendingIntentClose);
        notificationBuilder = new NotificationCompat.Builder(context1, createNotificationChannel2(context1))
                .setCustomContentView(smallView)
                .setCustomBigContentView(bigView)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(context1.getApplicationInfo().icon)
                .setTicker(context1.getString(R.string.app_name))
                .setVibrate(null)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            notificationBuilder.setShowWhen(false);
        }
    }

    /**
     * Clears the cached detail and list but keeps resourceIndex, then fetches both again, so the
     * same position stays current after the reload.
     */
    public void reload(String courseId) {
        reset(false);
        loadCourseDetail(courseId);
        loadResourceList(courseId);
    }

    /**
     * Wires the previous, next and play/pause buttons to RadioPlayerService with actions 2, 3 and
     * 4, told apart by the action extra and by distinct request codes.
     */
    public final RemoteViews buildRemoteViews(Context context, int layoutId) {
        //上一条按钮
        Intent intentLast = new Intent(context, RadioPlayerService.class);
        intentLast.putExtra("action", 2);
        PendingIntent pendingIntentLast = PendingIntent.getService(context, 2, intentLast, getPendingIntentFlags());
        //下一条按钮
        Intent intentNext = new Intent(context, RadioPlayerService.class);
        intentNext.putExtra("action", 3);
        PendingIntent pendingIntentNext = PendingIntent.getService(context, 3, intentNext, getPendingIntentFlags());
        //播放和暂停按钮
        Intent intentStartPause = new Intent(context, RadioPlayerService.class);
        intentStartPause.putExtra("action", 4);
        PendingIntent pendingIntentStartPause = PendingIntent.getService(context, 4, intentStartPause, getPendingIntentFlags());

        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setOnClickPendingIntent(R.id.iv_last, pendingIntentLast);
        views.setOnClickPendingIntent(R.id.iv_next, pendingIntentNext);
        views.setOnClickPendingIntent(R.id.iv_play, pendingIntentStartPause);

        return views;
    }

    /**
     * Returns FLAG_IMMUTABLE from Android R onward and FLAG_UPDATE_CURRENT below it, which lets a
     * reused request code pick up new extras.
     */
    public final int getPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Cancels every request recorded in disposables, so results that arrive later are not
     * delivered.
     */
    public void dispose() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    /**
     * Clears both caches so the next load fetches again; resourceIndex goes to -1 only when asked,
     * which lets reloads keep the current position.
     */
    public void reset(boolean resetResourceIndex) {
        courseDetail = null;
        resourceList = null;
        if (resetResourceIndex) {
            resourceIndex = -1;
        }
    }

    /**
     * The course id is read before reset clears courseDetail; if no detail has loaded, nothing
     * happens.
     */
    public void reloadCurrentCourse() {
        if (courseDetail != null) {
            String courseId = courseDetail.getCourseId();
            reset(false);
            loadCourseDetail(courseId);
            loadResourceList(courseId);
        }
    }

    /**
     * Updates only the cached detail: nothing is sent to the server, and nothing happens before
     * the detail loads.
     */
    public void setCollection(boolean collection) {
        if (courseDetail != null) {
            courseDetail.setCollection(collection);
        }
    }

    /**
     * Rebinds the cover, play state and titles on both layouts and builds a fresh Notification;
     * showNotification must have created the builder first.
     */
    public Notification buildNotification(Bitmap bitmap, boolean playing) {
        if (smallView != null) {
            bindNotificationViews(smallView, bitmap, playing);
        }
        if (bigView != null) {
            bindNotificationViews(bigView, bitmap, playing);
        }
        return notificationBuilder.build();
    }

    /**
     * A null bitmap leaves the earlier cover in place, and the title and subtitle are set only
     * when non-empty, so otherwise the old text stays.
     */
    public final void bindNotificationViews(RemoteViews view, Bitmap bitmap, boolean playing) {
        if (bitmap != null) {
            view.setImageViewBitmap(R.id.iv_cover, bitmap);
        }
        // The play button icon follows the playing flag.
        view.setImageViewResource(R.id.iv_play, playing ? R.mipmap.radio_notify_icon_playing : R.mipmap.radio_notify_icon_zt);
        Resource resource = null;
        if (resourceList != null && !ListUtils.isEmpty(resourceList.getResources())) {
            if (resourceIndex >= 0 && resourceIndex < resourceList.getResources().size()) {
                resource = resourceList.getResources().get(resourceIndex);
            }
        }
        if (resource != null && !TextUtils.isEmpty(resource.getName())) {
            view.setTextViewText(R.id.tv_title, resource.getName());
        }

        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getFormatName())) {
            view.setTextViewText(R.id.tv_subtitle, courseDetail.getFormatName());
        }
    }
}
