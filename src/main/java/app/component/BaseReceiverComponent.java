package app.component;

/**
 * Base whose concrete subclass injects the application.
 */
public abstract class BaseReceiverComponent implements ib.a_2.a_3, mb.c_2.a_2, mb.g_2.a_2, pb.a_2, ApplicationInjector {
}
