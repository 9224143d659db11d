/*
 * Deletes a key from store only when it maps to a non-null value; store must be assigned first.
 */
package app.fragment.store;

import android.util.SparseArray;

public class SparseObjectStore {

  public SparseArray<Object> store;

  public void removeKey(int hashCode) {
    if (store.get(hashCode) != null) {
      store.delete(hashCode);
    }
  }

}
