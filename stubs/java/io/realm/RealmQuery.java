// Stand-in for Realm's class io.realm.RealmQuery: a plain JVM replacement, because Realm's
// native library is Android-only. Its one condition compares a field read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.*;

public class RealmQuery<E extends RealmObject> {
  private final Realm realm;
  private final Class<E> clazz;
  private Field field;
  private Object value;
  private Case casing;

  RealmQuery(Realm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
  }

  public RealmQuery<E> equalTo(String field, String value) {
    return equalTo(field, value, Case.SENSITIVE);
  }

  public RealmQuery<E> equalTo(String field, String value, Case casing) {
    return set(field, value, casing);
  }

  public RealmQuery<E> equalTo(String field, long value) {
    return set(field, value, Case.SENSITIVE);
  }

  private RealmQuery<E> set(String name, Object value, Case casing) {
    try {
      field = clazz.getDeclaredField(name);
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException("Invalid field name: " + name);
    }
    field.setAccessible(true);
    this.value = value;
    this.casing = casing;
    return this;
  }

  private boolean matches(Object o) throws IllegalAccessException {
    if (field == null) return true;
    Object have = field.get(o);
    if (value instanceof Long) return have instanceof Number && ((Number) have).longValue() == (Long) value;
    if (have == null || value == null) return have == value;
    return casing == Case.INSENSITIVE ? ((String) value).equalsIgnoreCase(have.toString()) : value.equals(have);
  }

  @SuppressWarnings("unchecked")
  public RealmResults<E> findAll() {
    List<E> out = new ArrayList<>();
    synchronized (realm.store) {
      try {
        for (RealmObject o : realm.store) {
          if (o.getClass() == clazz && matches(o)) out.add((E) o);
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return new RealmResults<>(realm.store, out);
  }

  public E findFirst() {
    List<E> all = findAll();
    return all.isEmpty() ? null : all.get(0);
  }

  public long count() {
    return findAll().size();
  }
}
