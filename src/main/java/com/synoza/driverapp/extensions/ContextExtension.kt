/*
 * Adds Context shortcuts to start an activity by class, with or without extras, to reset the task
 * and to look up a string resource by its name.
 */
package com.synoza.driverapp.extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Locale

fun Context.present(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

fun Context.present(clazz: Class<*>, bundle: Bundle) {
    startActivity(Intent(this, clazz).apply { putExtras(bundle) })
}

/**
 * CLEAR_TASK works only with NEW_TASK; together they remove every activity in the task before cls
 * starts, so Back cannot return to them.
 */
fun Context.clearStackTo(cls: Class<*>?) {
    startActivity(Intent(this, cls).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })
}

/**
 * The name is lowercased first, so "Error_Msg" finds error_msg; an unmatched name gives identifier
 * 0, and getString then throws Resources.NotFoundException.
 */
fun Context.getStringByName(name: String) = getString(resources.getIdentifier(name.lowercase(Locale.getDefault()), "string", packageName))
