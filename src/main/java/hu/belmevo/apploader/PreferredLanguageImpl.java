/*
 * Holds the chosen language code in memory, backed by the PREFERRED_LANGUAGE entry of shared
 * preferences. The value is read once in the constructor and written through on every set.
 * initialize() applies it to a context only when it differs from the default locale's language
 * code.
 */
package hu.belmevo.apploader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dordalix.sdk.util.PermissionUtil;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Deals with language selection.
 *
 * Responsible for storing and retrieving the selected language code.
 */
@Singleton
public class PreferredLanguageImpl implements PreferredLanguage
{
	private final SharedPreferences preferences;
	private volatile String language;

	@Inject
	public PreferredLanguageImpl(SharedPreferences preferences)
	{
		this.preferences = preferences;
		loadLanguage();
	}

	private void loadLanguage()
	{
		language = preferences.getString("PREFERRED_LANGUAGE", null);
	}

	@Override
	public boolean isUnset()
	{
		return TextUtils.isEmpty(language);
	}

	@Override
	public String getLanguage()
	{
		return language;
	}

	@Override
	public void setLanguage(String language)
	{
		this.language = language;
		saveLanguage();
	}

	private void saveLanguage()
	{
		// commit() writes synchronously on the calling thread. Setting null leaves no stored
		// string, so the next instance loads null and reports unset.
		preferences.edit().putString("PREFERRED_LANGUAGE", language).commit();
	}

	@Override
	public void initialize(Context context)
	{
		// A null or empty code never equals the default locale's language, so applyLanguage is
		// also called when no language has been chosen.
		if (!isCurrentLanguage(language))
			PermissionUtil.applyLanguage(context, language);
	}

	protected boolean isCurrentLanguage(String lang)
	{
		return Locale.getDefault().getLanguage().equals(lang);
	}
}
