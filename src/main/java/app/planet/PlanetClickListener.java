package app.planet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlanetClickListener implements View.OnClickListener {
    /**
     * Despite the name, PlanetListAdapter passes the drawable resource id here, not the list
     * position.
     */
    public final int position;
    public final PlanetListAdapter adapter;

    public PlanetClickListener(PlanetListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        this.adapter.listener.invoke(this.position);
    }
}
