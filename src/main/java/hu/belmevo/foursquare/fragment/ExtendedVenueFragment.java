/*
 * Shows a venue's extended details as one scrolling list: a header with title and contact rows, an
 * attributes section, a "people say" phrases section and a closing link row. The venue comes from
 * the inherited poi field, which the base class loads in onCreate. onCreateView prepares the
 * RecyclerView, and onViewCreated then calls bindVenue, which builds a single SectionListAdapter
 * from six sub-adapters in display order. Clicks on contact rows and the link row go through the
 * private helpers that start a phone dial, an email send or an external browser.
 */
package hu.belmevo.foursquare.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.util.PermissionUtil;
import com.dordalix.sdk.view.BaseViewHolder;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.sdk.view.SectionListAdapter;
import com.dordalix.sdk.view.ModelAdapter;
import com.dordalix.sdk.view.SingleTextAdapter;
import com.dordalix.sdk.web.command.DialPhoneCommand;
import com.dordalix.sdk.web.command.ShowInExternalBrowserCommand;

import fi.jalbevia.foursquare.api.entities.AttributeGroup;
import fi.jalbevia.foursquare.api.entities.Contact;
import fi.jalbevia.foursquare.api.entities.Entity;
import fi.jalbevia.foursquare.api.entities.Phrase;
import fi.jalbevia.foursquare.api.entities.Sample;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.poi.VenuePoi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment shows the extended information about the venue.
 */
public class ExtendedVenueFragment extends VenueBaseFragment {

	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is usable only while the fragment
	 * has a view.
	 */
	private RecyclerView recyclerView;

	/**
	 * Handed to ShowInExternalBrowserCommand for each browser launch; filled in by
	 * ExtendedVenueFragment_MembersInjector.
	 */
	@Inject
	@Named("NETWORK_RESTRICTION")
	Condition restriction;

	public ExtendedVenueFragment() {
		super(DeliveryMode.NONE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.extended_venue_info, container, false);
		recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
		// A vertical LinearLayoutManager is set here because the RecyclerView cannot lay out rows
		// without one.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		return layout;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding runs here rather than in onCreate because bindVenue needs the recyclerView
		// assigned in onCreateView; poi is already loaded by then.
		bindVenue(poi);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the reference lets the destroyed view hierarchy be released while the fragment
		// instance lives on.
		recyclerView = null;
	}

	/**
	 * Creates a new instance of extended venue fragment.
	 */
	public static ExtendedVenueFragment newInstance(String poiId) {
		ExtendedVenueFragment fragment = new ExtendedVenueFragment();
		Bundle args = new Bundle();
		// The key must match the one VenueBaseFragment.onCreate reads, or the venue lookup
		// receives null.
		args.putString("Poi_id", poiId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Both lists are captured as final locals so the anonymous title adapters can test them later.
	 * For example, with 2 attribute groups and no phrases the list shows the header, the
	 * "attributes" title, 2 attribute rows, no phrase title, no phrases and the link row.
	 */
	void bindVenue(VenuePoi venue) {

		final List<AttributeGroup> attributes = venue.getAttributes();
		final List<Phrase> phrases = venue.getPhrases();

		// The order of the adapters here is the order of the sections on screen.
		recyclerView.setAdapter(new SectionListAdapter(
				new VenueHeaderAdapter(venue),
				new SingleTextAdapter(3, getString(R.string.attributes), R.layout.simple_header, R.id.textView)
				{
					@Override
					public int getItemCount() {
						// Returning 0 hides the section title when there is nothing to list under
						// it, so null and empty lists both show no title.
						return attributes == null || attributes.size() <= 0 ? 0 : 1;
					}
				},
				new AttributeAdapter(attributes),
				new SingleTextAdapter(3, getString(R.string.people_says), R.layout.simple_header, R.id.textView)
				{
					@Override
					public int getItemCount() {
						// Same rule as the attributes title: the phrases title appears only when
						// at least one phrase exists.
						return phrases == null || phrases.size() <= 0 ? 0 : 1;
					}
				},
				new PhraseSectionAdapter(phrases),
				new LinkSectionAdapter()
		));
	}

	private void openUrl(String url) {
		try {
			// The email address is passed as the last argument. Any Throwable from the call is
			// caught and dropped, so a failed launch leaves the screen unchanged.
			PermissionUtil.sendEmail(getActivity(), null, null, url);
		}
		catch (Throwable throwable) {
		}
	}

	private void dialPhone(String phoneNumber) {
		// Expects a "tel:" URI; the header's phone row adds that prefix before calling.
		new DialPhoneCommand(getActivity()).handleUrl(phoneNumber);
	}

	private void openInBrowser(String url) {
		// The restriction condition travels with each request, so the command can check it before
		// opening the URL.
		new ShowInExternalBrowserCommand(getActivity(), restriction).handleUrl(url);
	}

	/**
	 * Row for the single link entry. The text it shows comes from the bound item, but a click
	 * always opens the venue's canonical URL.
	 */
	private class PoweredByViewHolder extends BaseViewHolder<String> {

		private final TextView linkText;

		public PoweredByViewHolder(View itemView) {
			super(itemView);

			linkText = (TextView) itemView.findViewById(R.id.textView);
			linkText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openInBrowser(poi.getCanonicalUrl());
				}
			});
		}

