/*
 * Forwards user identity and movie and ticket events to the Pinch SDK as JSON strings, gated by a
 * remote config flag and stored preferences. initState uses a stored cookie to choose between two
 * paths: set the FCM messaging id and start Pinch, or clear the id and stop Pinch. Starting also
 * pushes user metadata once. Each event method builds a small JSON object and passes it to track,
 * which drops it unless Pinch has started and the flag is on.
 */
package com.renralin.helpers

import android.util.Log
import com.fluxloop.pinch.sdk.Pinch
import java.security.NoSuchAlgorithmException
import org.json.JSONException
import org.json.JSONObject

class PureHelper (
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * Event names passed to Pinch.addCustomEvent; changing this text changes the event name that
     * is sent.
     */
    val USER_OPENED_MOVIE_INFO = "User opened movie info"
    val USER_WATCHED_MOVIE_TRAILER = "User watched movie trailer"
    val USER_SHARED_MOVIE = "User share a movie"
    val USER_RATED_MOVIE = "User rated a movie"
    val USER_MARKED_MOVIE_INTERESTED = "User marked movie as interested"
    val USER_STARTED_TICKET_PURCHASE_FLOW_ON_MOVIE_WITHOUT_COMPLETING =
        "User started ticket purchase without completing"
    val USER_PURCHASED_TICKET_TO_MOVIE_AT_DATE_AND_TIME = "User purchased ticket to a movie at date and time"
    val USER_WROTE_RECOMENDATION_FOR_MOVIE = "User wrote recommendation for movie"

    /**
     * JSON field names used inside the event payloads.
     */
    private val KEY_MOVIE_TITLE = "Title"
    private val KEY_SHOW_ID = "Show Id"
    private val KEY_MOVIE_RATING = "Rating"
    private val DATE_AND_TIME = "Date and Time"

    fun initState() {
        // The cookie only decides the branch; its value is never sent to Pinch.
        val token = sharedPreferencesHelper.getCookieByName("mars_token")
        if (token.isNullOrEmpty()) {
            clearToken()
            stopPure()
        } else {
            updateToken()
            startPure()
        }

    }

    fun startPure() {
        // While isPerformanceEnable returns true, Pinch is not started and no metadata is set.
        if (sharedPreferencesHelper.isPerformanceEnable()) {
            return
        }
        // Guards against a second start, which would also call associateMetadata again.
        if (Pinch.started) return
        Pinch.start(Pinch.Provider.LOCATION, Pinch.Provider.BLUETOOTH)
        associateMetadata()
    }

    fun stopPure() {
        if (!Pinch.started) return
        Pinch.stop()
    }

    fun updateToken() {
        val token = sharedPreferencesHelper.getFCMToken()
        // Writes only a non-empty FCM token that differs from the current messaging id, so an
        // empty stored token leaves the old id in place.
        if (token.isNotEmpty() && Pinch.messagingId != token) {
            Pinch.messagingId = token
        }
    }

    fun clearToken() {
        // Skips the assignment when the id is already cleared.
        if (Pinch.messagingId != "")
            Pinch.messagingId = ""
    }


    private fun track(jsonObject: JSONObject, eventName: String) {
        // Events are dropped without error when the remote flag is off or Pinch has not started,
        // for example before initState has found a cookie.
        if (remoteConfigHelper.getConfig().isEnablePure && Pinch.started) {
            Log.d("Pure", "data: $jsonObject")
            Pinch.addCustomEvent(eventName, jsonObject.toString())
        }
    }

    fun associateMetadata() {
        val jsonObject = JSONObject()
        // A failed put is only logged, so a partially filled object can still be sent.
        try {
            jsonObject.put("userRegisterType", sharedPreferencesHelper.getLoginType())
            jsonObject.put("userId", sharedPreferencesHelper.getUserId())
            jsonObject.put("userName", sharedPreferencesHelper.getUserName())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Unlike track, this does not check Pinch.started; within this class it is called only
        // from startPure, right after Pinch.start.
        if (remoteConfigHelper.getConfig().isEnablePure) Pinch.setMetadata(
            "UserInfo",
            jsonObject.toString()
        )
    }

    fun pinchOpenMovieInfo(movieTitle: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        track(jsonObject, USER_OPENED_MOVIE_INFO)
    }

    fun watchTrailer(movieTitle: String?) {
        // Only this event method returns early on a null or empty title; the others send whatever
        // title they are given.
        if (movieTitle.isNullOrEmpty()) return
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_WATCHED_MOVIE_TRAILER)
    }

    fun pinchShareMovie(movieTitle: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_SHARED_MOVIE)
    }

    fun pinchRatedMovie(movieTitle: String, rating: Float) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
            // For a rating of 4.5f the payload holds both fields, Title and Rating 4.5.
            jsonObject.put(KEY_MOVIE_RATING, rating)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_RATED_MOVIE)
    }

    fun pinchSaveMovieToWatchList(movieTitle: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_MARKED_MOVIE_INTERESTED)
    }

    fun pinchSendComment(movieTitle: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_WROTE_RECOMENDATION_FOR_MOVIE)
    }

    fun pinchStartedTicketPurchased(showId: Int) {
        val jsonObject = JSONObject()
        try {
            // Carries only the show id under the Show Id key, with no movie title.
            jsonObject.put(KEY_SHOW_ID, showId)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_STARTED_TICKET_PURCHASE_FLOW_ON_MOVIE_WITHOUT_COMPLETING)
    }

    fun buyTicket(movieTitle: String, dateAndTime: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
            // The date and time string is stored exactly as passed, without parsing.
            jsonObject.put(DATE_AND_TIME, dateAndTime)
        } catch (ignored: Exception) {}
        track(jsonObject, USER_PURCHASED_TICKET_TO_MOVIE_AT_DATE_AND_TIME)
    }

    companion object {
        /**
         * Declares the checked exceptions for Java callers; the getter calls
         * Pinch.getPrivacyDashboard with survey consent on every read, so nothing is cached.
         */
        @get:Throws(NoSuchAlgorithmException::class, JSONException::class)
        val userDataUrl: String
            get() = Pinch.getPrivacyDashboard(Pinch.Consent.SURVEYS)
    }
}
