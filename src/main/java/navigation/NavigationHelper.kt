package navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Finds the NavController that hosts a fragment (the nearest NavHostFragment, or the one set on its view).
 */
object NavigationHelper {

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    /** Navigation of [fragment]'s host, e.g. `NavigationHelper[this].navigateTo(R.id.home)`. */
    operator fun get(fragment: Fragment): Navigator = Navigator(findNavController(fragment))

    /**
     * The navigation calls the screens use, on one NavController.
     */
    class Navigator(val controller: NavController) {
        fun navigate(directions: NavDirections) = controller.navigate(directions)

        fun navigateTo(@IdRes destinationId: Int) = controller.navigate(destinationId)

        fun popBackStack(): Boolean = controller.popBackStack()

        /** Pops back to [destinationId]; with [inclusive] that destination is popped too. */
        fun popBackStackTo(@IdRes destinationId: Int, inclusive: Boolean): Boolean =
            controller.popBackStack(destinationId, inclusive)
    }
}

/** The NavController of this fragment's host. */
fun Fragment.navController(): NavController = NavigationHelper.findNavController(this)
