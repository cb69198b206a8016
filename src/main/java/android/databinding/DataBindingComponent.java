package android.databinding;

/**
 * The binding component interface that a real build generates per app; this app's layouts use
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
