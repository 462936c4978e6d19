/*
 * Pairs a user uid with a clap count, defaulting to empty and zero.
 */
package com.zentania.dt11.app.models

import app.model.BaseObservableModel

class ModelUserClap : BaseObservableModel() {
    var uid: String = ""
    var count: Int = 0
}
