/*
 * Stores a SavedStateRegistryOwner in a view tag; lookup walks up through parent views and returns
 * the nearest tagged owner, or null.
 */
package savedstate

import android.view.View
import androidx.savedstate.R

fun View.findViewTreeSavedStateOwner(): SavedStateRegistryOwner? {
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()
}

fun View.setViewTreeSavedStateOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
