/*
 * Checks the ordering of LanguageDialog.LanguageSorter under a French default locale, restoring
 * the JVM-wide default after each test.
 */
package hu.belmevo.fragment.dialogs;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;

/**
 * The language dialog's list: each language named in itself, the device's language first, then
 * English and German, the others in the device's alphabetical order; names and codes stay paired.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageOrderTest {

    /**
     * Taken when the test instance is created, before any test changes the default.
     */
    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void theDeviceLanguageComesFirstThenEnglishAndGerman() {
        Locale.setDefault(new Locale("fr"));

        LanguageDialog.LanguageSorter sorter = new LanguageDialog.LanguageSorter(
                new String[]{"it", "de", "hu", "en", "fr"});

        // From it, de, hu, en, fr: fr comes first as the device language, then en and de, then
        // Italiano before Magyar.
        assertArrayEquals(new String[]{"fr", "en", "de", "it", "hu"}, sorter.getCodes());
        assertArrayEquals(new String[]{"Français", "English", "Deutsch", "Italiano", "Magyar"}, sorter.getNames());
    }
}
