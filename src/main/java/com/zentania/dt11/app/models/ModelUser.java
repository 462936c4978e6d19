/*
 * Holds one user account as read from prod/users/accounts; RemoteSync.fetchUserData converts the
 * document with toObject and stores it in PrefsManager, from which the FCM service and the
 * file-name builder read the uid.
 */
package com.zentania.dt11.app.models;

import com.google.gson.annotations.SerializedName;

public class ModelUser {

    /**
     * The uid is the Firestore document id of the account and is embedded in uploaded image file
     * names, so an empty value makes FilePathResolver refuse to build a name.
     */
    @SerializedName("uid")
    private String uid;
    /**
     * updateFcmToken merges a map under the key fcmToken, the same name as this field, so the next
     * user fetch brings the new token back in.
     */
    @SerializedName("fcmToken")
    private String fcmToken;
    @SerializedName("email")
    private String email;
    /**
     * blocked and the fields on the next lines carry no SerializedName annotation, unlike the fields
     * around them.
     */
    private boolean blocked;
    @SerializedName("androidId")
    private String androidId;
    /**
     * These six fields share one declaration and are all strings; any that the document lacks stay
     * null.
     */
    private String name, number, thisWeek, thisMonth, profilePic, today;
    /**
     * A primitive long, so it reads as 0 rather than null when the document has no such value.
     */
    @SerializedName("subscriptionEndDate")
    private long subscriptionEndDate;

    public String getAndroidId() {
        return androidId;
    }

    public String getEmail() {
        return email;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public long getSubscriptionEndDate() {
        return subscriptionEndDate;
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public String getThisWeek() {
        return thisWeek;
    }

    public String getToday() {
        return today;
    }

    public String getUid() {
        return uid;
    }
    public boolean isBlocked() {
        return blocked;
    }
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
    public void setSubscriptionEndDate(long subscriptionEndDate) {
        this.subscriptionEndDate = subscriptionEndDate;
    }
    public void setThisMonth(String thisMonth) {
        this.thisMonth = thisMonth;
    }
    public void setThisWeek(String thisWeek) {
        this.thisWeek = thisWeek;
    }
    public void setToday(String today) {
        this.today = today;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
}
