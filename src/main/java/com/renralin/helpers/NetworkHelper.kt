/*
 * Reports online when ConnectivityManager has any active network; a missing service counts as
 * offline.
 */
package com.renralin.helpers

import android.content.Context
import android.net.ConnectivityManager

class NetworkHelper(private val context: Context) {

    fun isNetworkConnected() =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetwork != null
}
