/*
 * Stand-in for Android-Image-Cropper's CropImageOptions (com.theartofdev.edmodo:
 * android-image-cropper, not served here): the options the app hands the cropper (passed in the
 * intent, so Parcelable), with the fields the app sets and their check, read by the stand-in
 * CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the seven options the app sets, with the real defaults of a 40-pixel least result
 * and no resizing; the real options have many more fields, all written to the parcel.
 */
public class CropImageOptions implements Parcelable {

    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public boolean fixAspectRatio;
    public int minCropResultWidth = 40;
    public int minCropResultHeight = 40;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        fixAspectRatio = in.readByte() != 0;
        minCropResultWidth = in.readInt();
        minCropResultHeight = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        outputRequestSizeOptions = CropImageView.RequestSizeOptions.values()[in.readInt()];
    }

    /** Throws when an option is out of range, as the real options do. */
    public void validate() {
        // Only these four sizes are checked; the real validate also rejects other bad values, such
        // as a largest result smaller than the least one.
        if (minCropResultWidth < 0) throw new IllegalArgumentException("Cannot set min crop result width value to a number < 0");
        if (minCropResultHeight < 0) throw new IllegalArgumentException("Cannot set min crop result height value to a number < 0");
        if (outputRequestWidth < 0) throw new IllegalArgumentException("Cannot set request width value to a number < 0");
        if (outputRequestHeight < 0) throw new IllegalArgumentException("Cannot set request height value to a number < 0");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cropShape.ordinal());
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(minCropResultWidth);
        dest.writeInt(minCropResultHeight);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(outputRequestSizeOptions.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
