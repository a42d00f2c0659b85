/*
 * Shows one Foursquare venue as a sectioned RecyclerView list: a header with title, description,
 * address, tags, rating and an image pager, then opening hours, then tips, then a "more details"
 * button. onViewCreated first binds the venue from the local store, then calls openNavigation,
 * which may start a VenueLoadTask. That task fetches the venue from Foursquare in the background,
 * saves it through daoFoursquarePoi, reads it back and binds it again. The static loadedVenueIds
 * set is shared by every instance and decides whether a complete venue is fetched again. The retry
 * button and a connected NetworkStatus event both rerun openNavigation.
 */
package hu.belmevo.foursquare.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.rating.view.AcuRatingView;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.sdk.view.SectionListAdapter;
import com.dordalix.sdk.view.SingleTextAdapter;

import fi.jalbevia.foursquare.api.entities.CompactUser;
import fi.jalbevia.foursquare.api.entities.MiniPhoto;
import fi.jalbevia.foursquare.api.entities.venue.Hours;
import fi.jalbevia.foursquare.api.entities.venue.Timeframe;

import hu.belmevo.ExtendedVenueActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.foursquare.FoursquareClient;
import hu.belmevo.poi.Tip;
import hu.belmevo.poi.VenuePoi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.util.StringUtils;

public class VenueFragment extends VenueBaseFragment {

    // Ids of venues already refreshed from Foursquare while the process lives
    private static final Set<String> loadedVenueIds = new HashSet<>();

    @Inject
    ImageProvider imageProvider;
    @Inject
    FoursquareClient foursquare;
    @Inject
    ResourceFactory resourceFactory;

