/*
 * Lets the user edit the clock's look and behaviour, writing every change straight into the
 * PrefsManager singleton as it happens; there is no separate save step. onCreate sets the layout
 * and calls initViews, which binds widgets and attaches listeners, then calls applyPreferences to
 * load stored values into them. Because the listeners are already attached by then, that load can
 * fire them and write values back. Colour cards open showColorPicker with a target code from 1 to
 * 7, the clock card opens a single-choice list, and the reset card clears storage but keeps
 * purchase state and language. When no purchase is recorded and AdHelper permits, three native ad
 * cards are filled asynchronously.
 */
package com.prilavex.roseclock.setting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import colorpicker.ColorDialogBuilder;
import colorpicker.ColorPickedListener;
import pickerview.ColorSelectedListener;
import pickerview.ColorWheelView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.prilavex.roseclock.AppRoseClock;
import com.prilavex.roseclock.R;
import com.prilavex.roseclock.base.BaseActivity;
import com.prilavex.roseclock.util.AdHelper;
import com.prilavex.roseclock.util.ClockDrawableNames;
import com.prilavex.roseclock.util.PrefsManager;
import com.prilavex.roseclock.widget.CircularTextView;
import com.prilavex.roseclock.widget.CustomEdittext;
import com.prilavex.roseclock.widget.CustomTextview;

