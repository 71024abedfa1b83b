package de.valtalor.connect.app.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.pairing2.DeviceViewModel
import app.pairing2.PairingViewModel3
import app.pairing2.RequirementRequest
import app.pairing2.RequirementsViewModel
import de.valtalor.connect.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * The main screen. It hosts the main navigation (R.id.main_nav_host_fragment, home screen first), hands every intent it receives to
 * [PairingViewModel3] (external file data and the launcher flag) and starts pairing when that view model asks for
 * it. It also carries out the settings requests of [RequirementsViewModel] (the requirements screen's items): it opens
 * the settings screen the request names, or the keyboard picker, and hands the result back for a new check.
 */
class MainActivity : AppCompatActivity() {

    private val mainViewModel: PairingViewModel3 by viewModels()
    private val deviceViewModel: DeviceViewModel by viewModels()
    private val requirementsViewModel: RequirementsViewModel by viewModels()
    private var requirementRequests: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        navController.graph = navController.createGraph(startDestination = R.id.HomeFragment) {
            fragment<HomeFragment>(R.id.HomeFragment)
            moreScreens(packageName)
            mainScreens()
            firmwareScreens()
        }
        requirementRequests = requirementsViewModel.requests
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::resolveRequirement) { Timber.e(it, "Requirement requests failed") }

        mainViewModel.pairingRequests.observe(this) { request ->
            if (request.take() == true) {
                deviceViewModel.startPairingActivity()
            }
        }
        // A recreated activity has already handled its intent.
        if (savedInstanceState == null) {
            mainViewModel.handleIntent(intent)
        }
    }

    private fun resolveRequirement(request: RequirementRequest) {
        try {
            when (request.type) {
                RequirementRequest.RequirementType.SYSTEM_SERVICE ->
                    (getSystemService(request.systemServiceId!!) as InputMethodManager).showInputMethodPicker()
                else -> request.intentForResult?.let { startActivityForResult(it, request.requestCode) }
            }
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No settings screen for requirement request %s", request)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requirementsViewModel.onRequirementResult(requestCode, resultCode == RESULT_OK)
    }

    override fun onDestroy() {
        requirementRequests?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mainViewModel.handleIntent(intent)
    }
}
