/*
 * Hosts the editor screen and drives export and result delivery from one shared state handler.
 * onCreate prepares the state handler, orientation, theme and layout, then registers the activity
 * as a listener. menuItems lists the tools to open one by one, built once from the trim, crop and
 * main-menu settings, and openNextMenuItem works through that list. requestExportIfReady checks
 * the composition length and queues ExportTask on a worker thread; that task picks an output
 * target and hands it to callback objects, while startExport marks the save state as saving and
 * renders through the live canvas or a headless GL task. Optional modules (video, smart stickers,
 * composition, the GL save operation) are reached by class name through reflection, and missing
 * classes are caught, so each feature is skipped when its module is absent.
 */
package ly.img.android.pesdk.ui.activity

import android.Manifest
import app.editor.state.SettingsList
import app.geometry.MultiRect
import app.ui.popup.InfoPopup
import app.ui.popup.MessageDialog
import app.ui.popup.ResultCallback
import editor.activity.ActivityHolder
import editor.activity.CompositionMenuCallback
import editor.activity.ExitConfirmCallback
import editor.activity.ExportPermissionCheck
import editor.activity.ExportResultTask
import editor.activity.OnResultSavingHandler
import editor.activity.RunOnMainThreadAction
import editor.activity.SelectedToolIdProvider
import ly.img.android.Product
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ui.support.PermissionRequester
import ui.support.PermissionRequestTask
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.ui.model.state.UIConfigScreenOrientation
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.TimeFormat
import ly.img.android.pesdk.utils.UriUtils
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import bundle.ResultBundleWriter
import editor.AbsCanvasView
import editor.activity.ForegroundExport
import editor.activity.GalleryOutput
import editor.activity.GalleryPermissionCallback
import editor.activity.GalleryUriCallback
import editor.activity.HeadlessExportTask
import editor.activity.EditorBaseActivity
import jp.co.ixralia.fril.R

/**
 * Activity that shows the editor.
 *
 * It can be overridden in order to provide customizations. Behaviour and appearance of the editor
 * are read from the state handler provided in [EditorActivity.getStateHandler].
 */
open class EditorActivity : EditorBaseActivity() {

    /**
     * Layout inflated by onCreate, which must contain a view with id rootView or the window's
     * decor view is used.
     */
    val layoutId: Int = R.layout.imgly_activity_photo_editor

    /**
     * Set in onCreate; dialogs and alerts attach to it, so it must not be read before onCreate has
     * run.
     */
    lateinit var rootView: View

    /**
     * The UiStateMenu state from the state handler, cached in onCreate; its tool stack renders
     * into rootView.
     */
    lateinit var menuState: UiStateMenu
    /**
     * Position of the next entry in menuItems; openNextMenuItem advances it only after a tool was
     * actually pushed.
     */
    var menuIndex: Int = 0

