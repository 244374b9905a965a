package app.walkthrough.permission;

/**
 * Cast target of the generated component for PhotoWalkthroughActivity; it declares no members.
 */
public interface PhotoWalkthroughComponent {
}
