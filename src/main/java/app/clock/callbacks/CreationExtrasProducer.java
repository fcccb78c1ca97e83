/*
 * Function0 that hands an activity's default view-model creation extras to whoever invokes it. The
 * producer is built with an activity and an int kind. invoke delegates to creationExtras, which
 * asks the activity each time. kind only picks one of several identical switch branches, so every
 * value, including ones outside 0 to 14, gives the same result.
 */
package app.clock.callbacks;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view-model creation extras on demand. Every kind behaves the
 * same.
 */
public class CreationExtrasProducer extends Lambda implements Function0 {
    /**
     * Selects a switch branch only; all branches, default included, do the same thing.
     */
    public final int kind;
    /**
     * Must remain usable until invoke runs, since it is read only then.
     */
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        // Every case, including default, returns creationExtras(), so invoke never returns
        // anything else.
        switch (kind) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            case 6:
                return creationExtras();
            case 7:
                return creationExtras();
            case 8:
                return creationExtras();
            case 9:
                return creationExtras();
            case 10:
                return creationExtras();
            case 11:
                return creationExtras();
            case 12:
                return creationExtras();
            case 13:
                return creationExtras();
            case 14:
                return creationExtras();
            default:
                return creationExtras();
        }
    }

    /**
     * Returns the activity's default creation extras. They are
     * fetched from the activity on every call and never cached here.
     */
    public final CreationExtras creationExtras() {
        // Whatever kind holds, the result is the activity's current extras.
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
     * Stores the activity without reading it, so the extras are fetched only when invoke() runs.
     */
    public CreationExtrasProducer(ComponentActivity componentActivity, int kind) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }
}
