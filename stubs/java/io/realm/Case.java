// Stand-in for Realm's enum io.realm.Case: a plain JVM replacement, because Realm's native
// library is Android-only.
package io.realm;

public enum Case {
  SENSITIVE, INSENSITIVE
}
