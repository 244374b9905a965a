package injection;

/**
 * Cast target of the generated component for the activities on InjectableActivity; it declares no
 * members.
 */
public interface CommentListActivityComponent {
}
