package com.beldavik.old.core.data.local.model

import com.squareup.moshi.Json

/**
 * A device registered for push messages (POST devices); only its id is kept, to delete the
 * session of this device on logout.
 */
data class Device(@Json(name = "id") var id: String? = null)
