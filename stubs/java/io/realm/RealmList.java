// Stand-in for Realm's class io.realm.RealmList: a plain JVM replacement, because Realm's
// native library is Android-only. A list made by Realm.copyToRealm is managed.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
  transient boolean managed;

  public boolean isManaged() {
    return managed;
  }
}
