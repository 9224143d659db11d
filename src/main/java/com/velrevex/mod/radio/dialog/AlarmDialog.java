/*
 * Shows a dialog for choosing either a duration-based timer or a count-based mode, and keeps its
 * widgets in line with the PlaybackTimer returned by Callback.getState(). Button clicks and switch
 * toggles report choices to the callback, reading the value from each button's String tag.
 * updateUi reads the state back to set the switches, the selected buttons and the two tip lines.
 * While a duration is set, updateUi reposts itself on the main handler, and onStop cancels the
 * pending refresh.
 */
package com.velrevex.mod.radio.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.R2;

import app.dialog.ui.BaseDialog;
import app.util.Logger;
import radio.player.timer.PlaybackTimer;

import java.util.List;
import java.util.Locale;

public class AlarmDialog extends BaseDialog {
    @BindView(R2.id.sw_time) public Switch swTime;
    @BindView(R2.id.sw_collection) public Switch swCollection;
    @BindView(R2.id.tv_tip1) public TextView tvTip1;
    @BindView(R2.id.tv_tip2) public TextView tvTip2;

    /**
     * Every handler calls this without a null check, so the constructor requires it non-null.
     */
    public AlarmDialog.Callback callback;

    /**
     * Bound to the main looper, so a posted updateUi runs on the UI thread;
     * removeCallbacksAndMessages(null) clears every pending refresh at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AlarmDialog(@NonNull Context context, @NonNull Callback callback) {
        super(context);
        this.callback = callback;
    }

    @Override public int getLayoutId() {
        return R.layout.radio_dialog_alarm;
    }

    @Override public void initViews(View view) {

    }

    /**
     * Unchecking a switch that was on fires its change handler, which clears that selection
     * through the callback before updateUi re-reads the state.
     */
    public void resetState() {
        swTime.setChecked(false);
        swCollection.setChecked(false);
        updateUi();
    }

    /**
     * The tag must be a String holding a decimal integer; a null or non-numeric tag throws.
     */
    public final int parseCollectionTag(View v) {
        String s = (String) v.getTag();
        return Integer.parseInt(s);
    }

    /**
     * Tag minutes are turned into milliseconds, for example "30" becomes 30 * 60 * 1000 =
     * 1,800,000; the 1000L makes the product a long.
     */
    public final long parseMinuteMillis(View v) {
        String s = (String) v.getTag();
        int minutes = Integer.parseInt(s);
        return minutes * 60 * 1000L;
    }

    @OnClick({R2.id.bt_p1, R2.id.bt_p2, R2.id.bt_p3})
    public void onClickCollection(Button button) {
        // The same tag value is passed as both state and option.
        int collection = parseCollectionTag(button);
        callback.onCollectionSelected(collection, collection);
    }

    @OnClick({R2.id.bt_min1, R2.id.bt_min2, R2.id.bt_min3})
    public void onClickMin(Button button) {
        // Only the callback is told; the dialog is not redrawn here.
        callback.onTimeSelected(parseMinuteMillis(button));
    }

    public void updateUi() {
        // Each run may post another refresh, so earlier ones are cancelled to keep a single
        // countdown loop pending.
        handler.removeCallbacksAndMessages(null);
        PlaybackTimer state = callback.getState();

        // setChecked fires onTimeCheckedChanged, so it is skipped when already equal; when it does
        // fire, that handler's own state checks decide whether the callback is called.
        if (swTime.isChecked() != state.hasDuration()) {
            swTime.setChecked(state.hasDuration());
        }
        // A button matches only when its millisecond value equals getDuration() exactly; the match
        // is highlighted and disabled so it can't be chosen again.
        for (Button minButton : btMins) {
            boolean selected = parseMinuteMillis(minButton) == state.getDuration();
            minButton.setSelected(selected);
            minButton.setEnabled(!selected);
        }
        if (swCollection.isChecked() != state.isActive()) {
            swCollection.setChecked(state.isActive());
        }
        for (Button button : btCollections) {
            boolean selected = parseCollectionTag(button) == state.getState();
            button.setSelected(selected);
            button.setEnabled(!selected);
        }
        // Duration takes priority over the count mode; with neither, the countdown line is hidden.
        if (state.hasDuration()) {
            tvTip1.setVisibility(View.VISIBLE);
            final long remaining = state.getRemaining();
            Logger.logChunked("大大大大大大++", "" + remaining);
            tvTip1.setText(String.format(Locale.CHINA, "%02d:%02d", remaining / 60000L, remaining / 1000L % 60L));
            tvTip2.setText(getString2(R.string.radio_string_alarm_time_count_down));

            // Refresh the countdown about once per second while time is left
            if (state.getRemaining() > 0) {
                // The loop ends once remaining reaches 0, or when onStop or a later updateUi
                // clears the handler.
                handler.postDelayed(this::updateUi, 997L);
            }
        } else if (state.isActive()) {
            tvTip1.setVisibility(View.VISIBLE);
            // getCount() fills the format placeholder in the collection string.
            tvTip1.setText(String.format(getString2(R.string.radio_string_alarm_collection), state.getCount()));
            tvTip2.setText(getString2(R.string.radio_string_alarm_time_count_down));
        } else {
            tvTip1.setVisibility(View.GONE);
            tvTip2.setText(getString2(R.string.radio_string_alarm_pause));
        }
    }

    @Override public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_526);
    }

    @Override public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_518);
    }

    @Override public float getDimAmount() {
        return 0.74f;
    }

    @Override public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Each showing redraws from current state and restarts the countdown if a duration is set.
     */
    @Override public void onStart() {
        super.onStart();
        updateUi();
    }

    /**
     * Stops the self-posting refresh so updateUi no longer runs after the dialog stops.
     */
    @Override public void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Turning on with no duration picks the first minute button's value, and turning off sends 0.
     * The state checks keep a switch change made by updateUi from sending the same choice again.
     */
    @OnCheckedChanged(R2.id.sw_time)
    public void onTimeCheckedChanged(boolean isChecked) {
        PlaybackTimer state = callback.getState();
        if (isChecked) {
            if (state.getDuration() == 0) {
                callback.onTimeSelected(parseMinuteMillis(btMins.get(0)));
            }
        } else {
            if (state.hasDuration()) {
                callback.onTimeSelected(0L);
            }
        }
    }

    /**
     * Same pattern for the count mode: getState() of 0 means none, on picks the first button's
     * tag, and off sends (0, 0).
     */
    @OnCheckedChanged(R2.id.sw_collection)
    public void onCollectionCheckedChanged(boolean isChecked) {
        PlaybackTimer state = callback.getState();
        if (isChecked) {
            if (state.getState() == 0) {
                int collection = parseCollectionTag(btCollections.get(0));
                callback.onCollectionSelected(collection, collection);
            }
        } else {
            if (state.isActive()) {
                callback.onCollectionSelected(0, 0);
            }
        }
    }

    /**
     * Both lists hold three buttons in the listed id order, so index 0 is bt_min1 or bt_p1.
     */
    @BindViews({R2.id.bt_min1, R2.id.bt_min2, R2.id.bt_min3}) public List<Button> btMins;
    @BindViews({R2.id.bt_p1, R2.id.bt_p2, R2.id.bt_p3}) public List<Button> btCollections;

    /**
     * getState must never return null; a duration of 0 and a collection of (0, 0) are what this
     * dialog sends to clear a choice.
     */
    public interface Callback {
        @NonNull PlaybackTimer getState();
        void onTimeSelected(long durationMillis);
        void onCollectionSelected(int state, int option);
    }
}
