/*
 * Forwards each possible result point that ZXing reports during decoding to a ViewfinderView
 * through addPossibleResultPoint.
 */
package app.capture.viewfinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.velrevex.lib.zxing.view.ViewfinderView;

public final class ResultPointForwarder implements ResultPointCallback {

    private final ViewfinderView viewfinder;

    public ResultPointForwarder(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }
}
