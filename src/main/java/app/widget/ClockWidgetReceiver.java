/*
 * Gives each clock widget subclass its CommonRepository from the app's dependency component before
 * a broadcast is handled. The variant number picks which widget class `this` is cast to and which
 * injector interface the component is cast to. A volatile flag plus a per-instance lock let
 * injection succeed once per instance, even when broadcasts arrive on several threads, and each
 * later broadcast skips it without locking. onReceive is the entry point, and injectDependencies
 * does the work.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import app.di.components.AppComponent;
import app.util.AppUtils;

import com.prilavex.roseclock.widgets.Clock0Widget;
import com.prilavex.roseclock.widgets.Clock10Widget;
import com.prilavex.roseclock.widgets.Clock11Widget;
import com.prilavex.roseclock.widgets.Clock1Widget;
import com.prilavex.roseclock.widgets.Clock2DigitalWidget;
import com.prilavex.roseclock.widgets.Clock3Widget;
import com.prilavex.roseclock.widgets.Clock4Widget;
import com.prilavex.roseclock.widgets.Clock5Widget;
import com.prilavex.roseclock.widgets.Clock6Widget;
import com.prilavex.roseclock.widgets.Clock7Widget;
import com.prilavex.roseclock.widgets.Clock8MinimalWidget;
import com.prilavex.roseclock.widgets.Clock9RomanWidget;

import repository.CommonRepository;
import widgetbase.BaseWidgetProvider;

/**
 * Base receiver that every clock widget subclasses. Injects the shared repository into
 * the widget once, on the first broadcast it receives.
 */
public abstract class ClockWidgetReceiver extends BaseWidgetProvider {
    /**
     * Volatile, so a thread that reads true also sees the repository written before the flag was
     * set. Nothing in this class resets it.
     */
    public volatile boolean initialized;
    /**
     * Guards injection for this instance only, so separate widget instances do not wait on each
     * other.
     */
    public final Object lock;
    /**
     * Chooses the branch in injectDependencies: 0 to 10 map to specific widgets, and every other
     * value, 11 included, takes the default branch.
     */
    public final int variant;

    public ClockWidgetReceiver(int variant) {
    this.variant = variant;
        // Every branch, default included, assigns a fresh Object, so the lock does not depend on
        // the variant. Assigning it on each path meets Java's rule that a final field be
        // definitely assigned. Variant 0 has no case and lands in default.
        switch (variant) {
            case 1:
        this.lock = new Object();
        break;
            case 2:
        this.lock = new Object();
        break;
            case 3:
        this.lock = new Object();
        break;
            case 4:
        this.lock = new Object();
        break;
            case 5:
        this.lock = new Object();
        break;
            case 6:
        this.lock = new Object();
        break;
            case 7:
        this.lock = new Object();
        break;
            case 8:
        this.lock = new Object();
        break;
            case 9:
        this.lock = new Object();
        break;
            case 10:
        this.lock = new Object();
        break;
            case 11:
        this.lock = new Object();
        break;
            default:
        this.lock = new Object();
        break;
        }
    }

