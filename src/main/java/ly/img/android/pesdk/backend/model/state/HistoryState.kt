package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.util.SparseIntArray
import ly.img.android.pesdk.backend.model.state.manager.ImglyPersistableState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import kotlin.math.max
import kotlin.math.min

/**
 * HistoryState class to set up the History
 */
open class HistoryState : ImglyPersistableState {

  /**
   * This is the base state shown at index 0 of stack 0, before any pushed entry.
   */
  @JvmField
  internal val initialEntry: HistoryEntry

  /**
   * A [SparseIntArray] that holds the current index over all Menu Stacks.
   */
  @JvmField
  internal val currentIndices = SparseIntArray()

  /**
   * An [Array] of [HistoryStack]s that hold the entries for the UiScreen Stacks.
   *
   * @see HistoryStack
   */
  @JvmField
  internal val historyStacks = HistoryStackArray()

  /**
   * A [Boolean] that is set true if the state is restored from a [Parcel]
   *
   * @see ImglyPersistableState
   */
  private val isRestored: Boolean

  /**
   * An [Array] of all classes in the UiScreen Stacks. This means every class if a Setting should be restored.
   *
   * @see Settings
   */
  private var lastSettingsClasses: Array<Class<out Settings>?>? = null
  /**
   * A [SparseArray] containing all the Classes of the UiState Stacks in an [Array].
   */
  private val settingsClassesByStack =
      SparseArray<Array<Class<out Settings>>>()

  /**
   * Initialize a new [HistoryState] [ImglyPersistableState] object
   */
  @Suppress("UNCHECKED_CAST")
  constructor() : super() {
    initialEntry = HistoryEntry()
    isRestored = false
    // Stack 0 always has a class list, even an empty one.
    settingsClassesByStack.append(0, emptyArray())
  }

  /**
   * Initialize a new [HistoryState] [ImglyPersistableState] object.
   *
   * @param parcel The source in mParcel form.
   */
  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : super(parcel) {
    initialEntry = HistoryEntry(parcel)
    isRestored = true
    settingsClassesByStack.append(0, emptyArray())
    // Only stack 0 and its index are persisted. The flag byte mirrors writeToParcel, and the read
    // order must match the write order exactly.
    if (parcel.readByte() == 1.toByte()) {
      currentIndices.append(0, parcel.readInt())
      historyStacks.append(0, HistoryStack(parcel))
    }

    run {
      // This is the deduplicated class set written at the end of writeToParcel.
      val readInt = parcel.readInt()
      this.lastSettingsClasses = arrayOfNulls(readInt)
      for (i in 0 until readInt) {
        lastSettingsClasses!![i] = parcel.readSerializable() as Class<out Settings>
      }
    }
  }

  /**
   * Returns the current index of the given stack
   *
   * @param stack the stack to get the index from
   *
   * @return the current index as an [Int]
   */
  fun getCurrentIndex(stack: Int): Int {
    // The stored position is clamped into 0..size-1. Size counts the base entry, so an empty stack
    // gives index 0.
    val position = currentIndices[stack, 0]
    return min(max(0, position), historyStacks[stack].size - 1)
  }

  /**
   * Returns true, if the given stack is not in its last state
   *
   * @param stack The stack to check
   *
   * @return true if the current Stack is not in its last state
   */
  fun canRedo(stack: Int): Boolean = historyStacks[stack].size - 1 > getCurrentIndex(stack)

  /**
   * Returns true, if the given stack is not in its first state, else false
   *
   * @param stack The stack to check
   *
   * @return true if the stack currently is not in its first state.
   */
  fun canUndo(stack: Int): Boolean = getCurrentIndex(stack) > 0

  /**
   * Goes one entry back on the given stack and puts its saved settings back.
   */
  fun undo(stack: Int) {
    if (canUndo(stack)) {
      currentIndices.put(stack, getCurrentIndex(stack) - 1)
      historyStacks[stack].currentEntry.restoreSettings()
      dispatchEvent("HistoryState.UNDO", false)
    }
  }

  /**
   * Goes one entry forward on the given stack and puts its saved settings back.
   */
  fun redo(stack: Int) {
    if (canRedo(stack)) {
      currentIndices.put(stack, getCurrentIndex(stack) + 1)
      historyStacks[stack].currentEntry.restoreSettings()
      dispatchEvent("HistoryState.REDO", false)
    }
  }

  /**
   * Register a [Settings] class on index position.
   * This restore the Setting to the state in this position when this index is restored.
   *
   * @param stack The stack to add the entry to
   * @param settingsClasses The [Class] to restore
   */
  fun addHistoryEntry(stack: Int, vararg settingsClasses: Class<out Settings>) {
    val pushIndex = historyStacks[stack].pushEntry(*settingsClasses)
    // A negative result means nothing changed, so no entry is added and no notification is sent.
    if (pushIndex >= 0) {
      currentIndices.append(stack, pushIndex)
      dispatchEvent("HistoryState.HISTORY_CREATED", false)
    }
  }

