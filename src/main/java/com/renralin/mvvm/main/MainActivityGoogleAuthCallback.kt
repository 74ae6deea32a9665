/*
 * Handles a signed-in Google account using the activity's injected helpers.
 */
package com.renralin.mvvm.main

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal class MainActivityGoogleAuthCallback(private val activity: MainActivity) :
    (GoogleSignInAccount) -> Unit {

    override fun invoke(account: GoogleSignInAccount) {
        // The user is saved first so that the metadata sent next includes this user.
        activity.sharedPreferencesHelper.saveUser("google", account.id, account.displayName)
        activity.pureHelper.associateMetadata()
    }
}
