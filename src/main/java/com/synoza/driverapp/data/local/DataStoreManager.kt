/*
 * Keeps app settings and a cached user profile in a Preferences DataStore. Generic put and get
 * helpers build a typed key from the caller's string on each call. Reads take the first emission
 * of the data flow, so they see a single current snapshot. saveUser writes the profile fields in
 * one edit, and getUserFlow maps every later emission back into a UserModel. The blocking
 * accessors wrap suspend reads in runBlocking and hold the calling thread until DataStore answers.
 */
package com.synoza.driverapp.data.local

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.synoza.driverapp.R
import com.synoza.driverapp.models.UserModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

@Singleton
class DataStoreManager @Inject constructor(@ApplicationContext context: Context) : ContextWrapper(context) {
    val name = "settings"
    /**
     * The store's file name comes from the app_name string resource, so changing that string
     * points the store at a different file.
     */
    private val dataStore: DataStore<Preferences> by preferencesDataStore(name = getString(R.string.app_name))

    /**
     * saveUser and getUserFlow share these keys. Their string names are the stored keys, so
     * renaming one leaves existing saved values unreachable.
     */
    internal val NAME = stringPreferencesKey("name")
    internal val EMAIL = stringPreferencesKey("email")
    internal val MOBILE = stringPreferencesKey("mobile")
    internal val ADDRESS = stringPreferencesKey("address")
    internal val IMAGE = stringPreferencesKey("image")
    internal val RATING = floatPreferencesKey("rating")
    private val TOKEN = stringPreferencesKey("token")
    internal val REFERRAL = stringPreferencesKey("referral")

    /**
     * Each edit is an atomic read-modify-write. A key rebuilt from the same name and type matches
     * values written earlier.
     */
    suspend fun putString(key: String, value: String) {
        val dataStoreKey = stringPreferencesKey(key)
        dataStore.edit { settings ->
            settings[dataStoreKey] = value
        }
    }

    suspend fun putInt(key: String, value: Int) {
        val dataStoreKey = intPreferencesKey(key)
        dataStore.edit { settings ->
            settings[dataStoreKey] = value
        }
    }

    suspend fun putBool(key: String, value: Boolean) {
        val dataStoreKey = booleanPreferencesKey(key)
        dataStore.edit { settings ->
            settings[dataStoreKey] = value
        }
    }

    /**
     * This returns null when the key was never written. It also returns null, after printing the
     * stack trace, when reading the store throws.
     */
    suspend fun getString(key: String): String? {
        return try {
            val dataStoreKey = stringPreferencesKey(key)
            dataStore.data.first()[dataStoreKey]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getInt(key: String): Int? {
        return try {
            val dataStoreKey = intPreferencesKey(key)
            dataStore.data.first()[dataStoreKey]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getBool(key: String): Boolean? {
        return try {
            val dataStoreKey = booleanPreferencesKey(key)
            dataStore.data.first()[dataStoreKey]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Picks the key type from the runtime type of value. With the default null, or any type other
     * than Boolean, Int or String, it logs and returns null.
     */
    private fun <T> getType(name: String, value: T? = null): Preferences.Key<T>? = (when (value) {
        is Boolean -> booleanPreferencesKey(name=name)
        is Int -> intPreferencesKey(name=name)
        is String -> stringPreferencesKey(name=name)
        else -> {
            Log.e("DataStoreManager", "This type no handled")
            null
        }
    }) as Preferences.Key<T>?

    suspend fun saveUser(user: UserModel) {
        // Writing all fields in one edit means collectors never see a half-saved profile.
        // average_rating is converted because RATING is a float key.
        dataStore.edit {
            it[NAME] = user.name
            it[EMAIL] = user.email
            it[MOBILE] = user.mobile
            it[ADDRESS] = user.address
            it[IMAGE] = user.image
            it[RATING] = user.average_rating.toFloat()
            it[REFERRAL] = user.referral_code
        }
    }

    fun getUserFlow(): Flow<UserModel> {
        // Emits a fresh UserModel on every store change. A missing key becomes an empty string or
        // 0, and fields that saveUser never writes get fixed defaults.
        return dataStore.data.map {
            UserModel(
                0,
                it[ADDRESS] ?: "",
                0,
                "",
                it[ADDRESS] ?: "",
                it[RATING] ?: 0.0f,
                "",
                "",
                "",
                "",
                "",
                "",
                it[EMAIL] ?: "",
                "",
                0,
                it[IMAGE] ?: "",
                "",
                "",
                it[MOBILE] ?: "",
                it[NAME] ?: "",
                "",
                "",
                emptyList(),
                true,
                "",
                it[REFERRAL] ?: "")
        }
    }

    fun isLoggedIn(): Boolean {
        // Blocks the caller until the read finishes. This returns false if loginState was never
        // written or the read failed.
        return runBlocking { getBool("loginState") ?: false }
    }

    suspend fun isTutorialViewed(): Boolean {
        // This returns false when tutorialState is absent or unreadable.
        return runBlocking { getBool("tutorialState") ?: false }
    }

    // Get user model from data Store
    val userModel: UserModel get() {
        // Each access performs a new blocking read of the current snapshot rather than caching the
        // result.
        return runBlocking {
            getUserFlow().first()
        }
    }

}
