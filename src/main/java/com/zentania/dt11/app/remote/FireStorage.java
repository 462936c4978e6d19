/*
 * Supplies Firebase Storage references through a lazily created singleton; each call builds a
 * fresh reference from the default storage root, with match images under images/match and
 * screenshots under images/screenshots.
 */
package com.zentania.dt11.app.remote;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class FireStorage {

    private static FireStorage instance;

    public static FireStorage getInstance() {
        if (instance == null) {
            instance = new FireStorage();
        }
        return instance;
    }

    public StorageReference getRootRef() {
        return FirebaseStorage.getInstance().getReference();
    }

    public StorageReference getMatchImagesRef() {
        return getRootRef().child("images").child("match");
    }

    public StorageReference getScreenshotsRef() {
        return getRootRef().child("images").child("screenshots");
    }


}
