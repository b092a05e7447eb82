/*
 * Holds an upload target read from JSON: a URL plus policy, key, X-Amz signing fields, ACL,
 * content type and success status. Each field maps from its exact JSON name and defaults to an
 * empty string when absent.
 */
package com.beldavik.old.core.presentation.helper

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FileUploadMetadata(
    @Json(name = "url") val url: String = "",
    @Json(name = "policy") val policy: String = "",
    @Json(name = "key") val key: String = "",
    @Json(name = "X-Amz-Algorithm") val xAmzAlgorithm: String = "",
    @Json(name = "X-Amz-Credential") val xAmzCredential: String = "",
    @Json(name = "X-Amz-Date") val xAmzDate: String = "",
    @Json(name = "X-Amz-Signature") val xAmzSignature: String = "",
    @Json(name = "acl") val acl: String = "",
    @Json(name = "Content-Type") val contentType: String = "",
    @Json(name = "success_action_status") val successActionStatus: String = ""
)
