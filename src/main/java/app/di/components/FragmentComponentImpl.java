/*
 * Acts as the fragment-level Hilt component, made by ActivityComponentImpl's fragment builder with
 * that activity component as parent. Its own work is limited to handing view-model factory
 * requests up to the activity.
 */
package app.di.components;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;

import clockfragments.Clock0FragmentInjector;
import clockfragments.Clock10FragmentInjector;
import clockfragments.Clock11FragmentInjector;
import clockfragments.Clock1FragmentInjector;
import clockfragments.Clock2DigitalFragmentInjector;
import clockfragments.Clock3FragmentInjector;
import clockfragments.Clock4FragmentInjector;
import clockfragments.Clock5FragmentInjector;
import clockfragments.Clock6FragmentInjector;
import clockfragments.Clock7FragmentInjector;
import clockfragments.Clock8MinimalFragmentInjector;
import clockfragments.Clock9RomanFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import fragments.BatteryOptimizeFragmentInjector;
import fragments.HomeFragmentInjector;
import fragments.PreviewFragmentInjector;
import fragments.SettingsFragmentInjector;
import fragments.UpgradeProDialogFragmentInjector;

/**
 * Fragment-level component for the home, preview, settings and twelve clock fragments. Its only
 * links to parent components are appComponent and activityComponent. Every injector interface
 * listed here has to be satisfied from those two.
 */
public final class FragmentComponentImpl implements FragmentComponent, BatteryOptimizeFragmentInjector, UpgradeProDialogFragmentInjector, HomeFragmentInjector, PreviewFragmentInjector, SettingsFragmentInjector, Clock0FragmentInjector, Clock10FragmentInjector, Clock11FragmentInjector, Clock1FragmentInjector, Clock2DigitalFragmentInjector, Clock3FragmentInjector, Clock4FragmentInjector, Clock5FragmentInjector, Clock6FragmentInjector, Clock7FragmentInjector, Clock8MinimalFragmentInjector, Clock9RomanFragmentInjector, FragmentEntryPoint, GeneratedComponent {
    /**
     * Shared app graph, stored as given with no null check.
     */
    public final AppComponent appComponent;

    /**
     * Must be non-null for getHiltInternalFactoryFactory to work; the fragment builder always
     * passes its enclosing activity component.
     */
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /** A fragment's view models come from the same factory as its activity's. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The activity builds a fresh factory on each call, so every request from a fragment gets
        // a new one, keyed to the activity's view models and tied to the activity's parents rather
        // than to this component.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
