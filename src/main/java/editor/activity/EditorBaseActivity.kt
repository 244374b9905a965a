/*
 * Base activity for the editor. It owns one StateHandler, builds it from a retained instance,
 * saved state or the launch intent, and exposes it, the asset config and theme-aware inflaters
 * through EditorContext. onCreate installs an HTTP response cache, sets up the inflater and themed
 * context wrapper, and reads the broadcast extras; setTheme rebuilds these for a new theme. Pause,
 * resume and shutdown are forwarded to the EditorPreview found in the view tree. The handler
 * survives configuration changes through onRetainCustomNonConfigurationInstance, and onDestroy
 * drops the references only when the activity finishes.
 */
package editor.activity

import android.content.Intent
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock
import compat.ActivityRef
import helper.ActivityHelper
import ly.img.android.Product as b_2
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.views.EditorPreview
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.utils.ThreadUtils
import app.editor.state.SettingsList

open class EditorBaseActivity : ActivityRef(), EditorContext {

    interface ResultCallback {
        fun onResult()
    }

    /**
     * Worker-thread task named "onActivityResult" that only calls the stored callback's onResult.
     */
    class ActivityResultTask(
        private val callback: ResultCallback,
        resultCode: Int,
        data: Intent?
    ) : ThreadUtils.NamedTask("onActivityResult") {
        override fun run() {
            callback.onResult()
        }
    }

    private var inflater: LayoutInflater? = null
    private var contextWrapper: DelegatingThemedContext? = null
    private var preview: EditorPreview? = null
    /**
     * Callbacks keyed by request code; onActivityResult removes each one as it schedules it, so an
     * entry fires at most once.
     */
    private val pendingResults: MutableMap<Int, ResultCallback> = HashMap()
    /**
     * Built lazily by getEditorIntent and cleared by a finishing onDestroy.
     */
    private var editorIntent: ActivityHolder.EditorIntentArgs? = null
    private var stateHandler: StateHandler? = null
    var broadcastName: String? = null
    var broadcastPermission: String? = null
    /**
     * A fair lock, so waiting threads get it in arrival order; initStateHandler holds it so that
     * two threads cannot both build a handler.
     */
    private val renderLock = ReentrantLock(true)

    /**
     * Subclasses may return a product that overrides the one stored in the settings list; null
     * keeps the stored product.
     */
    open fun getProduct(): b_2? = null

    /**
     * Builds the handler at most once, trying sources in order: the instance retained across a
     * configuration change, a SettingsList saved under "settingsList", then the SettingsList in
     * the intent's SETTINGS_LIST bundle under "BUNDLE". Throws RuntimeException if none of them
     * exists.
     */
    fun initStateHandler(savedInstanceState: Bundle?) {
        renderLock.lock()
        try {
            if (stateHandler == null) {
                // Non-null only after a configuration change, when the previous instance handed
                // over its live handler, so editing state carries over without being rebuilt.
                var handler = lastCustomNonConfigurationInstance as StateHandler?

                if (handler == null) {
                    var settingsList: SettingsList? = savedInstanceState?.getParcelable("settingsList")
                    if (settingsList != null) {
                        handler = StateHandler(this, settingsList.product, settingsList)
                    }
                    if (handler == null) {
                        settingsList = getEditorIntent().intent
                            .getBundleExtra(ActivityHolder.ExtraKey.SETTINGS_LIST.name)
                            ?.getParcelable("BUNDLE")
                        if (settingsList == null) {
                            throw RuntimeException("Editor Started without Intent, please use CameraPreviewBuilder or PhotoEditorBuilder")
                        } else {
                            val product = getProduct()
                            // A subclass's product, when not null, replaces the config carried
                            // in the settings list.
                            handler =
                                if (product == null) StateHandler(
                                    this,
                                    settingsList.product,
                                    settingsList
                                ) else StateHandler(this, product, settingsList)
                        }
                    }
                    // settingsList is non-null here: either the saved copy built the handler, or
                    // the intent copy did, and a missing intent copy has already thrown.
                    settingsList!!.release()
                }
                WeakReference(this)
                stateHandler = handler
            }
        } finally {
            // The lock is released in a finally block, so an exception above does not leave it held.
            renderLock.unlock()
        }
    }

    final override fun getAssetConfig(): AssetConfig {
        return getStateHandler().getStateOf(AssetConfig::class.java)
    }

    /**
     * ROOT_INFLATER_ID (0) returns the shared base inflater. Any other theme id gets a new
     * inflater over a DelegatingThemedContext, so inflated views can still reach this activity's
     * state.
     */
    final override fun inflaterFor(themResId: Int): LayoutInflater? {
        return if (themResId == ROOT_INFLATER_ID) baseInflater else LayoutInflater.from(
            DelegatingThemedContext(this, themResId)
        )
    }

    final override fun getBaseInflater(): LayoutInflater? =
        inflater

    final override fun getContextWrapper(): DelegatingThemedContext? {
        return contextWrapper
    }

    /**
     * Wraps getIntent() on the first call; later calls return the same wrapper until it is
     * cleared.
     */
    fun getEditorIntent(): ActivityHolder {
        if (editorIntent != null) {
            return editorIntent!!
        }
        val intent = super.getIntent()
        editorIntent = ActivityHolder.EditorIntentArgs(intent)
        return editorIntent!!
    }

    fun getEditorPreview(): EditorPreview? {
        if (preview == null) {
            preview = findEditorPreview(window.decorView.rootView as ViewGroup)
        }
        return preview
    }

    /**
     * Builds the handler lazily with no saved state, so here only the retained instance or the
     * launch intent can supply it.
     */
    final override fun getStateHandler(): StateHandler {
        if (stateHandler == null) {
            initStateHandler(null)
        }
        return stateHandler!!
    }