    // Tools that are opened one after another, see openNextMenuItem()
    val menuItems: ArrayList<String> by lazy {
        // Order matters: the trim tool, if forced, comes first, then the crop tool, then the
        // configured initial tool.
        val overlay = ArrayList<String>()
        // A NoClassDefFoundError here means the trim classes are absent, and the trim step is
        // skipped without failing the whole list.
        try {
            val stateHandler = getStateHandler()
            if (stateHandler.getEditorType().supports(ToolType.TRIM)) {
                // Resolved only when a trim mode needs it, because reading the value runs
                // SelectedToolIdProvider.
                val imgTrim = lazy(SelectedToolIdProvider(this@EditorActivity))
                val trimSettings = getStateHandler().getState(TrimSettings::class) as TrimSettings
                when (trimSettings.forceTrimMode) {
                    TrimSettings.ForceTrim.ALWAYS -> imgTrim.value?.let { it -> overlay.add(it) }
                    // IF_NEEDED adds trimming only when the video is longer than the maximum trim duration.
                    TrimSettings.ForceTrim.IF_NEEDED -> imgTrim.value?.takeIf {
                        // videoDurationInNano returns -1 without the video module, so this check
                        // then never passes and no trim tool is added.
                        videoDurationInNano() > trimSettings.maximumTrimDuration
                    }?.let { it -> overlay.add(it) }
                    else -> {
                    } // Nothing to do
                }
            }
        } catch (error: NoClassDefFoundError) {
        }

        // The crop step is guarded in the same way as the trim step, so a missing transform module
        // only removes the crop entry.
        try {
            val stateHandler = getStateHandler()
            if (stateHandler.getEditorType().supports(ToolType.TRANSFORM)) {
                val uiConfigAspect = getStateHandler().getState(UiConfigAspect::class) as UiConfigAspect
                when (uiConfigAspect.forceCropMode) {
                    UiConfigAspect.ForceCrop.SHOW_TOOL_ALWAYS -> overlay.add(UiConfigMainMenu.defaultToolId)
                    // Example: a 1600x900 crop has a ratio of about 1.778, and a fixed aspect of
                    // 1.0 differs by 0.778, which is above 0.01, so the tool is added. A free
                    // aspect never forces it.
                    UiConfigAspect.ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED -> {
                        val transformSettings = getStateHandler().getStateOf(TransformSettings::class.java)
                        val aspect = transformSettings.resolveAspect()
                        // MultiRect is obtained from a pool, so it is recycled as soon as its
                        // ratio has been read.
                        val sourceRect = MultiRect.obtain()
                        transformSettings.getCropRect(sourceRect)
                        val sourceRatio = sourceRect.width() / sourceRect.height()

                        sourceRect.recycle()
                        // The difference is absolute, so crops that are too wide and crops that
                        // are too tall both count as unmatched.
                        val normalRatio = Math.abs(aspect.value.toFloat() - sourceRatio)
                        val unmatchedCrop: Boolean = !aspect.isFree() && normalRatio > 0.01

                        if (unmatchedCrop)
                            overlay.add(UiConfigMainMenu.defaultToolId)
                    }
                    else -> {
                    } // Nothing to do
                }
            }
        } catch (error: NoClassDefFoundError) {
        }
        // The initial tool is appended last and added whenever one is configured, even if the same
        // id was already added above.
        val uiConfigMainMenu = getStateHandler().getState(UiConfigMainMenu::class) as UiConfigMainMenu
        uiConfigMainMenu.initialToolValue?.let { it -> overlay.add(it) }
        overlay
    }

    /**
     * Created once per activity and reused by each requestExportIfReady call.
     * System.identityHashCode(null) is 0, so every instance gets the same group id.
     */
    val exportTask = ExportTask("startExport${System.identityHashCode(null)}", this)

    /**
     * Back is handled in order of priority: an open cancel-confirmation dialog first, then closing
     * the main menu, then cancelling or accepting the current tool panel.
     */
    final override fun onBackPressed() {
        val fragment = (rootView as ViewGroup).findViewById<View>(R.id.confirmCancelDialogId) as? MessageDialog

        if (fragment != null) {
            fragment.cancelListener.onClick(fragment)
        } else {
            val s = menuState
            // The main menu tool is showing, so back means leaving the editor rather than leaving
            // a tool.
            if (s.currentPanelData.id == s.menuToolId) {
                menuState.onCloseClicked()
            } else {
                // Panels that cannot be cancelled are accepted instead, so back always leaves the
                // current tool.
                if (menuState.currentPanel.isCancelable()) {
                    menuState.dispatchEvent("UiStateMenu.CANCEL_CLICKED", false)
                } else {
                    menuState.dispatchEvent("UiStateMenu.ACCEPT_CLICKED", false)
                }
            }
        }
    }

