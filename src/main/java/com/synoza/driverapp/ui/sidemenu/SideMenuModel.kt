/*
 * Holds one menu entry: an icon resource id, a read-only title and an optional activity class to
 * open.
 */
package com.synoza.driverapp.ui.sidemenu

class SideMenuModel(var resid: Int, title: String, classToOpen:Class<*>?) {

    private val title: String
    val classToOpen: Class<*>?

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
    }

    init {
        this.title = title
        this.classToOpen=classToOpen
    }
}
