/*
 * Holds a JWT, room name and URL read from the JSON keys token_jwt, room_name and url.
 */
package com.beldavik.bridge.data.remote.adapters.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimpStreaming(
	@Json(name = "token_jwt")
	val tokenJWT: String,
	@Json(name = "room_name")
	val roomName: String,
	val url: String)
