/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
 * not served here). Only the option values the app sets on CropImageOptions.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** The shape of the crop window. */
    public enum CropShape { RECTANGLE, OVAL }

    /** How the cropped image is sized to the requested output width and height. */
    public enum RequestSizeOptions { NONE, RESIZE_INSIDE }
}
