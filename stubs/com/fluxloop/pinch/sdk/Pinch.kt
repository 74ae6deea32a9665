// Stand-in for the Pinch SDK: keeps its state and writes what it would send to the log under the tag Pinch.
package com.fluxloop.pinch.sdk

import android.util.Log
import java.security.MessageDigest

object Pinch {

    enum class Provider { LOCATION, BLUETOOTH }

    enum class Consent { SURVEYS }

    var started = false

    var messagingId = ""

    fun start(vararg providers: Provider) {
        started = true
    }

    fun stop() {
        started = false
    }

    fun addCustomEvent(name: String, json: String) = Log.i("Pinch", "event $name: $json")

    fun setMetadata(key: String, json: String) = Log.i("Pinch", "metadata $key: $json")

    fun getPrivacyDashboard(consent: Consent) = "pinch://privacy/${consent.name}/" +
        MessageDigest.getInstance("SHA-256").digest(messagingId.toByteArray()).joinToString("") { "%02x".format(it) }
}
