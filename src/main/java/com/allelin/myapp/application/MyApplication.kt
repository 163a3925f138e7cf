/*
 * Initialises Realm at process start and makes one named database configuration the default for
 * later Realm calls.
 */
package com.allelin.myapp.application

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
        val realmConfiguration = RealmConfiguration.Builder()
            .name("mylifeadvisor.realm")
            .deleteRealmIfMigrationNeeded()
            .build()
        // Opening once here applies any schema-mismatch deletion before other code uses Realm.
        Realm.getInstance(realmConfiguration).close()
        Realm.setDefaultConfiguration(realmConfiguration)
    }
}
