/*
 * Validates a mobile number and password, then calls AuthViewModel.login with the Firebase token
 * held on AppController. A successful loginResponse saves the returned user and moves to
 * HomeActivity through clearStackTo. All wiring happens in onViewCreated: the login button, the
 * response observer and the links to the sign-up and forgotten-password destinations. Validation
 * stops at the first failing rule, showing its message and setting that field's error.
 */
package com.synoza.driverapp.ui.auth.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.example.structure.ui.abstracts.BaseFragment
import com.synoza.driverapp.AppController
import com.synoza.driverapp.R
import com.synoza.driverapp.extensions.clearStackTo
import com.synoza.driverapp.extensions.minLength
import com.synoza.driverapp.extensions.value
import com.synoza.driverapp.ui.auth.AuthViewModel
import com.synoza.driverapp.ui.dashboard.home.HomeActivity
import com.synoza.driverapp.ui.toolbars.TitleBar
import com.synoza.ui.views.widget.AnyButton
import com.synoza.ui.views.widget.AnyTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_login.*
import kotlin.jvm.JvmStatic

@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

        /**
         * Created lazily and scoped to this fragment via viewModels(), unlike the activity-scoped
         * instance in ForgetPasswordFragment.
         */
        val viewModel: AuthViewModel by viewModels()

    override fun setTitlebar(titleBar: TitleBar?) {
        super.setTitlebar(titleBar)
        titleBar?.showToolbar3()
        titleBar?.setTvTitle("Login")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<AnyButton>(R.id.btnLogin)!!.setOnClickListener {
            val mobile = etMobile.value()
            val password = etPass.value()

            // The empty check comes before the length check, so a blank number gets its own
            // message instead of the invalid-number one.
            if (mobile.isEmpty()) {
                infoMessage.show(this.view?.findViewById(R.id.etMobile),getString(R.string.empty_mobile))
                etMobile.error = getString(R.string.empty_mobile)
                return@setOnClickListener
            }
            // The number is rejected whenever minLength(11) returns true, and the password check
            // below uses the same call with 6.
            if (mobile.minLength(11)) {
                infoMessage.show(this.view?.findViewById(R.id.etMobile),getString(R.string.invalid_mobile_number))
                etMobile.error = getString(R.string.invalid_mobile_number)
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                infoMessage.show(this.view?.findViewById(R.id.etMobile),getString(R.string.empty_password))
                etPass.error = getString(R.string.empty_password)
                return@setOnClickListener
            }
            if (password.minLength(6)) {
                infoMessage.show(this.view?.findViewById(R.id.etMobile),getString(R.string.must_be_at_least_six_characters_long))
                etPass.error = getString(R.string.must_be_at_least_six_characters_long)
                return@setOnClickListener
            }

            // Handle the login logic here
            viewModel.login(mobile, password, AppController.firebaseToken)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // rebuilt view does not collect a second one.
        viewModel.loginResponse.observe(viewLifecycleOwner) { state ->
            this.handleState(state) {
                // The success branch assumes the response carries a non-null result and throws
                // otherwise.
                viewModel.saveUser(it.result!!)
                requireActivity().clearStackTo(HomeActivity::class.java)
            }
        }

        this.view?.findViewById<LinearLayout>(R.id.llRegisterNow)!!.setOnClickListener {
            loadFragment(actionId = R.id.actionSignUp)
        }
        this.view?.findViewById<AnyTextView>(R.id.tvForgetPass)!!.setOnClickListener {
            loadFragment(actionId = R.id.actionForgetPassword)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = LoginFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
