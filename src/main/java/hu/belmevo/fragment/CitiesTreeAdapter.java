/*
 * Shows cities as the groups of an expandable list and each city's owned tours as its children.
 * The group cursor is supplied later through setGroupCursor, as MyTours does when its loader
 * finishes. When the base adapter asks for a group's children, getChildrenCursor starts a
 * ChildrenQueryTask and returns null. The task runs the tour query off the main thread and then
 * attaches the result to that group position. Rows are built in getGroupView and getChildView, so
 * the base bind methods stay empty.
 */
package hu.belmevo.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ResourceCursorTreeAdapter;
import android.widget.TextView;

import com.dordalix.sdk.city.details.TourListItem;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.text.DistanceFormat;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourRecord;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;

public class CitiesTreeAdapter extends ResourceCursorTreeAdapter {
    
    private final LayoutInflater layoutInflater;
    private final DatabaseProvider database;
    private final TourIndexFactory tourRepository;
    private final ImageProvider imageLoader;
    private final DistanceFormat distanceFormat;
    
    @Inject
    public CitiesTreeAdapter(Context context, LayoutInflater layoutInflater, DatabaseProvider database,
            TourIndexFactory tourRepository, ImageProvider imageLoader, DistanceFormat distanceFormat) {
        // The cursor starts as null because the city cursor arrives later from a loader.
        // getGroupView and getChildView inflate their own layouts instead of the two passed here.
        super(context, null, R.layout.list_group, R.layout.bundletourlist_item);
        this.layoutInflater = layoutInflater;
        this.database = database;
        this.tourRepository = tourRepository;
        this.imageLoader = imageLoader;
        this.distanceFormat = distanceFormat;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        // Negating keeps group ids apart from child ids, which getCombinedChildId returns
        // unchanged. For example, city 5 becomes -5 while tour 5 stays 5, as long as both ids are
        // positive. hasStableIds depends on this.
        return -groupId;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return childId;
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    protected Cursor getChildrenCursor(Cursor groupCursor) {
        // The base adapter has already moved groupCursor to the group's row, so this reads that
        // city's _id.
        long groupId = groupCursor.getLong(groupCursor.getColumnIndex("_id"));
        ChildrenQueryTask queryTask = new ChildrenQueryTask(groupId, groupCursor.getPosition());
        queryTask.execute();
        // Returning null leaves the group with no children for now. Each call starts a fresh
        // background query, whose result later goes in through setChildrenCursor.
        return null;
    }

    /**
     * Left empty because getGroupView builds the whole group row itself.
     */
    @Override
    protected void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
    }

    @Override
    protected void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a missing one is inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.separated_bundletourlist_item, null);
        }
        // getChild returns the group's children cursor moved to this child's row, and TourRecord
        // reads the tour from that row.
        TourRecord tour = new TourRecord(tourRepository, getChild(groupPosition, childPosition));
        TourListItem tourListItem = new TourListItem(-1L, tour);
        
        //set separator
        convertView.findViewById(R.id.separator).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        
        tourListItem.bind(convertView, imageLoader, distanceFormat);
        return convertView;
    }
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_group_expanded, null);
        }

        TextView titleText = (TextView)convertView.findViewById(R.id.text1);
        
        //set text color
        int textId = isExpanded ? R.color.pg_orange : android.support.design.R.color.primary_text_default_material_light;
        titleText.setTextColor(convertView.getContext().getResources().getColor(textId));
        
        //set group name
        Cursor cursor = getGroup(groupPosition);
        // getGroup returns the city cursor positioned on this group, so the cursor must contain a
        // "name" column.
        titleText.setText(cursor.getString(cursor.getColumnIndex("name")));
        
        //show separator only when expanded
        convertView.findViewById(R.id.separator).setVisibility(isExpanded? View.VISIBLE : View.GONE);
    
        // The arrow points up while the group is open and down while it is closed.
        int resId = isExpanded? R.drawable.arrow_up : R.drawable.arrow_down;
        ImageView indicator = ((ImageView)convertView.findViewById(R.id.group_indicator));
        indicator.setImageResource(resId);

        return convertView;
    }

    /**
     * Queries one city's owned tours in doInBackground. It then hands the cursor to the adapter in
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    class ChildrenQueryTask extends AsyncTask<Void, Void, Cursor> {

        private final int groupPosition;
        private final String childrenQuery;
        
        public ChildrenQueryTask(long cityId, int groupPosition) {
            this.groupPosition = groupPosition;
            // The id is a long appended into the SQL, so the query has no ? placeholders. The
            // "ownership > 0" condition keeps only owned tours.
            childrenQuery = "select * FROM tour WHERE city=" + cityId + " AND ownership > 0";

        }
        
        @Override
        protected Cursor doInBackground(Void... params) {
            return queryChildren(params);
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            applyChildrenCursor(cursor);
        }
        
        protected Cursor queryChildren(Void... params) {
            // Runs on the worker thread. The empty argument array matches the query having no
            // placeholders.
            return database.getWritableDatabase().rawQuery(childrenQuery, new String[0]);
        }
        
        /**
         * Uses the group position captured when the task was created, not the position at delivery
         * time.
         */
        protected void applyChildrenCursor(Cursor cursor) {
            try {
                setChildrenCursor(groupPosition, cursor);
            } catch (NullPointerException ignored) {
                //the cursor could not be handed over, so release it
                cursor.close();
            }
        }
    }
}