    /**
     * These view fields are set in onCreateView and nulled in onDestroyView; code that can run
     * after the view is gone checks for null before using them.
     */
    private View progressBar;
    private View needInternetContainer;
    private ObservableRecyclerView recyclerView;
    private View retryButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.venue_info, container, false);
        recyclerView = (ObservableRecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar = view.findViewById(R.id.progressBar);
        needInternetContainer = view.findViewById(R.id.need_internet_container);
        retryButton = view.findViewById(R.id.retry);
        // A retry tap applies the same check as openNavigation, so it starts a load only for a
        // venue that is incomplete or not yet loaded.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNavigation();
            }
        });
        FragmentActivity activity = getActivity();
        // The scroll callbacks are attached only when the hosting activity implements the
        // interface; otherwise the list scrolls without reporting to anyone.
        if (activity instanceof ObservableScrollViewCallbacks) {
            recyclerView.setScrollViewCallbacks(((ObservableScrollViewCallbacks) activity));
        }
        return view;
    }

    /**
     * A public no-argument constructor lets the system re-create the fragment; the venue id is
     * passed through newInstance instead.
     */
    public VenueFragment() {
        super(DeliveryMode.NORMAL);
    }

    /**
     * Putting the id in the arguments bundle lets it survive re-creation of the fragment.
     */
    public static VenueFragment newInstance(String foursquarePoiId) {
        VenueFragment f = new VenueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Poi_id", foursquarePoiId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the fragment that showImagePager placed in fragment_container, because that
        // container belongs to the view being torn down.
        fragmentHelper.removeFragmentById(R.id.fragment_container);

        progressBar = null;
        needInternetContainer = null;
        recyclerView = null;
        // The listener is cleared before the reference is dropped, so the button's anonymous
        // listener no longer points back at this fragment.
        retryButton.setOnClickListener(null);
        retryButton = null;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding the stored poi first shows content at once; openNavigation may then replace it
        // with fresh data.
        bindVenue(poi);
        openNavigation();
    }

    // Loads the venue unless it is complete and was already loaded before
    private void openNavigation() {
        // Example: poi null gives no load; incomplete gives a load on every call, including each
        // retry and reconnect; complete and not yet in the set gives one load; complete and
        // already in the set gives none.
        if (poi != null && (!poi.isComplete() || !loadedVenueIds.contains(poi.getVenueId()))) {
            new VenueLoadTask().execute();
        }
    }

    /**
     * Returns without doing anything when the view is gone, so a late call from VenueLoadTask
     * after onDestroyView never touches the nulled fields.
     */
    private void bindVenue(VenuePoi info) {
        if (getView() != null) {
            // The need-internet notice is visible exactly while poi reports itself incomplete.
            needInternetContainer.setVisibility(poi.isComplete() ? View.GONE : View.VISIBLE);
            // Tips are read from the DAO on the calling thread each time the list is rebuilt, and
            // the final local is captured by the tips header adapter below.
            final List<Tip> tips = daoFoursquarePoi.getTipsForVenue(poi).toList();
            final Hours hours = poi.getHours();

            // The section order is header, hours title, timeframes, tips title, tips and the
            // more-details button; each section's getItemCount decides whether it takes any rows,
            // so an empty section disappears.
            recyclerView.setAdapter(new SectionListAdapter(
                    new VenueHeaderAdapter(poi),
                    new SingleTextAdapter(3, getString(R.string.hours),
                            R.layout.simple_header, R.id.textView) {
                        @Override
                        public int getItemCount() {
                            // The hours title takes one row only when at least one timeframe
                            // exists. This matches TimeframeAdapter's count, so the title never
                            // appears alone; for example, hours with 0 timeframes give 0 title
                            // rows and 0 timeframe rows.
                            return hours != null && hours.getTimeframes() !=
                                    null && hours.getTimeframes().length > 0 ? 1 : 0;
                        }
                    },
                    new TimeframeAdapter(hours),
                    new SingleTextAdapter(3, getString(R.string.tips),
                            R.layout.simple_header, R.id.textView) {
                        @Override
                        public int getItemCount() {
                            // As with hours, the tips title appears only when TipAdapter will show
                            // at least one tip.
                            return tips != null && !tips.isEmpty() ? 1 : 0;
                        }
                    },
                    new TipAdapter(tips),
                    new MoreDetailsItem()
            ));
        }
    }


    /**
     * Event-bus handler run on the main thread; a reconnect retries the load under the same
     * conditions as openNavigation.
     */
    public void onEventMainThread(NetworkStatus event) {
        if (event.isConnected()) {
            openNavigation();
        }
    }

    /**
     * Inner, non-static task, so it reads and writes the fragment's poi and view fields;
     * doInBackground runs off the main thread, and onPreExecute and onPostExecute run on it.
     */
    public class VenueLoadTask extends AsyncTask<Void, Void, VenuePoi> {

        @Override
        protected void onPreExecute() {
            // A NetworkStatus event can start a load while no view exists, so the spinner may be
            // null here.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }


        @Override
        protected VenuePoi doInBackground(Void... params) {
            return fetchVenue(params);
        }

        protected VenuePoi fetchVenue(Void... params) {
            try {
                // Fetches by poi.getIdSuffix(), saves the result under poi's category and the
                // current city id, then reads the stored venue back by getVenueId, so the result
                // is what the DAO holds and not the raw API object.
                daoFoursquarePoi.saveVenue(foursquare.getVenue(poi.getIdSuffix()), poi.getCategory(),
                        belmeVo.getCity().getId());
                return daoFoursquarePoi.getVenueById(poi.getVenueId());
            } catch (Throwable t) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(VenuePoi venueInfo) {
            onVenueFetched(venueInfo);
        }

        /**
         * Runs on the main thread, since onPostExecute calls it.
         */
        protected void onVenueFetched(VenuePoi venueInfo) {
            super.onPostExecute(venueInfo);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (venueInfo != null) {
                // The id is recorded only on success, so a failed fetch is tried again by later
                // openNavigation calls.
                loadedVenueIds.add(venueInfo.getVenueId());
                // Replacing poi before binding makes the header, the need-internet notice and the
                // more-details item use the fresh data.
                poi = venueInfo;
                // The image pager of the header bound last (committed on this fragment's own
                // manager) goes into its container while that header is still in the list;
                // binding again takes the header away.
                if (getView() != null) {
                    getChildFragmentManager().executePendingTransactions();
                }
                bindVenue(poi);
            }
        }
    }

    private class TipAdapter implements ItemAdapter {

        /**
         * The view type must differ from those of the other sections, because SectionListAdapter can
         * route by supportsViewType.
         */
        private static final int VIEW_TYPE = 0x04;
        private final List<Tip> tips;

        public TipAdapter(List<Tip> tips) {
            this.tips = tips;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tip_item, parent, false);
            return new TipViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TipViewHolder) holder).bindTip(tips.get(position));
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero tips, so onBindViewHolder is never called on it.
            return tips != null ? tips.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE;
        }

        @Override
        public boolean supportsViewType(int viewType) {
            return viewType == VIEW_TYPE;
        }
    }

    private class TipViewHolder extends RecyclerView.ViewHolder {
        private ImageView profileImage;
        private TextView tipText;

        public TipViewHolder(View itemView) {
            super(itemView);
            this.profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            this.tipText = (TextView) itemView.findViewById(R.id.tip_text);
        }

        private void bindTip(Tip tip) {
            // Holders are recycled, so the old picture is cleared first; otherwise a tip without a
            // user photo would show the previous tip's image.
            profileImage.setImageDrawable(null);
            CompactUser user = tip.getUser();
            if (user != null) {
                MiniPhoto photo = user.getPhoto();
                if (photo != null) {
                    // Requests the 100x100 size of the user's photo.
                    imageProvider.loadImage(photo.getUrl("100x100"), profileImage);
                }
            }
            // The tip is shown inside double quotes; for example, the text Great coffee displays
            // as "Great coffee".
            tipText.setText("\"" + tip.getText() + "\"");
        }
    }

    private class TimeframeAdapter implements ItemAdapter {
        private static final int VIEW_TYPE = 0x02;
        private final Timeframe[] timeframes;

        public TimeframeAdapter(Hours hours) {
            // Null hours leave timeframes null, which getItemCount counts as zero rows.
            this.timeframes = hours != null ? hours.getTimeframes() : null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(
                    getContext()).inflate(R.layout.two_text_layout, parent, false);
            return new TimeframeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TimeframeViewHolder) holder).bindTimeframe(timeframes[position]);
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {
        }

        @Override
        public int getItemCount() {
            return timeframes != null ? timeframes.length : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE;
        }

        @Override
        public boolean supportsViewType(int viewType) {
            return viewType == VIEW_TYPE;
        }
    }

    private class TimeframeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView daysView;

        public TimeframeViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            daysView = (TextView) view.findViewById(R.id.item);
        }

        private void bindTimeframe(Timeframe timeframe) {
            // Open ranges are joined with ", ", so two ranges A and B show as "A, B".
            titleView.setText(StringUtils.arrayToDelimitedString(timeframe.getOpen(), ", "));
            daysView.setText(timeframe.getDays());
        }
    }

    private class VenueHeaderAdapter implements ItemAdapter {

        private static final int VIEW_TYPE = 0x01;
        private final VenuePoi venue;

        VenueHeaderAdapter(VenuePoi venuePoi) {
            this.venue = venuePoi;
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {
        }

        @Override
        public int getItemCount() {
            // The header always takes exactly one row, even when every other section is empty.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE;
        }

        @Override
        public boolean supportsViewType(int viewType) {
            return viewType == VIEW_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.venue_header, parent, false);
            return new PoiHeaderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PoiHeaderViewHolder) holder).bindPoi(venue);
        }
    }

    private class PoiHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView descriptionText;
        private TextView tagsText;
        private TextView addressText;
        private AcuRatingView ratingView;

        public PoiHeaderViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.poi_title);
            this.descriptionText = (TextView) view.findViewById(R.id.poi_desc);
            this.tagsText = (TextView) view.findViewById(R.id.poi_tags);
            this.addressText = (TextView) view.findViewById(R.id.poi_address);
            this.ratingView = (AcuRatingView) view.findViewById(R.id.poi_rating);
        }

        public void bindPoi(VenuePoi poi) {
            titleText.setText(poi.getTitle());
            setTextOrHide(descriptionText, poi.getShortDesc());
            setTextOrHide(addressText, poi.getAddress());
            // Tags are joined with ", "; an empty tag array gives an empty string, which hides the
            // tags row.
            setTextOrHide(tagsText, StringUtils.arrayToDelimitedString(poi.getTags(), ", "));
            int numOfRatings = poi.getNumOfRatings();
            ratingView.setRatingAndCount(poi.getRating(), numOfRatings);
            // With zero ratings the rating view is hidden rather than showing an empty score.
            ratingView.setVisibility(numOfRatings > 0 ? View.VISIBLE : View.GONE);
            // Each bind creates a new ImagePagerFragment and replaces whatever is in
            // fragment_container.
            showImagePager(poi);
        }

        private void setTextOrHide(TextView view, String text) {
            view.setText(text);
            // TextUtils.isEmpty is true for both null and "", so either one hides the row.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        private void showImagePager(VenuePoi venue) {
            ImagePagerFragment f = new ImagePagerFragment();
            // The replace is requested first, and the new pager is then given the venue's images
            // through loadResources.
            fragmentHelper.replaceFragment(R.id.fragment_container, f);
            f.loadResources(resourceFactory, venue.getImages());
        }
    }

    /**
     * Button row shown only for complete venues; a tap opens ExtendedVenueActivity with the
     * venue's content URI as the intent data.
     */
    private class MoreDetailsItem extends SingleTextAdapter {

        public MoreDetailsItem() {
            super(5, getString(R.string.more_details), R.layout.simple_button_header, R.id.textView, true);
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's current poi on each count, so it follows the replacement made
            // in onVenueFetched.
            return poi.isComplete() ? 1 : 0;
        }

        @Override
        protected void onItemClicked() {
            Intent intent = new Intent(getContext(), ExtendedVenueActivity.class);
            intent.setData(ProviderContract.buildVenueUri(poi.getVenueId()));
            startActivity(intent);
        }
    }

}
