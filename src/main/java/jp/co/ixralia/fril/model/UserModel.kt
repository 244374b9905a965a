package jp.co.ixralia.fril.model

/**
 * The signed-in user of the current sign-in session, as the session component gives it out.
 */
interface UserModel
