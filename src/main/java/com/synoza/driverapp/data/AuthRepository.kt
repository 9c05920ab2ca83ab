/*
 * Exposes each AuthAPIService endpoint as a suspend function that passes the call to safeApiCall
 * and returns its Resource, typed by the ResponseWrapper payload that endpoint yields. The
 * repository keeps no state besides the injected service. Calls can therefore come in any order,
 * and each result depends only on the argument passed through and the server's reply. Every
 * function is suspend, so callers must invoke them from a coroutine.
 */
package com.synoza.driverapp.data

import com.google.gson.JsonElement
import com.synoza.driverapp.data.remote.AuthAPIService
import com.synoza.driverapp.models.UserDataModel
import com.synoza.driverapp.models.UserModel
import com.synoza.driverapp.models.splash.VersionParentModel
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.structure.common.helpers.safeApiCall
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * authAPI is a var, and each lambda reads it when the call runs, so a reassigned service takes
 * effect on the next request.
 */
class AuthRepository @Inject constructor(var authAPI: AuthAPIService) {

    suspend fun login(body: RequestBody): Resource<ResponseWrapper<UserDataModel>> =
        safeApiCall { authAPI.login(body) }

    suspend fun socialLogin(body: RequestBody): Resource<ResponseWrapper<UserDataModel>> =
        safeApiCall { authAPI.apiSocialLogin(body) }

    suspend fun signUp(body: RequestBody): Resource<ResponseWrapper<UserDataModel>> =
        safeApiCall { authAPI.signUp(body) }

    suspend fun myProfile(): Resource<ResponseWrapper<UserModel>> =
        safeApiCall { authAPI.myProfile() }

    /**
     * The payload type is Any, so callers get the wrapper but no typed data from logging out.
     */
    suspend fun logOut(body: RequestBody): Resource<ResponseWrapper<Any>> =
        safeApiCall { authAPI.logOut(body) }

    /**
     * The upload takes a single multipart part rather than a RequestBody.
     */
    suspend fun addProfileImage(imagesPart: MultipartBody.Part): Resource<ResponseWrapper<JsonElement>> =
        safeApiCall { authAPI.addProfileImage(imagesPart) }

    suspend fun updateProfile(body: RequestBody): Resource<ResponseWrapper<UserModel>> =
        safeApiCall { authAPI.updateProfile(body) }

    suspend fun sendEmail(body: RequestBody): Resource<ResponseWrapper<JsonElement>> =
        safeApiCall { authAPI.sendEmail(body) }

    suspend fun verifyCode(body: RequestBody): Resource<ResponseWrapper<JsonElement>> =
        safeApiCall { authAPI.verifyCode(body) }

    suspend fun changePassword(body: RequestBody): Resource<ResponseWrapper<JsonElement>> =
        safeApiCall { authAPI.changePassword(body) }

    suspend fun getVersion(): Resource<ResponseWrapper<VersionParentModel>> =
        safeApiCall { authAPI.getVersion() }
}
