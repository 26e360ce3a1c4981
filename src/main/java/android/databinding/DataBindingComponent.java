package android.databinding;

/**
 * Written by hand in the form the data-binding compiler generates for this app. The app has no
 * binding adapters that need an instance, so the component has no getters.
 */
public interface DataBindingComponent {
}
