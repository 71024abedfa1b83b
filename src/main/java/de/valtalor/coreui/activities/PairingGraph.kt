package de.valtalor.coreui.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import de.valtalor.connect.app.main.dialogfragments.RequirementsInfoDialog
import de.valtalor.coreui.R
import de.valtalor.coreui.fragments.ConnectedFragment
import de.valtalor.coreui.fragments.ConnectingFragment
import de.valtalor.coreui.fragments.ConnectionErrorFragment
import de.valtalor.coreui.fragments.PairingCodeFragment
import de.valtalor.coreui.fragments.SetupFragment
import de.valtalor.coreui.fragments.StartShiftFragment

/**
 * The pairing graph of [PairingActivity] (aapt v1 builds no navigation resources, so it is built in code, as
 * MainActivity builds its own). The activity navigates between the destinations by its view model's state; the
 * graph starts on the neutral "connecting" screen until that state is known, so the setup checks do not start
 * under the requirements info dialog.
 */
internal fun AppCompatActivity.installPairingGraph() {
    val navHost = supportFragmentManager.findFragmentById(R.id.everset_nav_host_fragment) as NavHostFragment
    val navController = navHost.navController
    navController.graph = navController.createGraph(startDestination = R.id.m_connecting) {
        dialog<RequirementsInfoDialog>(R.id.m_bluetooth_setup_requirements)
        fragment<SetupFragment>(R.id.m_setup)
        fragment<PairingCodeFragment>(R.id.m_select_device)
        fragment<ConnectingFragment>(R.id.m_connecting)
        fragment<ConnectionErrorFragment>(R.id.m_connection_error)
        fragment<ConnectedFragment>(R.id.m_connected)
        fragment<StartShiftFragment>(R.id.startShiftFragment)
    }
}
