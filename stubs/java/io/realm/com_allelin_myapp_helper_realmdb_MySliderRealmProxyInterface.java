// Stand-in for Realm's generated interface of this name (io.realm), a plain JVM replacement
// because Realm's native library is Android-only; it lists the model's accessors.
package io.realm;

public interface com_allelin_myapp_helper_realmdb_MySliderRealmProxyInterface {
  String realmGet$imagepath_slider(); void realmSet$imagepath_slider(String v);
}
