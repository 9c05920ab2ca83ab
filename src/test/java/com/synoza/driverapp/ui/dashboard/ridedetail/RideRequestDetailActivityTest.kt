/*
 * Checks the booking detail screen, which is opened with a RideModel extra. Rides are created on
 * the test backend through the shared helpers. The tests compare the screen's text fields, visible
 * sections and weekday highlight with the booking, and check that cancelling goes through a
 * confirmation dialog and back to the ride list. Other tests decode and decrypt the QR dialog's
 * bitmap, follow the shared image through the file provider, and check the intents behind the
 * action buttons.
 */
package com.synoza.driverapp.ui.dashboard.ridedetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.synoza.driverapp.BackendTest
import com.synoza.driverapp.R
import com.synoza.driverapp.app
import com.synoza.driverapp.next
import com.synoza.driverapp.signIn
import com.synoza.driverapp.start
import com.synoza.driverapp.tap
import com.synoza.driverapp.text
import com.synoza.driverapp.ui.dashboard.ridehistory.MyRidesActivity
import com.synoza.driverapp.ui.dashboard.ridehistory.accept
import com.synoza.driverapp.ui.dashboard.ridehistory.bookRide
import com.synoza.driverapp.ui.dashboard.ridehistory.cancel
import com.synoza.driverapp.ui.dashboard.ridehistory.complete
import com.synoza.driverapp.ui.dashboard.ridehistory.models.RideModel
import com.synoza.driverapp.ui.dashboard.ridehistory.riderToken
import com.synoza.driverapp.ui.dashboard.ridehistory.ridesOf
import com.synoza.driverapp.utils.EncryptionHelper
import com.synoza.driverapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class RideRequestDetailActivityTest : BackendTest() {
    /**
     * Starts the screen with the ride passed as a serializable extra, the way the ride lists open
     * it.
     */
    private fun open(ride: RideModel) = start<RideRequestDetailActivity>(
        Intent(app, RideRequestDetailActivity::class.java).putExtra(RideRequestDetailActivity.RIDE_MODEL, ride))

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    private fun Activity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun acceptedBookingShowsItsDetailAndCancelsAfterConfirming() {
        val token = signIn().token
        val ride = accept(bookRide(token))
        val activity = open(ride)
        assertEquals(listOf("Saddar", "Clifton Beach", "01 Mar, 2025 12:30 PM", "01 Mar, 2025 06:30 PM", "5400",
            "ACCEPTED", "TWO_WAY", "Bilal Raza", "03007654321", "Sedan"),
            listOf(R.id.tvPickUpLocation, R.id.tvDropOffLocation, R.id.tvPickUpTime, R.id.tvDropOffTime, R.id.tvTotalCost,
                R.id.tvRideStatus, R.id.tvRideType, R.id.tvDriverName, R.id.tvDriverNumber, R.id.tvVehicleName)
                .map { activity.text(it) })
        assertTrue(activity.shows(R.id.cvDriver) && activity.shows(R.id.llRideState) && activity.shows(R.id.btnQR))
        // the pick-up's weekday, Saturday, is the one day selected
        val days = activity.findViewById<ViewGroup>(R.id.weekdays)
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        // Each of the seven weekday children must have a ColorDrawable background or the cast
        // fails; only index 6 may carry the primary colour.
        assertEquals(listOf(6), (0 until 7).filter { (days.getChildAt(it).background as ColorDrawable).color == primary })

        activity.findViewById<View>(R.id.btnCancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The ride list is started only after the cancel was confirmed, and the server check below
        // then reads CANCELED.
        val next = activity.next()
        assertEquals(MyRidesActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(ride.id to "CANCELED", ridesOf(token).previous.single().let { it.id to it.status })
    }

    @Test
    fun statusTripTypeAndDriverDecideWhatShows() {
        val token = riderToken()
        val pending = bookRide(token, "ONE_WAY")
        open(pending).run {
            assertEquals("PENDING", text(R.id.tvRideStatus))
            assertTrue(shows(R.id.llRideState) && shows(R.id.btnQR))
            // A pending ride has no driver yet, and a one-way trip hides the return time.
            assertFalse(shows(R.id.cvDriver) || shows(R.id.llReturnTime))
        }
        // Passing the ride through Gson's tree drops trip_type, so the screen must fall back to
        // treating the ride as two-way.
        val noTripType = Gson().toJsonTree(pending).asJsonObject.apply { remove("trip_type") }
        open(Gson().fromJson(noTripType, RideModel::class.java)).run {
            assertEquals("TWO_WAY", text(R.id.tvRideType))
            assertTrue(shows(R.id.llReturnTime))
        }
        // Both a cancelled and a completed ride show the driver card but none of the live
        // controls: the state row, the contact row and the QR button.
        for (ride in listOf(cancel(accept(bookRide(token)), token), complete(accept(bookRide(token))))) open(ride).run {
            assertEquals(ride.status, text(R.id.tvRideStatus))
            assertTrue(shows(R.id.cvDriver))
            assertFalse(shows(R.id.llRideState) || shows(R.id.llContact) || shows(R.id.btnQR))
        }
    }

    /**
     * Native graphics mode gives the bitmaps real pixels, which the QR reader below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun qrShowsTheEncryptedBookingIdAndSharesItAsAnImage() {
        val ride = accept(bookRide(riderToken()))
        val activity = open(ride)
        activity.findViewById<View>(R.id.btnQR).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val qr = (dialog.findViewById<ImageView>(R.id.ivQR).drawable as BitmapDrawable).bitmap
        assertEquals(ride.booking_id, decrypt(decode(qr)))

        dialog.findViewById<View>(R.id.btnShare).performClick()
        // The share goes through a chooser, whose wrapped intent is carried in EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", share.action to share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.synoza.driverapp.provider", uri.authority)
        // left open: closing a provider's descriptor needs java.io opened to Robolectric
        val bytes = activity.contentResolver.openInputStream(uri)!!.readBytes()
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The shared PNG must decode to the same QR text as the bitmap shown on screen.
        assertEquals(decode(qr), decode(png))
    }

    @Test
    fun callWhatsAppMapAndVehicleImagesOpenTheirScreens() {
        val activity = open(accept(bookRide(riderToken())))
        assertEquals(Intent.ACTION_DIAL to "tel:03007654321", activity.tap(R.id.btnCall)!!.let { it.action to it.dataString })
        assertEquals("https://wa.me/923007654321", activity.tap(R.id.btnWhatsApp)!!.dataString)
        // The map link runs from the pick-up coordinates to the drop-off coordinates that bookRide
        // sends.
        assertEquals("http://maps.google.com/maps?saddr=24.8556,67.0234&daddr=24.7937,67.0012",
            activity.tap(R.id.btnPickUp)!!.dataString)
        activity.findViewById<View>(R.id.btnVehicleImage).performClick()
        // The preview fragment is added asynchronously, so the wait checks that it has reached the
        // resumed state.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ImagePreview")?.isResumed == true }
    }

    private fun decode(bitmap: Bitmap): String {
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes it;
        // a failed decode throws and fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    /** What a scanner holding the app's key reads. */
    private fun decrypt(text: String): String {
        // Reads a private static field of EncryptionHelper by reflection and uses the bytes of its
        // string form as key or IV.
        fun secret(name: String) = EncryptionHelper::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(null).toString().toByteArray()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret("KEY"), "AES"), IvParameterSpec(secret("IV")))
        // The QR text is Base64 without line breaks over AES-CBC ciphertext with PKCS5 padding;
        // the plaintext bytes become a String in the platform charset.
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)))
    }
}
