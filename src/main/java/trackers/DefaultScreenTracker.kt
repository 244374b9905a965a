package trackers

import tracking.ScreenTracker

class DefaultScreenTracker : ScreenTracker
