// Stand-in for Realm's class io.realm.RealmResults: a plain JVM replacement, because Realm's
// native library is Android-only. It is a snapshot of the matches, in insertion order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
  private final List<RealmObject> store;

  RealmResults(List<RealmObject> store, List<E> matches) {
    super(matches);
    this.store = store;
  }

  // Removes these objects from the realm; false when there was nothing to remove.
  public boolean deleteAllFromRealm() {
    boolean removed = false;
    synchronized (store) {
      for (E e : this) removed |= store.remove(e);
    }
    clear();
    return removed;
  }
}
