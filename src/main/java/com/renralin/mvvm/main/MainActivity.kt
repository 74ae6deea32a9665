/*
 * Entry activity that initializes PureHelper state on creation and runs Google sign-in through a
 * lazily built delegate.
 */
package com.renralin.mvvm.main

import android.os.Bundle
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import dagger.android.DaggerActivity
import javax.inject.Inject

class MainActivity : DaggerActivity() {

    @Inject lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject lateinit var networkHelper: NetworkHelper

    @Inject lateinit var pureHelper: PureHelper

    @Inject lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Built once, at the first signInWithGoogle, so googleAppId is read then and not when the
     * activity is created.
     */
    private val googleAuthDelegate by lazy(MainActivityGoogleAuthDelegateFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injects the fields during this call, so pureHelper is usable only after it.
        super.onCreate(savedInstanceState)
        pureHelper.initState()
    }

    fun signInWithGoogle() = googleAuthDelegate.signIn()
}
