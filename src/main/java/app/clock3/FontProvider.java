/*
 * Maps a font number to a Typeface loaded from the app's bundled font assets, using the Context
 * given at construction. Each call builds a new Typeface from its asset, and nothing is cached.
 */
package app.clock3;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class FontProvider {

    public final Context context;

    public final Typeface loadTypeface(int fontIndex) {
        Typeface typeface;
        // Index table: 1 love_letters, 2 digital_dreams_kew, 3 monu_menta, 4
        // little_lord_font_leroy, 5 my_riadpro_regular.otf. Index 0 and any other value, including
        // negatives and 6 or above, get dyna_puff_variable.
        if (fontIndex != 0) {
            if (fontIndex == 1) {
                // createFromAsset throws if the asset is missing, so renaming a font file requires
                // changing its path here too.
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/love_letters.ttf");
                // This check throws if a null comes back, so the method never returns null.
                Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…\"fonts/love_letters.ttf\")");
            } else if (fontIndex == 2) {
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/digital_dreams_kew.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…/digital_dreams_kew.ttf\")");
            } else if (fontIndex == 3) {
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/monu_menta.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…, \"fonts/monu_menta.ttf\")");
            } else if (fontIndex == 4) {
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/little_lord_font_leroy.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…tle_lord_font_leroy.ttf\")");
            } else if (fontIndex != 5) {
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/dyna_puff_variable.ttf");
                Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…/dyna_puff_variable.ttf\")");
            } else {
                typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/my_riadpro_regular.otf");
                Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…/my_riadpro_regular.otf\")");
            }
        } else {
            typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/dyna_puff_variable.ttf");
            Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext…/dyna_puff_variable.ttf\")");
        }
        return typeface;
    }

    public FontProvider(Context context) {
        this.context = context;
    }
}
