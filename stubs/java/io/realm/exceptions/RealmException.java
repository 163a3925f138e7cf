// Stand-in for Realm's class io.realm.exceptions.RealmException: a plain JVM replacement,
// because Realm's native library is Android-only.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
  public RealmException(String message, Throwable cause) {
    super(message, cause);
  }
}
