/*
 * Reads a fresh Config from the remote_config preferences on each call; missing keys mean pure is
 * off and the app id is empty.
 */
package com.renralin.helpers

import android.content.Context

class RemoteConfigHelper(context: Context) {

    private val preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    fun getConfig() = Config(
        preferences.getBoolean("enable_pure", false),
        preferences.getString("google_app_id", "")!!
    )

    class Config(val isEnablePure: Boolean, val googleAppId: String)
}
