/*
 * Empty interface that the image activity's generated component is cast to once its context is
 * available.
 */
package app.itemdetail.action;

public interface ImageInjector {}