    /**
     * The state handler has to exist before applyScreenOrientation reads from it, and the
     * orientation is set before super.onCreate so the window starts in it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        initStateHandler(savedInstanceState)
        applyScreenOrientation()
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so the inflated layout uses it.
        setTheme((getStateHandler().getState(UiConfigTheme::class) as UiConfigTheme).theme)

        val settingsList = getStateHandler().getState(LayerListSettings::class) as LayerListSettings
        // Runs before the layout is set, so the layer background color is ready when the views are
        // created.
        settingsList.loadBackgroundColor()
        setContentView(layoutId)
        rootView = findViewById<View>(R.id.rootView) ?: window.decorView
        menuState = getStateHandler().getState(UiStateMenu::class) as UiStateMenu
        // The tool stack inflates its panels into rootView; when rootView is not a ViewGroup the
        // container becomes null.
        menuState.toolStack.container = rootView as? ViewGroup
        // Paired with unregisterListener in onDestroy so that the state handler stops calling into
        // this instance once it is destroyed.
        getStateHandler().registerListener(this)
        // Null when nothing was retained across a configuration change, so IS_READY is dispatched
        // only on a fresh start and not after a rotation.
        if (lastCustomNonConfigurationInstance == null) {
            val editorShowState = getStateHandler().getState(EditorShowState::class) as EditorShowState
            editorShowState.isReady = true
            editorShowState.dispatchEvent("EditorShowState.IS_READY", false)
        }
    }

    final override fun onDestroy() {
        getStateHandler().unregisterListener(this)
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        try {
            // Smart stickers are an optional module, so stopProvider is called by reflection and
            // any failure, including the class being absent, is ignored.
            getStateHandler().getState(StateObservable::class.java, SMART_STICKER_CONFIG)?.let { it.javaClass.getMethod("stopProvider").invoke(it) }
        } catch (e: NoClassDefFoundError) {
        } catch (e: Exception) {
        }

        // Paired with RoxSaveOperation.releaseLowPriorityBackgroundEncoding() in onResume.
        callRoxSaveOperation("acquireLowPriorityBackgroundEncoding")
    }

    /**
     * Answers permission requests made through PermissionRequester, whose callback map is keyed by
     * request code.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the entry means each callback fires at most once; unknown request codes are
        // ignored.
        val task = PermissionRequester.callbacks.remove(requestCode) as PermissionRequester.PermissionCallbackHolder?
        if (task != null) {
            // This is the same array as grantResults, so the writes below change the values that
            // the denial check reads.
            val grantedResults = grantResults
            val listener = task.callback

            // location permissions are reported as granted
            for (i in permissions.indices) {
                val permission = permissions[i]
                when (permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        // A denied location permission therefore never makes the listener report a
                        // denial.
                        grantedResults.set(i, PackageManager.PERMISSION_GRANTED)
                    }
                }
            }

            // An empty result array, as delivered for an interrupted request, counts as a denial.
            if (grantResults.isNotEmpty()) {
                var foundDenied = false
                for (result in grantResults) {
                    // A single denied permission is enough to report the whole request as denied.
                    if (result == PackageManager.PERMISSION_DENIED) {
                        foundDenied = true
                        break
                    }
                }

                if (foundDenied) {
                    listener.onDenied()
                } else {
                    listener.onGranted()
                }
            } else {
                listener.onDenied()
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        // Undoes the acquire call made in onPause, so background encoding returns to normal
        // priority while the editor is visible.
        callRoxSaveOperation("releaseLowPriorityBackgroundEncoding")

        try {
            // Mirrors onPause: the smart sticker provider restarts by reflection, and any failure
            // is ignored.
            getStateHandler().getState(StateObservable::class.java, SMART_STICKER_CONFIG)?.let { it.javaClass.getMethod("startProvider").invoke(it) }
        } catch (e: NoClassDefFoundError) {
        } catch (e: Exception) {
        }
    }

    /**
     * Leaves the editor with a CANCELED result that still carries the product, the source uri when
     * set, and a dump of the current settings.
     */
    fun finishWithResult() {
        val stateHandler = getStateHandler()
        val loadSettings = stateHandler.getState(LoadSettings::class) as LoadSettings
        val eventResult = EditorSDKResult.Builder(EditorSDKResult.Status.CANCELED)
        val product = stateHandler.product
        val result = eventResult.result
        // stores product, source uri and settings list in the result
        ResultBundleWriter.put(result.intent, EditorSDKResult.PRODUCT, Product::class, product)
        val sourceUri = loadSettings.source
        if (sourceUri != null) {
            ResultBundleWriter.put(result.intent, EditorSDKResult.SOURCE_URI, Uri::class, sourceUri)
        }
        // The dump is taken before the state handler may be released below, while its state is
        // still intact.
        val dump = stateHandler.createSettingsListDump()
        ResultBundleWriter.put(result.intent, EditorSDKResult.SETTINGS_LIST, SettingsList::class, dump)
        // reference-counted release of the state handler
        if (!stateHandler.released && stateHandler.refCount.decrementAndGet() <= 0) {
            stateHandler.released = true
            val keys = stateHandler.keys
            UriUtils.releaseKeys(keys)
            keys.clear()
        }
        // The result is set before finish so that it reaches the caller.
        sendResult(eventResult)
        finish()
    }

