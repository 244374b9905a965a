/*
 * Defines the two draft tabs, local and remote. Their declaration order gives the ordinal that
 * TabListContent compares against the pager page.
 */
package app.draft

import jp.co.ixralia.fril.R

enum class DraftType(val titleResId: Int, val type: Int) {
    LOCAL(R.string.drafts_local, 0),
    REMOTE(R.string.drafts_remote, 1);

    companion object
}
