package com.prilavex.roseclock.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void untickingTwelveHourIsStoredAndTicksTwentyFourHour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        CheckBox twelveHour = activity.findViewById(R.id.activity_setting_ck_12hr);
        assertTrue(twelveHour.isChecked());

        twelveHour.performClick();

        assertFalse(PrefsManager.getInstance().get(activity.getString(R.string.prefKeyis12Hr), true));
        assertTrue(((CheckBox) activity.findViewById(R.id.activity_setting_ck_24hr)).isChecked());
    }
}
