package app.clock.callbacks;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view-model creation extras on demand. Every kind behaves the
 * same.
 */
public class SavedStateLazy extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return savedStateRegistry();
            case 1:
                return savedStateRegistry();
            case 2:
                return savedStateRegistry();
            case 3:
                return savedStateRegistry();
            case 4:
                return savedStateRegistry();
            case 5:
                return savedStateRegistry();
            case 6:
                return savedStateRegistry();
            case 7:
                return savedStateRegistry();
            case 8:
                return savedStateRegistry();
            case 9:
                return savedStateRegistry();
            case 10:
                return savedStateRegistry();
            case 11:
                return savedStateRegistry();
            case 12:
                return savedStateRegistry();
            case 13:
                return savedStateRegistry();
            case 14:
                return savedStateRegistry();
            default:
                return savedStateRegistry();
        }
    }

    /**
     * Despite its name, this returns the creation extras, not a saved-state registry. They are
     * fetched from the activity on every call and never cached here.
     */
    public final CreationExtras savedStateRegistry() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelCreationExtras();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            case 4:
                return activity.getDefaultViewModelCreationExtras();
            case 5:
                return activity.getDefaultViewModelCreationExtras();
            case 6:
                return activity.getDefaultViewModelCreationExtras();
            case 7:
                return activity.getDefaultViewModelCreationExtras();
            case 8:
                return activity.getDefaultViewModelCreationExtras();
            case 9:
                return activity.getDefaultViewModelCreationExtras();
            case 10:
                return activity.getDefaultViewModelCreationExtras();
            case 11:
                return activity.getDefaultViewModelCreationExtras();
            case 12:
                return activity.getDefaultViewModelCreationExtras();
            case 13:
                return activity.getDefaultViewModelCreationExtras();
            case 14:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Stores the activity without reading it, so the extras are fetched only when get() runs.
     */
    public SavedStateLazy(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }
}
