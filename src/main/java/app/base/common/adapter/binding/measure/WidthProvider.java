/*
 * Something that can report the width of one of its views.
 */
package app.base.common.adapter.binding.measure;

public interface WidthProvider {
    float getViewWidth();
}
