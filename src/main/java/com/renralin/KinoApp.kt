/*
 * Builds the Dagger app component with this application as its seed, so Android member injection
 * works throughout the app.
 */
package com.renralin

import com.renralin.di.app.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class KinoApp : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)
}
