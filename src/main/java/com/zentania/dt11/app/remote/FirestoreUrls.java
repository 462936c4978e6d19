/*
 * Builds the Firestore paths used by the app, all beneath the top-level prod collection, through a
 * lazily created singleton. The methods chain on each other: getMatchRef feeds the contest-code
 * and screenshot paths, and getSettingsRef feeds the home ads.
 */
package com.zentania.dt11.app.remote;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class FirestoreUrls {

    private static FirestoreUrls instance;

    public static FirestoreUrls getInstance() {
        if (instance == null) {
            instance = new FirestoreUrls();
        }
        return instance;
    }


    /**
     * Resolves to prod/users/accounts; RemoteSync reads user documents and merges tokens here by
     * uid.
     */
    public CollectionReference getUsersRef() {
        return getProdRoot()
                .document("users")
                .collection("accounts");
    }

    public CollectionReference getProdRoot() {
        return FirebaseFirestore.getInstance()
                .collection("prod");
    }

    /**
     * Example: matchName m1 and contestDocId c1 give prod/m1/match/c1/contest_codes.
     */
    public CollectionReference getContestCodesRef(String matchName, String contestDocId) {
        return getMatchRef(matchName)
                .document(contestDocId)
                .collection("contest_codes");
    }

    public CollectionReference getArticlesRef() {
        return getProdRoot()
                .document("help_feedback")
                .collection("articles");
    }

    public CollectionReference getHomeAdsRef() {
        return getSettingsRef()
                .collection("home_ads");
    }

    /**
     * Keeps only ads with active true, highest priority first; these field names must match the
     * ones HomeAd is mapped from.
     */
    public Query queryActiveHomeAds() {
        return getHomeAdsRef()
                .whereEqualTo("active", true)
                .orderBy("priority", Query.Direction.DESCENDING);
    }


    public CollectionReference getMatchRef(String matchName) {
        return getProdRoot()
                .document(matchName)
                .collection("match");
    }


    /**
     * Resolves to prod/news/update.
     */
    public CollectionReference getUpdatesRef() {
        return getProdRoot()
                .document("news")
                .collection("update");
    }

    public CollectionReference getScreenshotsRef(String matchName, String contestDocId) {
        return getMatchRef(matchName)
                .document(contestDocId)
                .collection("screenshots");
    }


    /**
     * Keeps only screenshot documents whose packageName field equals net.mobtown.team11, so
     * entries saved with any other packageName in the same contest are left out.
     */
    public Query queryScreenshots(String matchName, String contestDocId) {
        return getScreenshotsRef(matchName, contestDocId)
                .whereEqualTo("packageName", "net.mobtown.team11");
    }


    /**
     * This returns a DocumentReference, not a CollectionReference. getHomeAdsRef builds home_ads
     * beneath it.
     */
    public DocumentReference getSettingsRef() {
        return getProdRoot().document("settings_team11_two");
    }


    /**
     * This returns the same type as getSettingsRef: the document docName directly under prod.
     */
    public DocumentReference getProdDocument(String docName) {
        return getProdRoot().document(docName);
    }


}
