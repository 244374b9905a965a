package app.garravio

/**
 * The listing view model takes this repository but calls none of its members yet.
 */
class WarningSellRepository
