// Stand-in for the image-preview library's configuration (this fork's API, with setUrisList).
package com.quabevex.turtlebody.imagepreview.core

class ImagePreviewConfig {
    internal var addButton = false
    internal var urls = ArrayList<String>()

    fun setAllowAddButton(allow: Boolean) = apply { addButton = allow }

    fun setUrisList(uris: ArrayList<String>) = apply { urls = uris }
}
