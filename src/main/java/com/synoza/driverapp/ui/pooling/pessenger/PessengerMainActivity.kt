/*
 * Collects a pooling passenger's ride request (pick-up and drop locations, gender, time and seat
 * count) and opens FindRideActivity once every value is set. Each location is chosen by launching
 * DashboardActivity for a result. The isPickUpSelection flag, set just before each launch, tells
 * the shared result callback which address and title to fill. Gender lives in selectedGender,
 * while time and seats are read back from the tvFrom and tvSeats text when Next is pressed.
 */
package com.synoza.driverapp.ui.pooling.pessenger

import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.present
import com.synoza.driverapp.helpers.TextUtilities
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_pessenger_main.*

@AndroidEntryPoint(DrawerActivity::class)
class PessengerMainActivity : Hilt_PessengerMainActivity() {

    // Both stay null until a DashboardActivity result with ACTIVITY_RESULT_CODE arrives, and
    // btnNext refuses to continue while either is null.
    var pickUpAddress: Address? = null
    var dropAddress: Address? = null

    override fun getToolbarType() = ToolbarType.TITLE_WITH_BACK
    override fun getHeaderText() = "Request"
    override fun getBackButtonVisibility() = View.VISIBLE

    // The seat dialog lists these strings and copies the chosen one verbatim into tvSeats, so the
    // seat count is only ever 1 to 7.
    var seatsList = arrayOf("1", "2", "3", "4", "5", "6", "7")
    // Empty means no choice yet; only the male and female rows set it, to "Male" or "Female".
    var selectedGender = ""
    // Routes the single result callback to the pick-up or drop fields, so it must be set before
    // each launch.
    var isPickUpSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pessenger_main)
        TextUtilities.getInstance().setTextWithWordSpan(
            tvBecomeDriver,
            getString(R.string.wants_to_be_a_driver_click_here),
            getString(R.string.click_here),
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary))
        )
        setUpListener()
    }

    private fun setUpListener() {
        // Checks run in a fixed order and stop at the first gap. With both pick-up and gender
        // missing, only the pick-up message is shown, both inline and as a toast.
        btnNext.setOnClickListener {
            val time = tvFrom.text.toString()
            val seats = tvSeats.text.toString()

            if (pickUpAddress == null) {
                infoMessage.show(btnNext, getString(R.string.select_pick_up_location))
                Toast.makeText(
                    this,
                    getString(R.string.select_pick_up_location),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (dropAddress == null) {
                infoMessage.show(btnNext, getString(R.string.select_drop_location))
                Toast.makeText(
                    this,
                    getString(R.string.select_drop_location),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (selectedGender.isEmpty()) {
                infoMessage.show(btnNext, getString(R.string.select_gender))
                Toast.makeText(this, getString(R.string.select_gender), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (time.isEmpty()) {
                infoMessage.show(btnNext, getString(R.string.select_time))
                Toast.makeText(this, getString(R.string.select_time), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (seats.isEmpty()) {
                infoMessage.show(btnNext, getString(R.string.select_seats))
                Toast.makeText(this, getString(R.string.select_seats), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The call passes only the class; the collected values remain in this activity's
            // fields and views.
            present(FindRideActivity::class.java)
        }



        rlPickUp.setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult, true)
            isPickUpSelection = true
            launchSomeActivity.launch(intent)
        }

        rlDrop.setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult, true)
            // Only the drop launch sends title and button extras; the pick-up launch sends just
            // the result flag.
            intent.putExtra(DashboardActivity.changeTitle, "Select Destination")
            intent.putExtra(DashboardActivity.changeButton, "Select Drop Off")
            isPickUpSelection = false
            launchSomeActivity.launch(intent)
        }

        rlMale.setOnClickListener {
            // Swapping both icons keeps exactly one gender marked as selected.
            selectedGender = "Male"
            ivMale.setImageResource(R.drawable.ic_gender_select)
            ivFemale.setImageResource(R.drawable.ic_gender_unselect)
        }

        rlFemale.setOnClickListener {
            selectedGender = "Female"
            ivMale.setImageResource(R.drawable.ic_gender_unselect)
            ivFemale.setImageResource(R.drawable.ic_gender_select)
        }

        // Passes true because onTimePicked only writes tvFrom on that branch.
        rlFrom.setOnClickListener { showTimePicker(true) }
        tvSeats.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.select_seats))
                .setItems(seatsList) { _, i -> tvSeats.text = seatsList[i] }
                .show()
        }
    }


    private fun showTimePicker(isPickUp: Boolean) {
        val builder = SnapTimePickerDialog.Builder()
        builder.setTitle(R.string.select_time)
        builder.setTitleColor(android.R.color.white)
        builder.setThemeColor(R.color.colorPrimary)
        val dialog = builder.build()
        // The listener captures isPickUp and forwards the chosen hour and minute with it.
        dialog.setListener { hour, minute -> onTimePicked(hour, minute, isPickUp) }
        dialog.show(supportFragmentManager, "SnapTimePickerDialog")
    }

    private fun onTimePicked(hour: Int, minute: Int, isPickUp: Boolean) {
        // For example, 7:05 becomes "07" and "05" before being passed to selected_time_format.
        val hours = hour.toString().padStart(2, '0').toInt()
        val minutes = minute.toString().padStart(2, '0').toInt()
        if (isPickUp) {
            tvFrom.text = String.format(
                getString(
                    R.string.selected_time_format,
                    hours.toString().padStart(2, '0'),
                    minutes.toString().padStart(2, '0')
                )
            )
        }
    }

    // Registered as a property initializer, so registration happens while the activity is
    // constructed, before it starts, as the result API requires. Results with any other code, such
    // as a cancel, are ignored and leave the earlier selection untouched.
    var launchSomeActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
            // Pick-up and drop selections both come back through BookingHelper.pickUpAddress.
            val selectedAddress = BookingHelper.pickUpAddress
            when (isPickUpSelection) {
                true -> pickUpAddress = selectedAddress
                else -> dropAddress = selectedAddress
            }


            // locality may be null, so city is nullable, while street falls back to an empty
            // string.
            val city = selectedAddress?.locality
            val street = selectedAddress?.subLocality ?: ""
            // If getAddressLine throws, the value becomes "N/A" instead of the exception escaping
            // the callback.
            val address = try {
                selectedAddress?.getAddressLine(0) ?: ""
            } catch (e: Exception) {
                "N/A"
            }


            // The subLocality is preferred. If it is empty and the locality is set, the locality
            // shows; if both are missing, the title is left blank.
            val displayTitle = when {
                street.isNotEmpty() -> street
                !city.isNullOrEmpty() -> city
                else -> ""
            }

            // Set to UI
            when (isPickUpSelection) {
                true -> tvAddressTitle.text = displayTitle
                else -> tvAddressDropTitle.text = displayTitle
            }
        }
    }
}
