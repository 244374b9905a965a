package app.codec;

/**
 * Mutable holder grouping file info, cache details, header and two lists.
 */
public final class ConfigBundle {
  public FileInfo fileInfo;
  public CacheMetadata details;
  public HeaderInfo header;
  public FixedList items;
  public FixedList raw;
}
