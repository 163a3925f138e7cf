// Stand-in for Realm's class io.realm.RealmConfiguration: a plain JVM replacement, because
// Realm's native library is Android-only. It names the realm file under the app's files folder.
package io.realm;

import java.io.File;

public class RealmConfiguration {
  final File file;

  private RealmConfiguration(File file) {
    this.file = file;
  }

  public static class Builder {
    private String name = "default.realm";

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    // There is no schema to migrate here.
    public Builder deleteRealmIfMigrationNeeded() {
      return this;
    }

    public RealmConfiguration build() {
      if (Realm.filesDir == null) throw new IllegalStateException("Call Realm.init(Context) first");
      return new RealmConfiguration(new File(Realm.filesDir, name));
    }
  }
}
