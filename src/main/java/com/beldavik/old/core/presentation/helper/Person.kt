/*
 * Declares the name, surname and two avatar URIs that a person-like model exposes, all of them
 * nullable.
 */
package com.beldavik.old.core.presentation.helper

import android.net.Uri
import androidx.annotation.Keep

@Keep
interface Person {
    val name: String?
    val surname: String?
    val avatarUrl: Uri?

    val avatarIcon: Uri?
}
