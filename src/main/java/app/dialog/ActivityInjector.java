package app.dialog;

/**
 * BaseEditFragment casts its generated component to this type to inject a VelneRioDialog.
 */
public interface ActivityInjector {

    void inject(VelneRioDialog dialog);

}
