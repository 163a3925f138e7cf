// Stand-in for Realm's interface io.realm.internal.RealmObjectProxy: a plain JVM replacement,
// because Realm's native library is Android-only. No class implements it here.
package io.realm.internal;

public interface RealmObjectProxy {
  void realm$injectObjectContext();
}
