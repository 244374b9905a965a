package app.barcode.camera;

/**
 * The component interface that ScanBarcodeActivity's generated component is cast to on injection
 * (ContextInjectionListener); the activity has no injected members.
 */
public interface OutletAction {
}
