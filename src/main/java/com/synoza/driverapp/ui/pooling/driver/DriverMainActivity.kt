/*
 * Driver-side pooling screen that switches between a new-ride form and a list of bookings. It
 * collects pick-up and drop-off places through DashboardActivity, and takes times and a seat count
 * from pickers. Location picking shares state with BookingHelper: the click handler sets
 * isPickUpSelection before launching, and the result callback reads the address from BookingHelper
 * and stores it in pickUpAddress or dropAddress. A picked pick-up time is written into
 * BookingHelper.pickUpTime, and tapping a booking row opens a success dialog that leads back to
 * HomeActivity.
 */
package com.synoza.driverapp.ui.pooling.driver

import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.attach
import com.synoza.driverapp.extensions.getDateInString
import com.synoza.driverapp.ui.abstracts.BaseAdapter
import com.synoza.driverapp.ui.dashboard.booking.BookingHelper
import com.synoza.driverapp.ui.dashboard.booking.views.v1.DashboardActivity
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.dialogs.GenericSuccessDialog
import com.synoza.driverapp.ui.pooling.adapter.DriverListAdapter
import com.synoza.ui.views.widget.AnyTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint(DrawerActivity::class)
class DriverMainActivity: Hilt_DriverMainActivity() {

    override fun getToolbarType(): ToolbarType {
        return ToolbarType.TITLE_WITH_BACK
    }

    override fun getBackButtonVisibility(): Int {
        return View.VISIBLE
    }

    override fun getHeaderText(): String {
        return "Driver"
    }

    /**
     * setUpRecycler runs after super.onCreate because Hilt injects the adapter field there, and
     * both setup calls need the views inflated by setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_main)
        setUpRecycler()
        setUpListener()
    }

    /**
     * Field-injected by Hilt; reading it before super.onCreate throws because the lateinit is
     * still unset.
     */
    @Inject
    lateinit var adapter: DriverListAdapter

    fun setUpListener(){

        // The two tabs are exclusive: each click first resets both icons and dots, then marks
        // itself and swaps which of recyclerView and llNewContainer is shown.
        findViewById<LinearLayout>(R.id.llNew).setOnClickListener {
            resetSelection()
            setVehicleSelection( findViewById<ImageView>(R.id.ivNew),R.drawable.signin_logo, findViewById<ImageView>(R.id.ivDotNew))

            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llNewContainer).visibility = View.VISIBLE

        }

