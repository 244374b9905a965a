package app.component;

/**
 * Dialog-level base component.
 */
public abstract class BaseDialogComponent implements lb.b_2.d_2, pb.a_2 {
}
