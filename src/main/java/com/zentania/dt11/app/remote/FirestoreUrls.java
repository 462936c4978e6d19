package com.zentania.dt11.app.remote;

import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.h_2;
import com.google.firebase.firestore.n;
import com.google.firebase.firestore.z;

public class FirestoreUrls {

    private static FirestoreUrls instance;

    public static FirestoreUrls getInstance() {
        if (instance == null) {
            instance = new FirestoreUrls();
        }
        return instance;
    }


    public c_2 getUsersRef() {
        return getProdRoot()
                .A("users")
                .c("accounts");
    }

    /**
     * Every reference below hangs off "prod", so changing this string moves all reads and writes.
     */
    public c_2 getProdRoot() {
        return n.g()
                .b("prod");
    }

    /**
     * The path is prod/<matchName>/match/<contestDocId>/contest_codes.
     */
    public c_2 getContestCodesRef(String matchName, String contestDocId) {
        return getMatchRef(matchName)
                .A(contestDocId)
                .c("contest_codes");
    }

    public c_2 getArticlesRef() {
        return getProdRoot()
                .A("help_feedback")
                .c("articles");
    }

    public c_2 getHomeAdsRef() {
        return getSettingsRef()
                .c("home_ads");
    }

    /**
     * Only ads with active true, highest priority first. The field names must match HomeAd's
     * "active" and "priority".
     */
    public z queryActiveHomeAds() {
        return getHomeAdsRef()
                .w("active", true)
                .p("priority", z.a.DESCENDING);
    }


    public c_2 getMatchRef(String matchName) {
        return getProdRoot()
                .A(matchName)
                .c("match");
    }


    public c_2 getUpdatesRef() {
        return getProdRoot()
                .A("news")
                .c("update");
    }

    public c_2 getScreenshotsRef(String matchName, String contestDocId) {
        return getMatchRef(matchName)
                .A(contestDocId)
                .c("screenshots");
    }


    /**
     * Only screenshots whose packageName equals this literal are returned. Others under the same
     * contest are skipped.
     */
    public z queryScreenshots(String matchName, String contestDocId) {
        return getScreenshotsRef(matchName, contestDocId)
                .w("packageName", "net.mobtown.team11");
    }


    /**
     * This returns h_2, not c_2. getHomeAdsRef builds home_ads beneath it.
     */
    public h_2 getSettingsRef() {
        return getProdRoot().A("settings_team11_two");
    }


    /**
     * Despite the name, this returns the same type as getSettingsRef: the child collName directly
     * under prod.
     */
    public h_2 getCollection(String collName) {
        return getProdRoot().A(collName);
    }


}
