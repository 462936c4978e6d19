/*
 * Base type for models that are both data-binding observables and Serializable.
 */
package app.model

import androidx.databinding.BaseObservable
import java.io.Serializable

open class BaseObservableModel : BaseObservable(), Serializable
