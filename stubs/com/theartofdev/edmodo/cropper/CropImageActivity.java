// Stand-in for Android-Image-Cropper's crop screen (not served): asks the system for an image
// (ACTION_GET_CONTENT, image/*) unless one was given, copies it into a file in the cache dir and
// returns RESULT_OK with that file:// URI; a failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
// with the error, and backing out returns RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A restored instance starts nothing and waits for the pending pick result, while a given source
 * is copied at once. The copy's extension comes from the content type, else the URI, else jpg, and
 * a failed copy deletes its partial temp file before the error is returned. No crop window is
 * shown and no cropping is done, unlike the library's screen.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        final Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source != null) {
            finishWith(source);
            return;
        }
        final Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            finishWithError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            finishWith(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void finishWith(Uri source) {
        final File copy;
        try {
            copy = copyToCache(source);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, Uri.fromFile(copy)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }

    /** The image's own type names the extension of the copy (jpg when it cannot be told). */
    private File copyToCache(Uri source) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(source));
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(source.toString());
        }
        if (extension == null || extension.isEmpty()) {
            extension = "jpg";
        }
        final File copy = File.createTempFile("cropped", "." + extension, getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            final byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            copy.delete();
            throw e;
        }
        return copy;
    }
}
