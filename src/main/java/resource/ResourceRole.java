package resource;

/** Which of a cached ad's creatives a resource is: the primary one or the secondary one. */
public enum ResourceRole {
    PRIMARY,
    SECONDARY
}
