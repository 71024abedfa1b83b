/*
 * Ties a SavedStateRegistry to its owner's lifecycle. Attaching requires the INITIALIZED state,
 * restoring must happen before STARTED, and saving writes into the given bundle. performRestore
 * attaches first when needed, so callers may skip performAttach.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
    private var attached = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        // check throws IllegalStateException when the lifecycle is in any state other than
        // INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!attached) performAttach()
        val lifecycle = owner.lifecycle
        // Restoring is rejected once the owner has reached STARTED or RESUMED.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.f(savedState)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
