package callbacks;

import androidx.activity.ComponentActivity;

import app.clock.callbacks.SavedStateLazy;

/**
 * The name the clock 5 to 9 config screens give SavedStateLazy: the activity's creation extras,
 * chosen by `kind`.
 */
public final class ExtrasProducer extends SavedStateLazy {

    public ExtrasProducer(ComponentActivity componentActivity, int kind) {
        super(componentActivity, kind);
    }
}
