/*
 * Shows and edits the user's profile, and uploads a new profile picture. When the screen opens it
 * asks AuthViewModel for the profile, and the myProfile observer fills the fields. The update
 * button checks the two name fields and the gender, then calls updateProfile. Its observer saves
 * the name and CNIC on dataStoreManager's user model and closes the screen. Tapping the avatar
 * opens the picker sheet. The chosen Uri comes back through returnString and is uploaded, and the
 * addProfileImage observer shows and saves the new image URL. viewModel.selectedGender is set both
 * by loading and by the gender dialog, and the update button reads it.
 */
package com.synoza.driverapp.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.app.imagepickerlibrary.ImagePickerActivityClass
import com.app.imagepickerlibrary.ImagePickerBottomsheet
import com.app.imagepickerlibrary.bottomSheetActionCamera
import com.app.imagepickerlibrary.bottomSheetActionGallary
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.example.common.views.toolbars.ToolbarType
import com.example.structure.ui.abstracts.DrawerActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.minLength
import com.synoza.driverapp.extensions.value
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_my_profile.*
import javax.inject.Inject

/**
 * Hilt generates the Hilt_MyProfileActivity base class from DrawerActivity. This class also
 * receives the picker sheet's item clicks and the picked image Uri through the two listener
 * interfaces.
 */
@AndroidEntryPoint(DrawerActivity::class)
class MyProfileActivity : Hilt_MyProfileActivity(), ImagePickerBottomsheet.ItemClickListener, ImagePickerActivityClass.OnResult {
    /**
     * Glide request manager, injected by Hilt. It loads both the stored avatar and a freshly
     * uploaded avatar into ivUser.
     */
    @Inject
    lateinit var requestManager: RequestManager
    /**
     * Created in onCreate with the activityResultRegistry and used only after that. Camera and
     * gallery results come back through returnString.
     */
    private lateinit var imagePicker: ImagePickerActivityClass
    val viewModel: AuthViewModel by viewModels()
    var imageURIS = arrayListOf<Uri?>()
    var deletePosition: Int = -1
    /**
     * Set to true when the avatar is tapped and never reset here. returnString uploads a picked
     * image only while it is true.
     */
    var isForProfileImage: Boolean = false

