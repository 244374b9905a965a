/*
 * Empty interface; the month list injection listener casts its component to it.
 */
package app.point.history;

public interface PointEventListener {}
