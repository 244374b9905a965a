package mylist;

/**
 * Has no methods; it is only cast to as the activity's entry point.
 */
public interface RecentlyViewedItemListEntryPoint {
}
