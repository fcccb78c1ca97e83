/*
 * Checks that the application's dependency graph gives one shared repository to every class that
 * injects it, and that settings survive into a newly built graph. The first test takes the
 * repository from the application's component. It then builds an activity, a view model, a
 * service, a widget and the boot receiver, and asserts that each holds that exact instance; the
 * receiver is checked through its settings object. The second test writes a colour through the
 * preference store and builds a second component over the same application. It then checks that
 * the new graph's settings object is a different instance but reads the stored colour back.
 */
package app.di.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import app.clock.ClockSettings;
import app.prefs.PrefsStore;

import appcontext.ContextHolder;

import com.prilavex.roseclock.AppRoseClock;
import com.prilavex.roseclock.receiver.BootCompleteReceiver;
import com.prilavex.roseclock.service.Clock0Service;
import com.prilavex.roseclock.ui.MainActivity;
import com.prilavex.roseclock.viewmodels.Clock0ViewModel;
import com.prilavex.roseclock.widgets.Clock0Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.CommonRepository;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void everyInjectionSiteGetsTheOneRepositoryOfTheApplicationStartedFromTheManifest() {
        // RuntimeEnvironment.getApplication returns the application class that the manifest names,
        // so this cast only holds while the manifest names AppRoseClock.
        AppRoseClock app = (AppRoseClock) RuntimeEnvironment.getApplication();
        // Every check below uses assertSame against this one get() call, so the test passes only
        // if the provider hands back the same object each time, which means it is scoped to the
        // component.
        CommonRepository repository = (CommonRepository) ((AppComponent) app.generatedComponent()).commonRepositoryProvider.get();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(repository, activity.commonRepository);
        // The view model is obtained from the activity's store, so it is created and injected
        // through the same graph as the activity.
        Clock0ViewModel viewModel = new ViewModelProvider(activity).get(Clock0ViewModel.class);
        assertSame(repository, viewModel.repository);

        assertSame(repository, Robolectric.buildService(Clock0Service.class).create().get().commonRepository);

        // The widget is constructed by hand rather than by the system, so injection only happens
        // through the explicit injectDependencies call with the application.
        Clock0Widget widget = new Clock0Widget();
        widget.injectDependencies(app);
        assertSame(repository, widget.commonRepository);

        BootCompleteReceiver receiver = new BootCompleteReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver keeps the settings object rather than the repository, so identity is
        // checked against repository.settings.
        assertSame(repository.settings, receiver.config);
    }

    @Test
    public void settingsWrittenThroughThePrefsStoreComeBackInANewGraph() {
        AppRoseClock app = (AppRoseClock) RuntimeEnvironment.getApplication();
        AppComponent first = (AppComponent) app.generatedComponent();
        PrefsStore prefs = (PrefsStore) first.preferenceProvider.get();
        // commit writes synchronously, so the colour is stored before the second graph is built
        // and reads it.
        prefs.sharedPreferences.edit().putInt(prefs.keyBackgroundColor, Color.BLUE).commit();

        ComponentBuilder builder = new ComponentBuilder();
        // The builder needs the application-context module before build(); wrapping the same
        // application makes the new graph read the same preferences file.
        builder.setApplicationContextModule(new ContextHolder(app));
        AppComponent restarted = builder.build();

        ClockSettings settings = (ClockSettings) restarted.nConfigProvider.get();
        // Because the instance is new, it cannot be the first graph's cached object, so the blue
        // background asserted next must have been read back from preferences.
        assertNotSame(first.nConfigProvider.get(), settings);
        assertEquals(Color.BLUE, settings.backgroundColor);
    }
}