    /**
     * The callback is removed before it is scheduled, so a second result for the same code logs an
     * error instead of running the callback again.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = pendingResults.remove(requestCode)

        if (callback != null) {
            ThreadUtils.getWorker().addTask(
                ActivityResultTask(callback, resultCode, data)
            )
        } else {
            Log.e("IMGLY", "OnActivityResult callback is null")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            var cacheDirectory = AppEnvironment.getContext().externalCacheDir
            if (cacheDirectory == null || !cacheDirectory.exists()) {
                cacheDirectory = AppEnvironment.getContext().cacheDir
            }
            val httpCacheDir = File(cacheDirectory, "http")
            // 12 * 1024 * 1024 = 12,582,912 bytes.
            val httpCacheSize = 12 * 1024 * 1024
            HttpResponseCache.install(httpCacheDir, httpCacheSize.toLong())
        } catch (e: IOException) {
            e.printStackTrace()
        }

        inflater = LayoutInflater.from(this)
        ActivityHelper(this)
        contextWrapper = DelegatingThemedContext(this, ROOT_INFLATER_ID)

        broadcastName = getEditorIntent().intent.getStringExtra("BROADCAST_NAME")
        broadcastPermission = getEditorIntent().intent.getStringExtra("BROADCAST_PERMISSION")

        // The GL render is acquired only on a fresh start. After a configuration change an
        // instance was retained, and the earlier acquisition stays in place because it is released
        // only when the activity is finishing.
        if (lastCustomNonConfigurationInstance == null) {
            ThreadUtils.acquireGlRender()
        }
    }

    public override fun onDestroy() {
        // Needs a handler to exist, since stateHandler!! throws otherwise.
        val theme = stateHandler!!.getStateOf(UiConfigTheme::class.java).theme
        ImageSource.setContextThemeWrapper(ContextThemeWrapper(AppEnvironment.getContext(), theme))

        // Teardown runs only when the activity is truly finishing; on a configuration change the
        // handler and the GL render stay for the next instance.
        if (isFinishing) {
            val preview = getEditorPreview()
            if (preview != null) {
                preview.showState.dispatchEvent("EditorShowState.SHUTDOWN", false)
            }

            val installed = HttpResponseCache.getInstalled()
            installed?.flush()

            ThreadUtils.saveReleaseGlRender()
            pendingResults.clear()
            editorIntent = null
            stateHandler = null
            contextWrapper = null
            inflater = null
        }

        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        val preview = this.getEditorPreview()

        if (preview != null) {
            val showState: EditorShowState = preview.showState
            showState.dispatchEvent("EditorShowState.PAUSE", false)
            showState.isResumed = false
        }
    }

    public override fun onResume() {
        super.onResume()
        val preview = this.getEditorPreview()

        if (preview != null) {
            val showState: EditorShowState = preview.showState
            showState.dispatchEvent("EditorShowState.RESUME", false)
            showState.isResumed = true
        }

    }

    /**
     * Hands the live handler to the next instance, which initStateHandler reads through
     * lastCustomNonConfigurationInstance.
     */
    final override fun onRetainCustomNonConfigurationInstance(): Any? {
        val handler = stateHandler!!
        WeakReference<EditorBaseActivity>(null)
        return handler
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped on configuration changes, where the retained handler carries the state;
        // otherwise the settings dump is saved for initStateHandler to restore.
        if (!isChangingConfigurations) {
            outState.putParcelable(
                "settingsList",
                this.getStateHandler().createSettingsListDump()
            )
        }
    }

    final override fun setTheme(themeResId: Int) {
        super.setTheme(themeResId)
        inflater = LayoutInflater.from(DelegatingThemedContext(this, themeResId))
        ActivityHelper(DelegatingThemedContext(this, themeResId))
        contextWrapper = DelegatingThemedContext(this, themeResId)
        ImageSource.setContextThemeWrapper(DelegatingThemedContext(this, themeResId))
    }

    /**
     * Themed context that forwards each EditorContext call to the activity through a weak
     * reference, so it does not keep the activity alive; a call throws NullPointerException once
     * the activity has been collected.
     */
    class DelegatingThemedContext constructor(
        activity: EditorBaseActivity,
        themeResId: Int
    ) : ContextThemeWrapper(activity, themeResId), EditorContext {
        private val activityRef =
            WeakReference<EditorBaseActivity?>(activity)

        override fun inflaterFor(themResId: Int): LayoutInflater? {
            return activityRef.get()!!.inflaterFor(themResId)
        }

        override fun getAssetConfig(): AssetConfig {
            return activityRef.get()!!.getAssetConfig()
        }

        override fun getStateHandler(): StateHandler {
            return activityRef.get()!!.getStateHandler()
        }

        override fun getBaseInflater(): LayoutInflater? =
            activityRef.get()!!.baseInflater

        override fun getContextWrapper(): DelegatingThemedContext? {
            return activityRef.get()!!.getContextWrapper()
        }
    }

    companion object {
        const val ROOT_INFLATER_ID = 0

        /**
         * Depth-first pre-order search that returns the first EditorPreview by child index and
         * descends into each ViewGroup before its next sibling. Returns null if there is none.
         */
        fun findEditorPreview(parent: ViewGroup): EditorPreview? {
            var i = 0
            val count = parent.childCount

            while (i < count) {
                val child = parent.getChildAt(i)
                if (child is EditorPreview) {
                    return child
                }

                if (child is ViewGroup) {
                    val preview = findEditorPreview(child)
                    if (preview != null) {
                        return preview
                    }
                }
                i++
            }
            return null
        }
    }
}
