/*
 * Receives all four frame offsets whenever any of them changes.
 */
package focus.info;

public interface OffsetListener {
    void onOffsetChanged(int left, int top, int right, int bottom);
}
