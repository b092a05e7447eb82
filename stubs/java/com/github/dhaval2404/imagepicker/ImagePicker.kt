/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry
 * serves. Only the members the app calls: start() opens the system's image chooser for a result.
 * The app hands the picked image to its cropper itself, so crop() and cropOval() add nothing here.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    class Builder(private val activity: Activity) {
        fun crop(): Builder = this

        fun cropOval(): Builder = this

        fun start() {
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404

        fun with(activity: Activity) = Builder(activity)
    }
}
