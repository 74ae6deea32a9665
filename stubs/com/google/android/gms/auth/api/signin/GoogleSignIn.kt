// Stand-in for Google Sign-In: signs in the device's first Google account, with no Google service behind it.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.content.Context

class GoogleSignInAccount(val id: String, val displayName: String)

object GoogleSignIn {

    /**
     * Public GoogleSignIn lacks this; sign-in uses GoogleSignInClient intents.
     */
    fun signIn(context: Context, serverClientId: String): GoogleSignInAccount? {
        if (serverClientId.isEmpty()) return null
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull() ?: return null
        return GoogleSignInAccount(account.name, account.name.substringBefore('@'))
    }
}
