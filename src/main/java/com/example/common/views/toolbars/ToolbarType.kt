/*
 * Lists eight fixed toolbar variants: home forms, titled back-button forms and a default.
 */
package com.example.common.views.toolbars

enum class ToolbarType {
    HOME,
    HOME_V2,
    TITLE_WITH_BACK,
    TITLE_WITH_BACK_AND_FILTER,
    TITLE_WITH_BACK_AND_SEARCH,
    TITLE_WITH_BACK_AND_TEXT,
    TITLE_AUTH,
    DEFAULT,
}
