/*
 * Observable holder of an id plus nullable title and body, without logic.
 */
package com.zentania.dt11.app.models

import app.model.BaseObservableModel

class ModelPointHistory(
         var id: String,
         var title: String?,
         var body: String?
) : BaseObservableModel()
