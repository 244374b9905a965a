/*
 * Keeps the editor's stack of open tool panels and sends events so listeners learn when it
 * changes. attachToHandler must run first: it creates the ToolStack and pushes the main-menu panel
 * as the root entry, and the current* getters read the top of that stack. selectTool replaces
 * everything above the root with one panel, pushTool adds a panel on top, dismissTool pops the top
 * panel and resetToRoot pops down to the root. Each of these looks tools up by id in
 * UiState.panelRegistry. ToolStack builds each panel by reflection and attaches it to the
 * container view once one is set.
 */
package ly.img.android.pesdk.ui.model.state

import android.util.Log
import android.view.ViewGroup
import app.editor2.ToolPanelConfig
import java.lang.reflect.InvocationTargetException
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.ui.panels.AbstractToolPanel

/**
 * Holds The UI related information
 */
class UiStateMenu : ImglyState() {
    /**
     * Assigned only in attachToHandler; any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolStack: ToolStack

    /**
     * Replaces the root tool id that menuToolId returns; null keeps the main-menu id.
     */
    @JvmField
    var mainToolId: String? = null

    /**
     * Set and cleared only inside resetToRoot, so a nested call made while it is popping returns
     * at once.
     */
    @JvmField
    var clearingStack = false

    /**
     * Pops the top panel only when more than the root is on the stack and the panel allows
     * detaching. With useStoredValue true the leave is a cancel: the panel reverts its changes and
     * the revert events are sent. With false the leave is an accept.
     */
    fun dismissTool(useStoredValue: Boolean) {
        if (toolStack.size > 1) {
            val currentEntry = currentEntry
            if (currentEntry.panel.canDetach()) {
                // The leave event is sent before the entry is removed, so listeners still see the
                // leaving panel as current.
                val event = if (useStoredValue) "UiStateMenu.CANCEL_AND_LEAVE" else "UiStateMenu.ACCEPT_AND_LEAVE"
                dispatchEvent(event, false)
                toolStack.remove(currentEntry)
                currentEntry.panel.detach(useStoredValue)
                if (useStoredValue) {
                    currentEntry.panel.revertChanges()
                }
                currentEntry.panel.onDetach()
                dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
                dispatchEvent(if (useStoredValue) "UiStateMenu.LEAVE_AND_REVERT_TOOL" else "UiStateMenu.LEAVE_TOOL", false)
                // Only the root entry is left, so listeners also learn that the ground level was
                // reached.
                if (toolStack.size == 1) {
                    dispatchEvent("UiStateMenu.ENTER_GROUND", false)
                }
            } else {
                // The panel refused to detach; it is told which kind of leave was tried, and the
                // stack stays unchanged.
                currentEntry.panel.onDetachPrevented(useStoredValue)
            }
        }
    }

    private val progressState by lazy { getStateOf(ProgressState::class.java) }

    fun onCloseClicked() {
        // Close clicks are ignored while an export is running.
        if (!progressState.exporting.get()) {
            dispatchEvent("UiStateMenu.CLOSE_CLICKED", false)
        }
    }

    fun resetToRoot() {
        if (toolStack.size > 1 && !clearingStack) {
            // ignore re-entrant calls while the stack is being cleared
            clearingStack = true

            // With three entries, i starts at 2 and the loop pops two, leaving the root; isPanel
            // turns false on the first pop, so LEAVE_TOOL follows.
            var isPanel = true
            var i = toolStack.size - 1
            while (i > 0) {
                val entry = toolStack.removeLast()
                // Entries popped here are detached with false, so nothing is reverted, and unlike
                // in dismissTool they get no onDetach call.
                entry.panel.detach(false)
                isPanel = false
                i--
            }
            dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
            dispatchEvent(if (isPanel) "UiStateMenu.ENTER_TOOL" else "UiStateMenu.LEAVE_TOOL", false)
            dispatchEvent("UiStateMenu.ENTER_GROUND", false)
            // Cleared only after all events are sent, so listeners that call resetToRoot again
            // return at once.
            clearingStack = false
        }
    }

    /**
     * An unknown id resets to the root. Selecting the tool already on top only refreshes that
     * panel. Otherwise every entry above the root is popped and the new panel goes directly over
     * the root.
     */
    fun selectTool(toolId: String) {
        val newTool = UiState.panelRegistry.getById(toolId)
        if (newTool != null) {
            val currentEntry = currentEntry
            if (currentEntry.panelData != newTool) {
                var isPanel = true

                // Pops by index from the top down to index 1; with four entries it removes indices
                // 3, 2 and 1, leaving the root.
                var i = toolStack.size - 1
                while (i > 0) {
                    val entry = toolStack.removeAt(i)
                    entry.panel.detach(false)
                    isPanel = false
                    i--
                }
                toolStack.addPanel(newTool)
                dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
                // ENTER_TOOL is sent only when nothing was popped, that is, when the new panel
                // went straight onto the root.
                dispatchEvent(if (isPanel) "UiStateMenu.ENTER_TOOL" else "UiStateMenu.LEAVE_TOOL", false)
            } else {
                currentEntry.panel.refresh()
            }
        } else {
            resetToRoot()
        }
    }

