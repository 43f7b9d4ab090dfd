/*
 * Hosts the app's single-activity shell: it inflates a layout with a navigation host and a
 * four-tab bottom bar, wires tab clicks and destination changes, and routes an "extra_open_tab"
 * intent extra to a tab. Every lifecycle override wraps a superOnX helper in
 * PageManger/LaunchManager trace calls, and each helper adds its own tracing around the real super
 * call. Dependency injection runs through a context-available listener registered in init, and
 * componentManager lazily creates the Hilt activity component manager. On a start without stored
 * consent it shows a privacy consent dialog; with consent stored it initializes ads and the app.
 */
package com.cyrorio.cyravia.ui.main

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.umeng.pagesdk.PageManger
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.CyraViaApp
import com.cyrorio.cyravia.ui.tutorial.TutorialManager
import com.cyrorio.cyravia.ui.tutorial.TutorialOverlay
import app.media.AnimatedDialog
import app.media.ClickActionHandler
import app.media.DialogPosition
import app.media.InsetsHandler
import app.contribution.ActivityMembersInjector
import app.activity.ConsentDialogAction
import app.activity.DestinationChangedListener
import app.activity.landingPrompt
import app.activity.launchOnStart
import app.activity.TabClickListener
import app.hilt.util.StockDialogs
import app.hilt.util.UiUtils
import app.account2.AuthRepository
import app.account2.SettingsStore
import app.data.SessionStore
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import binding2.AllRecordsBinding
import binding2.TextHolder
import ads.pangle.BannerAd
import ads.pangle.PangleInitializer
import ui.handlers.CheckedChangeHandler
import ui.handlers.ClickHandler
import startup.AppInitializer
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import kotlinx.coroutines.launch

/**
 * Implementing GeneratedComponentManager lets generatedComponent hand out the component built by
 * componentManager.
 */
