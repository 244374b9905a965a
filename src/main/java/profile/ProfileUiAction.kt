package profile

/**
 * An action of the profile screen, passed to its one action handler: the screen's own actions,
 * the item grid's actions and the follow button's actions.
 */
interface ProfileUiAction
