/*
 * Tracks whether the user is dragging a seek bar: it is set when a touch starts and cleared when
 * it stops, and progress changes themselves are ignored.
 */
package radio.player;

import android.widget.SeekBar;

public class SeekBarTouchListener implements SeekBar.OnSeekBarChangeListener {

    public boolean isTracking;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public boolean isTracking() {
        return isTracking;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTracking = false;
    }
}
