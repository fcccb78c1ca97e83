package binding;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding a clock page inflates, as the page fragments and their Hilt bases bound it:
 * a ViewBinding whose root the base fragment returns as the page view.
 */
public interface ActivityMainBinding extends ViewBinding {
}
