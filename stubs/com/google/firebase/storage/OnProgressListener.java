// Stand-in for Firebase Storage (not served): told of the progress of an upload.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