    /**
     * Gets the component from AppUtils.getHiltComponent, casts it to the variant's injector and
     * then to AppComponent, and stores the provider's CommonRepository in the widget's field. If
     * the variant does not match the runtime class, a cast throws ClassCastException and
     * initialized stays false, so the next broadcast tries again.
     */
    public final void injectDependencies(Context context) {
    switch (variant) {
        case 0: {
            // Double-checked locking so the repository is injected only once.
            if (!this.initialized) {
                synchronized (this.lock) {
                        // The inner check stops a thread that waited on the lock from injecting a
                        // second time.
                        if (!this.initialized) {
                        // The object returned must implement both this injector interface and
                        // AppComponent, or one of the two casts fails.
                        Clock0WidgetInjector entryPoint = (Clock0WidgetInjector) AppUtils.getHiltComponent(context);
                            Clock0Widget widget = (Clock0Widget) this;
                                    widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                        // Set only after the repository is assigned, so a thread that sees true
                        // never finds the field unset.
                        this.initialized = true;
                    }
                }
            }
        } break;
        // Variant 1 is paired with Clock10Widget; variant numbers do not follow the widget
        // numbers.
        case 1: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock10WidgetInjector entryPoint = (Clock10WidgetInjector) AppUtils.getHiltComponent(context);
                Clock10Widget widget = (Clock10Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 2 is paired with Clock11Widget, using the same double-checked steps.
        case 2: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock11WidgetInjector entryPoint = (Clock11WidgetInjector) AppUtils.getHiltComponent(context);
                Clock11Widget widget = (Clock11Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 3 is paired with Clock1Widget.
        case 3: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock1WidgetInjector entryPoint = (Clock1WidgetInjector) AppUtils.getHiltComponent(context);
                Clock1Widget widget = (Clock1Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 4 is paired with Clock2DigitalWidget.
        case 4: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock2DigitalWidgetInjector entryPoint = (Clock2DigitalWidgetInjector) AppUtils.getHiltComponent(context);
                Clock2DigitalWidget widget = (Clock2DigitalWidget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 5 is paired with Clock3Widget.
        case 5: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock3WidgetInjector entryPoint = (Clock3WidgetInjector) AppUtils.getHiltComponent(context);
                Clock3Widget widget = (Clock3Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 6 is paired with Clock4Widget.
        case 6: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock4WidgetInjector entryPoint = (Clock4WidgetInjector) AppUtils.getHiltComponent(context);
                Clock4Widget widget = (Clock4Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 7 is paired with Clock5Widget.
        case 7: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock5WidgetInjector entryPoint = (Clock5WidgetInjector) AppUtils.getHiltComponent(context);
                Clock5Widget widget = (Clock5Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 8 is paired with Clock6Widget.
        case 8: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock6WidgetInjector entryPoint = (Clock6WidgetInjector) AppUtils.getHiltComponent(context);
                Clock6Widget widget = (Clock6Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 9 is paired with Clock7Widget.
        case 9: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock7WidgetInjector entryPoint = (Clock7WidgetInjector) AppUtils.getHiltComponent(context);
                Clock7Widget widget = (Clock7Widget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 10 is paired with Clock8MinimalWidget.
        case 10: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock8MinimalWidgetInjector entryPoint = (Clock8MinimalWidgetInjector) AppUtils.getHiltComponent(context);
                Clock8MinimalWidget widget = (Clock8MinimalWidget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
        // Variant 11 and any value outside 0 to 10, negatives included, are paired with
        // Clock9RomanWidget, so a widget built with another variant fails the cast here.
        default: {
        if (!this.initialized) {
        synchronized (this.lock) {
            if (!this.initialized) {
                        Clock9RomanWidgetInjector entryPoint = (Clock9RomanWidgetInjector) AppUtils.getHiltComponent(context);
                Clock9RomanWidget widget = (Clock9RomanWidget) this;
                        widget.commonRepository = (CommonRepository) ((AppComponent)entryPoint).commonRepositoryProvider.get();
                this.initialized = true;
            }
            }
            }
        } break;
    }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
    // All twelve branches make the same call, so each broadcast runs injectDependencies whatever
    // the variant. Only the first one that succeeds does any work.
    switch (variant) {
        case 0: {
                injectDependencies(context);
            } break;
        case 1: {
                injectDependencies(context);
            } break;
        case 2: {
                injectDependencies(context);
            } break;
        case 3: {
                injectDependencies(context);
            } break;
        case 4: {
                injectDependencies(context);
            } break;
        case 5: {
                injectDependencies(context);
            } break;
        case 6: {
                injectDependencies(context);
            } break;
        case 7: {
                injectDependencies(context);
            } break;
        case 8: {
                injectDependencies(context);
            } break;
        case 9: {
                injectDependencies(context);
            } break;
        case 10: {
                injectDependencies(context);
            } break;
        default: {
                injectDependencies(context);
            } break;
    }
    }
}
