/*
 * Declares the Retrofit contract for account calls: login, registration, social login, the
 * forgot_password, verification_code and password_change calls, version check, logout, profile
 * image upload and profile read and update. Retrofit supplies the implementation, and each suspend
 * method sends one HTTP request on a path relative to the base URL and decodes the reply into a
 * ResponseWrapper of the named type, or a JsonElement where no model is given. Bodies are
 * ready-made RequestBody objects, so callers pick their encoding and Retrofit sends them
 * unchanged.
 */
package com.synoza.driverapp.data.remote

import com.google.gson.JsonElement
import com.synoza.driverapp.Constants
import com.synoza.driverapp.models.UserDataModel
import com.synoza.driverapp.models.UserModel
import com.synoza.driverapp.models.splash.VersionParentModel
import com.synoza.driverapp.network.ResponseWrapper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface AuthAPIService {
    /**
     * This is the only call here whose reply is a bare list rather than a ResponseWrapper.
     */
    @GET("users")
    suspend fun getUsers(): List<Any>

    @POST("login")
    suspend fun login(@Body requestBody: RequestBody): ResponseWrapper<UserDataModel>

    @POST("register")
    suspend fun signUp(@Body requestBody: RequestBody): ResponseWrapper<UserDataModel>

    @POST("social_login")
    suspend fun apiSocialLogin(@Body requestBody: RequestBody): ResponseWrapper<UserDataModel>

    @POST("forgot_password")
    suspend fun sendEmail(@Body requestBody: RequestBody): ResponseWrapper<JsonElement>

    @POST("verification_code")
    suspend fun verifyCode(@Body requestBody: RequestBody): ResponseWrapper<JsonElement>

    @POST("password_change")
    suspend fun changePassword(@Body requestBody: RequestBody): ResponseWrapper<JsonElement>

    /**
     * Callers that omit the argument send Constants.APP_TYPE as the type query parameter.
     */
    @GET("app-version")
    suspend fun getVersion(@Query("type") type: String = Constants.APP_TYPE): ResponseWrapper<VersionParentModel>

    @POST("logout")
    suspend fun logOut(@Body requestBody: RequestBody): ResponseWrapper<Any>

    /**
     * Multipart lets the request carry file bytes; the caller builds the part with its own form
     * name and file content.
     */
    @Multipart
    @POST("addProfileImage")
    suspend fun addProfileImage(@Part imagesPart: MultipartBody.Part): ResponseWrapper<JsonElement>

    @GET("profile")
    suspend fun myProfile(): ResponseWrapper<UserModel>

    /**
     * This call uses the same path as myProfile, and only the HTTP verb tells reading and updating
     * apart.
     */
    @PUT("profile")
    suspend fun updateProfile(@Body requestBody: RequestBody): ResponseWrapper<UserModel>
}
