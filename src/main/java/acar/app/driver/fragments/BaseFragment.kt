package acar.app.driver.fragments

import acar.app.driver.PreferencesHelper
import acar.app.driver.PreferencesHelper.currentScreenName
import acar.app.driver.activities.BaseActivity

import androidx.fragment.app.Fragment

/**
 * Base for the app's fragments. A resumed fragment names the screen in front, as BaseActivity
 * does; the host activity clears the name when it pauses.
 */
abstract class BaseFragment : Fragment() {

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    abstract fun getScreenName(): String?

    override fun onResume() {
        super.onResume()
        PreferencesHelper.defaultPreference(requireContext()).currentScreenName = getScreenName()
    }
}
