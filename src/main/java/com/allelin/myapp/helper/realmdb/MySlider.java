/*
 * Holds one image path string as a Realm model. Its constructors inject the proxy context, and
 * reads and writes go through overridable realmGet$/realmSet$ methods.
 */
package com.allelin.myapp.helper.realmdb;

import io.realm.RealmObject;
import io.realm.com_allelin_myapp_helper_realmdb_MySliderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MySlider extends RealmObject implements com_allelin_myapp_helper_realmdb_MySliderRealmProxyInterface {

    public MySlider() {
        // a managed Realm proxy needs its object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * No public setter exists, so the value is set here or by calling realmSet$ directly.
     */
    public MySlider(String imagepath_slider) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$imagepath_slider(imagepath_slider);
    }

    public String getImagepath_slider() {
        return realmGet$imagepath_slider();
    }

    /**
     * Defaults to null when built with the no-argument constructor.
     */
    private String imagepath_slider;

    @Override
    public String realmGet$imagepath_slider() {
        return imagepath_slider;
    }

    @Override
    public void realmSet$imagepath_slider(String imagepath_slider) {
        this.imagepath_slider = imagepath_slider;
    }
}