        findViewById<LinearLayout>(R.id.llBooking).setOnClickListener {
            resetSelection()
            setVehicleSelection( findViewById<ImageView>(R.id.ivBooking),R.drawable.signin_logo, findViewById<ImageView>(R.id.ivDotBooking))


            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llNewContainer).visibility = View.GONE

        }
        // isPickUpSelection is set before launch so the shared result callback knows which address
        // field and text view to fill; pick-up keeps DashboardActivity's own title and button
        // texts.
        findViewById<RelativeLayout>(R.id.rlPickUp).setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult,true)
            isPickUpSelection = true
            launchSomeActivity.launch(intent)
        }
        findViewById<RelativeLayout>(R.id.rlDrop).setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra(DashboardActivity.isForActivityResult,true)
            intent.putExtra(DashboardActivity.changeTitle, "Select Destination")
            intent.putExtra(DashboardActivity.changeButton, "Select Drop Off")
            isPickUpSelection = false
            launchSomeActivity.launch(intent)
        }

        findViewById<RelativeLayout>(R.id.rlFrom).setOnClickListener {
            showTimePicker(true)
        }
        findViewById<RelativeLayout>(R.id.rlTo).setOnClickListener {
            showTimePicker(false)
        }
        // setItems reports the tapped index, so which = 2 writes seatsList[2], "3", into the same
        // text view; dismissing without a choice leaves the text unchanged.
        findViewById<AnyTextView>(R.id.tvSeats_).setOnClickListener {
           MaterialAlertDialogBuilder(this)
                    .setTitle(resources.getString(R.string.select_seats))
                    .setItems(seatsList){ dialog, which ->
                        findViewById<AnyTextView>(R.id.tvSeats_).text = seatsList[which]
                    }
                    .show()
        }

    }

    /**
     * Returns both tabs to the unselected state with logo_icon images and dots set INVISIBLE, so
     * the dots keep their space in the layout.
     */
    fun resetSelection(){
        findViewById<ImageView>(R.id.ivBooking).setImageResource(R.drawable.logo_icon)
        findViewById<ImageView>(R.id.ivNew).setImageResource(R.drawable.logo_icon)
        findViewById<ImageView>(R.id.ivDotBooking).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.ivDotNew).visibility = View.INVISIBLE
    }
    fun setVehicleSelection(imageView: ImageView, image: Int, imageViewDot: ImageView){
        imageView.setImageResource(image)
        imageViewDot.visibility = View.VISIBLE
    }

    /**
     * Fills the adapter with four empty strings, giving four rows that bindData leaves as laid
     * out; any row click opens the success dialog whatever its position or data.
     */
    private fun setUpRecycler(){
        var list = ArrayList<String>()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        adapter.setItems(list)
        findViewById<RecyclerView>(R.id.recyclerView)
                .attach(adapter, RecyclerView.VERTICAL)

        adapter.setOnItemClickListener(object: BaseAdapter.OnItemClickListener<String>{
            override fun onItemClick(position: Int, data: String) {
                showSuccessDialog()
            }
        })
    }

    /**
     * Choices offered by the seat dialog; the chosen entry's text is shown as is.
     */
    var seatsList = arrayOf("1","2","3","4","5","6","7")

    // Receives the location chosen on DashboardActivity for pick-up or drop-off
    var launchSomeActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == DashboardActivity.ACTIVITY_RESULT_CODE) {
            // The address is read from BookingHelper.pickUpAddress whichever field the flag
            // selects; results with any other code leave addresses and texts untouched.
            val address = BookingHelper.pickUpAddress
            if(isPickUpSelection)
                pickUpAddress = address
            else
                dropAddress = address
            var sAddress:String? = address?.locality
            var title = address?.subLocality?:""
            var s = try { address?.getAddressLine(0) }catch (e:Exception){
                ""
            }
            // Title choice: subLocality if non-empty, else locality, else empty; subLocality null
            // with a locality set shows the locality, and both missing shows an empty string.
            if(title.isNotEmpty())
                sAddress = title
            else if(sAddress.isNullOrEmpty())
                sAddress = ""
            val textView = if(isPickUpSelection) findViewById<AnyTextView>(R.id.tvAddressTitle) else findViewById<AnyTextView>(R.id.tvAddressDropTitle)
            textView.text = sAddress
        }
    }

    /**
     * Last address chosen for each end; null until a matching result arrives.
     */
    var pickUpAddress : Address? = null
    var dropAddress : Address? = null
    var isPickUpSelection : Boolean = false


    private fun showSuccessDialog(){
        GenericSuccessDialog(this,
            object : GenericSuccessDialog.DialogProtocol{
                override fun onDoneClick() {
                    clearStackTo(HomeActivity::class.java)
                }
            },
            "Request Submitted", "Thank You!"
        ).show()

    }

    /**
     * Opens a SnapTimePickerDialog and forwards the chosen hour and minute together with the
     * captured isPickUp flag, so both ends share one picker setup.
     */
    private fun showTimePicker(isPickUp: Boolean) {
        val builder = SnapTimePickerDialog.Builder()

        builder.setTitle(R.string.select_time)
        builder.setTitleColor(android.R.color.white)
        builder.setThemeColor(R.color.colorPrimary)

        val dialog = builder.build()
        dialog.setListener { hour, minute ->
            onTimePicked(hour, minute,isPickUp)
        }
        dialog.show(supportFragmentManager, "SnapTimePickerDialog")
    }

    /**
     * Formats the picked time as a two-digit hour and minute, so 9:5 becomes "09" and "05" for
     * selected_time_format, and writes it to tvFrom or tvTo.
     */
    private fun onTimePicked(selectedHour: Int, selectedMinute: Int, isPickUp: Boolean) {
        val sHour = selectedHour.toString().padStart(2, '0')
        val sMinute = selectedMinute.toString().padStart(2, '0')
        val nHour = sHour.toInt()
        val nMinute = sMinute.toInt()
        val now = Calendar.getInstance()
        val d: Date = if(isPickUp) BookingHelper.pickUpTime.time else BookingHelper.dropOffTime.time
        val datetime = d.getDateInString()
        if(isPickUp){
            findViewById<AnyTextView>(R.id.tvFrom).text = String.format(getString(R.string.selected_time_format,
                nHour.toString().padStart(2, '0'),
                nMinute.toString().padStart(2, '0')))
            // Only the pick-up branch stores the time, setting HOUR_OF_DAY and MINUTE on
            // BookingHelper.pickUpTime while its date fields stay as they were.
            BookingHelper.pickUpTime.set(Calendar.HOUR_OF_DAY, nHour)
            BookingHelper.pickUpTime.set(Calendar.MINUTE, nMinute)
        }else{
            // The drop-off branch updates only the tvTo text; BookingHelper.dropOffTime keeps its
            // earlier hour and minute.
            findViewById<AnyTextView>(R.id.tvTo).text = String.format(getString(R.string.selected_time_format,
                nHour.toString().padStart(2, '0'),
                nMinute.toString().padStart(2, '0')))
        }
    }
}
