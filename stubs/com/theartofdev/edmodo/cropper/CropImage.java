// Stand-in for Android-Image-Cropper (not served): starts CropImageActivity, which picks an image and
// returns a copy of it (not cropped) as a file:// URI, with the cropper's request and result codes.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "com.theartofdev.edmodo.cropper.standin.SOURCE";
    static final String EXTRA_URI = "com.theartofdev.edmodo.cropper.standin.URI";
    static final String EXTRA_ERROR = "com.theartofdev.edmodo.cropper.standin.ERROR";

    private CropImage() {
    }

    /** The image is picked on the crop screen. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** The image at {@code uri} is used without asking. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result in the data of onActivityResult, or null when there is none (the user backed out). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || !(data.hasExtra(EXTRA_URI) || data.hasExtra(EXTRA_ERROR))) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** No crop window is shown by the stand-in, so the padding has no effect. */
        public ActivityBuilder setInitialCropWindowPaddingRatio(float initialCropWindowPaddingRatio) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra(EXTRA_SOURCE, source),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The file:// URI of the image copy in the cache dir. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
