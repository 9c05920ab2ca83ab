/*
 * Base ViewModel giving subclasses a JSON media type with UTF-8 charset, which they may override.
 */
package com.synoza.driverapp.ui.abstracts

import androidx.lifecycle.ViewModel
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

open class BaseViewModel(): ViewModel() {
    open val mediaType : MediaType = "application/json; charset=utf-8".toMediaType()

}