    /**
     * Adds the panel on top of whatever is open, so tools nest. Pushing the tool already on top
     * only sends REFRESH_PANEL, and an unknown id resets to the root.
     */
    fun pushTool(toolId: String) {
        val newTool = UiState.panelRegistry.getById(toolId)
        if (newTool != null) {
            if (newTool != currentEntry.panelData) {
                toolStack.addPanel(newTool)
                dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
                dispatchEvent("UiStateMenu.ENTER_TOOL", false)
            } else {
                dispatchEvent("UiStateMenu.REFRESH_PANEL", false)
            }
        } else {
            resetToRoot()
        }
    }

    /**
     * Makes sure the main-menu configuration state exists before the stack is built. When stateRef
     * holds a handler, the state is fetched through it. Otherwise the state must already be
     * attached, and the class is instantiated by name, with reflection failures rethrown as
     * RuntimeException.
     */
    override fun attachToHandler(stateHandler: StateHandler) {
        super.attachToHandler(stateHandler)

        when (val settingsStateHolder = stateRef.get()) {
            is StateHandler -> {
                settingsStateHolder.getState(StateObservable::class.java, "ly.img.android.pesdk.ui.model.state.UiConfigMainMenu")
            }
            else -> {
                if (!attached) {
                    throw StateObservable.StateUnboundedException()
                }
                try {
                    val configMainMenu = Class.forName("ly.img.android.pesdk.ui.model.state.UiConfigMainMenu").newInstance() as StateObservable<*>
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InstantiationException) {
                    throw RuntimeException(e)
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
        }
        // A new stack is built on every attach. Its root comes from menuToolId, and the !! throws
        // if that id is not registered in UiState.panelRegistry.
        toolStack = ToolStack(stateHandler)
        val newTool = UiState.panelRegistry.getById(menuToolId)!!
        toolStack.addPanel(newTool)
        dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
        dispatchEvent("UiStateMenu.ENTER_TOOL", false)
    }

    /**
     * These getters read the last element, which is the top of the stack; on an empty stack they
     * throw IndexOutOfBoundsException.
     */
    val currentPanelData: ToolPanelConfig
        get() {
            return toolStack[toolStack.size - 1].panelData
        }

    val currentEntry: ToolEntry
        get() {
            return toolStack[toolStack.size - 1]
        }

    val currentPanel: AbstractToolPanel
        get() {
            return toolStack[toolStack.size - 1].panel
        }

    val menuToolId: String
        get() {
            return mainToolId ?: "imgly_tool_mainmenu"
        }

    /**
     * An ArrayList whose last element is the top of the stack; every panel is created with the
     * stateHandler passed in here.
     */
    class ToolStack(@JvmField val stateHandler: StateHandler) : ArrayList<ToolEntry>() {
        /** The view the stacked panels show in; the panels already on the stack attach to it when it is set (again after a recreation). */
        var container: ViewGroup? = null
            set(value) {
                field = value
                // The identity check skips panels whose view already sits in this container, so
                // setting the same container again does not attach them twice.
                if (value != null) forEach { if (it.panel.attachedView?.parent !== value) it.panel.attach(value) }
            }

        /**
         * The panel class needs a public constructor that takes just a StateHandler; a missing
         * constructor, or one that throws, becomes a RuntimeException. A panel the license does
         * not allow, or whose class cannot be loaded, is logged and not added, so the stack size
         * stays the same.
         */
        fun addPanel(panelData: ToolPanelConfig) {
            val panelClass = panelData.panelClass

            var panel: AbstractToolPanel? = null
            try {
                val constructor = panelClass.getConstructor(StateHandler::class.java)
                val createdPanel = constructor.newInstance(stateHandler) as AbstractToolPanel

                if (createdPanel.allowedByLicense()) {
                    panel = createdPanel
                } else {
                    Log.e("IMGLY", "Your license do not cover this feature")
                }
            } catch (e: NoClassDefFoundError) {
                Log.e("IMGLY", "Panel class not found, you may not have included the package", e)
            } catch (e: InstantiationException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            }
            if (panel != null) {
                add(ToolEntry(panelData, panel))
                // The panel is attached at once only when a container is already set; otherwise
                // the container setter attaches it later.
                container?.let { panel.attach(it) }
            } else {
                Log.e("IMGLY", "Panel class not found, you may not have included the package")
            }
        }
    }

    /**
     * Pairs the registry config, which selectTool and pushTool compare against, with the panel
     * instance built from it.
     */
    class ToolEntry(
        @JvmField val panelData: ToolPanelConfig,
        @JvmField val panel: AbstractToolPanel,
    )
}
