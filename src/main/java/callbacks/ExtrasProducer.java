package callbacks;

import androidx.activity.ComponentActivity;

import app.clock.callbacks.CreationExtrasProducer;

/**
 * The name the clock 5 to 9 config screens give CreationExtrasProducer: the activity's creation extras,
 * chosen by `kind`.
 */
public final class ExtrasProducer extends CreationExtrasProducer {

    public ExtrasProducer(ComponentActivity componentActivity, int kind) {
        super(componentActivity, kind);
    }
}
