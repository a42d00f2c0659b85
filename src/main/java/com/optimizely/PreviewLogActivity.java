/*
 * Shows a screen that lists entries from the SDK client's log buffer, newest first. onCreate takes
 * two lists from the buffer returned by getLogListener, merges them, sorts the result by the long
 * each entry's b() returns in descending order, and hands it to LogAdapter. The adapter gives each
 * row one of two view types, sets its label and icon by that type, and shows the entry's age
 * relative to the current clock.
 */
package com.optimizely;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.optimizely.k.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class PreviewLogActivity extends OptlyActivity {
    @Nullable ListView logList;
    @NonNull OptimizelySdk client = OptimizelySdk.getInstance();
    @Nullable LogAdapter logAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_logs);
        logList = (ListView) findViewById(R.id.list);

        b_2 logBuffer = client.getLogListener();

        // Stays empty when the client has no log buffer, so the list then shows no rows.
        List<b_2.a_2> entries = new ArrayList<b_2.a_2>();
        if (logBuffer != null) {
            List<b_2.a_2> goals = logBuffer.a();
            List<b_2.a_2> errors = logBuffer.b();

            // Entries from the first list come before those from the second; Collections.sort is
            // stable, so entries with equal b() values keep this order after sorting.
            entries.addAll(goals);
            entries.addAll(errors);

            // goals and errors are merged into one list; sort them so the latest comes first.
            Collections.sort(entries, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    return compareByTimestamp((b_2.a_2) a, (b_2.a_2) b);
                }

                public int compareByTimestamp(b_2.a_2 a, b_2.a_2 b) {
                    long a_ts = a.b();
                    long b_ts = b.b();

                    // want latest (highest) timestamp first
                    if (b_ts > a_ts) return 1;
                    if (a_ts > b_ts) return -1;
                    return 0;
                }
            });
        }

        logAdapter = new LogAdapter(this, entries);
        // findViewById returns null when the layout lacks the id, so the adapter is attached only
        // if the list exists.
        if (logList != null) {
            logList.setAdapter(logAdapter);
        }
    }

    private enum LogType {
        GOAL, ERROR,
    }

    static class LogAdapter extends BaseAdapter {
        private PreviewLogActivity activity;
        private List<b_2.a_2> entries;

        LogAdapter(PreviewLogActivity a, List<b_2.a_2> entries) {
            activity = a;
            this.entries = entries;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        public b_2.a_2 getEntry(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getEntry(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            // defaults for the listview.
            int defaultTypes = super.getItemViewType(position);
            int retval = defaultTypes;

            // ERROR maps to type 0 and GOAL to type 1. Any other value falls back to BaseAdapter's
            // default of 0, so every type stays below the count of 2 that getViewTypeCount
            // reports.
            b_2.a_2 log = getEntry(position);
            switch (log.a()) {
            case ERROR:
                retval = 0;
                break;
            case GOAL:
                retval = 1;
                break;
            default:
                retval = defaultTypes;
            }

            return retval;
        }

        @Override
        public int getViewTypeCount() {
            // need to know how many unique view types there could be.
            return LogType.values().length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // The list only hands back a recycled view of the same type, and every field is set
            // again below.
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                v = inflater.inflate(R.layout.row_log, parent, false);
            }

            TextView type = (TextView) v.findViewById(R.id.type);
            TextView desc = (TextView) v.findViewById(R.id.desc);
            TextView timeStamp = (TextView) v.findViewById(R.id.timeStamp);
            ImageView icon = (ImageView) v.findViewById(R.id.icon);

            switch (getItemViewType(position)) {
            case 0:
                type.setText(R.string.row_title_error);
                // INVISIBLE rather than GONE keeps the icon's space in the row layout.
                icon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                type.setText(R.string.row_title_event);
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_info_black_18dp);
                break;
            }

            b_2.a_2 l = getEntry(position);
            desc.setText(l.c());
            // Age is the current time minus the entry's b() value. Under 60000 ms it shows the
            // just-now label; otherwise minutes come from integer division, so 90000 ms gives 1 in
            // the singular form used below 120000 ms, and 150000 ms gives 2 minutes ago. A
            // negative difference also shows just now.
            long now = System.currentTimeMillis();
            long ts = l.b();
            long diff = now - ts;
            if (diff < 60000) {
                timeStamp.setText(R.string.timestamp_just_now_label);
            } else {
                long minutes = diff / 1000 / 60;
                if (diff < 120000) {
                    timeStamp.setText(String.format("%d minute ago", minutes));
                } else {
                    timeStamp.setText(String.format("%d minutes ago", minutes));
                }
            }

            return v;
        }
    }
}
