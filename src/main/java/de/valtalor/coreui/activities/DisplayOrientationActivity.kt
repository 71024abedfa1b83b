/*
 * Shows a scrolling guideline screen through view binding and closes when its action button is
 * tapped.
 */
package de.valtalor.coreui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.GuidelineScrollBinding

class DisplayOrientationActivity : AppCompatActivity() {

    private lateinit var binding: GuidelineScrollBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuidelineScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.actionButton.setOnClickListener(this::finishActivity)
    }

    /**
     * Takes a View so it fits the click listener method reference.
     */
    private fun finishActivity(view: View) {
        finish()
    }
}
