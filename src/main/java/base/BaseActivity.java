package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain screens (change position, dial background, screen saver), below their
 * Hilt base ComponentHostActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
