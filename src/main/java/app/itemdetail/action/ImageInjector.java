package app.itemdetail.action;

/**
 * Entry point of the generated component for ItemDetailImageActivity, which has no injected fields.
 */
public interface ImageInjector {
}
