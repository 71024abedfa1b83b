/*
 * Acts as a pass-through entry point. It starts MainActivity without a transition animation and
 * with an extra marking the launch source, then finishes itself so it does not stay on the back
 * stack.
 */
package de.valtalor.connect.app.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(IntentFactory.createIntent(this))
        finish()
    }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context.applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Sets from_launcher_activity to true to mark launches that came through this
            // activity.
            intent.putExtra("from_launcher_activity", true)
            return intent
        }
    }
}
