/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry
 * serves. Only the members the app calls: start() opens the system's image chooser for a result;
 * crop options are kept but no cropping is done here.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    class Builder(private val activity: Activity) {
        private var crop = false
        private var oval = false

        fun crop(): Builder = apply { crop = true }

        fun cropOval(): Builder = apply { oval = true }

        fun start() {
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404

        fun with(activity: Activity) = Builder(activity)
    }
}
