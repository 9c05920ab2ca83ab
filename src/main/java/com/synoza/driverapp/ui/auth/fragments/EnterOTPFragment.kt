/*
 * Reads the code typed into a PinView and asks the activity-scoped AuthViewModel to verify it for
 * the email that model holds. The verifyCode observer, tied to the view lifecycle, passes each
 * state to handleState, whose block navigates to the change-password screen.
 */
package com.synoza.driverapp.ui.auth.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chaos.view.PinView
import com.example.structure.ui.abstracts.BaseFragment
import com.synoza.driverapp.R
import com.synoza.driverapp.ui.auth.AuthViewModel
import com.synoza.driverapp.ui.toolbars.TitleBar
import com.synoza.ui.views.widget.AnyButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EnterOTPFragment : Hilt_EnterOTPFragment(R.layout.fragment_enter_otp) {

    lateinit var viewModel: AuthViewModel

    override fun setTitlebar(titleBar: TitleBar?) {
        super.setTitlebar(titleBar)
        titleBar?.showToolbar3()
        titleBar?.setTvTitle("Register")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared with the activity's other fragments, which is where email comes from.
        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]

        requireView().findViewById<PinView>(R.id.pinView).setAnimationEnable(true)

        requireView().findViewById<AnyButton>(R.id.btnConfirm).setOnClickListener {
            // The code is read when the button is pressed; a null email is sent as an empty
            // string.
            val code = requireView().findViewById<PinView>(R.id.pinView).text.toString()
            viewModel.verifyCode(viewModel.email ?: "", code)
        }
        setUpObservers()
    }


    private fun setUpObservers() {
        viewModel.verifyCode.observe(viewLifecycleOwner) { state ->
            handleState(state) {
                // Navigates with the nav action and no arguments; the next screen reads email from
                // the same shared model.
                loadFragment(
                    null,
                    R.id.action_enterOTPFragment_to_changePasswordFragment
                )
            }
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EnterOTPFragment().apply {
                arguments = Bundle()
            }
    }
}
