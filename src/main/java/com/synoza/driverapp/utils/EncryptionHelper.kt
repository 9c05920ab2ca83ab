package com.synoza.driverapp.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC with a fixed key and IV, so whoever scans the QR code with the same key can read it.
 */
class EncryptionHelper private constructor() {

    fun encryptionString(text: String): Encryption = Encryption(text)

    inner class Encryption(private val text: String) {
        /** The encrypted text as Base64. */
        fun encryptMsg(): String {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
            return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
        }
    }

    companion object {
        private const val KEY = "b7Q2x9LmT4vK8pZ1"
        private const val IV = "N3w6RtY0uI5oP2aS"
        private val instance = EncryptionHelper()

        fun getInstance(): EncryptionHelper = instance
    }
}
