/*
 * Provides a text getter for EditText and a debounce wrapper that runs a callback once input
 * pauses.
 */
package com.synoza.driverapp.extensions

import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun EditText.value(): String {
    return text.toString()
}


/**
 * Each call cancels the pending job and starts one that waits waitMs; with 300, calls at 0, 100
 * and 250 ms give one run, using the third argument, at 550 ms.
 */
fun <T> debounce(
    waitMs: Long = 300L,
    scope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda, so every debounce call keeps its own pending job.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}
