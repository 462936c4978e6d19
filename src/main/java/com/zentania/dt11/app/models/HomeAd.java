/*
 * Describes one home-screen ad as read from Firestore by RemoteSync.fetchHomeAds, which converts
 * each ad document with toObjects and stores the resulting list in PrefsManager.
 */
package com.zentania.dt11.app.models;

import com.google.firebase.firestore.Exclude;
import com.google.gson.annotations.SerializedName;

import app.model.BaseObservableModel;

import java.io.Serializable;

public class HomeAd extends BaseObservableModel implements Serializable {

    private String image, adUrl, id;

    /**
     * The active-ads query sorts on this field highest first, so a larger value places an ad
     * earlier in the fetched list.
     */
    @SerializedName("priority")
    private int priority;
    /**
     * queryActiveHomeAds returns only ads whose active field is true.
     */
    @SerializedName("active")
    private boolean active;
    /**
     * Unlike the other fields, isAdmin carries Exclude rather than a SerializedName, on both the
     * field and its getter.
     */
    @Exclude
    private boolean isAdmin;


    public String getAdUrl() {
        return adUrl;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPriority() {
        return priority;
    }


    public boolean isActive() {
        return active;
    }


    /**
     * Firestore skips this property when mapping documents, so its value comes only from setAdmin
     * on the local object.
     */
    @Exclude
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only this setter notifies observers, so bound views refresh when the image changes but not
     * when any other field changes.
     */
    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(41);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
