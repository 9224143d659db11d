/*
 * Tracks view hash codes, and removing a fragment drops its view's hash from both keys and the
 * inherited sparse array.
 */
package app.fragment.viewstore;

import androidx.fragment.app.Fragment;

import app.fragment.store.SparseObjectStore;

import java.util.List;

public class FragmentViewStore extends SparseObjectStore {

  public List <Integer> keys;

  public final int hashOf(Object object) {
    return object == null ? -1 : object.hashCode();
  }

  public void removeFragment(Fragment fragment) {
    // Boxing to Integer makes keys.remove match by value, not by index; a null view gives -1.
    Integer hashCode = hashOf(fragment.getView());
    keys.remove(hashCode);
    removeKey(hashCode);
  }
}
