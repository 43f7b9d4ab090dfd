package login

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import app.account.AccountSecurityFragmentSupplier

import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.login.LoginFragment
import com.cyrorio.cyravia.ui.lowstock.LowStockFragment
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment
import com.cyrorio.cyravia.ui.mine.HelpFeedbackFragment
import com.cyrorio.cyravia.ui.mine.MineFragment
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment
import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment
import com.cyrorio.cyravia.ui.pricing.PriceFillFragment
import com.cyrorio.cyravia.ui.result.ResultFragment
import com.cyrorio.cyravia.ui.scan.ScanFragment
import com.cyrorio.cyravia.ui.settings.SettingsFragment
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment

import kotlin.jvm.internal.Lambda

/**
 * The caseId picks one branch of invoke, and receiver must have the type that branch casts to, or
 * a ClassCastException is thrown. A caseId outside 0 to 28 takes the last branch.
 */
class NavProvider(val caseId: Int, val receiver: Any) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> receiver as LoginFragment
            // The receiver is another NavProvider, for example one with case 0, and its result
            // must be a ViewModelStoreOwner.
            1 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            2 -> receiver as LowStockFragment
            3 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            4 -> {
                val entry = receiver as NavBackStackEntry
                val context = entry.context
                val applicationContext = context?.applicationContext
                // When the entry has no context, or its application context is not an Application,
                // the factory gets a null Application.
                SavedStateViewModelFactory(applicationContext as? Application, entry, entry.arguments)
            }
            5 -> {
                val controller = receiver as L0.z_2
                NavInflater(controller.a, controller.u)
            }
            6 -> (receiver as AccountSecurityFragmentSupplier).invoke() as ViewModelStoreOwner
            7 -> (receiver as AccountSecurityFragmentSupplier).invoke() as ViewModelStoreOwner
            8 -> (receiver as AccountSecurityFragmentSupplier).invoke() as ViewModelStoreOwner
            9 -> receiver as ChangePhoneFragment
            10 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            11 -> receiver as HelpFeedbackFragment
            12 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            13 -> receiver as MineFragment
            14 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            15 -> receiver as SetPasswordFragment
            16 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            17 -> receiver as PriceAdviceFragment
            18 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            19 -> receiver as PriceFillFragment
            20 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            21 -> {
                val fragment = receiver as NavHostFragment
                // A detached fragment has no context, so creation fails here instead of building a
                // controller without one.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = L0.z_2(context)
                // Make the fragment the controller's lifecycle owner
                if (fragment != navController.n) {
                    val previousOwner = navController.n
                    val observer = navController.r
                    if (previousOwner != null) {
                        previousOwner.lifecycle?.removeObserver(observer)
                    }
                    navController.n = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                // A different store is accepted only while g is empty; otherwise this throws.
                if (navController.o != F2.H_2.o(viewModelStore)) {
                    if (!navController.g.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.o = F2.H_2.o(viewModelStore)
                }
                val dialogNavigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                val navigatorProvider = navController.u
                // Both navigators use the child fragment manager, so destinations live inside this
                // host.
                navigatorProvider.addNavigator(dialogNavigator)
                val navigatorContext = fragment.requireContext()
                val fragmentManager = fragment.childFragmentManager
                val hostId = fragment.id
                // An id of 0 or -1 falls back to R.id.nav_host_fragment_container as the container
                // for fragment destinations.
                val containerId = if (hostId == 0 || hostId == -1) R.id.nav_host_fragment_container else hostId
                navigatorProvider.addNavigator(FragmentNavigator(navigatorContext, fragmentManager, containerId))
                // Restore the controller state saved by a previous instance
                val navState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                // A value of 0 means no graph, and it stays 0 when the arguments carry no graph
                // id.
                var startGraphId = 0
                if (navState != null) {
                    // The class loader is set before any parcelable is read, so the saved entry
                    // states can be unparcelled.
                    navState.classLoader = context.classLoader
                    navController.d = navState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e_3 = navState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.m
                    // Clearing first keeps entries from earlier runs out of the restored map.
                    backStackStates.clear()
                    val destIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two lists pair by position, so destIds[i] maps to backStackIds[i]. A
                    // backStackIds list shorter than destIds throws IndexOutOfBoundsException.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            navController.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            // Each id's entries sit under the prefix plus that id, so id "x" is
                            // read from "...backStackStates:x". A missing array is skipped.
                            val savedStates = navState.getParcelableArray("android-support-nav:controller:backStackStates:"
                                    + stateId)
                            if (savedStates != null) {
                                val states = ArrayDeque<NavBackStackEntryState>(savedStates.size)
                                for (parcelable in savedStates) {
                                    states.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates.put(stateId, states)
                            }
                        }
                    }
                    navController.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The key was consumed just above. SavedStateRegistry throws if a provider is
                // registered twice under one key.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", F0.I_2(1, navController))
                // A restored graph id wins over the one in the fragment arguments.
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", F0.I_2(2, fragment))
                val savedGraphId = fragment.graphId
                var startArgs: Bundle? = null
                val inflater = navController.B
                // A restored or preset graph is inflated with null start arguments. Otherwise the
                // graph and its start arguments come from the fragment arguments, and when neither
                // gives a nonzero id no graph is set.
                if (savedGraphId != 0) {
                    navController.o(inflater.value.inflate(savedGraphId), null)
                } else {
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        startGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (startGraphId != 0) {
                        navController.o(inflater.value.inflate(startGraphId), startArgs)
                    }
                }
                navController
            }
            22 -> receiver as ResultFragment
            23 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            24 -> receiver as ScanFragment
            25 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            26 -> receiver as SettingsFragment
            27 -> (receiver as NavProvider).invoke() as ViewModelStoreOwner
            28 -> (receiver as R0.A_2).d()
            else -> receiver as ShelfLifeFragment
        }
    }
}