class MainActivity : AppCompatActivity(),
    GeneratedComponentManager<Any> {

    lateinit var observer: SessionStore
    /**
     * Holds an AuthRepository; inside onCreate a local navController of type NavController shadows
     * this field.
     */
    lateinit var navController: AuthRepository
    /**
     * Set in superOnCreate only when the application is a GeneratedComponentManager and stays null
     * otherwise, which is why onDestroy checks it before clearing.
     */
    private var pageTracker: SavedStateHandleHolder? = null
    lateinit var settings: SettingsStore
    /**
     * Built by hand in onCreate from the inflated root; it stays uninitialized when onCreate
     * finishes early for a brought-to-front launch.
     */
    private lateinit var binding: AllRecordsBinding
    /**
     * Filled in onCreate in the order home, stock in, inventory, mine, matching the indexes 0 to 3
     * passed to each TabClickListener.
     */
    lateinit var navIcons: List<ImageView>
    /**
     * One color per icon in navIcons, all starting as the nav_unselected color.
     */
    lateinit var navIconColors: IntArray
    /**
     * Starts at 0 through INSET_CONSTANT, so the first navigateTo passes the debounce unless
     * elapsedRealtime is itself under 300 ms.
     */
    private var lastNavigationTime = INSET_CONSTANT.toLong()
    private val pendingExtras = mutableMapOf<Any, Any>()
    /**
     * Monitor for the double-checked creation of delegate in componentManager.
     */
    private val lock = Any()
    /**
     * Volatile so a thread that sees delegate non-null outside the lock also sees the fully built
     * manager.
     */
    @Volatile
    private var delegate: ActivityComponentManager? = null
    @JvmField
    var initialized = false
    lateinit var permissionHelper: BannerAd

    // The injector fills observer, navController and permissionHelper; the session watch, the
    // landing prompt and the consent actions read them under these names.
    val session: SessionStore get() = observer
    val authRepository: AuthRepository get() = navController
    val adGateway: BannerAd get() = permissionHelper

    /**
     * The listener fires when the context becomes available during super.onCreate, so the fields
     * it fills are ready before onCreate reads the injected stores.
     */
    init {
        addOnContextAvailableListener(ActivityMembersInjector(this, 15))
    }

    // 带埋点的 super 生命周期调用
    fun superOnCreate(bundle: Bundle?) {
        // Called from onCreate, so this begin/end pair nests inside the pair that onCreate itself
        // records.
        com.efs.sdk.launch.LaunchManager.onTracePage(this as Activity, "page_onCreate", true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(this as Activity, "onCreate", true)
        super.onCreate(bundle)
        // The saved-state holder is fetched only when the application exposes a generated
        // component; if the holder reports invalid, it is given this activity's default creation
        // extras.
        if (getApplication() is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            pageTracker = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
        com.umeng.pagesdk.PageManger.onTracePageEnd(this as Activity, "onCreate", true)
    }

    /**
     * The matching override calls this helper rather than super.onPause, so super runs once per
     * step, nested between two trace pairs.
     */
    fun superOnPause() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(this as Activity, "onPause", true)
        super.onPause()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this as Activity, "onPause", true)
    }

    /**
     * Restart and stop record only a LaunchManager mark, with no PageManger begin/end pair.
     */
    fun superOnRestart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this as Activity, "page_onReStart", true)
        super.onRestart()
    }

    fun superOnResume() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(this as Activity, "onResume", true)
        super.onResume()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this as Activity, "onResume", true)
        com.efs.sdk.launch.LaunchManager.onTracePage(this as Activity, "page_onResume", false)
    }

    fun superOnStart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this as Activity, "page_onStart", true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(this as Activity, "onStart", true)
        super.onStart()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this as Activity, "onStart", true)
    }

    fun superOnStop() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this as Activity, "page_onStop", true)
        super.onStop()
    }

    /**
     * Delegates to the lazily created ActivityComponentManager, so the first call here also
     * creates it.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the framework's default factory through UiUtils.activityFactory; the framework factory
     * is fetched again on each read.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val ownerProducer = super.defaultViewModelProviderFactory
            return UiUtils.activityFactory(this, ownerProducer)
        }

    /**
     * Works in a fixed order: inflate and bind views, set up tabs and insets, run the consent or
     * startup branch, then the landing prompt, and finally the launching intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onCreate", true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onCreate", true)
        superOnCreate(savedInstanceState)
        // 带有 FLAG_ACTIVITY_BROUGHT_TO_FRONT 启动时直接结束
        val testMode = intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        if (testMode != 0) {
            finish()
            // The trace end is recorded here because the else branch, which records its own end,
            // is skipped.
            com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onCreate", true)
        }
        else {
            // Inflated without a parent and attached by setContentView below; each lookup that
            // follows throws a NullPointerException naming the missing resource instead of
            // returning null.
            val root = layoutInflater.inflate(R.layout.activity_main, null, false) as LinearLayout
            val bottomBar = root.findViewById<FrameLayout>(R.id.bottom_bar)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_bar))
            val navHome = root.findViewById<FrameLayout>(R.id.nav_home)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_home))
            val navHomeIcon = root.findViewById<ImageView>(R.id.nav_home_icon)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_home_icon))
            val navHostContainer = root.findViewById<FragmentContainerView>(R.id.nav_host_fragment)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_host_fragment))
            val navInventory = root.findViewById<FrameLayout>(R.id.nav_inventory)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_inventory))
            val navInventoryIcon = root.findViewById<ImageView>(R.id.nav_inventory_icon)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_inventory_icon))
            val navMine = root.findViewById<FrameLayout>(R.id.nav_mine)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_mine))
            val navMineIcon = root.findViewById<ImageView>(R.id.nav_mine_icon)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_mine_icon))
            val navStockIn = root.findViewById<FrameLayout>(R.id.nav_stock_in)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_stock_in))
            val navStockInIcon = root.findViewById<ImageView>(R.id.nav_stock_in_icon)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_stock_in_icon))
            binding =
                AllRecordsBinding(root as android.widget.LinearLayout, bottomBar, navHome, navHomeIcon, navHostContainer, navInventory, navInventoryIcon, navMine, navMineIcon, navStockIn, navStockInIcon)
            setContentView(root)
            TutorialOverlay.DEFAULT_STATE
            StockDialogs.addTutorialOverlayToActivity(this)
            var isDarkTheme = false

            // Example: when the night bits of uiMode equal UI_MODE_NIGHT_YES, isDarkTheme is set,
            // so isAppearanceLightStatusBars becomes false and the status bar uses light icons.
            val flags: Int = getResources().getConfiguration().uiMode

            if (flags and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                isDarkTheme = true
            }
            val window = getWindow()
            val insetsController = WindowInsetsControllerCompat(window, window.getDecorView())
            insetsController.isAppearanceLightStatusBars = !isDarkTheme
            // The cast throws ClassCastException if the nav_host_fragment container does not hold
            // a NavHostFragment.
            val navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            binding.navHome.setOnClickListener(TabClickListener(this as MainActivity, 0))
            binding.navStockIn.setOnClickListener(TabClickListener(this as MainActivity, 1))
            binding.navInventory.setOnClickListener(TabClickListener(this as MainActivity, 2))
            binding.navMine.setOnClickListener(TabClickListener(this as MainActivity, 3))
            // The list order must match the tab indexes above, so that index-based color updates
            // reach the right icon.
            navIcons = listOf(binding.navHomeIcon, binding.navStockInIcon, binding.navInventoryIcon, binding.navMineIcon)
            navIconColors = IntArray(navIcons.size)
            navIcons.forEachIndexed { index, imageView ->
                navIconColors[index] = ContextCompat.getColor(this as android.content.Context, R.color.nav_unselected)
                imageView.setImageTintList(ColorStateList.valueOf(navIconColors[index] as Int))
            }

            val navListener = DestinationChangedListener(this as MainActivity)
            navController.addOnDestinationChangedListener(navListener)
            // Both views get InsetsHandler listeners, with different codes, 6 and 7.
            ViewCompat.setOnApplyWindowInsetsListener(binding.navHostFragment, InsetsHandler(6))
            ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar, InsetsHandler(7))
            // launchOnStart and, below, landingPrompt run in lifecycleScope, so they are cancelled
            // when the activity is destroyed.
            lifecycleScope.launch { launchOnStart() }
            PangleInitializer.initialized
            // Assigned on every creation, whether or not consent has been given.
            PangleInitializer.adConfig = ConsentDialogAction(this, 1)
            // Without stored consent the dialog is shown, and the ad and app initializers in the
            // else branch are not called during this creation.
            if (!settings.isPrivacyAgreed){
                val dialogState = ConsentDialogAction(this, 2)
                val dialogViewx = ConsentDialogAction(this, 0)
                // Bound by hand like the main layout; footer, agreement row, message and title are
                // looked up only so that a missing view fails at once.
                val dialogView = android.view.LayoutInflater.from(this@MainActivity).inflate(R.layout.dialog_privacy_consent, null as ViewGroup?, false) as LinearLayout
                val one = dialogView.findViewById<android.widget.TextView>(R.id.btn_privacy_agree)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_privacy_agree))
                val divided = dialogView.findViewById<android.widget.TextView>(R.id.btn_privacy_disagree)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_privacy_disagree))
                val segment = dialogView.findViewById<android.widget.CheckBox>(R.id.cb_privacy_agree)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cb_privacy_agree))
                dialogView.findViewById<LinearLayout>(R.id.layout_dialog_footer)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.layout_dialog_footer))
                dialogView.findViewById<LinearLayout>(R.id.row_privacy_agreement)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.row_privacy_agreement))
                val last = dialogView.findViewById<android.widget.TextView>(R.id.tv_privacy_agreement)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_privacy_agreement))
                dialogView.findViewById<TextView>(R.id.tv_privacy_message)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_privacy_message))
                dialogView.findViewById<TextView>(R.id.tv_privacy_title)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_privacy_title))
                // TextHolder bundles the root, both buttons, the checkbox and the agreement text
                // for the checkbox handler.
                val anim2 = TextHolder(dialogView as LinearLayout, one as android.widget.TextView, divided as android.widget.TextView, segment as android.widget.CheckBox, last as android.widget.TextView)
                val animator = AnimatedDialog(this@MainActivity, DialogPosition.CENTER, 28)
                animator.setContentView(dialogView)
                // Back press and outside taps cannot close the dialog, so it is left through its
                // buttons.
                animator.setCancelable(false)
                animator.setCanceledOnTouchOutside(false)
                val infoFlow = ConsentDialogAction(this@MainActivity, 3)
                val dialogAction = ConsentDialogAction(this@MainActivity, 4)
                // Each pair holds a span label and the ConsentDialogAction run when that span is
                // tapped.
                val links = "\u300a\u7528\u6237\u534f\u8bae\u300b" to infoFlow
                val collector = "\u300a\u9690\u79c1\u534f\u8bae\u300b" to dialogAction
                // A pair of pairs; toList turns it into a two-element list with links first and
                // collector second, the form setClickableSpans takes.
                val scope = (links to collector)
                val sheetBehavior = scope::toList
                val onShow = sheetBehavior()
                // Colors the labelled spans inside the privacy_consent_checkbox text with the
                // brand color and hooks each span to its action.
                UiUtils.setClickableSpans(
                    last,
                    R.string.privacy_consent_checkbox,
                    R.color.brand,
                    onShow
                )
                // 未勾选前同意按钮不可用
                one.setEnabled(false)
                one.setAlpha(0.4f)
                // Checkbox changes go to CheckedChangeHandler along with the TextHolder, which
                // holds the agree button.
                segment.setOnCheckedChangeListener(CheckedChangeHandler(0, anim2))
                // The disagree and agree buttons each get the dialog and their own
                // ConsentDialogAction.
                divided.setOnClickListener(ClickActionHandler(animator, 29, dialogViewx))
                one.setOnClickListener(ClickHandler(animator, 0, dialogState))
                animator.show()
            }
            else {
                PangleInitializer.initAds(this)
                AppInitializer.initialize(getApplication() as CyraViaApp)
            }
            // savedInstanceState is null only on a fresh start, so recreation after a
            // configuration change does not show the landing prompt again; it also waits for
            // stored consent.
            if (savedInstanceState == null && settings.isPrivacyAgreed){
                lifecycleScope.launch { landingPrompt() }
            }
            // Handles a tab request carried by the launching intent once the navigation host and
            // listeners are set up.
            handleIntent(getIntent())
            PageManger.onTracePageEnd(this, "onCreate", true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder stored in superOnCreate.
        if (pageTracker != null) { // 清除保存的 extras
            pageTracker!!.clear()
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent makes later getIntent calls return this intent instead of the original launch
        // intent.
        super.onNewIntent(intent)
        // 将新的意图设置到这个 activity 中
        this.setIntent(intent)
        // 处理新的意图
        this.handleIntent(intent)
    }

    /**
     * The begin/end pair here wraps the helper, which records its own pair inside.
     */
    override fun onPause(){
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onPause", true)
        superOnPause()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart(){
        // 追踪页面重新启动
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onReStart", true)
        // 原方法调用
        superOnRestart()
    }

    /**
     * After the super call, the tutorial anchor is set from the destination currently shown.
     */
    override fun onResume() {
            com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onResume", true)
        superOnResume()

        // 根据当前页面设置教程锚点
            val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            // let is used without a safe call, so a missing host or destination passes null into
            // when, which maps it to a null anchor; only the stock-in and inventory destinations
            // get a name.
            val selectedTab = navHost?.navController?.currentDestination?.id.let { destination ->
                when (destination) {
                    R.id.stockInFragment -> "stock_in"
                    R.id.inventoryFragment -> "inventory"
                    else -> null
                }
            }
            TutorialManager.setAnchor(selectedTab)

        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onResume", false)
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onStart() {
        // 追踪页面启动
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStart", true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(this, "onStart", true)
        // 原方法调用
        superOnStart()
        com.umeng.pagesdk.PageManger.onTracePageEnd(this, "onStart", true)
    }

    /**
     * Records a LaunchManager mark before the helper records a second one and calls super.
     */
    override fun onStop() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStop", true)
        superOnStop()
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the manager exists,
     * and the second check inside the lock stops two threads from both creating one.
     */
    fun componentManager(): ActivityComponentManager {
        if (delegate == null) {
            synchronized(lock) {
                if (delegate == null) {
                    delegate = ActivityComponentManager(this)
                }
            }
        }
        return delegate!!
    }

    /** 处理外部 Intent 跳转，按 Tab 名称导航 */
    private fun handleIntent(intent: Intent?) {
        // With no intent or no extra_open_tab extra this returns at once; tab names other than
        // stock_in and inventory are ignored.
        val tab = intent?.getStringExtra("extra_open_tab") ?: return
        when (tab) {
            "stock_in" -> navigateTo(R.id.stockInFragment)
            "inventory" -> navigateTo(R.id.inventoryFragment)
        }
    }

    /** 导航到指定 Tab；已在该页面时不跳转，含 300ms 防抖 */
    fun navigateTo(destinationId: Int) {
        // Throws ClassCastException if the container does not hold a NavHostFragment.
        val host = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navCtrl = host.navController
        val now = android.os.SystemClock.elapsedRealtime()
        // Checked before the debounce, so tapping the current tab neither navigates nor restarts
        // the 300 ms window.
        if (navCtrl.currentBackStackEntry?.destination?.id == destinationId) return
        // Example: last navigation at 10000 ms and now at 10250 ms gives 250 < 300, so the tap is
        // dropped; at 10300 ms it goes through and becomes the new reference time.
        if (now - lastNavigationTime < 300L) return  // 300ms 防抖
        lastNavigationTime = now
        // Pops back to homeFragment, keeping it, and saves the state of the popped entries, while
        // restoreState brings back what was saved for the target, so each tab keeps its own stack.
        val opts = NavOptions.Builder()
            .setRestoreState(true)
            .setPopUpTo(R.id.homeFragment, false, true).build()
        navCtrl.navigate(destinationId, null, opts)
    }

    /** Called by the session watch when a user id appears in the session. */
    fun onUserLoggedIn(userId: Long) {
        // Only logs the user id at debug level; nothing else changes here.
        android.util.Log.d("MainActivity", "session user $userId")
    }

    /** Called by the session watch when the session has no user. */
    fun onUserLoggedOut() {
        android.util.Log.d("MainActivity", "session without user")
    }

    companion object {
        /**
         * Used only as the starting value of lastNavigationTime.
         */
        const val INSET_CONSTANT = 0
    }
}
