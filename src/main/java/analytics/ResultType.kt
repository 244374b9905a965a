/*
 * Supplies the two result strings, "success" and "failure", which ResultClickEvent sends as
 * event_gp1.
 */
package analytics

enum class ResultType(val result: String) {
    SUCCESS("success"),
    Failure("failure"),
}
