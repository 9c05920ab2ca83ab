package com.synoza.driverapp.ui.sidemenu

/**
 * title and classToOpen are assigned once in init and never reassigned.
 */
class SideMenuModel(var resid: Int, title: String, classToOpen:Class<*>?) {

    private val title: String
    val classToOpen: Class<*>?

    fun gettitle(): String {
        return title
    }

    fun settitle(title: String) {
    }

    init {
        this.title = title
        this.classToOpen=classToOpen
    }
}
