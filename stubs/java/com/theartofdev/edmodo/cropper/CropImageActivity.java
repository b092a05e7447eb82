/*
 * Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo:
 * android-image-cropper, not served here). It takes the image it was given (the Uri under
 * "CROP_IMAGE_EXTRA_SOURCE" in the "CROP_IMAGE_EXTRA_BUNDLE" extra) or, without one, lets the user
 * pick an image, copies it into the app's cache and returns that file as a CropImage.ActivityResult,
 * as the real activity returns its cropped file. It shows no crop frame: the image is kept whole (the
 * app shows avatars in a circle anyway).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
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
        File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(output)) {
            if (in == null) {
                throw new IOException("No data for " + source);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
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
}
