/*
 * Routes single-argument callbacks from many screens through one Function1. invoke switches on
 * caseIndex, casts its argument and target, and then does one of these: updates a view, reacts to
 * a purchase state, matches a package name, fills an upgrade button from a product list, or
 * filters a mapped error. Bitmap callbacks from the screen saver, the clock fragments and the
 * widget config activities all go through applyBitmap, which switches on the same caseIndex to
 * find the image view. The two switches must therefore stay aligned index for index. Both fields
 * are final and set once in the constructor, so one instance always runs the same branch.
 */
package app.clock.callbacks;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.prilavex.roseclock.ui.ChangePositionActivity;
import com.prilavex.roseclock.ui.MainActivity;
import com.prilavex.roseclock.ui.ScreenSaverActivity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig0Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig10Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig11Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig1Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig2DigitalActivity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig3Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig4Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig5Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig6Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig7Activity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig8MinimalActivity;
import com.prilavex.roseclock.ui.widgetconfig.WidgetConfig9RomanActivity;
import com.prilavex.roseclock.widget.ViewClock;

import java.util.List;

import app.clock2.Clock0Fragment;
import app.clock2.Clock10Fragment;
import app.clock2.Clock11Fragment;
import app.clock2.Clock1Fragment;
import app.clock2.Clock2DigitalFragment;
import app.clock2.Clock3Fragment;
import app.clock2.Clock4Fragment;
import app.clock2.Clock5Fragment;
import app.clock2.Clock6Fragment;
import app.clock2.Clock7Fragment;
import app.clock2.Clock8MinimalFragment;
import app.clock2.RomanClockFragment;
import com.prilavex.roseclock.databinding.ChangePositionBinding;
import databinding.ClockBinding;
import databinding.DialogUpgradeProBinding;
import androidx.viewbinding.ViewBinding;
import databinding.WidgetConfigBinding;
import app.settings.dialogs.UpgradeProDialogFragment;
import enums.PurchaseStatus;
import models.ProductModel;
import app.util.AppUtils;

