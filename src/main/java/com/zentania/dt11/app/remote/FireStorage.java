package com.zentania.dt11.app.remote;

import com.google.firebase.storage.j_2;

public class FireStorage {

    private static FireStorage instance;

    /**
     * This keeps no state. Each getter rebuilds its reference from the root.
     */
    public static FireStorage getInstance() {
        if (instance == null) {
            instance = new FireStorage();
        }
        return instance;
    }

    public j_2 getRootRef() {
        return com.google.firebase.storage.d_2.d().j();
    }

    public j_2 getMatchImagesRef() {
        // The path is images/match under the storage root. Screenshots go under
        // images/screenshots.
        return getRootRef().e("images").e("match");
    }

    public j_2 getScreenshotsRef() {
        return getRootRef().e("images").e("screenshots");
    }


}
