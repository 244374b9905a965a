package app.constants.codes

internal suspend fun SellItemListViewModel.openSuperKangen() {
    val env = serverEnvRepository

    // URLs are read from the current server environment on every call.
    val e = SellItemListViewModel.UiEvent.OpenSuperKangen(
        url = "${env.value.hostEnv.url}/v2/super_kangen_rcash/",
        faqUrl = "${env.value.hostEnv.tagUrl}/tag/super_kangen_rcash/",
    )
    events.send(e)
}
