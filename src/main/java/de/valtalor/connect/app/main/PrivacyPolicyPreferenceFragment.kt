/*
 * Shows a bundled HTML page in a WebView built in code. The view is created in onCreateView and
 * loaded in onViewCreated, which depends on webView having been assigned first.
 */
package de.valtalor.connect.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

class PrivacyPolicyPreferenceFragment : Fragment() {

    private lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val activity = activity
        if (activity != null) {
            webView = WebView(activity)
            return webView
        }
        // Without an activity, no WebView is created, the superclass result is returned, and
        // webView stays unassigned.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView.loadUrl("file:///android_asset/privacy-policy.html")
        super.onViewCreated(view, savedInstanceState)
    }
}
