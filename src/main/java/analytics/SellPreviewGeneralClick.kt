/*
 * Concrete SellPreviewClick that hands name and params to its base unchanged.
 */
package analytics

class SellPreviewGeneralClick(name:String, params:List<EventParameter>):SellPreviewClick(name, params)
