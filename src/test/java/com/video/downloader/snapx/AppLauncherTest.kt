/*
 * Boots the real app under Robolectric with native graphics and holds the shared helpers the
 * download tests reuse. BackendRule starts a BackendServer on the app's fixed port before each
 * test. After the test it stops the server and resets the process-wide state the app leaves
 * behind. startFromLauncher seeds platform state a device would have and runs SplashScreenActivity
 * until it starts an activity. It then opens MainActivity with that intent and waits for Home,
 * while waitFor, find and printScreen let tests poll, locate and print what is on screen.
 */
package com.video.downloader.snapx

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.home.HomeFragment
import com.video.downloader.snapx.ui.menu.MenuActivity
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import java.io.FileOutputStream
import java.net.BindException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's Application and launcher
 * activity, until MainActivity shows; prints the texts on screen (README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncherTest {
    @get:Rule
    val backendRule = BackendRule()

    /** Each test's backend stand-in on the app's port, stopped with the app after the test. */
    class BackendRule : ExternalResource() {
        // A var, so a test can stop the server mid-run and put a new one in its place. after()
        // stops whichever server is current.
        lateinit var backend: BackendServer

        override fun before() {
            backend = backendOnAppPort()
        }

        override fun after() = stopApp(backend)
    }

    @Test
    fun launcherOpensMainWithHomeAndDownloads() {
        assertTrue(RuntimeEnvironment.getApplication() is SnaptikApplication)
        val main = startFromLauncher()
        printScreen("Main / Home", main)
        writePng("target/screen-home.png", main)
        assertNotNull(main.findViewById<View>(R.id.download_url))
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)!!
        // Home and Downloads: the bottom bar holds exactly two items.
        assertEquals(2, nav.menu.size())

        nav.selectedItemId = R.id.navigation_dashboard
        // The Downloads tab shows its empty view once its list loads with no rows.
        waitFor { main.findViewById<View>(R.id.empty)?.isShown == true }
        printScreen("Main / Downloads", main)
        assertTrue(main.findViewById<View>(R.id.empty)?.isShown == true)
    }

    companion object {
        /** The backend stand-in on the app's port; another test run on this machine may hold it a while. */
        fun backendOnAppPort(): BackendServer {
            // 600 tries, 500 ms apart, wait about five minutes. The last start outside the loop
            // lets a final BindException fail the test.
            for (i in 0 until 600) {
                try {
                    return BackendServer.start(BackendServer.DEFAULT_PORT)
                } catch (e: BindException) {
                    Thread.sleep(500)
                }
            }
            return BackendServer.start(BackendServer.DEFAULT_PORT)
        }

        /**
         * Stops the backend and puts back Epoxy's shared diffing handler, which the Application moved;
         * ProcessLifecycleOwner and androidx.startup are one per process, while each test is a new
         * app: the next one gets them fresh.
         */
        fun stopApp(backend: BackendServer) {
            backend.stop()
            EpoxyController.defaultDiffingHandler = EpoxyAsyncUtil.MAIN_THREAD_HANDLER
            val owner = ProcessLifecycleOwner.get()
            // A new registry, zeroed counters and both sent flags set to true put the process
            // owner back in its untouched state. The next app then gets its first start and resume
            // events again.
            ReflectionHelpers.setField(owner, "registry", LifecycleRegistry(owner))
            listOf("startedCounter", "resumedCounter").forEach { ReflectionHelpers.setField(owner, it, 0) }
            listOf("pauseSent", "stopSent").forEach { ReflectionHelpers.setField(owner, it, true) }
            // Clearing the singleton lets InitializationProvider run the initializers again for
            // the next app.
            ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        }

        /** Runs block with the analytics events the app logs meanwhile (AnalyticsTracker logs through Timber). */
        fun withAnalyticsEvents(block: (MutableList<String>) -> Unit) {
            val events = mutableListOf<String>()
            val tree = object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    // Only messages tagged "Analytics" are kept. The tree is uprooted in finally,
                    // so a failing block does not leave it logging into later tests.
                    if (tag == "Analytics") events += message
                }
            }
            Timber.plant(tree)
            try {
                block(events)
            } finally {
                Timber.uproot(tree)
            }
        }

        /** The MainActivity that startFromLauncher opened, to take the app to the background and back. */
        lateinit var mainController: ActivityController<MainActivity>

        /**
         * Advances the main looper's clock by ms and runs whatever falls due, so delayed posts
         * fire.
         */
        fun idle(ms: Long = 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        }

        /** Splash -> (its own start work) -> MainActivity, as the launcher would run it. */
        fun startFromLauncher(): MainActivity {
            // A device has an ANDROID_ID; Robolectric's settings start without one.
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
                Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            }
            // Robolectric leaves the manifest's providers to the test; the system creates them.
            val app = RuntimeEnvironment.getApplication()
            // Reads the provider's authority from the manifest, so the provider is registered
            // under the authority the app declares.
            val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), 0)
            // The provider is registered only when none exists for that authority, so a second
            // call does not add another.
            if (ShadowContentResolver.getProvider(Uri.parse("content://" + startup.authority)) == null) {
                Robolectric.setupContentProvider(InitializationProvider::class.java, startup.authority)
            }
            val splashController = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            val splash = splashController.get()
            var next: Intent? = null
            // Up to 100 rounds, each 100 ms of looper time plus a 20 ms real pause, give the
            // splash's own work time to start the next activity.
            for (i in 0 until 100) {
                idle(100)
                next = shadowOf(splash).nextStartedActivity
                if (next != null) break
                Thread.sleep(20)
            }
            assertNotNull("splash opened no activity", next)
            // Building MainActivity from the splash's intent keeps any extras the splash passed.
            mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
            val main = mainController.get()
            // The splash finished itself; the system then stops and destroys it.
            if (splash.isFinishing) splashController.pause().stop().destroy()
            // Home counts as ready once the download field is in the view tree.
            waitFor { main.findViewById<View>(R.id.download_url) != null }
            return main
        }

        /** The first shown view here or below that matches. */
        fun View.find(match: (View) -> Boolean): View? {
            // Hidden subtrees are skipped whole. The search is depth-first and returns the first
            // match in child order.
            if (!isShown) return null
            if (match(this)) return this
            if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
            return null
        }

        /**
         * single() fails unless exactly one HomeFragment is attached.
         */
        fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

        /** Taps the Home toolbar's navigation button and opens the activity it starts. */
        fun MainActivity.openMenu(): MenuActivity {
            val toolbar = home().binding.toolbar
            // The navigation button has no id of its own. It is found as the ImageButton whose
            // drawable is the toolbar's navigation icon.
            val nav = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .first { it is ImageButton && it.drawable === toolbar.navigationIcon }
            nav.performClick()
            val intent = shadowOf(this).nextStartedActivity
            assertEquals(MenuActivity::class.java.name, intent.component!!.className)
            // Under Robolectric the click only records an intent; building the activity from it is
            // what opens the menu.
            val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
            idle()
            return menu
        }

        /** Lets the main looper and the app's background work (Epoxy's diffing, IO) run. */
        fun waitFor(condition: () -> Boolean) {
            // At most 100 rounds of 100 ms looper time and a 30 ms pause, about 13 s in all. It
            // returns silently on timeout, so the caller's assertion reports the failure.
            for (i in 0 until 100) {
                idle(100)
                if (condition()) return
                Thread.sleep(30)
            }
        }

        /** A PNG of the activity's window (Robolectric's native graphics). */
        fun writePng(path: String, activity: Activity) {
            val view = activity.window.decorView
            // The decor view must already be laid out, because createBitmap throws for a zero
            // width or height.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 has no effect.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $path")
        }

        fun printScreen(title: String, activity: Activity) {
            println("=== $title")
            // Prints each shown, non-blank text depth-first, indented, and skips hidden subtrees.
            fun walk(v: View) {
                if (!v.isShown) return
                if (v is TextView && !v.text.isNullOrBlank()) println("  " + v.text)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
        }
    }
}
