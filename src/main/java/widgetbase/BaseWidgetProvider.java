package widgetbase;

import android.appwidget.AppWidgetProvider;

/**
 * Base of app.widget.ClockWidgetReceiver, where a generated widget base would sit: an
 * AppWidgetProvider whose onReceive the clock widgets override to inject their repository first.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
}
