package jp.co.ixralia.fril.corecomponent.component.utils.general

/** Listener that a clickable hashtag style carries ([HashTagTextWatcher.HashTagStyle.Clickable]). */
interface HashTagClickListener