/**
 * Serves as the listener for its own check boxes and the font radio group. Card clicks are routed
 * here through setOnClickListener(this) and handled in onClick.
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private AppCompatSeekBar clockSizeSeekBar;
    /**
     * Tappable rows. onClick tells them apart by reference, so each one must be bound in initViews
     * before the user can click it.
     */
    private CardView backgroundColorCard, numberColorCard, secondColorCard, minuteHoursColorCard, labelColorCard, digitalClockColorCard, dateColorCard, resetCard, clockCard;
    /**
     * Swatches that show each element's current colour. They are set on load and again right after
     * a colour is picked.
     */
    private CircularTextView backgroundColorText, numberColorText, secondColorText, minuteHoursColorText, labelColorText, digitalClockColorText, dateColorText;
    private AppCompatImageView planetImage;
    /**
     * onCheckedChanged keeps the 12-hour and 24-hour boxes opposite to each other. Only the
     * 12-hour state is stored.
     */
    private CheckBox speakTimeCheck, format12HrCheck, format24HrCheck, showSecondHandCheck, showDigitalClockCheck, showDateCheck, interval15MinuteCheck, interval30MinuteCheck, interval1HourCheck;
    private CustomEdittext labelEdit;
    private RadioGroup fontRadioGroup;
    /**
     * Containers that receive native ads. Each card gets its own ad view from loadNativeAd.
     */
    private CardView nativeAdCard1, nativeAdCard2, nativeAdCard3;

    /**
     * Opens a wheel picker that starts on initialColor. target chooses which preference key and
     * swatch receive the result, using the codes assigned in onClick: 1 for background through 7
     * for date. Only the positive button saves anything.
     */
    private void showColorPicker(final int target, int initialColor) {

        // Live selection is ignored, so moving around the wheel changes neither storage nor swatch
        // until OK is pressed.
        ColorSelectedListener listener = new ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
            }

        };
        ColorPickedListener okListener = new ColorPickedListener() {
            @Override
            public void onColorPicked(DialogInterface dialog, int which, Integer[] selectedColors) {
                // The picked colour arrives in the int argument which and is stored unchanged as
                // an ARGB int; selectedColors is not read. A target outside 1 to 7 matches no case
                // and saves nothing.
                switch (target) {
                    case 1:
                        PrefsManager.getInstance().put(getString(R.string.prefKeyBackGroundColor), which);
                        backgroundColorText.setSolidColor(which);
                        break;
                    case 2:
                        PrefsManager.getInstance().put(getString(R.string.prefKeyNumberColor), which);
                        numberColorText.setSolidColor(which);
                        break;
                    case 3:
                        PrefsManager.getInstance().put(getString(R.string.prefKeySecondColor), which);
                        secondColorText.setSolidColor(which);
                        break;
                    case 4:
                        PrefsManager.getInstance().put(getString(R.string.prefKeyMinuteHoursColor), which);
                        minuteHoursColorText.setSolidColor(which);
                        break;
                    case 5:
                        PrefsManager.getInstance().put(getString(R.string.prefKeyLabelColor), which);
                        labelColorText.setSolidColor(which);
                        break;
                    case 6:
                        PrefsManager.getInstance().put(getString(R.string.prefKeyDigitalClockColor), which);
                        digitalClockColorText.setSolidColor(which);
                        break;
                    case 7:
                        PrefsManager.getInstance().put(getString(R.string.prefKeyDateColor), which);
                        dateColorText.setSolidColor(which);
                        break;
                }
            }
        };
        new ColorDialogBuilder(this)
                .setTitle(getString(R.string.cheese_color4))
                .setInitialColor(initialColor)
                .setWheelType(ColorWheelView.WheelType.CIRCLE)
                .setDensity(12)
                .setColorSelectedListener(listener)
                .setPositiveButton(getString(R.string.alert_ok), okListener)
                .setNegativeButton(getString(R.string.alert_cancel), new DialogInterface.OnClickListener() {
                    // Cancel adds no action of its own, so the stored colour stays as it was.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                })
                .create()
                .show();
    }

    /**
     * Registers the headline, media, body and call-to-action children with the ad view before
     * filling the text. This tells the ad SDK which views belong to the ad. The three text
     * children must be CustomTextview, or the casts fail.
     */
    private void populateNativeAd(NativeContentAd nativeAd, NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setMediaView(adView.findViewById(R.id.contentad_imagevideo));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        ((CustomTextview) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((CustomTextview) adView.getBodyView()).setText(nativeAd.getBody());
        ((CustomTextview) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Called last, after the asset views are registered and their text is set.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Pushes every stored value into its widget, using the same defaults as the rest of the class.
     * The six radio children get the typeface with their own index, and the child at the stored
     * font index (default 0) is checked, so the group's child order must match typeface indices 0
     * to 5. A setter that changes a widget's state fires the listener attached in initViews, which
     * can write that value back to PrefsManager.
     */
    private void applyPreferences() {

        ((RadioButton) fontRadioGroup.getChildAt(0)).setTypeface(AppRoseClock.getInstance().getTypeface(0));
        ((RadioButton) fontRadioGroup.getChildAt(1)).setTypeface(AppRoseClock.getInstance().getTypeface(1));
        ((RadioButton) fontRadioGroup.getChildAt(2)).setTypeface(AppRoseClock.getInstance().getTypeface(2));
        ((RadioButton) fontRadioGroup.getChildAt(3)).setTypeface(AppRoseClock.getInstance().getTypeface(3));
        ((RadioButton) fontRadioGroup.getChildAt(4)).setTypeface(AppRoseClock.getInstance().getTypeface(4));
        ((RadioButton) fontRadioGroup.getChildAt(5)).setTypeface(AppRoseClock.getInstance().getTypeface(5));
        ((RadioButton) fontRadioGroup.getChildAt(PrefsManager.getInstance().get(getString(R.string.prefKeyFontStyle), 0))).setChecked(true);

        // The seek bar starts at a clock size of 50.
        clockSizeSeekBar.setProgress(PrefsManager.getInstance().get(getString(R.string.prefKeyClockSize), 100) - 50);

        // The stored clock index (default 8) is turned into a drawable name by ClockDrawableNames,
        // and that name is then resolved to a resource id at runtime. A name with no matching
        // drawable resolves to id 0.
        planetImage.setImageResource(AppRoseClock.getInstance().getResources().getIdentifier(ClockDrawableNames.getName(PrefsManager.getInstance().get(getString(R.string.prefKeyPlanet), 8)), "drawable", AppRoseClock.getInstance().getPackageName()));
        // These default colours must match the ones in onClick so the picker opens on the colour
        // the swatch shows: red for the second hand, white for the rest.
        backgroundColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeyBackGroundColor), ContextCompat.getColor(this, R.color.colorWhite)));
        numberColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeyNumberColor), ContextCompat.getColor(this, R.color.colorWhite)));
        secondColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeySecondColor), ContextCompat.getColor(this, R.color.colorRed)));
        minuteHoursColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeyMinuteHoursColor), ContextCompat.getColor(this, R.color.colorWhite)));
        digitalClockColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(this, R.color.colorWhite)));
        dateColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeyDateColor), ContextCompat.getColor(this, R.color.colorWhite)));
        labelColorText.setSolidColor(PrefsManager.getInstance().get(getString(R.string.prefKeyLabelColor), ContextCompat.getColor(this, R.color.colorWhite)));

        showSecondHandCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyShowSecond), true));
        speakTimeCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyisSpeak), true));
        format12HrCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyis12Hr), true));
        // Derived from the 12-hour box rather than read from storage. If the previous setter fired
        // its listener, this box already holds the same value.
        format24HrCheck.setChecked(!format12HrCheck.isChecked());
        // Falls back to a string resource when no label is stored.
        labelEdit.setText(PrefsManager.getInstance().get(getString(R.string.prefKeyLabel), getString(R.string.prilavex)));
        // Moves the cursor to the end of the trimmed text. With a blank label, setSelection is
        // skipped.
        if (labelEdit.getText().toString().trim().length() > 0) {
            labelEdit.setSelection(labelEdit.getText().toString().trim().length());
        }
        showDigitalClockCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyShowDigitalClock), true));
        showDateCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyShowDate), true));

        // The interval boxes are independent of one another. By default only the hourly one is
        // enabled.
        interval15MinuteCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyInterval15minute), false));
        interval30MinuteCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyInterval30minute), false));
        interval1HourCheck.setChecked(PrefsManager.getInstance().get(getString(R.string.prefKeyInterval1hour), true));

    }

    /**
     * Requests one native content ad for the given card. Each call inflates its own ad view, so
     * the cards never share one. The card changes only in the async callbacks: on success its
     * children are replaced and it is shown, and on failure it is hidden.
     */
    void loadNativeAd(final CardView adContainer) {

        // Checked again here so that a direct call also follows AdHelper's rules, not only the
        // call path from initViews.
        if (AdHelper.canLoadAds(this, false, false, false)) {
            // Inflated with no parent. The view gets a parent only when it is added to the card on
            // success.
            final NativeContentAdView adView = (NativeContentAdView) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_content, null);
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativeadvanceid));

            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {

                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    populateNativeAd(contentAd, adView);
                    // Clearing first ensures the card holds only the new ad view, even if it
                    // already had children.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);

                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Hidden so an empty card takes up no space.
                    adContainer.setVisibility(View.GONE);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Must run after setContentView, because every lookup needs the inflated layout.
     * applyPreferences runs last: it needs every field bound, including the interval boxes, and it
     * relies on the listeners already being attached.
     */
    public void initViews() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Non-null here because a toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow simply closes this screen rather than navigating to a parent
                // activity.
                finish();
            }
        });

        clockSizeSeekBar = (AppCompatSeekBar) findViewById(R.id.activity_setting_seekbar_size);

        backgroundColorCard = (CardView) findViewById(R.id.activity_setting_card_bgcolor);
        numberColorCard = (CardView) findViewById(R.id.activity_setting_card_number_color);
        secondColorCard = (CardView) findViewById(R.id.activity_setting_card_secondcolor);
        minuteHoursColorCard = (CardView) findViewById(R.id.activity_setting_card_minutehourscolor);
        labelColorCard = (CardView) findViewById(R.id.activity_setting_card_labelcolor);
        digitalClockColorCard = (CardView) findViewById(R.id.activity_setting_card_digitalclockcolor);
        dateColorCard = (CardView) findViewById(R.id.activity_setting_card_datecolor);
        resetCard = (CardView) findViewById(R.id.activity_setting_card_reset);
        clockCard = (CardView) findViewById(R.id.activity_setting_card_clock);

        backgroundColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_bgcolor);
        numberColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_numbercolor);
        secondColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_secondcolor);
        minuteHoursColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_minutehourscolor);
        labelColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_labelcolor);
        digitalClockColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_digitalclockcolor);
        dateColorText = (CircularTextView) findViewById(R.id.activity_setting_tv_datecolor);

        planetImage = (AppCompatImageView) findViewById(R.id.activity_setting_iv_planet);
        speakTimeCheck = (CheckBox) findViewById(R.id.activity_setting_ck_speaktime);
        format12HrCheck = (CheckBox) findViewById(R.id.activity_setting_ck_12hr);
        format24HrCheck = (CheckBox) findViewById(R.id.activity_setting_ck_24hr);
        showSecondHandCheck = (CheckBox) findViewById(R.id.activity_setting_ck_show_secondhand);
        labelEdit = (CustomEdittext) findViewById(R.id.activity_setting_edt_label);

        showDigitalClockCheck = (CheckBox) findViewById(R.id.activity_setting_ck_show_digitalclock);
        showDateCheck = (CheckBox) findViewById(R.id.activity_setting_ck_show_date);

        fontRadioGroup = (RadioGroup) findViewById(R.id.activity_setting_rbg_font);

        clockSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Inverse of the offset in applyPreferences: progress 0 stores size 50, and a
                // stored size of 100 shows as progress 50. This runs on every step of a drag, not
                // only on release.
                PrefsManager.getInstance().put(getString(R.string.prefKeyClockSize), progress + 50);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // All cards share one click handler, onClick, which identifies them by reference.
        backgroundColorCard.setOnClickListener(this);
        numberColorCard.setOnClickListener(this);
        secondColorCard.setOnClickListener(this);
        minuteHoursColorCard.setOnClickListener(this);
        labelColorCard.setOnClickListener(this);
        digitalClockColorCard.setOnClickListener(this);
        dateColorCard.setOnClickListener(this);
        clockCard.setOnClickListener(this);
        resetCard.setOnClickListener(this);

        speakTimeCheck.setOnCheckedChangeListener(this);
        format12HrCheck.setOnCheckedChangeListener(this);
        format24HrCheck.setOnCheckedChangeListener(this);
        showSecondHandCheck.setOnCheckedChangeListener(this);
        showDigitalClockCheck.setOnCheckedChangeListener(this);
        showDateCheck.setOnCheckedChangeListener(this);
        // The radio group is handled by the RadioGroup overload of onCheckedChanged; the check
        // boxes use the CompoundButton overload.
        fontRadioGroup.setOnCheckedChangeListener(this);

        labelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Saves on every keystroke, trimmed, so leading and trailing spaces never reach
                // storage.
                PrefsManager.getInstance().put(getString(R.string.prefKeyLabel), charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        nativeAdCard1 = (CardView) findViewById(R.id.card_nativead1);
        nativeAdCard2 = (CardView) findViewById(R.id.card_nativead2);
        nativeAdCard3 = (CardView) findViewById(R.id.card_nativead3);


        // Ads load only when no purchase is recorded and AdHelper allows it. Otherwise the cards
        // keep the visibility set by the layout.
        if (!PrefsManager.getInstance().get(getString(R.string.prefKeyPurchase), false)) {
            if (AdHelper.canLoadAds(this, false, false, false)) {
                loadNativeAd(nativeAdCard1);
                loadNativeAd(nativeAdCard2);
                loadNativeAd(nativeAdCard3);
            }
        }

        // Bound after the ad requests, which works because ads fill cards only later, in
        // callbacks. applyPreferences below needs these fields to be set.
        interval15MinuteCheck = (CheckBox) findViewById(R.id.activity_setting_ck_interval_15minute);
        interval30MinuteCheck = (CheckBox) findViewById(R.id.activity_setting_ck_interval_30minute);
        interval1HourCheck = (CheckBox) findViewById(R.id.activity_setting_ck_interval_1hour);

        interval15MinuteCheck.setOnCheckedChangeListener(this);
        interval30MinuteCheck.setOnCheckedChangeListener(this);
        interval1HourCheck.setOnCheckedChangeListener(this);

        // Loads stored values into widgets whose listeners are already attached.
        applyPreferences();
    }

    /**
     * Lists ten clocks, with the stored index checked; the default, 8, is the ninth row. Tapping a
     * row saves the index and updates the preview at once. OK and Cancel only close the dialog,
     * and neither brings back the earlier choice.
     */
    void showClockPicker() {

        // A row's position is the value stored and passed to ClockDrawableNames.getName, so the
        // row order must follow that index mapping.
        final CharSequence[] items = {"Clock 1", "Clock 2", "Clock 3", "Clock 4", "Clock 5", "Clock 6", "Clock 7", "Clock 8", "Clock 9", "Clock 10"};
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_clock)
                .setSingleChoiceItems(items, PrefsManager.getInstance().get(getString(R.string.prefKeyPlanet), 8), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PrefsManager.getInstance().put(getString(R.string.prefKeyPlanet), which);
                        planetImage.setImageResource(AppRoseClock.getInstance().getResources().getIdentifier(ClockDrawableNames.getName(which), "drawable", AppRoseClock.getInstance().getPackageName()));

                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Shows a custom confirmation layout in a full-width dialog with no title. The dialog is not
     * cancelable, so back and outside touches do nothing; only the Yes or No text closes it.
     */
    public void showResetDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SettingActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_are_you_sure, null);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        // The title is removed while the dialog is being set up, before it is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            // Copies the current attributes first so that only the width and height change.
            layoutParams.copyFrom(window.getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        // A transparent window background lets the layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        CustomTextview dialogMessage = dialogView.findViewById(R.id.dialog_warning_tvMessage);
        dialogMessage.setText(getString(R.string.msw_reset));

        // A final reference so the anonymous listeners below can dismiss the dialog.
        final AlertDialog finalDialog = dialog;
        CustomTextview yesTextview = dialogView.findViewById(R.id.dialog_warning_tvYes);
        CustomTextview noTextview = dialogView.findViewById(R.id.dialog_warning_tvNo);

        yesTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                // Purchase state and app language survive the reset.
                boolean isPurchase = PrefsManager.getInstance().get(getString(R.string.prefKeyPurchase), false);
                int appLanguage = AppRoseClock.getPrefsManager().get(getString(R.string.prefKeyAppLanguage), 0);
                // Wipes every stored setting. The two preserved values were read just before this
                // and are written back just after.
                PrefsManager.getInstance().clear();
                // Reloads the widgets from an empty store so they show the defaults. The listeners
                // this fires can write those defaults back into storage.
                applyPreferences();
                PrefsManager.getInstance().put(getString(R.string.prefKeyPurchase), isPurchase);
                PrefsManager.getInstance().put(getString(R.string.prefKeyAppLanguage), appLanguage);
            }
        });

        noTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up any views.
        setContentView(R.layout.activity_setting);
        initViews();

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Dispatches on view id, and each box writes its own key.
        switch (compoundButton.getId()) {
            case R.id.activity_setting_ck_speaktime:
                PrefsManager.getInstance().put(getString(R.string.prefKeyisSpeak), isChecked);
                break;
            case R.id.activity_setting_ck_12hr:
                // Checking one format box unchecks the other. The nested setChecked fires this
                // method again for the other box, but that inner call finds its target already in
                // the required state, so the chain stops after one round. Example: tapping 12-hour
                // sets 24-hour to false, that call tries to set 12-hour to true, which is already
                // true, and is12Hr ends up true.
                format24HrCheck.setChecked(!isChecked);
                PrefsManager.getInstance().put(getString(R.string.prefKeyis12Hr), isChecked);
                break;
            case R.id.activity_setting_ck_24hr:
                format12HrCheck.setChecked(!isChecked);
                // Stores the negation, because only the 12-hour flag is kept.
                PrefsManager.getInstance().put(getString(R.string.prefKeyis12Hr), !isChecked);
                break;
            case R.id.activity_setting_ck_show_secondhand:
                PrefsManager.getInstance().put(getString(R.string.prefKeyShowSecond), isChecked);
                break;
            case R.id.activity_setting_ck_show_digitalclock:
                PrefsManager.getInstance().put(getString(R.string.prefKeyShowDigitalClock), isChecked);
                break;
            case R.id.activity_setting_ck_show_date:
                PrefsManager.getInstance().put(getString(R.string.prefKeyShowDate), isChecked);
                break;
            case R.id.activity_setting_ck_interval_15minute:
                PrefsManager.getInstance().put(getString(R.string.prefKeyInterval15minute), isChecked);
                break;
            case R.id.activity_setting_ck_interval_30minute:
                PrefsManager.getInstance().put(getString(R.string.prefKeyInterval30minute), isChecked);
                break;
            case R.id.activity_setting_ck_interval_1hour:
                PrefsManager.getInstance().put(getString(R.string.prefKeyInterval1hour), isChecked);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        int fontStyle;
        // Reads which child is checked instead of using checkedId, so the stored style is the
        // child's position, 0 to 5. If no child is checked, nothing is saved.
        if (((RadioButton) fontRadioGroup.getChildAt(0)).isChecked()) {
            fontStyle = 0;
        } else if (((RadioButton) fontRadioGroup.getChildAt(1)).isChecked()) {
            fontStyle = 1;
        } else if (((RadioButton) fontRadioGroup.getChildAt(2)).isChecked()) {
            fontStyle = 2;
        } else if (((RadioButton) fontRadioGroup.getChildAt(3)).isChecked()) {
            fontStyle = 3;
        } else if (((RadioButton) fontRadioGroup.getChildAt(4)).isChecked()) {
            fontStyle = 4;
        } else if (((RadioButton) fontRadioGroup.getChildAt(5)).isChecked()) {
            fontStyle = 5;
        } else {
            return;
        }

        PrefsManager.getInstance().put(getString(R.string.prefKeyFontStyle), fontStyle);
    }

    @Override
    public void onClick(View v) {

        int colorType;
        int defaultColor;

        // Colour cards set a target code and the current colour, then open the picker. The reset
        // and clock cards open their own dialogs, and any other view is ignored. These codes must
        // stay in step with the switch in showColorPicker.
        if (v == backgroundColorCard) {
            colorType = 1;
            // Uses the same default as applyPreferences so the wheel starts on the colour the
            // swatch shows.
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeyBackGroundColor), ContextCompat.getColor(this, R.color.colorWhite));
        } else if (v == numberColorCard) {
            colorType = 2;
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeyNumberColor), ContextCompat.getColor(this, R.color.colorWhite));
        } else if (v == secondColorCard) {
            colorType = 3;
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeySecondColor), ContextCompat.getColor(this, R.color.colorRed));
        } else if (v == minuteHoursColorCard) {
            colorType = 4;
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeyMinuteHoursColor), ContextCompat.getColor(this, R.color.colorWhite));
        } else if (v == labelColorCard) {
            colorType = 5;
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeyLabelColor), ContextCompat.getColor(this, R.color.colorWhite));
        } else if (v == digitalClockColorCard) {
            colorType = 6;
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(this, R.color.colorWhite));
        } else if (v == dateColorCard) {
            colorType = 7;
            defaultColor = PrefsManager.getInstance().get(getString(R.string.prefKeyDateColor), ContextCompat.getColor(this, R.color.colorWhite));
        } else if (v == resetCard) {
            showResetDialog();
            return;
        } else if (v == clockCard) {
            showClockPicker();
            return;
        } else {
            return;
        }

        showColorPicker(colorType, defaultColor);

    }
}
