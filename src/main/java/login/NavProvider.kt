/*
 * Defers a lookup as a no-argument function, choosing what to compute by caseId and treating
 * receiver as the object that case expects. Most cases either return a Fragment or unwrap another
 * NavProvider as a ViewModelStoreOwner. The rest read navigation objects or build a work request.
 * Nothing is cached, so each invoke repeats the lookup.
 */
package login


import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.account.AccountSecurityFragmentSupplier


import kotlin.jvm.internal.Lambda

/**
 * The arity 0 passed to Lambda matches the () -> Any? signature, and receiver's required type
 * depends entirely on caseId.
 */
class NavProvider(val caseId: Int, val receiver: Any) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // A receiver of the wrong type for its case throws ClassCastException. Any caseId not
        // listed, including negative ones, falls to the Fragment cast.
        return when (caseId) {
            0 -> receiver as Fragment
            // In the nested form, NavProvider(1, NavProvider(0, fragment)) returns that fragment;
            // Fragment implements ViewModelStoreOwner, so the outer cast succeeds.
            1 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            2 -> receiver as Fragment
            3 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            // The entry's own SavedStateViewModelFactory (application, entry, its arguments).
            4 -> (receiver as NavBackStackEntry).defaultViewModelProviderFactory
            // Returns the controller's NavInflater, which turns navigation XML resources into
            // graphs.
            5 -> (receiver as NavController).navInflater
            // Cases 6, 7 and 8 behave identically: each calls the supplier and requires its result
            // to be a ViewModelStoreOwner.
            6 -> (receiver as AccountSecurityFragmentSupplier).invoke() as ViewModelStoreOwner
            7 -> (receiver as AccountSecurityFragmentSupplier).invoke() as ViewModelStoreOwner
            8 -> (receiver as AccountSecurityFragmentSupplier).invoke() as ViewModelStoreOwner
            9 -> receiver as Fragment
            10 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            11 -> receiver as Fragment
            12 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            13 -> receiver as Fragment
            14 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            15 -> receiver as Fragment
            16 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            17 -> receiver as Fragment
            18 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            19 -> receiver as Fragment
            20 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            // The host fragment's NavController, created and restored by NavHostFragment itself.
            21 -> (receiver as NavHostFragment).navController
            22 -> receiver as Fragment
            23 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            24 -> receiver as Fragment
            25 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            26 -> receiver as Fragment
            27 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            // Calls build() on the given builder at every invoke, rather than returning one stored
            // request.
            28 -> (receiver as androidx.work.WorkRequest.Builder<*, *>).build()
            else -> receiver as Fragment
        }
    }
}
