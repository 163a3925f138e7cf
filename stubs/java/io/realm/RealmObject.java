// Stand-in for Realm's class io.realm.RealmObject: a plain JVM replacement, because Realm's
// native library is Android-only. A copy stored by Realm.copyToRealm is managed.
package io.realm;

public abstract class RealmObject {
  transient volatile boolean managed;

  public boolean isManaged() {
    return managed;
  }
}
