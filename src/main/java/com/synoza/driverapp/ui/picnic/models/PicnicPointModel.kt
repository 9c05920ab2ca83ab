package com.synoza.driverapp.ui.picnic.models

import java.io.Serializable

data class PicnicPointModel(
    val address: String,
    val category_id: Int,
    val created_at: String,
    val description: String,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val name: String,
    val image: String,
    val status: Int,
    val trending: Int,
    val updated_at: String
):Serializable
