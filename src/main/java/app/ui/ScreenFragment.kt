/*
 * Fragment that hands view creation, setup and teardown to its own ScreenHelper.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.screen.ScreenHelper

open class ScreenFragment : Fragment()
{
	private val helper = ScreenHelper()

	/**
	 * The helper tears down before the framework's own view teardown runs.
	 */
	override fun onDestroyView() {
		helper.onDestroyView();
		super.onDestroyView()
	}

	/**
	 * Helper setup runs after the base fragment's, the reverse of the order used in onDestroyView.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		helper.onViewCreated(view, savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
			val ctx = inflater.context
			return helper.onCreateView(ctx, inflater, container, savedInstanceState, t())
	}
}
