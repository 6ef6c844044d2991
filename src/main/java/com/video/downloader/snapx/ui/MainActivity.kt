/*
 * Hosts a two-page ViewPager2 kept in step with the bottom navigation bar, and reacts to flows
 * from the view models and the clipboard controller. onCreate must inflate the binding first,
 * because highlightNavItem, the pager setup and the collectors all read it. Update events open a
 * cancellable or a blocking update dialog, purchase events start the billing flow, and premium
 * state shows or hides a loading dialog. Clipboard events switch the pager to its first page. Back
 * presses go through an exit confirmation dialog, and touches outside a focused EditText dismiss
 * the keyboard.
 */
package com.video.downloader.snapx.ui

import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingFlowParams
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.InterstitialAdsRepository
import com.downloader.tiktok.nologo.nowatermark.R
import com.downloader.tiktok.nologo.nowatermark.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.exit.ExitActivity
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import app.dialog.ExitAppDialogFragment
import app.dialog.LoadingDialog
import app.dialog.UpdateAppDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import main.BaseInjectedActivity
import main.MainPagerAdapter
import main.NavItemSelectedListener
import update.UpdateAppService
import util.DisallowInterceptTouchListener
import app.common.lifecycle.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnActivityStarted

class MainActivity : BaseInjectedActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Registered as a property initializer so registration happens before the activity is created,
     * as the Activity Result API requires; its callback ignores the result, and the property is
     * public for other code to launch through.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val mainViewModel: MainViewModel by viewModels()
    private val iapViewModel: IapViewModel by viewModels()
    private val loadingDialog by lazy { LoadingDialog(this) }

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var interstitialAdsRepository: InterstitialAdsRepository

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Sets the starting highlight to the home item, which matches the pager's initial page 0.
        highlightNavItem(R.id.navigation_home)

        // The pager's adapter takes this activity, and the page callback keeps the nav bar
        // selection following swipes.
        binding.viewPager.adapter = MainPagerAdapter(this)
        // ViewPager2's first child is its internal RecyclerView; the safe cast skips the setup if
        // it is not, and the same listener instance is added for both item touches and scrolling.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())
        (binding.viewPager[0] as? RecyclerView)?.let { recyclerView ->
            val touchListener = DisallowInterceptTouchListener()
            recyclerView.addOnItemTouchListener(touchListener)
            recyclerView.addOnScrollListener(touchListener)
        }
        binding.navView.setOnItemSelectedListener(NavItemSelectedListener(this))

        // Each collector is launched through the imported helper, aliased here, so it is tied to
        // this activity's started state.
        launchAndRepeatOnActivityStarted {
            mainViewModel.updateEvents.collect { event ->
                // 0: no update, 1: recommended update, 2: required update
                if (event.status != 0) {
                    if (event.status == 1) {
                        val versionCurrent = UpdateAppService.parseVersion("0.2.8")
                        val versionMaxShowPopup = event.maxVersionShow?.let {
                            UpdateAppService.parseVersion(it)
                        } ?: 0
                        // The dialog appears only when the parsed built-in version is at most the
                        // parsed maxVersionShow; when maxVersionShow is null the bound falls back
                        // to 0.
                        if (versionCurrent <= versionMaxShowPopup) {
                            UpdateAppDialog(
                                this@MainActivity,
                                event.updateUrl,
                                event.title,
                                event.message,
                                true
                            ).show()
                        }
                    } else if (event.status == 2 &&
                        !mainViewModel.dataStore.isUnlocked
                    ) {
                        // A required update passes false instead of true for the last argument,
                        // and is skipped entirely when the data store reports the app as unlocked.
                        UpdateAppDialog(
                            this@MainActivity,
                            event.updateUrl,
                            event.title,
                            event.message,
                            false
                        ).show()
                    }
                }
            }
        }

        // Added as an observer so it receives this activity's lifecycle callbacks; the purchase
        // collector below calls its launchBillingFlow with this activity.
        lifecycle.addObserver(billingClientLifecycle)

        launchAndRepeatOnActivityStarted {
            iapViewModel.purchaseEvents.collect { params ->
                billingClientLifecycle.launchBillingFlow(this@MainActivity, params as BillingFlowParams)
            }
        }

        launchAndRepeatOnActivityStarted {
            // True shows and false dismisses the loading dialog; the lazy dialog is first built on
            // the first emission that uses it.
            iapViewModel.premiumState.collect { showLoadingIap ->
                if (showLoadingIap)
                    loadingDialog.show()
                else
                    loadingDialog.dismiss()
            }
        }

        lifecycle.addObserver(copiedUrlController)

        launchAndRepeatOnActivityStarted {
            // Every clip event, whatever its value, moves the pager to page 0.
            copiedUrlController.clipEvents.collect {
                binding.viewPager.currentItem = 0
            }
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only the DOWNLOAD and BROWSER tabs map to a nav item; any other tab returns early
            // and leaves the bar's selection unchanged.
            val selectedItemId = when (PageTabs.tabFor(position)) {
                PageTabs.DOWNLOAD -> R.id.navigation_home
                PageTabs.BROWSER -> R.id.navigation_dashboard
                else -> return
            }
            binding.navView.selectedItemId = selectedItemId
        }
    }

    /**
     * Asks for confirmation before closing the app.
     */
    override fun onBackPressed() {
        // The listener is registered on every back press with the same key, replacing the previous
        // one; its "close_app" result opens the thank-you screen and finishes this activity.
        supportFragmentManager.setFragmentResultListener("close_app", this) { _, _ ->
            startActivity(Intent(this, ExitActivity::class.java))
            finish()
        }
        // Shown with a null tag; closing the app depends on the "close_app" listener registered
        // just above.
        ExitAppDialogFragment().show(supportFragmentManager, null)
    }

    /**
     * Clears focus and hides the keyboard when touching outside the focused EditText.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                runCatching {
                    currentFocus?.let { currentFocus ->
                        if (currentFocus is EditText) {
                            val outRect = Rect()
                            currentFocus.getGlobalVisibleRect(outRect)
                            // Compares the raw touch point with the field's global visible rect;
                            // for a rect of (0,100)-(1080,200), a tap at y=500 lies outside, so
                            // focus is cleared and the keyboard hidden.
                            if (!outRect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                                currentFocus.clearFocus()
                                val imm =
                                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                            }
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows the background view only on the bottom navigation item with the given id.
     */
    private fun highlightNavItem(itemId: Int) {
        val navView = binding.navView
        val buttonGroup = navView.getChildAt(0) as BottomNavigationMenuView
        for (navigationItem in buttonGroup.children) {
            val navigationItemView = navigationItem as BottomNavigationItemView
            // Reuses the background view if this item already has one; otherwise it inflates one
            // and inserts it at index 0, so it draws beneath the item's icon and label, and
            // repeated calls add no duplicates.
            val target = navigationItemView.findViewById<View>(R.id.bottom_navigation_item_background)
                ?: LayoutInflater.from(this)
                    .inflate(R.layout.bottom_navigation_item_background_view, null).also { scaleView ->
                        navigationItemView.addView(scaleView, 0)
                    }
            // Visible only when the item's menu id equals itemId; an item with null itemData
            // compares unequal and stays hidden.
            target.isVisible = navigationItemView.itemData?.itemId == itemId
        }
    }
}
