/*
 * Lazily created singleton that finds the FragmentViewStore registered under a fragment's activity
 * hash code and tells it to drop that fragment.
 */
package app.fragment.cache;

import android.app.Activity;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.fragment.viewstore.FragmentViewStore;

public final class FragmentCleaner {

  public static FragmentCleaner instance;

  /**
   * Keyed by getActivityKey. Nothing in this class adds entries, so removeFragment acts only on
   * stores put here elsewhere.
   */
  public SparseArray<FragmentViewStore> helpers = new SparseArray<>();

  public static FragmentCleaner getInstance() {
    if (instance == null) {
      instance = new FragmentCleaner();
    }
    return instance;
  }

  public final int getActivityKey(Activity activity) {
    return activity.hashCode();
  }

  public void removeFragment(Fragment fragment) {
    // A detached fragment has no activity to key on, so the call does nothing.
    if (fragment.getActivity() == null) {
      return;
    }
    FragmentViewStore fragmentViewStore = helpers.get(getActivityKey(fragment.getActivity()));
    if (fragmentViewStore != null) {
      fragmentViewStore.removeFragment(fragment);
    }
  }
}