/**
 * One callback type serves many screens: caseIndex picks the branch in invoke, and target is what that
 * branch casts and acts on. Case 3 and the default case return a computed value; every other
 * branch returns Unit.INSTANCE.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in both invoke and applyBitmap. The caller chooses the behaviour by
     * choosing the index; for example, 9 sends bitmaps to a Clock2DigitalFragment's clock image.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match caseIndex, or the branch's cast throws ClassCastException: 0
     * ChangePositionActivity, 1 MainActivity, 2 ScreenSaverActivity, 3 String, 4
     * UpgradeProDialogFragment, 5 to 16 the clock fragments, 17 to 28 the widget config
     * activities, any other index a Function1.
     */
    public final Object target;

    /**
     * Shows a bitmap in the image view that target owns, chosen by caseIndex: 2 is the screen
     * saver clock image, 5 to 16 are the clock fragments' clockImage, and 17 to 27 are widget
     * config previews. Any other index uses the WidgetConfig9RomanActivity preview, which is how
     * index 28 from invoke is handled. Every branch first turns a recycled bitmap into null and
     * returns early on null. The view then keeps its previous image instead of being handed a
     * bitmap that can no longer be drawn.
     */
    public final void applyBitmap(Bitmap bitmap) {
        // Only case 17 reads this flag; it computes the same test as the other cases without the
        // negated ternary.
        boolean usable = false;
        switch (this.caseIndex) {
            case 2:
                // The ternary is true for a null or live bitmap, so its negation fires only for a
                // recycled one. Traced: null stays null, a recycled bitmap becomes null, and a
                // live bitmap passes, so only a live bitmap reaches the setter.
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    ((ScreenSaverActivity) this.target).getScreenSaverBinding().ivScreenSaverClock.setImageBitmap(bitmap);
                    return;
                }
                return;
            case 5: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    // Fragment cases read the binding from the field and skip the update when it
                    // or its clockImage is null. A bitmap that arrives while the fragment has no
                    // binding is dropped without throwing.
                    Clock0Fragment fragment = (Clock0Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    // The view is assigned inside the condition so that the null test and the
                    // setter use the same reference.
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    // Cases 6 to 16 repeat case 5 with a different fragment class. Each target
                    // must be exactly the class its index names, because the binding is read
                    // through that cast.
                    Clock10Fragment fragment = (Clock10Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock11Fragment fragment = (Clock11Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock1Fragment fragment = (Clock1Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock2DigitalFragment fragment = (Clock2DigitalFragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock3Fragment fragment = (Clock3Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock4Fragment fragment = (Clock4Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock5Fragment fragment = (Clock5Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 13: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock6Fragment fragment = (Clock6Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock7Fragment fragment = (Clock7Fragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    Clock8MinimalFragment fragment = (Clock8MinimalFragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    RomanClockFragment fragment = (RomanClockFragment) this.target;
                    ClockBinding binding = (ClockBinding) fragment.clockBinding;
                    AppCompatImageView appCompatImageView;
                    if (binding != null && (appCompatImageView = binding.clockImage) != null) {
                        appCompatImageView.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 17: {
                // Here usable is true for a null or live bitmap, so the next test nulls only a
                // recycled one; the outcome matches every other case.
                if (bitmap != null ? !bitmap.isRecycled() : true) {
                    usable = true;
                }
                if (!usable) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    // Widget config cases cast getBinding() to WidgetConfigBinding and set its
                    // preview with no null check. They therefore need the activity's binding to
                    // exist when the bitmap arrives.
                    WidgetConfig0Activity activity = (WidgetConfig0Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 18: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    // Cases 18 to 27 repeat case 17 for the other widget config activities, each
                    // cast to the class its index names.
                    WidgetConfig10Activity activity = (WidgetConfig10Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 19: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig11Activity activity = (WidgetConfig11Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 20: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig1Activity activity = (WidgetConfig1Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 21: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig2DigitalActivity activity = (WidgetConfig2DigitalActivity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 22: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig3Activity activity = (WidgetConfig3Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 23: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig4Activity activity = (WidgetConfig4Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 24: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig5Activity activity = (WidgetConfig5Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 25: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig6Activity activity = (WidgetConfig6Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 26: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig7Activity activity = (WidgetConfig7Activity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            case 27: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig8MinimalActivity activity = (WidgetConfig8MinimalActivity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
            // Reached for caseIndex 28 and for any index without its own case; target must then be
            // a WidgetConfig9RomanActivity.
            default: {
                if (!(bitmap != null ? !bitmap.isRecycled() : true)) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    WidgetConfig9RomanActivity activity = (WidgetConfig9RomanActivity) this.target;
                    ((WidgetConfigBinding) activity.getBinding()).preview.setImageBitmap(bitmap);
                    return;
                }
                return;
            }
        }
    }

    /**
     * The argument type each branch expects: cases 2 and 5 to 28 take a Bitmap, 0 an Integer, 1 a
     * PurchaseStatus, 3 a PackageInfo, 4 a List of ProductModel, and the default a Throwable. An
     * argument of the wrong type throws ClassCastException at the cast, while null passes every
     * cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                Integer value = (Integer) obj;
                // Whatever Integer arrives, including null, this branch only asks the clock view
                // to redraw.
                ChangePositionBinding changePositionBinding = ((ChangePositionActivity) this.target).binding;
                // A binding that was never set raises UninitializedPropertyAccessException naming
                // "binding". That call always throws, so the throw null after it is never reached.
                if (changePositionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewClock) changePositionBinding.clock).invalidate();
                return Unit.INSTANCE;
            }
            case 1: {
                // The state is read by ordinal, so reordering the PurchaseStatus constants would
                // change which branch runs.
                PurchaseStatus purchaseState = (PurchaseStatus) obj;
                int stateCase;
                // A null state maps to -1, which matches no branch below, so null does nothing and
                // still returns Unit.
                if (purchaseState == null) {
                    stateCase = -1;
                } else {
                    // PURCHASED 1, RESTORED 2, NONE 3 (the enum's order).
                    stateCase = purchaseState.ordinal() + 1;
                }
                // For example, RESTORED has ordinal 1, giving stateCase 2 and
                // handlePurchaseState(target, true); PURCHASED gives stateCase 1 and passes false.
                if (stateCase == 1) {
                    AppUtils.handlePurchaseState((MainActivity) this.target, false);
                } else if (stateCase == 2) {
                    AppUtils.handlePurchaseState((MainActivity) this.target, true);
                } else if (stateCase == 3) {
                    // For NONE the activity relaunches MainActivity, then finishAffinity finishes
                    // this activity and those below it in the task that share its affinity. The
                    // screen stack restarts from a fresh MainActivity.
                    MainActivity activity = (MainActivity) this.target;
                    Intent intent = new Intent(activity, MainActivity.class);
                    // new task | clear task | clear top
                    intent.addFlags(335577088);
                    activity.startActivity(intent);
                    activity.finishAffinity();
                }
                return Unit.INSTANCE;
            }
            // Cases 2 and 5 to 28 pass the bitmap on unchanged; applyBitmap's switch on the same
            // caseIndex decides which view receives it.
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                applyBitmap(bitmap);
                return Unit.INSTANCE;
            case 3: {
                PackageInfo info = (PackageInfo) obj;
                // areEqual is null-safe, so a null PackageInfo compares null with target and
                // yields true only if target is also null. The comparison uses equals, so
                // "com.example.app" matches only that exact string, with the same case and no
                // extra spaces.
                return Intrinsics.areEqual(info != null ? info.packageName : null, (String) this.target);
            }
            case 4: {
                List list = (List) obj;
                // A null list leaves the upgrade button untouched and still returns Unit.
                if (list != null) {
                    UpgradeProDialogFragment dialog = (UpgradeProDialogFragment) this.target;
                    // The raw List is cast element by element as the loop takes each item. An
                    // element of another type throws ClassCastException outside the try and ends
                    // the whole callback.
                    for (ProductModel item : (Iterable<ProductModel>) list) {
                        // Each item has its own try, so one bad item (for example a null
                        // productId) is handed to ResultKt.createFailure and the loop goes on with the rest.
                        try {
                            // Ids are trimmed before comparison, so an id with stray spaces still
                            // matches. If several items match, the last one wins, because each
                            // match overwrites the button's tag and text.
                            if (Intrinsics.areEqual(StringsKt.trim((CharSequence) item.productId).toString(), "com.prilavex.roseclock.tendoller")) {
                                int defaultIndex = UpgradeProDialogFragment.DEFAULT_INDEX;
                                ViewBinding binding = dialog.binding;
                                // checkNotNull throws NullPointerException when the dialog's
                                // binding is null. The per-item catch absorbs it, so the button
                                // stays as it was.
                                Intrinsics.checkNotNull(binding);
                                ((DialogUpgradeProBinding) binding).btnUpgrade.setTag(item);
                                ViewBinding binding2 = dialog.binding;
                                Intrinsics.checkNotNull(binding2);
                                ((DialogUpgradeProBinding) binding2).btnUpgrade.setText(item.title);
                            }
                        } catch (Throwable th) {
                            // The Failure object is built and discarded, so the error is not
                            // rethrown here and the loop moves to the next item.
                            ResultKt.createFailure(th);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Like case 2, each clock-fragment and widget-config index hands the bitmap to
            // applyBitmap with its own caseIndex.
            case 5:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 6:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 7:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 8:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 9:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 10:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 11:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 12:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 13:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 14:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 15:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 16:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 17:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 18:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 19:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 20:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 21:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 22:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 23:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 24:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 25:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 26:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 27:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            // Index 28 has no case of its own in applyBitmap and runs that method's default
            // branch.
            case 28:
                applyBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            default: {
                // Keeps the mapped error only if it carries the original message;
                // a failing mapper yields null.
                Throwable original = (Throwable) obj;
                // target must be a Function1 that maps one Throwable to another.
                Function1 selectionCallback = (Function1) this.target;
                Object result;
                try {
                    // The mapper must return a Throwable. A result of another type throws
                    // ClassCastException, and a null result throws NullPointerException at
                    // getMessage; both land in the catch and end as null.
                    Throwable mapped = (Throwable) selectionCallback.invoke(original);
                    result = mapped;
                    // Example: original IOException("timeout") has toString "java.io.IOException:
                    // timeout". A mapped error whose message is "timeout" or "java.io.IOException:
                    // timeout" is kept, while one with message "disk full" yields null. Two null
                    // messages also count as equal, so that pair is kept.
                    if (!Intrinsics.areEqual(original.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), original.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // createFailure wraps the caught error in Result.Failure, so the check below
                    // can tell it apart from a Throwable result.
                    result = ResultKt.createFailure(failure);
                }
                // A mapped Throwable is never a Result.Failure, so only the catch path becomes
                // null here.
                return (Throwable) (!(result instanceof Result.Failure) ? result : null);
            }
        }
    }

    /**
     * super(1) gives the Lambda base an arity of one. Nothing here checks that target suits
     * caseIndex, so a mismatch shows up only when a branch casts target.
     */
    public ActivityCallback(Object target, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