    /**
     * Exports the current state of the editor if the composition length is valid.
     */
    fun requestExportIfReady() {
        try {
            if (isCompositionLengthValid(this)) {
                // Locking the orientation keeps a rotation from recreating the activity while the
                // export runs; applyScreenOrientation restores the configured value.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                // Runs ExportTask off the main thread on the shared worker.
                ThreadUtils.getWorker().addTask(exportTask)
            }
        } catch (e: NoClassDefFoundError) {
        }
    }

    /**
     * Opens the next tool of the menu item list.
     */
    fun openNextMenuItem() {
        // In single tool mode, tools are not opened one after another.
        if ((getStateHandler().getState(UiConfigMainMenu::class) as UiConfigMainMenu).isSingleToolActive()) {
            // Single-tool mode leaves the tool stack alone, and menuIndex does not advance.
            return
        }
        // Once menuIndex is past the end of the list, further calls do nothing.
        menuItems.getOrNull(menuIndex)?.let {
            menuState.pushTool(it)
            menuIndex++
        }
    }

    /**
     * Decides whether a render is needed, prepares the output uri for the configured output type
     * and then hands control to callbacks that start the export or report an error.
     */
    class ExportTask(groupId: String, val activity: EditorActivity)
        : ThreadUtils.NamedTask(groupId) {

        override fun run() {
            val stateHandler = activity.getStateHandler()
            val status = stateHandler.getState(EditorSaveState::class) as EditorSaveState
            // saving is set in startExport and blocks a second export while one is still running.
            if (status.saving) {
                Log.e("IMGLY", "Still in export")
                return
            }

            // A shared mutable flag so that ExportPermissionCheck sees the export decision made
            // here.
            val export = Ref.BooleanRef()
            val editorSaveState = stateHandler.getState(EditorSaveState::class) as EditorSaveState
            // With a broadcast target the output mode is not consulted and export.element stays
            // false, but the export path below still runs.
            if (activity.broadcastName == null) {
                val settingsSave = stateHandler.getState(SaveSettings::class) as SaveSettings
                // The when covers every OutputMode value, so it always yields a value.
                export.element = when (settingsSave.outputMode) {
                    OutputMode.EXPORT_ALWAYS -> true
                    OutputMode.EXPORT_ONLY_SETTINGS_LIST -> false
                    // EXPORT_IF_NECESSARY exports only when editorSaveState.hasChanges(false) reports it is
                    // needed.
                    OutputMode.EXPORT_IF_NECESSARY -> editorSaveState.hasChanges(false)
                }

                // No render is needed, so the source uri is returned both as input and as output
                // through ExportResultTask.
                if (!export.element) {
                    val input: Uri? = (stateHandler.getState(LoadSettings::class) as LoadSettings).source
                    val task = ExportResultTask("OnResultSaving" + System.identityHashCode(null), false, activity, input, input)

                    ThreadUtils.getWorker().addTask(task)
                }
            }
            if (activity.broadcastName != null || export.element) {
                val onError = RunOnMainThreadAction(activity)
                val onSuccess = ExportPermissionCheck(activity, editorSaveState, export)
                // Clears what a previous export left behind before the new target is chosen.
                editorSaveState.sourceUri = null
                editorSaveState.chunkedSaver = null
                val settingsSave = editorSaveState.getStateOf(SaveSettings::class)

                when (settingsSave.outputTypeValue) {
                    OutputType.TEMP -> {
                        val type = editorSaveState.outputType.fileExtension
                        try {
                            // The prefix and the extension of the current output type name the
                            // file; the file goes in the default temp directory.
                            val createTempFile = File.createTempFile("imgly_", type)
                            editorSaveState.sourceUri = Uri.fromFile(createTempFile)
                            // onSuccess runs only once the temp file exists. On IOException the
                            // trace is printed, onError runs and the export does not start.
                            onSuccess.invoke()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            onError.invoke()
                        }
                    }
                    OutputType.USER_URI -> {
                        // The caller's uri is used as given; the output type does not check it.
                        editorSaveState.sourceUri = settingsSave.outputUri
                        onSuccess.invoke()
                    }
                    OutputType.GALLERY_URI -> {
                        val type = editorSaveState.outputType
                        // Without a configured folder or name, an empty folder and the current
                        // time in milliseconds are used.
                        val dirName = settingsSave.outputFolder ?: ""
                        val fileName = settingsSave.outputName ?:
                                System.currentTimeMillis().toString()
                        val name = SaveSettings.tagStripper(fileName)
                        val callback = GalleryUriCallback(editorSaveState, onError, onSuccess)

                        // From Android Q on, a gallery entry can be created directly through
                        // GalleryOutput without a storage permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            callback.invoke(GalleryOutput.create(activity, type, dirName, name))
                        } else {
                            // the storage permission is requested first on older devices
                            val requester = ActivityHolder.IntentDispatcher(activity)
                            // Below Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE, and
                            // the permission request has to run on the main thread.
                            val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                            val task = GalleryPermissionCallback(activity, dirName, name, callback, type)
                            ThreadUtils.runOnMainThread(PermissionRequestTask(requester, permissions, task))
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * This sends the result as broadcast or as activity result.
     *
     * @param eventResult The eventResult that will be send
     */
    open fun sendResult(eventResult: EditorSDKResult.Builder) {
        // A configured broadcast name takes priority over returning an activity result.
        val tag: String? = broadcastName
        if (tag != null) {
            val intent = eventResult.intent
            intent.action = tag
            // Only receivers that hold broadcastPermission get the result, when one is set.
            sendBroadcast(intent, broadcastPermission)
        } else {
            // status ordinal 0 cancels, ordinals 2 and 4 report success
            when (eventResult.status.ordinal) {
                // Any other status ordinal sets no result, and the activity keeps whatever result
                // it had.
                0 -> setResult(RESULT_CANCELED, eventResult.intent)
                2, 4 -> setResult(RESULT_OK, eventResult.intent)
            }
        }
    }

    /**
     * Applies the orientation mode from the settings, checking it once against the manifest
     * orientation.
     */
    fun applyScreenOrientation() {
        val screenOrientation = getStateHandler().getState(UIConfigScreenOrientation::class) as UIConfigScreenOrientation
        val configState = screenOrientation.mode
        if (screenOrientation.manifestValue == null) {
            // The manifest value is null only on the first call. It records the orientation requested in the
            // manifest so that later calls, such as after recreation, compare against it instead
            // of a value this method set.
            screenOrientation.manifestValue = requestedOrientation
            if (screenOrientation.manifestValue != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED &&
                    configState != UIConfigScreenOrientation.Mode.MANIFEST &&
                    configState.activityInfoId != screenOrientation.manifestValue) {
                // Example: with portrait in the manifest and a landscape mode in the settings, the
                // activity fails at startup instead of choosing one of them silently.
                throw RuntimeException("You have specified an orientation in the manifest, that differs the value in the settings. Please remove the orientation from the manifest")
            }
        }
        val newOrientation: Int
        newOrientation = when (configState) {
            // MANIFEST mode restores the orientation recorded from the manifest, which also
            // releases the lock set by requestExportIfReady.
            UIConfigScreenOrientation.Mode.MANIFEST -> screenOrientation.manifestValue ?: requestedOrientation
            else -> configState.activityInfoId
        }
        // Setting requestedOrientation only when it changes avoids an extra call into the window
        // manager.
        if (newOrientation != requestedOrientation) requestedOrientation = newOrientation
    }

    /**
     * Shows the dialog if the video is too short for export.
     *
     * @return true if the dialog got displayed
     */
    fun showVideoTooShortAlert(): Boolean {
        // The alert applies only to VESDK and only to a video source.
        if (getProduct() != Product.VESDK
                || (getStateHandler().getState(LoadState::class) as LoadState).sourceType != LoadState.SourceType.VIDEO) {
            return false
        }
        val trimSettings = getStateHandler().getState(TrimSettings::class) as TrimSettings
        // Example: with a minimum length of 500 ms and a 2 s video, no alert is shown. Without the
        // video module the duration is -1, so any positive minimum shows the alert.
        if (videoDurationInNano() >= trimSettings.minimumVideoLength) {
            return false
        }
        try {
            val uiConfigComposition = getStateHandler().getState(StateObservable::class.java, UI_CONFIG_COMPOSITION)
            if (getStateHandler().getEditorType().supports(ToolType.COMPOSITION)
                    && uiConfigComposition?.let { it.javaClass.getMethod("getAllowAddVideoClips").invoke(it) } == true) {
                // When clips can be added, the user can still make the video longer, so the editor
                // stays open.
                return false
            }
        } catch (error: NoClassDefFoundError) {
        }
        val dialog = InfoPopup(this)
        // ExitConfirmCallback decides what happens when the popup is dismissed.
        dialog.setListener(ExitConfirmCallback(this))
        dialog.show(getString(R.string.pesdk_editor_title_videoTooShortAlert),
                getString(R.string.pesdk_editor_text_videoTooShortAlert,
                        TimeFormat.format(trimSettings.minimumVideoLength, TimeUnit.NANOSECONDS)),
                rootView)
        // Callers use true to skip their own dialog, as isCompositionLengthValid does.
        return true
    }

    /**
     * The export found no gallery entry to write to: the orientation locked for it is given back.
     */
    fun prepareStorageAccess() {
        // applyScreenOrientation compares the configured value against requestedOrientation again,
        // so the lock set for the export is replaced.
        applyScreenOrientation()
    }

    fun showSomethingWentWrongAlert() {
        // Only a positive answer leaves the editor, with the CANCELED result from
        // finishWithResult; otherwise the popup just closes.
        val listener = { isOk: Boolean ->
            if (isOk) {
                finishWithResult()
            }
        }

        val dialog = InfoPopup(this)
        dialog.setListener(listener)
        dialog.show(getString(R.string.pesdk_editor_title_somethingWentWrongAlert),
                getString(R.string.pesdk_editor_text_somethingWentWrongAlert), rootView)
    }

    /**
     * The video's duration from the video module's VideoState, or -1 when that module is absent.
     */
    fun videoDurationInNano(): Long =
        getStateHandler().getState(StateObservable::class.java, VIDEO_STATE)?.let { it.javaClass.getMethod("getDurationInNano").invoke(it) as Long } ?: -1L

    // The low-priority export counters live in the GL module's RoxSaveOperation; without it nothing reads them.
    private fun callRoxSaveOperation(name: String) {
        // Calls a static no-argument method, which is why invoke gets null as its receiver. Only a
        // missing class is ignored; other reflection errors reach the caller.
        try {
            Class.forName(ROX_SAVE_OPERATION).getMethod(name).invoke(null)
        } catch (e: ClassNotFoundException) {
        }
    }

    /**
     * Fully qualified names of optional classes, used as state keys or for reflective lookup, so
     * this class needs no compile-time dependency on them.
     */
    companion object {
        private const val VIDEO_STATE = "ly.img.android.pesdk.backend.model.state.VideoState"
        private const val ROX_SAVE_OPERATION = "ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation"
        private const val SMART_STICKER_CONFIG = "ly.img.android.pesdk.backend.model.state.SmartStickerConfig"
        private const val UI_CONFIG_COMPOSITION = "ly.img.android.pesdk.ui.model.state.UiConfigComposition"

        /**
         * Checks the trimmed video length against the minimum length and shows an alert if it is too short.
         *
         * @return false if the composition is too short
         */
        @JvmStatic
        fun isCompositionLengthValid(activity: EditorActivity): Boolean {
            // Non-video sources always pass.
            var isValid = true
            if ((activity.getStateHandler().getState(LoadState::class) as LoadState).sourceType == LoadState.SourceType.VIDEO) {
                val trimSettings = activity.getStateHandler().getState(TrimSettings::class) as TrimSettings
                // A trim end of 0 or less means no end was set, so the full video duration is used
                // instead.
                val fixedDuration = trimSettings.endTime.takeIf { it > 0L }
                // A positive trim end replaces the video length. For example, a 10 s video with a
                // trim start of 2 s leaves 8 s, which passes if the minimum trim duration is 3 s.
                val duration = (fixedDuration ?: activity.videoDurationInNano()) - trimSettings.startTime
                if (duration < trimSettings.minimumTrimDuration) {
                    isValid = false
                    // The short-video alert takes priority, so at most one dialog appears.
                    if (!activity.showVideoTooShortAlert()) {
                        val dialog = MessageDialog(activity)
                        val listener = CompositionMenuCallback(activity)
                        // The dialog's answer goes to CompositionMenuCallback through
                        // ResultCallback.
                        dialog.callback = ResultCallback(listener)
                        dialog.show(activity.rootView,
                                activity.getString(R.string.pesdk_editor_title_compositionTooShort),
                                activity.getString(R.string.pesdk_editor_text_compositionTooShort,
                                        TimeFormat.format(trimSettings.minimumTrimDuration, TimeUnit.NANOSECONDS)),
                                activity.getString(R.string.pesdk_editor_compositionToShort_ok),
                                activity.getString(R.string.pesdk_editor_compositionToShort_cancel))
                    }
                }
            }
            return isValid
        }

        /**
         * Starts the export: it optionally starts the foreground export service, then, when
         * doExport is true, marks the save state as saving and starts rendering.
         */
        @JvmStatic
        fun startExport(activity: EditorActivity, editorSaveState: EditorSaveState, doExport: Boolean) {
            val stateHandler = activity.getStateHandler()
            val broadcastAction = activity.broadcastName
            val broadcastPermission = activity.broadcastPermission
            val exportService = ForegroundExport.serviceClass
            // The service is started only when a foreground export class is registered; -1 stands
            // for a state handler without an id.
            if (exportService != null) {
                val intent = Intent(activity, exportService)
                intent.putExtra("STATE_HANDLER_ID", stateHandler.id ?: -1)
                intent.putExtra("BROADCAST_ACTION", broadcastAction)
                intent.putExtra("BROADCAST_PERMISSION", broadcastPermission)
                ContextCompat.startForegroundService(activity, intent)
            }
            if (doExport) {
                val progressState = activity.getStateHandler().getState(ProgressState::class) as ProgressState
                // compareAndSet makes sure EXPORT_START on ProgressState is dispatched only once,
                // even if this runs again while an export is in progress.
                if (progressState.exporting.compareAndSet(false, true)) {
                    progressState.dispatchEvent("ProgressState.EXPORT_START", false)
                }
                val callback = OnResultSavingHandler(activity)
                // Set before the event is dispatched, so ExportTask.run sees saving and refuses to
                // start a second export.
                editorSaveState.saving = true
                editorSaveState.dispatchEvent("EditorSaveState.EXPORT_START", false)
                // The canvas view is held by reference and may be gone, for example after the
                // activity was recreated, so null is expected here.
                val renderer = editorSaveState.getStateOf(EditorShowState::class.java).viewRef.get() as AbsCanvasView?
                // An existing renderer picks up the callback through its background render flag. Otherwise the GL
                // supervisor counter is raised before the export job is queued.
                if (renderer != null) {
                    editorSaveState.callback = callback
                    renderer.allowBackgroundRender = true
                } else {
                    editorSaveState.callback = null
                    // The work count is raised before the job is queued, so the GL supervisor
                    // counts the job as pending before it runs; if there is no GL thread, the job
                    // is not queued.
                    ThreadUtils.glSupervisorInstance.workCount.getAndIncrement()
                    ThreadUtils.getGlThread()?.queueRunnable(HeadlessExportTask(editorSaveState, activity, callback))
                }
            }
        }
    }
}
