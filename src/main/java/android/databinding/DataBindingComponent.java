package android.databinding;

/**
 * The app's data-binding component. The data-binding compiler generates it in each app; this app
 * declares no binding adapters, so it has no members. Binding classes only pass it through.
 */
public interface DataBindingComponent {
}
