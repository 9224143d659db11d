/*
 * Contract for hosts that report focus-widget changes to a registered listener.
 */
package app.ui.focus;

public interface FocusWidgetHost {

  interface FocusWidgetListener {
    void onFocusWidgetChanged();
  }

  void setFocusWidgetListener(FocusWidgetListener listener);

}
