package app.campaign

/** The launch popup that VelneRioDialog shows: the content the repository fetches. */
typealias VelneRio = model.CampaignPopupContent
