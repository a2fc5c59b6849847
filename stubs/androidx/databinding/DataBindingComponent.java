package androidx.databinding;

/**
 * Stand-in for the data-binding runtime, which no registry serves: the component a binding is
 * built with. The app's bindings take it and hand it on; no adapter instance is looked up here.
 */
public interface DataBindingComponent {
}
