/*
 * Wraps the private kino preferences. It reads cookies, tokens, flags and the signed-in user, and
 * saves the user in one batched edit.
 */
package com.renralin.helpers

import android.content.Context

class SharedPreferencesHelper(context: Context) {

    private val preferences = context.getSharedPreferences("kino", Context.MODE_PRIVATE)

    /**
     * Cookies are stored as name=value strings. For the stored value mars_token=t,
     * getCookieByName("mars_token") gives t, and a missing name gives null. The = in the prefix
     * keeps "mars" from matching mars_token=t.
     */
    fun getCookieByName(name: String) = preferences.getStringSet("cookies", emptySet())!!
        .firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    fun isPerformanceEnable() = preferences.getBoolean("performance_enable", false)

    fun getFCMToken() = preferences.getString("fcm_token", "")!!

    fun getLoginType() = preferences.getString("login_type", null)

    fun getUserId() = preferences.getString("user_id", null)

    fun getUserName() = preferences.getString("user_name", null)

    /**
     * The three keys are applied in one edit: memory is updated at once and the disk write happens
     * in the background.
     */
    fun saveUser(loginType: String, userId: String, userName: String) = preferences.edit()
        .putString("login_type", loginType)
        .putString("user_id", userId)
        .putString("user_name", userName)
        .apply()
}
