/*
 * A fixed analytics event built from the two strings click_drawer_super_kangen and click.
 */
package analytics

object ClickDrawerSuperKangen :
    
    AnalyticsEvent("click_drawer_super_kangen", "click") {
}
