package maintenance

/** The editor's maintenance screen state while a save runs; the save state only keeps a reference to it. */
class MaintenanceScreenState
