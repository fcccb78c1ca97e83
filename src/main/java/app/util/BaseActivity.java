/*
 * Runs the shared start-up of the widget configuration screens. The constructor registers a
 * context-available listener, and ComponentActivity fires such listeners inside super.onCreate.
 * inject therefore gives the subclass its repository before inflateBinding, setUpListeners and
 * loadAdBanner run, in that order. Between those steps onCreate records the widget id, but only
 * when the launching intent carries a valid one. The Hilt component manager is created lazily
 * under a lock and backs both generatedComponent and the view-model factory.
 */
package app.util;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.components.ActivityComponentImpl;
import app.settings.dialogs.SettingsFragment;

import clockactivities.Clock0ActivityInjector;
import clockactivities.Clock10ActivityInjector;
import clockactivities.Clock11ActivityInjector;
import clockactivities.Clock1ActivityInjector;
import clockactivities.Clock2DigitalActivityInjector;
import clockactivities.Clock3ActivityInjector;
import clockactivities.Clock4ActivityInjector;
import clockactivities.Clock5ActivityInjector;
import clockactivities.Clock6ActivityInjector;
import clockactivities.Clock7ActivityInjector;
import clockactivities.Clock8MinimalActivityInjector;
import clockactivities.Clock9RomanActivityInjector;

import androidx.viewbinding.ViewBinding;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig11Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig1Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig3Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig5Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig7Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig9RomanActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import repository.CommonRepository;

/**
 * Base of the twelve widget config screens, in the form of the generated Hilt activity bases:
 * injects the subclass's repository once the context is ready, shows the WidgetConfigBinding,
 * reads the widget id from the intent and then runs the subclass's two hooks. `kind` must match
 * the subclass: 0 WidgetConfig0, 1 WidgetConfig10, 2 WidgetConfig11, 3 WidgetConfig1,
 * 4 WidgetConfig2Digital, 5 WidgetConfig3, 6 WidgetConfig4, 7 WidgetConfig5, 8 WidgetConfig6,
 * 9 WidgetConfig7, 10 WidgetConfig8Minimal, any other value WidgetConfig9Roman.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read by inject to choose both the injector cast and the subclass that receives the
     * repository, so a wrong value fails at start-up.
     */
    public final int kind;
    /**
     * The widget being configured, or null when the screen was opened without one.
     */
    public Integer appWidgetId;
    /**
     * Null until onCreate inflates it, so getBinding returns null before then.
     */
    private ViewBinding binding;
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Makes inject do its work once per instance even if the listener fires again.
     */
    private boolean injected = false;

    /**
     * Registering here, before any lifecycle call, ensures inject has run by the time onCreate
     * reaches inflateBinding.
     */
    public BaseActivity(int kind) {
        this.kind = kind;
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * Called once from onCreate; its root becomes the content view, and getBinding returns it from
     * then on.
     */
    public abstract ViewBinding inflateBinding();

    /**
     * Sets the click listeners and starts observing the preview.
     */
    public abstract void setUpListeners();

    /**
     * Starts the preview and, for users with ads, loads the banner.
     */
    public abstract void loadAdBanner();

    public abstract CommonRepository getCommonRepository();

    public final ViewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass repository is already set here, because inject ran during super.onCreate.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        // INVALID_APPWIDGET_ID is the default, so both a missing extra and an explicitly invalid
        // id leave appWidgetId null.
        int id = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (id != AppWidgetManager.INVALID_APPWIDGET_ID) {
            appWidgetId = id;
        }
        // Both hooks run after the binding and appWidgetId are set, so they can use either.
        setUpListeners();
        loadAdBanner();
    }

    /**
     * Opens the clock settings dialog over this screen.
     */
    public final void openSettings() {
        // Each call creates and shows a new dialog under the class's simple name as tag; nothing
        // checks whether one is already showing.
        new SettingsFragment().show(getSupportFragmentManager(), SettingsFragment.class.getSimpleName());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation under lock; the volatile field makes the first, unlocked read
        // valid.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use, then asks it for the activity component.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models known to Hilt are built from this
        // activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to the kind's injector throws if kind does not match the subclass, as in the
     * generated bases.
     */
    private void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The component must be an ActivityComponentImpl, because the repository is taken from its
        // app component's provider.
        Object component = generatedComponent();
        // The repository is fetched before the switch, once, for every kind.
        CommonRepository repository = (CommonRepository) ((ActivityComponentImpl) component).appComponent.commonRepositoryProvider.get();
        // Each case casts the component to the kind's injector and this to the matching subclass,
        // then stores the repository. For kind 4, the component must implement
        // Clock2DigitalActivityInjector and this must be a WidgetConfig2DigitalActivity, or a
        // ClassCastException stops onCreate.
        switch (kind) {
            case 0:
                ((Clock0ActivityInjector) component).getClass();
                ((WidgetConfig0Activity) this).commonRepository = repository;
                return;
            case 1:
                ((Clock10ActivityInjector) component).getClass();
                ((WidgetConfig10Activity) this).commonRepository = repository;
                return;
            case 2:
                ((Clock11ActivityInjector) component).getClass();
                ((WidgetConfig11Activity) this).commonRepository = repository;
                return;
            case 3:
                ((Clock1ActivityInjector) component).getClass();
                ((WidgetConfig1Activity) this).commonRepository = repository;
                return;
            case 4:
                ((Clock2DigitalActivityInjector) component).getClass();
                ((WidgetConfig2DigitalActivity) this).commonRepository = repository;
                return;
            case 5:
                ((Clock3ActivityInjector) component).getClass();
                ((WidgetConfig3Activity) this).commonRepository = repository;
                return;
            case 6:
                ((Clock4ActivityInjector) component).getClass();
                ((WidgetConfig4Activity) this).commonRepository = repository;
                return;
            case 7:
                ((Clock5ActivityInjector) component).getClass();
                ((WidgetConfig5Activity) this).commonRepository = repository;
                return;
            case 8:
                ((Clock6ActivityInjector) component).getClass();
                ((WidgetConfig6Activity) this).commonRepository = repository;
                return;
            case 9:
                ((Clock7ActivityInjector) component).getClass();
                ((WidgetConfig7Activity) this).commonRepository = repository;
                return;
            case 10:
                ((Clock8MinimalActivityInjector) component).getClass();
                ((WidgetConfig8MinimalActivity) this).commonRepository = repository;
                return;
            // Any kind outside 0 to 10, such as 11 or -1, lands here and needs a
            // WidgetConfig9RomanActivity.
            default:
                ((Clock9RomanActivityInjector) component).getClass();
                ((WidgetConfig9RomanActivity) this).commonRepository = repository;
        }
    }
}
