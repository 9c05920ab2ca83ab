/*
 * Runs the driver registration screen. It checks the form fields in a fixed order, reports the
 * first problem on the matching field, and only then asks AuthViewModel to sign up. The gender
 * picker stores its choice in the view model, and validation later reads it from there. The result
 * arrives through the signUpResponse LiveData that onViewCreated observes. On success the user is
 * saved and the task stack is cleared down to HomeActivity, so Back does not return to the form.
 */
package com.synoza.driverapp.ui.auth.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.example.structure.ui.abstracts.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.synoza.driverapp.AppController
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.clearStackTo
import com.synoza.driverapp.extensions.isValidEmail
import com.synoza.driverapp.extensions.minLength
import com.synoza.driverapp.extensions.value
import com.synoza.driverapp.ui.auth.AuthViewModel
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.toolbars.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_signup.*

@AndroidEntryPoint(BaseFragment::class)
class SignUpFragment : Hilt_SignUpFragment(R.layout.fragment_signup) {
    // Scoped to this fragment, so selectedGender survives a configuration change such as rotation.
    private val viewModel: AuthViewModel by viewModels()
    override fun setTitlebar(titleBar: TitleBar?) {
        super.setTitlebar(titleBar)
        titleBar?.showToolbar3()
        titleBar?.setTvTitle("Register")
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = SignUpFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    // Listeners and observers are attached after super, because synthetic references such as
    // btnSignUp resolve only once the layout view exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        setUpObservers()
    }

    private fun setUpListener() {
        btnSignUp.setOnClickListener { performApiCall() }
        // The chosen entry from viewModel.gender goes into selectedGender, which validation
        // requires, and into tvGender for display. Dismissing the dialog keeps the previous
        // choice.
        tvGender.setOnClickListener {
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(resources.getString(R.string.select_gender))
                .setItems(viewModel.gender) { _, which ->
                    viewModel.selectedGender = viewModel.gender[which]
                    tvGender.text = viewModel.gender[which]
                }
                .show()
        }
    }

    private fun setUpObservers() {

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add duplicate observers. On success the handleState block
        // persists the response's result before navigating.
        viewModel.signUpResponse.observe(viewLifecycleOwner) {
            handleState(it) { model ->
                viewModel.saveUser(model.result!!, true)
                requireActivity().clearStackTo(HomeActivity::class.java)
            }

        }
    }

    // Reads every field first, then tests the when branches from top to bottom. Each failing
    // branch shows a message, usually sets that field's error, and returns, so one tap reports
    // only the first problem. For example, while the first name fails, a blank email is not
    // reported. A true minLength result counts as too short.
    private fun performApiCall() {
        val fName = etFName.value()
        val lName = etLName.value()
        val email = etEmail.value()
        val mobileNo = etMobile.value()
        val password = etPass.value()
        val confirmPassword = etConfirmPass.value()
        val referCode = etReferral.value()
        when {
            fName.minLength(4) -> {
                infoMessage.show(etFName, getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.name),4))
                etFName.error=getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.name),4)
                return
            }
            lName.minLength(4) -> {
                infoMessage.show(etLName, getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.name),4))
                etLName.error=getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.name),4)
                return
            }
            email.isEmpty() -> {
                infoMessage.show(etEmail, getString(R.string.empty_email_address))
                etEmail.error=getString(R.string.empty_email_address)
                return
            }
            !email.isValidEmail() -> {
                infoMessage.show(etEmail, getString(R.string.please_enter_valid_email))
                etEmail.error=getString(R.string.please_enter_valid_email)
                return
            }
            mobileNo.isEmpty() -> {
                infoMessage.show(etEmail, getString(R.string.empty_mobile))
                etMobile.error=getString(R.string.empty_mobile)
                return
            }
            mobileNo.minLength(11) -> {
                infoMessage.show(etEmail, getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.mobile_number),11))
                etMobile.error=getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.mobile_number),11)
                return
            }
            // Gender has no text field to flag, so only a message is shown. Returning here is what
            // guarantees that selectedGender!! is non-null in the signUp calls below.
            viewModel.selectedGender == null -> {
                infoMessage.show(etEmail, getString(R.string.select_gender))
                return
            }
            password.isEmpty() -> {
                infoMessage.show(etEmail, getString(R.string.empty_password))
                etPass.error=getString(R.string.empty_password)
                return
            }
            password.minLength(8) -> {
                infoMessage.show(etEmail, getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.password),8))
                etPass.error=getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.password),8)
                return
            }
            confirmPassword.isEmpty() -> {
                infoMessage.show(etEmail, getString(R.string.empty_password))
                etConfirmPass.error=getString(R.string.empty_password)
                return
            }
            confirmPassword.minLength(8) -> {
                infoMessage.show(etEmail, getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.password),8))
                etConfirmPass.error=getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.password),8)
                return
            }
            // Compared only after both passwords pass the empty and length checks, so a mismatch
            // message means each password is otherwise acceptable.
            password != confirmPassword -> {
                infoMessage.show(etEmail, getString(R.string.password_mismatch))
                etConfirmPass.error=getString(R.string.password_mismatch)
                return
            }
        }
        // The referral code is optional. An empty code goes straight to signUp, while a non-empty
        // one must pass minLength(3) or signUp is not called. Both calls pass the same arguments,
        // including AppController.firebaseToken.
        if (referCode.isNotEmpty())
            if (referCode.minLength(3)) {
                infoMessage.show(etEmail, getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.referral_code),3))
                etReferral.error=getString(R.string._s_must_be_at_least__d_characters_long,getString(R.string.referral_code),3)
            }
            else
            viewModel.signUp(fName, lName, email, "", mobileNo, password, viewModel.selectedGender!!, referCode, AppController.firebaseToken)
        else
            viewModel.signUp(fName, lName, email, "", mobileNo, password, viewModel.selectedGender!!, referCode, AppController.firebaseToken)
    }
}
