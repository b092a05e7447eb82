/*
 * Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo:
 * android-image-cropper, not served here). It takes the image it was given (the Uri under
 * "CROP_IMAGE_EXTRA_SOURCE" in the "CROP_IMAGE_EXTRA_BUNDLE" extra) or, without one, lets the user
 * pick an image, crops it as the real activity's initial frame does with the options under
 * "CROP_IMAGE_EXTRA_OPTIONS" (a fixed aspect ratio takes the centred square; the result is scaled to
 * fit inside the requested size), writes it as a JPEG into the app's cache and returns that file as a
 * CropImage.ActivityResult. It shows no frame to move. As in the real cropper, an oval shape only
 * shapes the frame: the result stays rectangular.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int REQUEST_PICK = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri given = extras == null ? null : extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (savedInstanceState == null && given != null) {
            onActivityResult(REQUEST_PICK, RESULT_OK, new Intent().setData(given));
        } else if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = data == null ? null : data.getData();
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        CropImageOptions options = extras == null ? null : extras.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(output)) {
            Bitmap picked = in == null ? null : BitmapFactory.decodeStream(in);
            if (picked == null) {
                throw new IOException("No image in " + source);
            }
            crop(picked, options == null ? new CropImageOptions() : options).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(output)));
        setResult(RESULT_OK, result);
        finish();
    }

    /** The centred frame (square with a fixed aspect ratio), scaled down to fit inside the requested size. */
    private static Bitmap crop(Bitmap picked, CropImageOptions options) throws IOException {
        int width = picked.getWidth();
        int height = picked.getHeight();
        if (options.fixAspectRatio) {
            width = height = Math.min(width, height);
        }
        if (width < options.minCropResultWidth || height < options.minCropResultHeight) {
            throw new IOException("Image smaller than the least crop, " + width + "x" + height);
        }
        Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2, (picked.getHeight() - height) / 2, width, height);
        if (options.outputRequestSizeOptions != CropImageView.RequestSizeOptions.RESIZE_INSIDE
                || (width <= options.outputRequestWidth && height <= options.outputRequestHeight)) {
            return cropped;
        }
        float scale = Math.min(options.outputRequestWidth / (float) width, options.outputRequestHeight / (float) height);
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
