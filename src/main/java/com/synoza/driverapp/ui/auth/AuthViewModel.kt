/*
 * A Hilt view model that turns sign-in, sign-up, password-reset and profile input into JSON or
 * multipart request bodies, sends them through AuthRepository, and publishes each outcome on its
 * own LiveData. Every network call first posts Resource.loading() and then the repository result,
 * so observers always see a loading state before the final one. Persisting the session is a
 * separate step: after a successful response, callers use saveUser, which writes to
 * DataStoreManager in coroutines tied to this view model's lifetime.
 */
package com.synoza.driverapp.ui.auth

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.synoza.driverapp.Constants
import com.synoza.driverapp.data.AuthRepository
import com.synoza.driverapp.data.local.DataStoreManager
import com.synoza.driverapp.models.UserDataModel
import com.synoza.driverapp.models.UserModel
import com.synoza.driverapp.models.splash.VersionParentModel
import com.synoza.driverapp.network.Resource
import com.synoza.driverapp.network.ResponseWrapper
import com.synoza.driverapp.ui.abstracts.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import javax.inject.Inject

@HiltViewModel
class AuthViewModel @Inject constructor(
    var authRepository: AuthRepository,
    val dataStoreManager: DataStoreManager
) :
    BaseViewModel() {
    /**
     * Kept on the view model, so these values survive configuration changes. No LiveData is
     * attached, so changing them notifies no one.
     */
    var email: String? = null
    var selectedGender: String? = null
    /**
     * Each private MutableLiveData backs a read-only LiveData getter, so only this class can post
     * results to it.
     */
    private val _loginResponse = MutableLiveData<Resource<ResponseWrapper<UserDataModel>>>()
    private val _signUpResponse = MutableLiveData<Resource<ResponseWrapper<UserDataModel>>>()
    private val _myProfile = MutableLiveData<Resource<ResponseWrapper<UserModel>>>()
    private val _logOutUser = MutableLiveData<Resource<ResponseWrapper<Any>>>()


    /**
     * Fixed order: index 0 is "Male" and index 1 is "Female".
     */
    var gender: Array<String> = arrayOf("Male", "Female")

    val loginResponse: LiveData<Resource<ResponseWrapper<UserDataModel>>>
        get() = _loginResponse

    val signUpResponse: LiveData<Resource<ResponseWrapper<UserDataModel>>>
        get() = _signUpResponse

    val myProfile: LiveData<Resource<ResponseWrapper<UserModel>>>
        get() = _myProfile

    val logOutUser: LiveData<Resource<ResponseWrapper<Any>>>
        get() = _logOutUser


    //Login API Calling
    fun login(mobile: String, pass: String, token: String): Job =
        viewModelScope.launch {
            // The key names form the request contract with the server. The JSONObject is
            // serialized to a string and sent with the same mediaType as every other JSON body
            // here.
            val params = JSONObject()
            params.put("mobile_or_email", mobile)
            params.put("password", pass)
            params.put("device_token", token)
            // device_type is filled from Constants.DEVICE_TYPE, as in sign-up and password change.
            params.put("device_type", Constants.DEVICE_TYPE)

            val body: RequestBody = params.toString().toRequestBody(mediaType)
            // viewModelScope runs on the main dispatcher, so setting .value directly is allowed
            // here. The loading state is posted before the repository call suspends.
            _loginResponse.value = Resource.loading()
            // The returned Resource replaces the loading value once the suspending call resumes.
            _loginResponse.value = authRepository.login(body)
        }

    //Sign Up API Calling
    fun signUp(
        fName: String, lName: String, email: String, cnic: String, mobile: String,
        pass: String, gender: String, referral_code: String, token: String,
    ): Job =
        viewModelScope.launch {
            val params = JSONObject()
            params.put("first_name", fName)
            params.put("last_name", lName)
            params.put("email", email)
            params.put("mobile", mobile)
            params.put("gender", gender)
            params.put("password", pass)
            params.put("device_token", token)
            params.put("device_type", Constants.DEVICE_TYPE)

            // JSONObject.put stores an empty referral_code as an empty string rather than leaving
            // the key out.
            params.put("cnic", cnic)
            params.put("referral_code", referral_code)


            val body: RequestBody = params.toString().toRequestBody(mediaType)
            _signUpResponse.value = Resource.loading()
            _signUpResponse.value = authRepository.signUp(body)
        }


    /**
     * saveUser(user.user) and storeAvailability run one after the other in this coroutine.
     * setToken and setLoginState each launch their own coroutine, so those writes may finish in
     * any order. Passing setLoginState = false stores the user and token without marking the
     * session as logged in.
     */
    fun saveUser(user: UserDataModel, setLoginState: Boolean = true) {
        viewModelScope.launch {
            dataStoreManager.saveUser(user.user)
            setToken(user.token)
            storeAvailability(user)
            if (setLoginState)
                setLoginState(true)
        }
    }

    private suspend fun storeAvailability(user: UserDataModel) {
        // The availability flag from the user record is stored under the "availabilityState" key.
        dataStoreManager.putString("availabilityState", user.user.availability)

    }

    fun setLoginState(isLoggedIn: Boolean) {
        viewModelScope.launch {
            // Only this flag is written, so setLoginState(false) leaves the stored user and token
            // in place.
            dataStoreManager.putBool("loginState", isLoggedIn)
        }
    }

    fun setToken(accessToken: String) {
        viewModelScope.launch {
            // Stored under "access_token", the key that later reads must use.
            dataStoreManager.putString("access_token", accessToken)
        }
    }


    //MyProfile
    @JvmName("getMyProfile_2")
    fun getMyProfile(): Job =
        viewModelScope.launch {
            // The @JvmName above is required because the myProfile property's getter already
            // compiles to getMyProfile(), which would clash with this function on the JVM.
            _myProfile.value = Resource.loading()
            _myProfile.value = authRepository.myProfile()
        }

    //Logout User
    fun logoutUser(): Job =
        viewModelScope.launch {

            // Logout sends an empty JSON object "{}" as its body.
            val params = JSONObject()
            val body: RequestBody = params.toString().toRequestBody(mediaType)
            _logOutUser.value = Resource.loading()
            _logOutUser.value = authRepository.logOut(body)
        }

    private val _addProfileImage = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()
    var addProfileImage: LiveData<Resource<ResponseWrapper<JsonElement>>> = _addProfileImage

    fun addProfileImage(images: Uri): Job =
        viewModelScope.launch {
            // The Uri's path component is used directly as a filesystem path. A null path falls
            // back to an empty string.
            val imagePath: String = images.path ?: ""
            val imageFile = File(imagePath)
            // asRequestBody is called without a media type, and the part is sent under the form
            // field "image" using the file's own name.
            val imageBody: RequestBody = imageFile.asRequestBody()

            val imagePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "image",
                imageFile.name,
                imageBody
            )
            _addProfileImage.value = Resource.loading()
            _addProfileImage.value = authRepository.addProfileImage(imagePart)
        }

    //UpdateProfile
    private val _updateProfile = MutableLiveData<Resource<ResponseWrapper<UserModel>>>()

    val updateProfile: LiveData<Resource<ResponseWrapper<UserModel>>>
        get() = _updateProfile

    fun updateProfile(fName: String, lName: String, gender: String): Job =
        viewModelScope.launch {
            val params = JSONObject()
            // First and last names are joined with one space into a single "name" field, so "A"
            // and "B" are sent as "A B".
            params.put("name", "$fName $lName")
            params.put("gender", gender)
            val body: RequestBody = params.toString().toRequestBody(mediaType)
            _updateProfile.value = Resource.loading()
            _updateProfile.value = authRepository.updateProfile(body)
        }

    /**
     * This overload stores only the user record. It leaves the token, availability and login flag
     * unchanged.
     */
    fun saveUser(user: UserModel) {
        viewModelScope.launch {
            dataStoreManager.saveUser(user)
        }
    }

    /**
     * Public and mutable, so any holder of this view model can set the value.
     */
    val welcome: MutableLiveData<String> = MutableLiveData<String>()


    private val _sendEmail = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()

    val sendEmail: LiveData<Resource<ResponseWrapper<JsonElement>>>
        get() = _sendEmail

    fun sendEmail(email: String): Job =
        viewModelScope.launch {
            val params = JSONObject()
            params.put("email", email)

            // The email is the only field sent; verifyCode and changePassword send it again
            // alongside their own fields.
            val body: RequestBody = params.toString().toRequestBody(mediaType)
            _sendEmail.value = Resource.loading()
            _sendEmail.value = authRepository.sendEmail(body)
        }

    private val _verifyCode = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()

    val verifyCode: LiveData<Resource<ResponseWrapper<JsonElement>>>
        get() = _verifyCode

    fun verifyCode(email: String, code: String): Job =
        viewModelScope.launch {
            val params = JSONObject()
            params.put("email", email)
            // Both the email and the code are sent, so the server can match the code to the email
            // it was issued for.
            params.put("code", code)

            val body: RequestBody = params.toString().toRequestBody(mediaType)
            _verifyCode.value = Resource.loading()
            _verifyCode.value = authRepository.verifyCode(body)
        }

    private val _changePass = MutableLiveData<Resource<ResponseWrapper<JsonElement>>>()

    val changePass: LiveData<Resource<ResponseWrapper<JsonElement>>>
        get() = _changePass

    fun changePassword(email: String, newPass: String): Job =
        viewModelScope.launch {
            val params = JSONObject()
            params.put("email", email)
            // The same newPass value is sent as both new_pwd and confirm_pwd, so the confirmation
            // always matches.
            params.put("new_pwd", newPass)
            params.put("confirm_pwd", newPass)
            params.put("device_type", Constants.DEVICE_TYPE)

            val body: RequestBody = params.toString().toRequestBody(mediaType)
            _changePass.value = Resource.loading()
            _changePass.value = authRepository.changePassword(body)
        }

    private val _versionChecker = MutableLiveData<Resource<ResponseWrapper<VersionParentModel>>>()

    val versionChecker: LiveData<Resource<ResponseWrapper<VersionParentModel>>>
        get() = _versionChecker

    fun getVersion(): Job =
        viewModelScope.launch {
            // No request body is sent. The result is published on versionChecker as a
            // VersionParentModel.
            _versionChecker.value = Resource.loading()
            _versionChecker.value = authRepository.getVersion()
        }
}
