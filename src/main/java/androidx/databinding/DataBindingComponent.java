package androidx.databinding;

/**
 * What the data-binding processor makes for a module whose binding adapters are all static: a
 * component with nothing to supply.
 */
public interface DataBindingComponent {
}
