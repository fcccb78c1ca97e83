/*
 * Keeps a row's binding and its adapter; onBindViewHolder reads the adapter's config and passes
 * the adapter to each new PlanetClickListener.
 */
package app.planet;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.roseclock.databinding.RowPlanetBinding;

public final class PlanetViewHolder extends RecyclerView.ViewHolder {
    public final RowPlanetBinding binding;

    public final PlanetListAdapter adapter;

    public PlanetViewHolder(final PlanetListAdapter planetListAdapter,
                            final RowPlanetBinding binding) {
        super(binding.rootView);
        this.adapter = planetListAdapter;
        this.binding = binding;
    }
}
