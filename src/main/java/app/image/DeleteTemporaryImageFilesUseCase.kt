package app.image

import app.garravio.TemporaryImageCleanup

/** The listing screens' name for the temporary image cleanup: calling it empties the temporary image folder. */
typealias DeleteTemporaryImageFilesUseCase = TemporaryImageCleanup
