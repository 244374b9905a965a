/*
 * Concrete SellPreviewClick; its name and params go to the base as given.
 */
package analytics

class SellPreviewStandardClick(name:String, params:List<EventParameter>):SellPreviewClick(name, params)