		@Override
		public void bind(String item) {
			super.bind(item);
			SpannableString underlinedLink= new SpannableString(item);
			// The underline covers the whole string, from 0 to its length.
			underlinedLink.setSpan(new UnderlineSpan(), 0, item.length(), 0);
			linkText.setText(underlinedLink);
		}
	}

	/**
	 * Lists the venue's phrases in the order the list holds them, one PhraseViewHolder per phrase.
	 */
	private class PhraseSectionAdapter extends ModelAdapter<Phrase> {

		private final List<Phrase> phrases;

		public PhraseSectionAdapter(List<Phrase> phrases) {
			// The 5 passed here is a different number from the 1 and 2 that the hand-written
			// adapters return as view types.
			super(5);
			this.phrases = phrases;
		}

		@Override
		protected List<? extends Phrase> getItems() {
			return phrases;
		}

		@Override
		protected BaseViewHolder<Phrase> createViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(R.layout.phrase, parent, false);
			return new PhraseViewHolder(view);
		}
	}

	/**
	 * Shows one phrase's sample text, with each entity range in bold.
	 */
	private class PhraseViewHolder extends BaseViewHolder<Phrase> {

		private final TextView phraseText;

		public PhraseViewHolder(View itemView) {
			super(itemView);
			phraseText = (TextView) itemView.findViewById(R.id.phrase_text);
		}

		@Override
		public void bind(Phrase item) {
			super.bind(item);

			Sample sample = item.getSample();
			// Starts from the plain sample text, so only the entity ranges added below are styled.
			SpannableStringBuilder spannable = new SpannableStringBuilder(sample.getText());

			Entity[] entities = sample.getEntities();
			if (entities != null) {
				for (Entity entity : entities) {
					// Index 0 is the start and index 1 the exclusive end of the bold range. For
					// example, indices 6 and 12 in "great coffee" bold "coffee".
					Integer[] indices = entity.getIndices();
					spannable.setSpan(new StyleSpan(Typeface.BOLD), indices[0], indices[1], 0);
				}
			}
			phraseText.setText(spannable);

		}
	}

	/**
	 * One row per attribute group, all sharing view type 2; getItemViewType and supportsViewType
	 * must keep returning the same number.
	 */
	private class AttributeAdapter implements ItemAdapter {

		/**
		 * May be null, in which case getItemCount reports no rows.
		 */
		private final List<AttributeGroup> groups;

		public AttributeAdapter(List<AttributeGroup> groups) {
			this.groups = groups;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(R.layout.two_text_layout, parent, false);
			return new AttributeViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((AttributeViewHolder)holder).bind(groups.get(position));
		}

		@Override
		public int getItemCount() {
			return groups == null ? 0 : groups.size();
		}

		@Override
		public int getItemViewType(int position) {
			return 2;
		}

		@Override
		public void attachAdapter(RecyclerView.Adapter adapter) {
		}

		@Override
		public boolean supportsViewType(int viewType) {
			return viewType == 2;
		}
	}

	/**
	 * Row with a group's name as the title and its values joined by commas as the value.
	 */
	private class AttributeViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView valueView;

		public AttributeViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.title);
			valueView = (TextView) itemView.findViewById(R.id.item);
		}

		private void bind(AttributeGroup ag) {
			titleView.setText(ag.getName());
			valueView.setText(ag.getCommaSeparatedValues());
		}
	}

	/**
	 * Supplies exactly one row, the venue header, under view type 1.
	 */
	private class VenueHeaderAdapter implements ItemAdapter {

		private final VenuePoi venue;

		VenueHeaderAdapter(VenuePoi venue) {
			this.venue = venue;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(R.layout.extended_header_layout, parent, false);
			return new VenueHeaderViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((VenueHeaderViewHolder)holder).bind(venue);
		}

		@Override
		public int getItemCount() {
			return 1;
		}

		@Override
		public int getItemViewType(int position) {
			return 1;
		}

		@Override
		public void attachAdapter(RecyclerView.Adapter adapter) {
		}

		@Override
		public boolean supportsViewType(int viewType) {
			return viewType == 1;
		}

	}

	/**
	 * Binds the header and keeps the current contact and web URL in fields, because the click
	 * listeners set once in the constructor read them at click time.
	 */
	private class VenueHeaderViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView urlView;
		private TextView phoneView;
		private TextView emailView;
		private String webUrl;
		private Contact contact;
		private View phoneRow;
		private View emailRow;
		private View webRow;

		public VenueHeaderViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.poi_title);
			urlView = (TextView) itemView.findViewById(R.id.webUrl);
			phoneView = (TextView) itemView.findViewById(R.id.phoneTextView);
			emailView = (TextView) itemView.findViewById(R.id.emailTextView);
			phoneRow = itemView.findViewById(R.id.phone);
			emailRow = itemView.findViewById(R.id.email);
			webRow = itemView.findViewById(R.id.web);

			// The listeners read webUrl and contact when clicked, not when created, so a recycled
			// holder acts on whatever venue was bound last.
			webRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openInBrowser(webUrl);
				}
			});

			phoneRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The raw phone is dialled while the row displays the formatted phone; "tel:"
					// is added to make it a dial URI.
					dialPhone("tel:"+contact.getPhone());
				}
			});

			emailRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openUrl(contact.getEmail());
				}
			});
		}

		public void bind(VenuePoi venue) {
			webUrl = venue.getUrl();
			// contact is dereferenced right away below, so a venue without a Contact cannot be
			// bound.
			contact = venue.getContact();
			titleView.setText(venue.getTitle());
			// Each row is hidden when its value is null or empty, so a venue with no email shows
			// no email row.
			showRow(phoneRow, phoneView, contact.getFormattedPhone());
			showRow(emailRow, emailView, contact.getEmail());
			showRow(webRow, urlView, webUrl);
		}

		private void showRow(View row, TextView view, String value) {
			view.setText(value);
			// TextUtils.isEmpty treats null and "" alike, so both hide the row.
			boolean isVisible = !TextUtils.isEmpty(value);
			view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
			// Both the text and its enclosing row are toggled, which keeps an empty row from
			// taking space or receiving clicks.
			row.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	private class LinkSectionAdapter extends ModelAdapter<String> {

		/**
		 * Always holds exactly one entry, the link label added in the constructor.
		 */
		List<String> links = new ArrayList<>(1);
		public LinkSectionAdapter() {
			super(4);
			// getString needs the fragment attached. This holds because the adapter is built in
			// bindVenue, which runs from onViewCreated.
			links.add(getString(R.string.foursquare_link));
		}

		@Override
		protected BaseViewHolder<String> createViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			return new PoweredByViewHolder(
					inflater.inflate(R.layout.powered_by_foursquare, parent, false));
		}

		@Override
		protected List<? extends String> getItems() {
			return links;
		}
	}
}
