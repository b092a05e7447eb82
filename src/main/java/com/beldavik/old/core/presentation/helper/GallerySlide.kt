/*
 * Describes a parcelable slide with an optional image URI, title and message. createSlides turns a
 * non-null URI into one Avatar slide, passing that URI as both arguments, and turns null into an
 * empty array.
 */
package com.beldavik.old.core.presentation.helper

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.beldavik.old.core.data.local.model.Avatar

@Keep
interface GallerySlide : Parcelable {
    val imageUrl: Uri?
    val title: String?
    val message: String?

    companion object {
        fun createSlides(imageUri: Uri?): Array<GallerySlide> =
            if (imageUri != null) {
                arrayOf(Avatar(imageUri, imageUri))
            } else {
                emptyArray()
            }
    }
}
