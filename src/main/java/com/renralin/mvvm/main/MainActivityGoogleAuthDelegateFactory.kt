/*
 * Supplies MainActivity's lazy initializer. It wires a GoogleAuthDelegate with the activity as its
 * context, the activity's network helper, the remote-config app id and a callback bound to the
 * same activity.
 */
package com.renralin.mvvm.main

import com.renralin.mvvm.main.auth.GoogleAuthDelegate

internal class MainActivityGoogleAuthDelegateFactory(private val activity: MainActivity) :
    () -> GoogleAuthDelegate {
    /**
     * Each call builds a new GoogleAuthDelegate, reading googleAppId from remote config at that
     * moment.
     */
    override fun invoke() = GoogleAuthDelegate(
        context = activity,
        googleServerId = activity.remoteConfigHelper.getConfig().googleAppId,
        networkHelper = activity.networkHelper,
        onGoogleAuthCallback = MainActivityGoogleAuthCallback(
            activity
        )
    )
}
