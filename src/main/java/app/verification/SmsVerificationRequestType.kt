package app.verification

import app.auth2.VerificationRequestType

/** The "request_type" extra of the verification screens, under the name that the settings use. */
typealias SmsVerificationRequestType = VerificationRequestType
