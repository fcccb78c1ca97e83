/*
 * Supplies Hilt's view-model factory with a map from each view model's fully qualified class name
 * to a provider that builds it. The providers are lambdas, so the application and the repository
 * are fetched only when a view model is actually requested, not when the map is built. All view
 * models share the same two constructor inputs, which come from the app component this class
 * holds; InAppViewModel alone also takes the billing manager.
 */
package app.di.components;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.billing.BillingManager;

import com.prilavex.roseclock.viewmodels.ChangePositionViewModel;
import com.prilavex.roseclock.viewmodels.Clock0ViewModel;
import com.prilavex.roseclock.viewmodels.Clock10ViewModel;
import com.prilavex.roseclock.viewmodels.Clock11ViewModel;
import com.prilavex.roseclock.viewmodels.Clock1ViewModel;
import com.prilavex.roseclock.viewmodels.Clock2DigitalViewModel;
import com.prilavex.roseclock.viewmodels.Clock3ViewModel;
import com.prilavex.roseclock.viewmodels.Clock4ViewModel;
import com.prilavex.roseclock.viewmodels.Clock5ViewModel;
import com.prilavex.roseclock.viewmodels.Clock6ViewModel;
import com.prilavex.roseclock.viewmodels.Clock7ViewModel;
import com.prilavex.roseclock.viewmodels.Clock8MinimalViewModel;
import com.prilavex.roseclock.viewmodels.Clock9RomanViewModel;
import com.prilavex.roseclock.viewmodels.InAppViewModel;
import com.prilavex.roseclock.viewmodels.ScreenSaverViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import repository.CommonRepository;

/**
 * The view-model component: creates each of the 15 view models that ActivityComponentImpl lists,
 * keyed by class name, with the application and the app-wide CommonRepository (InAppViewModel
 * also gets the BillingManager). Each get() makes a new view model; the ViewModelStore keeps it.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The parent component; every dependency below is read through it, so this class holds no
     * providers of its own.
     */
    public final AppComponent appComponent;

    public ViewModelComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Resolved on every call from the context stored in the app component's context module, so
     * each new view model gets it freshly from Contexts.getApplication.
     */
    private Application application() {
        return Contexts.getApplication(appComponent.applicationContextModule.context);
    }

    /**
     * Goes through the app component's provider on each view model creation, and the cast assumes
     * that provider yields a CommonRepository.
     */
    private CommonRepository repository() {
        return (CommonRepository) appComponent.commonRepositoryProvider.get();
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap on every call; the keys must match each class's fully qualified name
        // exactly, because the factory looks view models up by that name, so renaming or moving a
        // view model class means updating its key here.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put("com.prilavex.roseclock.viewmodels.ChangePositionViewModel", () -> new ChangePositionViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock0ViewModel", () -> new Clock0ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock10ViewModel", () -> new Clock10ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock11ViewModel", () -> new Clock11ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock1ViewModel", () -> new Clock1ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock2DigitalViewModel", () -> new Clock2DigitalViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock3ViewModel", () -> new Clock3ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock4ViewModel", () -> new Clock4ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock5ViewModel", () -> new Clock5ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock6ViewModel", () -> new Clock6ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock7ViewModel", () -> new Clock7ViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock8MinimalViewModel", () -> new Clock8MinimalViewModel(application(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.Clock9RomanViewModel", () -> new Clock9RomanViewModel(application(), repository()));
        // Argument order differs from the others: the billing manager sits between the application
        // and the repository, matching InAppViewModel's constructor, and the cast assumes
        // inAppManagerProvider yields a BillingManager.
        map.put("com.prilavex.roseclock.viewmodels.InAppViewModel", () -> new InAppViewModel(application(), (BillingManager) appComponent.inAppManagerProvider.get(), repository()));
        map.put("com.prilavex.roseclock.viewmodels.ScreenSaverViewModel", () -> new ScreenSaverViewModel(application(), repository()));
        return map;
    }
}
