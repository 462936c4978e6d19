// Stand-in for Firebase Storage (not served): files are kept under the app's files dir
// (files/firebase-storage/<path>), and a download URL is the file:// URI of the kept copy.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The reference of a download URL this stand-in gave out (a file:// URI under its folder). */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        final Uri uri = Uri.parse(fullUrl);
        final String root = rootDir().getAbsolutePath() + "/";
        final String path = uri.getPath();
        if (!"file".equals(uri.getScheme()) || path == null || !path.startsWith(root) || path.length() == root.length()) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        return new StorageReference(this, path.substring(root.length()));
    }

    File rootDir() {
        return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
    }
}
