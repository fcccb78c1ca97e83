/*
 * Shows ten fixed clock-dial drawables in a RecyclerView, one image per row. onCreateViewHolder
 * inflates a row and wraps it in a RowPlanetBinding held by PlanetViewHolder. onBindViewHolder
 * maps a position to its drawable id, marks the row selected when that id equals the configured
 * clock drawable, and attaches a PlanetClickListener that passes the id to the listener.
 */
package app.planet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockSettings;
import app.clock.callbacks.DialBackgroundCallback;

import com.prilavex.roseclock.R;
import com.prilavex.roseclock.databinding.RowPlanetBinding;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlanetListAdapter extends RecyclerView.Adapter {
    public final ClockSettings config;
    /**
     * Called by PlanetClickListener with the drawable resource id of the tapped row, not its
     * position.
     */
    public final Function1 listener;
    /**
     * Drawable ids in display order: position 0 is clock1 and position 9 is clock10, so ten
     * entries give getItemCount 10.
     */
    public final ArrayList planetIds;

    public PlanetListAdapter(final ClockSettings nConfig, final DialBackgroundCallback listener) {
        super();
        Intrinsics.checkNotNullParameter(nConfig, "nConfig");
        this.config = nConfig;
        this.listener = listener;
        Integer[] numArray = new Integer[]{R.drawable.clock1,R.drawable.clock2, R.drawable.clock3, R.drawable.clock4, R.drawable.clock5, R.drawable.clock6, R.drawable.clock7, R.drawable.clock8, R.drawable.clock9, R.drawable.clock10};
        this.planetIds =  new ArrayList<>(Arrays.asList(numArray));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlanetViewHolder holder = (PlanetViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.planetIds.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "listPlanet[position]");
        // The raw list yields Object, so the entry is cast through Number to get the int id.
        int id = ((Number) obj).intValue();
        // Set on every bind, so a recycled row loses a stale selection; when clockDrawable equals
        // clock3, only position 2 is selected.
        holder.binding.ivPlanet.setSelected(holder.adapter.config.clockDrawable == id);
        holder.binding.ivPlanet.setImageResource(id);
        // A new listener on each bind captures this row's id and replaces any listener left from
        // the row's earlier position.
        holder.binding.ivPlanet.setOnClickListener(new PlanetClickListener(holder.adapter, id));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the layout's root must
        // be a ConstraintLayout for the cast below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_planet, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(this?.context).infl\u2026urce, this, attachToRoot)");
        AppCompatImageView ivPlanet = (AppCompatImageView) view.findViewById(R.id.ivPlanet);
        // A layout without ivPlanet fails here with a NullPointerException naming the missing
        // resource.
        if (ivPlanet == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivPlanet));
            throw new NullPointerException(message);
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        RowPlanetBinding binding = new RowPlanetBinding(layout, ivPlanet);
        PlanetViewHolder holder = new PlanetViewHolder(this, binding);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return planetIds.size();
    }
}
