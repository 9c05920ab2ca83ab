/*
 * A generic paged-response envelope: the payload sits in data as type T, beside page numbers, item
 * counts and page URLs.
 */
package com.synoza.driverapp.ui.picnic.models.teno

data class PagingWrapper<T>(
    val current_page: Int,
    val data: T,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String,
    val path: String,
    val per_page: String,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
