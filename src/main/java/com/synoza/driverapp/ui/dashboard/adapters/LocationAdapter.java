/*
 * Autocomplete adapter that shows LocationModel rows and narrows them by a case-insensitive
 * substring match on getLocation(). The constructor snapshots the full list into tempItems, and
 * the filter always searches that snapshot. publishResults then clears the adapter and re-adds the
 * matches. getView reads rows by position from items, the same list passed to the ArrayAdapter
 * constructor. When a suggestion is picked, convertResultToString turns it back into its location
 * text for the input field.
 */
package com.synoza.driverapp.ui.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.synoza.driverapp.R;
import com.synoza.driverapp.ui.dashboard.booking.models.LocationModel;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends ArrayAdapter<LocationModel> {
    Context context;
    int resource, textViewResourceId;
    /**
     * items is the list given to the superclass, tempItems is the unfiltered snapshot searched on
     * every filter run, and suggestions holds the latest matches.
     */
    List<LocationModel> items, tempItems, suggestions;

    public LocationAdapter(Context context, int resource, int textViewResourceId, List<LocationModel> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // Separate copy, so filtering keeps the full list while the adapter's list is replaced
        tempItems = new ArrayList<LocationModel>(items);
        suggestions = new ArrayList<LocationModel>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when no recycled view is offered; otherwise the old row is reused
        // and only its text is replaced.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.rowview_autocomplete, parent, false);
        }
        LocationModel location = items.get(position);
        if (location != null) {
            TextView lblName = view.findViewById(R.id.lbl_name);
            // If the layout has no lbl_name view, the row is returned without text instead of
            // failing.
            if (lblName != null)
                lblName.setText(location.getLocation());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * Replaces ArrayAdapter's default filter. getFilter() returns this instance, so autocomplete
     * typing runs performFiltering and then publishResults.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((LocationModel) resultValue).getLocation();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults ignores,
            // so the rows already shown stay in place.
            if (constraint != null) {
                // Each run fills a new suggestions list, so a run on the filter thread never
                // changes the list that publishResults is still reading on the UI thread.
                suggestions = new ArrayList<LocationModel>();
                for (LocationModel location : tempItems) {
                    // Both sides are lowercased, so typing "main" matches both "Main Street" and
                    // "Domain Rd".
                    if (location.getLocation().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(location);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                List<LocationModel> filterList = (ArrayList<LocationModel>) results.values;
                // Zero matches leave the previous rows on screen instead of clearing them. For
                // example, if "ma" shows two rows and "maz" matches nothing, those two rows
                // remain.
                if (results != null && results.count > 0) {
                    // Clearing first and then re-adding makes the adapter's list hold only the
                    // matches, and notifyDataSetChanged after the loop redraws the list once.
                    clear();
                    for (LocationModel location : filterList) {
                        add(location);
                    }
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
            }

        }
    };
}
