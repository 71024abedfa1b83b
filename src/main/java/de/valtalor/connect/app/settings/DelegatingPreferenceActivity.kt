/*
 * Lets a platform PreferenceActivity use an AppCompat action bar, menu inflater and content views
 * by routing them through one AppCompatDelegate. Lifecycle callbacks call super first and then
 * forward the same event to the delegate. onCreate is the exception: the delegate runs before
 * super. Subclasses get the action bar through getSupportActionBar.
 */
package de.valtalor.connect.app.settings

import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate

abstract class DelegatingPreferenceActivity : PreferenceActivity() {
    private var delegate: AppCompatDelegate? = null

    /**
     * Creates the delegate lazily on first access and keeps it for the activity's lifetime, so
     * every override shares one instance.
     */
    private val getDelegate: AppCompatDelegate
        get() {
            if (delegate == null) {
                delegate = AppCompatDelegate.create(this, null)
            }
            return delegate!!
        }

    /**
     * Returns null when the delegate's decor provides no action bar, so callers must use a
     * null-safe call.
     */
    fun getSupportActionBar() = getDelegate.supportActionBar

    override fun addContentView(
        view: View,
        layoutParams: ViewGroup.LayoutParams
    ) {
        getDelegate.addContentView(view, layoutParams)
    }

    override fun getMenuInflater(): MenuInflater = getDelegate.menuInflater

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        getDelegate.onConfigurationChanged(configuration)
    }

    /**
     * AppCompat needs its view factory installed and the delegate created before super.onCreate
     * inflates any views.
     */
    override fun onCreate(bundle: Bundle?) {
        getDelegate.installViewFactory()
        getDelegate.onCreate(bundle)
        super.onCreate(bundle)
    }

    override fun onPostCreate(bundle: Bundle?) {
        super.onPostCreate(bundle)
        getDelegate.onPostCreate(bundle)
    }

    override fun onPostResume() {
        super.onPostResume()
        getDelegate.onPostResume()
    }

    override fun onTitleChanged(charSequence: CharSequence, i: Int) {
        super.onTitleChanged(charSequence, i)
        getDelegate.setTitle(charSequence)
    }

    /**
     * All setContentView variants go only to the delegate, so the content is placed inside
     * AppCompat's decor and not the platform one.
     */
    override fun setContentView(i: Int) {
        getDelegate.setContentView(i)
    }

    override fun setContentView(view: View) {
        getDelegate.setContentView(view)
    }

    override fun setContentView(
        view: View,
        layoutParams: ViewGroup.LayoutParams
    ) {
        getDelegate.setContentView(view, layoutParams)
    }

    override fun onStop() {
        super.onStop()
        getDelegate.onStop()
    }

    /**
     * Goes only to the delegate, which rebuilds the menu through its own action bar.
     */
    override fun invalidateOptionsMenu() {
        getDelegate.invalidateOptionsMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        getDelegate.onDestroy()
    }
}
