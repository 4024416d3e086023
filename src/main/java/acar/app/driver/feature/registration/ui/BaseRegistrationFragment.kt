/*
 * Base type for registration screens, each supplying its own validate() check.
 */
package acar.app.driver.feature.registration.ui

import acar.app.driver.fragments.BaseFragment

abstract class BaseRegistrationFragment : BaseFragment() {
    abstract fun validate()
}
