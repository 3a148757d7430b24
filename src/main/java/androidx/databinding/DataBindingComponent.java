package androidx.databinding;

/**
 * The component the data binding runtime hands to every binding. The build normally generates it;
 * the app's binding adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