  /**
   * Saved layer settings can only be bound once all states exist. This is why resolving happens
   * here and not in the constructor.
   */
  final override fun onStatesBound() {
    super.onStatesBound()
    // Without a state handler nothing can be resolved, and the entries stay unbound.
    val stateHandler = stateHandler ?: return
    for (i in 0 until historyStacks.size()) {
      for (pair in historyStacks[i]) {
        pair.resolveSettings(stateHandler)
      }
    }
    initialEntry.resolveSettings(stateHandler)
  }

  /**
   * Write the state instance in a parcel to make them persistent.
   *
   * @param dest The parcel the class needs to be written to.
   * @param flags Indicate the actual handling of the class deeped data.
   *
   * @see Parcel.writeToParcel
   */
  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    initialEntry.writeEntry(dest, flags)

    // Only the first stack is written, matching the single optional stack read in the parcel
    // constructor.
    if (currentIndices.size() != 0) {
      dest.writeByte(1.toByte())
      dest.writeInt(currentIndices.valueAt(0))
      historyStacks.valueAt(0).writeStack(dest, flags)
    } else {
      dest.writeByte(0.toByte())
    }

    // A class used on several stacks is written only once.
    val hashSet = HashSet<Class<out Settings>>()
    for (i in 0 until settingsClassesByStack.size()) {
      hashSet.addAll(settingsClassesByStack.valueAt(i).toList())
    }
    dest.writeInt(hashSet.size)
    for (aClass in hashSet) {
      dest.writeSerializable(aClass)
    }
  }

  companion object CREATOR : Parcelable.Creator<HistoryState> {
    /**
     * Create a new [HistoryState] object and restore the memento from a [Parcel].
     *
     * @param source The parcel data to reconstruct the HistoryState state.
     *
     * @see HistoryState
     */
    override fun createFromParcel(source: Parcel): HistoryState = HistoryState(source)

    /**
     * Creates a new array of [HistoryState]
     *
     * @return an [Array] of [HistoryState] in defined size
     */
    override fun newArray(size: Int): Array<HistoryState?> = arrayOfNulls(size)
  }

  /**
   * A [SparseArray] of [HistoryStack]s with a custom getter to get a default [HistoryStack] on every stack value
   *
   * @see HistoryStack
   */
  inner class HistoryStackArray : SparseArray<HistoryStack>() {

    /**
     * Returns a [HistoryStack] from the [SparseArray] through its key.
     * If there is none yet, a new one is created and put in the [SparseArray].
     *
     * @param key The stack value which identifies the Stack you need to get
     *
     * @return the [HistoryStack] of the given stack
     */
    override fun get(key: Int): HistoryStack = super.get(key) ?: HistoryStack(key).also { put(key, it) }
  }

  /**
   * A [HistoryStack] represents the register of the previous stack states.
   * @see HistoryEntry
   */
  inner class HistoryStack : ArrayList<HistoryEntry> {

    /**
     * The stack this [HistoryStack] belongs to.
     */
    internal val index: Int

    /**
     * Initializes a new [HistoryStack] of the [HistoryState] object
     */
    constructor(index: Int) : super() {
      this.index = index
    }

    /**
     * Initializes a new [HistoryStack] of the [HistoryState] object with a [Parcel] containing the memento.
     *
     * @param source The parcel data to reconstruct the HistoryStack state.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : super() {
      // Entries are read first and then the index, matching the order in writeStack.
      var length = source.readInt()
      while (length-- > 0) {
        add(HistoryEntry(source))
      }
      index = source.readInt()
    }

    /**
     * Removes a range of elements from the list.
     * Shifts any succeeding elements to the left.
     *
     * @param fromIndex Index to start removing from (inclusive).
     * @param toIndex Index to end removing from (exclusive).
     */
    public override fun removeRange(fromIndex: Int, toIndex: Int) =
        super.removeRange(fromIndex - 1, toIndex - 1)

    /**
     * Returns the size of the [HistoryStack] including the entry before the first stored [HistoryEntry].
     *
     * @return the stored size plus one
     *
     * @see get
     */
    override val size: Int
      get() = super.size + 1

    /**
     * Get [HistoryEntry] at specified index.
     * Index 0 returns the [initialEntry] for the first stack, otherwise the current entry of the previous stack.
     * An index after the last stored entry returns null.
     *
     * @param index The index to get from.
     *
     * @return the [HistoryEntry] at given index.
     */
    override operator fun get(index: Int): HistoryEntry = when {
      // Position 0 is the base. For stack 0 it is initialEntry, and for other stacks it is the
      // current entry of the previous stack, so stacks chain.
      index - 1 < 0 -> if (this.index <= 0) initialEntry else this@HistoryState.historyStacks[this.index - 1].currentEntry
      // Stored entries are shifted by one for the base slot.
      index - 1 < super.size -> super.get(index - 1)
      else -> throw IndexOutOfBoundsException("Index: $index, Size: $size")

    }

    /**
     * Return the [HistoryEntry] of the current index of the [HistoryStack].
     *
     * @return the [HistoryEntry] of the current index of the [HistoryStack].
     *
     * @see get
     */
    val currentEntry: HistoryEntry
      get() = this[getCurrentIndex(index)]

    /**
     * Write the [HistoryStack] state in a parcel to make them persistent.
     *
     * @param dest The parcel the class needs to be written to.
     * @param flags Indicate the actual handling of the class deeped data.
     *
     * @see Parcel.writeToParcel
     */
    fun writeStack(dest: Parcel, flags: Int) {
      // Only stored entries are written, not the base slot added by size.
      dest.writeInt(super.size)
      for (i in 0 until super.size) {
        super.get(i).writeEntry(dest, flags)
      }
      dest.writeInt(index)
    }

    /**
     * Push adds a new [HistoryEntry] to the [HistoryStack] to restore it later.
     *
     * @param settingsClasses a Vararg [Class] of the [Settings] to be restored.
     *
     * @return the new size of the stack if the entry is added, -1 otherwise.
     *
     * @see HistoryEntry
     */
    fun pushEntry(vararg settingsClasses: Class<out Settings>): Int {
      val newEntry: HistoryEntry = this@HistoryState.HistoryEntry().apply {
        settingsClasses.forEach { clazz: Class<out Settings> ->
          settingsMap[clazz] = this@HistoryState.getStateOf(clazz).saveSate()
        }
      }

      // The current index is clamped within size, and position 0 always exists, so this is
      // non-null.
      val currentEntry = currentEntry!!

      // An entry is only added if at least one saved setting differs from the current entry. A
      // class missing from the current entry counts as changed.
      newEntry.settingsMap.forEach { entry ->
        currentEntry.settingsMap[entry.key].let { if (it != null && !it.differsFrom(entry.value)) return@forEach }
        // Redo entries after the current one are dropped. For example, with size 4 and current 1,
        // removeRange(2, 4) leaves the base and one stored entry. The push then returns 3, the new
        // current index.
        val i = this@HistoryState.getCurrentIndex(index) + 1
        val length = size
        if (length > 0 && length >= i) {
          removeRange(i, length)
        }
        add(newEntry)
        return size
      }

      return -1
    }
  }

  /**
   * A [HistoryEntry] represents the changes on one [Settings] class.
   */
  inner class HistoryEntry {

    /**
     * The [Map] to contain the history entry of the SettingsState.
     */
    val settingsMap = hashMapOf<Class<out Settings>, Settings.SaveState?>()

    /**
     * Initializes the [HistoryEntry] of the [HistoryState] object.
     */
    constructor()

    /**
     * Initializes the [HistoryEntry] of the [HistoryState] object with a [Parcel] containing the memento.
     *
     * @param source The parcel data to reconstruct the HistoryEntry state.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) {
      // The count is read once, when the range is built, and each record is a class followed by a
      // presence byte.
      for (i in 0 until source.readInt()) {
        val aClass = source.readSerializable() as Class<out Settings>
        if (source.readByte() == 1.toByte()) {
          settingsMap[aClass] = Settings.SaveState(source)
        } else {
          settingsMap[aClass] = null
        }
      }
    }

    /**
     * Write the [HistoryEntry] state in a parcel to make them persistent.
     *
     * @param dest The parcel the class needs to be written to.
     * @param flags Indicate the actual handling of the class deeped data.
     *
     * @see Parcel.writeToParcel
     */
    fun writeEntry(dest: Parcel, flags: Int) {
      dest.writeInt(settingsMap.size)
      for (entry in settingsMap.entries) {
        dest.writeSerializable(entry.key)
        if (entry.value != null) {
          dest.writeByte(1.toByte())
          entry.value!!.writeToParcel(dest, flags)
        } else {
          dest.writeByte(0.toByte())
        }
      }
    }

    /**
     * Resolve [Settings] after restoration.
     * During restoration the Settings dependencies were not present or restored yet.
     * So the Settings need to be resolved on second run.
     *
     * @param stateHandler The current state handler
     */
    fun resolveSettings(stateHandler: StateHandler) {
      for (saveState in settingsMap.values) {
        if (saveState != null) {
          for (obj in saveState.values) {
            // Only lists whose first item is a ListItem are treated as layer lists.
            if (obj is List<*>
                && obj.isNotEmpty()
                && obj[0] is Settings.SaveState.ListItem) {
              for (item in obj as List<Settings.SaveState.ListItem>) {
                // Restored items already own settings and are bound again. Otherwise the live
                // model for the class is looked up.
                if (item.settings != null) {
                  item.settings!!.attachToHandler(stateHandler)
                } else {
                  item.settings = stateHandler.getStateOf(item.clazz)
                }
              }
            }
          }
        }
      }
    }

    /**
     * Restore the saved states into their [Settings].
     */
    fun restoreSettings() {
      for (pair in settingsMap) {
        val state: Settings = getStateOf(pair.key)
        // Settings that are not restorable keep their current values.
        if (state.isRevertible()) {
          state.restoreState(pair.value)
        }
      }
    }
  }
}