    override fun getBackButtonVisibility(): Int = View.VISIBLE
    override fun getHeaderText(): String = getString(R.string.my_profile)
    override fun getToolbarType(): ToolbarType = ToolbarType.TITLE_WITH_BACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
        // This must run in onCreate, before the activity is started, because it is given the
        // activityResultRegistry. Cropping is switched on for each pick.
        imagePicker = ImagePickerActivityClass(this, this, activityResultRegistry, this)
        imagePicker.cropOptions(true)
        setUpListener()
        getData()
        setUpObservers()
        setUpRecycler()
    }

    private fun setUpListener() {
        ivUser.setOnClickListener {
            isForProfileImage = true
            val bottomSheet = ImagePickerBottomsheet()
            bottomSheet.show(this.supportFragmentManager, "BottomSheetFragment")
        }

        // The dialog lists viewModel.gender. The chosen entry becomes selectedGender, which the
        // update button then needs.
        tvGender.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.select_gender))
                .setItems(viewModel.gender) { _, i ->
                    viewModel.selectedGender =
                        viewModel.gender[i]
                    tvGender.text = viewModel.gender[i]
                }
                .show()
        }

        btnUpdateProfile.setOnClickListener {
            val fName = etFName.value()
            val lName = etLName.value()
            val email = etEmail.value()
            val cnic = etCNIC.value()

            // Only the first failing check is reported. Each branch shows a message and returns,
            // so updateProfile is skipped.
            if (fName.minLength(3)) {
                infoMessage.show(
                    etEmail,
                    String.format(
                        getString(R.string._s_must_be_at_least__d_characters_long),
                        getString(R.string.name),
                        3
                    )
                )
                etFName.error =
                    String.format(
                        getString(R.string._s_must_be_at_least__d_characters_long),
                        getString(R.string.name),
                        3
                    )
                return@setOnClickListener
            } else if (lName.minLength(3)) {
                infoMessage.show(
                    etEmail,
                    String.format(
                        getString(R.string._s_must_be_at_least__d_characters_long),
                        getString(R.string.name),
                        3
                    )
                )
                etLName.error =
                    String.format(
                        getString(R.string._s_must_be_at_least__d_characters_long),
                        getString(R.string.name),
                        3
                    )
                return@setOnClickListener
            } else if (viewModel.selectedGender == null) {
                infoMessage.show(etEmail, getString(R.string.select_gender))
                return@setOnClickListener
            }
            // The non-null assertion holds because the branch above returns while selectedGender
            // is null. Only the names and the gender are sent.
            viewModel.updateProfile(fName, lName, viewModel.selectedGender!!)
        }
    }

    private fun setUpObservers() {
        // This fills the form from the loaded user. It also sets selectedGender, so the profile
        // can be updated without opening the gender dialog.
        viewModel.myProfile.observe(this, Observer {
            handleState(it) {
                val user = it.result!!
                requestManager.load(user.fullPath)
                    .apply(
                        RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.user_placeholder)
                    )
                    .into(ivUser)

                // First word is the first name, the rest is the last name
                val names = user.name.split(" ")
                etFName.setText(names.first())
                // The words after the first: for "Ali Raza Khan" this gives "Raza Khan". For a
                // one-word name it gives "".
                etLName.setText(names.drop(1).joinToString(" "))
                etEmail.setText(user.email)
                etPhone.setText(user.mobile)
                etCNIC.setText(user.cnic_no)

                // Undefined gender falls back to "Male"
                if (user.gender.contains("ndefine")) {
                    // The fallback is written back into the loaded user object as well as into
                    // selectedGender.
                    user.gender = "Male"
                }
                viewModel.selectedGender = user.gender
                tvGender.text = user.gender
            }
        })
        // On success the local copy of the user is brought in line with what the server accepted.
        // The values are read again from the fields, so the stored name is the two fields joined
        // by one space. For example, "Ali" and "" become "Ali ".
        viewModel.updateProfile.observe(this, Observer {
            handleState(it) {
                infoMessage.show(etEmail, "Profile Updated Successfully")

                val fName = etFName.value()
                val lName = etLName.value()
                val cnic = etCNIC.value()

                val user = dataStoreManager.userModel
                user.name = "$fName $lName"
                user.cnic_no = cnic
                viewModel.saveUser(user)

                // The screen closes only after the user has been saved, so the previous screen can
                // read the updated model.
                finish()
            }
        })
        viewModel.addProfileImage.observe(this, Observer {
            handleState(it) {
                val imagePath = it.result?.asJsonObject?.get("image")?.asString?.replace("https://", "")?.replace("//", "/") ?: ""
                // While the upload's image loads, a loader drawable is shown, with a 60000 ms
                // timeout. If the load fails, the user placeholder appears instead.
                requestManager.load("https://$imagePath")
                    .apply(
                        RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.loader)
                            .error(R.drawable.user_placeholder)
                            .timeout(60000)
                    )
                    .into(ivUser)

                infoMessage.show(etEmail, "Profile Image Added")

                val user = dataStoreManager.userModel
                // The same rebuilt URL is saved on the stored user, so other screens show the new
                // avatar.
                user.image = "https://$imagePath"
                viewModel.saveUser(user)
            }
        })
    }

    private fun setUpRecycler() {
    }

    private fun getData() {
        viewModel.getMyProfile()
    }

    /**
     * The sheet reports its choice as a string, which is compared with the library's action
     * constants. Any other item, such as cancel, does nothing.
     */
    override fun onItemClick(item: String?) {
        if (item.toString() == bottomSheetActionCamera) {
            imagePicker.takePhotoFromCamera()
        } else if (item.toString() == bottomSheetActionGallary) {
            imagePicker.choosePhotoFromGallery()
        }
    }

    /**
     * This styles the picker sheet before it is shown. The positional arguments give the camera,
     * gallery and cancel buttons their texts and their colours: primary, primary and black.
     */
    override fun doCustomisations(fragment: ImagePickerBottomsheet) {
        fragment.setButtonText("Select Camera", "Select Gallery", "Cancel")
        // The text appearance is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.setTextAppearance(R.style.fontForNotificationLandingPage)
        }
        val colorPrimary = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
        fragment.setButtonColors(
            ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary),
            colorPrimary,
            ContextCompat.getColor(fragment.requireContext(), R.color.black)
        )
        fragment.setBottomSheetBackgroundStyle(R.drawable.drawable_bottom_sheet_dialog)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the picker so that it can deliver the picked image through
        // returnString.
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null Uri, for example from a cancelled pick, is ignored.
     */
    override fun returnString(item: Uri?) {
        if (item != null && isForProfileImage) {
            viewModel.addProfileImage(item)
        }
    }


}
