package app.ui

/**
 * Callers pick an alert's look as NoticeStyle: it is AlertType.
 */
typealias NoticeStyle = AlertType
