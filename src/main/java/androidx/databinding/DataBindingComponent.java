package androidx.databinding;

/**
 * The component that the data-binding compiler would write (there is none here): it lists the
 * binding adapters held in instances, and the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
