/*
 * Team record whose image setter calls notifyPropertyChanged(41) on every assignment, while
 * @Exclude keeps placeholderImage out of Firestore mapping.
 */
package com.zentania.dt11.app.models

import com.google.firebase.firestore.Exclude
import app.model.BaseObservableModel

class ModelTeam : BaseObservableModel() {
    var id: Int = 0
    var name: String? = null

    var image: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }

    @Exclude
    var placeholderImage: Int? = null
}
