package app.planet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlanetClickListener implements View.OnClickListener {
    /**
     * The drawable resource id of the dial PlanetListAdapter shows in this row, not the list
     * position.
     */
    public final int drawableId;
    public final PlanetListAdapter adapter;

    public PlanetClickListener(PlanetListAdapter adapter, int drawableId) {
        this.adapter = adapter;
        this.drawableId = drawableId;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        this.adapter.listener.invoke(this.drawableId);
    }
}
