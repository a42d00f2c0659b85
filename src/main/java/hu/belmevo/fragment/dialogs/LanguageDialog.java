/*
 * Language picker dialog. newInstance turns language codes into display names and sorts both
 * arrays together through LanguageSorter. The sorted names become the list items and the sorted
 * codes go into the fragment arguments. A click posts a BundleKey on the injected event bus with
 * the code at the clicked position, and cancelling finishes the hosting activity.
 */
package hu.belmevo.fragment.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.google.common.base.Preconditions;
import com.dordalix.sdk.bundle.event.BundleKey;

import de.greenrobot.event.EventBus;

import hu.belmevo.fragment.ListDialogFragment;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.springframework.util.StringUtils;

@SuppressLint("ValidFragment")
public class LanguageDialog extends ListDialogFragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnClickListener {
	
	/**
	 * Must be injected before a click reaches onClick.
	 */
	@Inject EventBus eventbus;

    public static LanguageDialog newInstance(int titleResId, String[] languageCodes) {
        LanguageSorter sorter = new LanguageSorter(languageCodes);
        return
                new LanguageDialog(titleResId, sorter.getNames(), sorter.getCodes());
    }

	/**
	 * Public no-arg constructor for the framework's re-creation path; it only re-registers the
	 * listeners, and the codes come back through the restored arguments.
	 */
	public LanguageDialog() {
		setOnCancelListener(this);
		setOnClickListener(this);
	}
	
	private LanguageDialog(int titleResId, String[] items, String[] languageCodes) {
		super(titleResId, items);
        // Relies on the superclass constructor having created an arguments Bundle. The codes stay
        // index-aligned with items, so position which in onClick maps to the matching code.
        getArguments().putStringArray("languageCodes", languageCodes);
		setOnCancelListener(this);
		setOnClickListener(this);
	}

    @Override
	public void onClick(DialogInterface dialog, int which) {
        // An out-of-range which, or missing arguments, would throw here.
        eventbus.post(new BundleKey(getLanguageCodes()[which]));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Backing out without choosing closes the whole activity rather than just the dialog.
		getActivity().finish();
	}

    private String[] getLanguageCodes() {
        return getArguments().getStringArray("languageCodes");
    }

    /**
     * Pairs each code with a display name, then orders both arrays by priority and then by
     * collator.
     */
    static class LanguageSorter {

        private final String[] names, codes;

        LanguageSorter(String[] codes) {
            this(getDisplayNames(codes), codes);
        }

        private static String[] getDisplayNames(String[] languageCodes) {
            String[] displayNames = new String[languageCodes.length];
            for (int n=0; n<languageCodes.length; n++) {
                // Each name is written in its own language, for example "de" gives German spelled
                // in German; capitalize then upper-cases the first character.
                Locale l = new Locale(languageCodes[n]);
                displayNames[n] = StringUtils.capitalize(l.getDisplayLanguage(l));
            }
            return displayNames;
        }

        /**
         * Worked example with default language "fr": the list is de=0, en=1, fr=2. Codes {en, it,
         * fr, de, es} get priorities 1, -1, 2, 0, -1, which sort to fr, en, de and then es and it,
         * ordered by collator on their names.
         */
        LanguageSorter(String[] names, String[] codes) {
            Locale defaultLoc = Locale.getDefault();
            int n = 0;

            // Languages in this list sort first, later entries ranking higher;
            // all others follow in collator order.
            String defaultLangs[] = new String[] {"de", "en", defaultLoc.getLanguage()};
            List<String> defaultLangList = Arrays.asList(defaultLangs);

            Collator collator = Collator.getInstance(defaultLoc);
            int languagesInUse = names.length;
            // A length mismatch between names and codes throws IllegalArgumentException.
            Preconditions.checkArgument(languagesInUse == codes.length);
            List<QSLanguageEntry> languages = new ArrayList<QSLanguageEntry>(languagesInUse);

            for(int i=0;i<languagesInUse;i++) {
                String lang = codes[i];
                // lastIndexOf gives -1 for unlisted codes, so they rank below every listed one. If
                // the default language is "en", it appears twice, and the later index 2 puts it
                // ahead of "de".
                int index = defaultLangList.lastIndexOf(lang);
                languages.add(new QSLanguageEntry(lang,names[i],index,collator));
            }

            Collections.sort(languages);

            this.names = new String[languagesInUse];
            this.codes = new String[languagesInUse];
            for (QSLanguageEntry e: languages) {
                this.names[n] = e.name;
                this.codes[n] = e.code;
                n++;
            }
        }

        String[] getNames() {
            return names;
        }

        String[] getCodes() {
            return codes;
        }

    }

    /**
     * Raw Comparable: compareTo casts its argument, so comparing with anything other than a
     * QSLanguageEntry throws ClassCastException.
     */
    private static class QSLanguageEntry implements Comparable {
        String code,name;
        private final int priority;
        private final Comparator<Object> collator;

        @Override
        public int compareTo(Object obj) {
            return compareByPriority((QSLanguageEntry)obj);
        }

        QSLanguageEntry(String code, String name, int priority, Comparator<Object> collator) {
            this.code = code;
            this.name = name;
            this.priority = priority;
            this.collator = collator;
        }

        /**
         * Higher priority sorts first because the operands are reversed. The subtraction cannot
         * overflow, since priorities range only from -1 to 2.
         */
        public int compareByPriority(QSLanguageEntry obj) {
            return obj.priority==this.priority ?
                    collator.compare(name,obj.name) : obj.priority-priority;
        }

        /**
         * Lets a list adapter show the display name.
         */
        @Override
        public String toString() {
            return name;
        }
    }

}
