package home;

import androidx.viewbinding.ViewBinding;

/**
 * The clock-page base under the name the component-holding page bases (those of Clock11Fragment
 * and Clock1Fragment to Clock4Fragment) extend it by; all of its work is in BindingFragment.
 */
public abstract class BaseFragment<B extends ViewBinding> extends BindingFragment<B> {
}
