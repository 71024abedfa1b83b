package de.valtalor.connect.app.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.pairing2.DeviceViewModel
import app.pairing2.PairingViewModel3
import de.valtalor.connect.R

/**
 * The main screen. It hosts the main navigation (R.id.main_nav_host_fragment, home screen first), hands every intent it receives to
 * [PairingViewModel3] (external file data and the launcher flag) and starts pairing when that view model asks for
 * it.
 */
class MainActivity : AppCompatActivity() {

    private val mainViewModel: PairingViewModel3 by viewModels()
    private val deviceViewModel: DeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        navController.graph = navController.createGraph(startDestination = R.id.HomeFragment) {
            fragment<HomeFragment>(R.id.HomeFragment)
        }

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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mainViewModel.handleIntent(intent)
    }
}
