/*
 * Runs Google sign-in only while a network is connected and hands any returned account to the
 * callback; an offline call or a null result does nothing.
 */
package com.renralin.mvvm.main.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.renralin.helpers.NetworkHelper

class GoogleAuthDelegate(
    private val context: Context,
    private val googleServerId: String,
    private val networkHelper: NetworkHelper,
    private val onGoogleAuthCallback: (GoogleSignInAccount) -> Unit
) {

    fun signIn() {
        if (!networkHelper.isNetworkConnected()) return
        GoogleSignIn.signIn(context, googleServerId)?.let(onGoogleAuthCallback)
    }
}
