// Stand-in for Realm's class io.realm.Realm: a plain JVM replacement, because Realm's native
// library is Android-only. Objects live in memory, one synchronized list per realm file.
package io.realm;

import android.content.Context;
import io.realm.exceptions.RealmException;
import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;

public class Realm implements Closeable {
  private static final Map<String, List<RealmObject>> STORES = new HashMap<>();
  static volatile File filesDir;
  private static volatile RealmConfiguration defaultConfig;
  final List<RealmObject> store;

  private Realm(List<RealmObject> store) {
    this.store = store;
  }

  public interface Transaction {
    void execute(Realm realm);
  }

  public static void init(Context context) {
    filesDir = context.getFilesDir();
  }

  public static void setDefaultConfiguration(RealmConfiguration config) {
    defaultConfig = config;
  }

  public static Realm getDefaultInstance() {
    if (defaultConfig == null) throw new IllegalStateException("No default configuration");
    return getInstance(defaultConfig);
  }

  public static Realm getInstance(RealmConfiguration config) {
    synchronized (STORES) {
      String key = config.file.getAbsolutePath();
      if (!STORES.containsKey(key)) STORES.put(key, new ArrayList<RealmObject>());
      return new Realm(STORES.get(key));
    }
  }

  // Nothing to release, and transactions are not enforced: writes apply at once.
  @Override
  public void close() {}

  public void beginTransaction() {}

  public void commitTransaction() {}

  public void cancelTransaction() {}

  public void executeTransaction(Transaction transaction) {
    transaction.execute(this);
  }

  public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<>(this, clazz);
  }

  // Stores and returns a managed copy (linked objects too); the argument stays unmanaged.
  @SuppressWarnings("unchecked")
  public <E extends RealmObject> E copyToRealm(E object) {
    if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
    if (object.managed) return object;
    try {
      E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
      for (Class<?> k = object.getClass(); k != RealmObject.class; k = k.getSuperclass()) {
        for (Field f : k.getDeclaredFields()) {
          if (Modifier.isStatic(f.getModifiers())) continue;
          f.setAccessible(true);
          Object v = f.get(object);
          if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object o : (RealmList<?>) v) {
              list.add(o instanceof RealmObject ? copyToRealm((RealmObject) o) : o);
            }
            list.managed = true;
            v = list;
          }
          f.set(copy, v);
        }
      }
      copy.managed = true;
      synchronized (store) {
        store.add(copy);
      }
      return copy;
    } catch (ReflectiveOperationException e) {
      throw new RealmException("Could not copy " + object.getClass().getName(), e);
    }
  }
}
