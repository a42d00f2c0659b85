/*
 * Reads typed values from the current row of a wrapped Cursor by column name. Getters without a
 * default resolve the column with getColumnIndexOrThrow and fail on a missing column. Getters with
 * a default, and the ...At variants, return that default when the column is absent (index -1) or
 * its value is NULL. JSON in text columns is parsed with one shared Jackson ObjectMapper into
 * string lists, object lists or single objects, and a parse failure gives an empty list or the
 * default instead of an exception. The reader never moves or closes the cursor; the caller
 * positions it.
 */
package com.dordalix.sdk.db;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.dordalix.sdk.model.GeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CursorReader {

	private static final ObjectMapper objectMapper = new ObjectMapper();
	private final Cursor cursor;

	public CursorReader(Cursor cursor) {
		this.cursor = cursor;
	}

	public long getId() {
		return getLong(BaseColumns._ID);
	}

	public String getString(String column) {
		// A missing column makes getColumnIndexOrThrow throw IllegalArgumentException; a NULL
		// value gives whatever the cursor returns for it.
		return cursor.getString(cursor.getColumnIndexOrThrow(column));
	}

	public int getInt(String column) {
		return cursor.getInt(cursor.getColumnIndexOrThrow(column));
	}

	public long getLong(String column) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(column));
	}

	public double getDouble(String column) {
		return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
	}

	public float getFloat(String column) {
		return cursor.getFloat(cursor.getColumnIndexOrThrow(column));
	}

	public String getStringOrNull(String column) {
		return getStringAt(cursor.getColumnIndex(column), null);
	}

	public String getString(String column, String defaultValue) {
		return getStringAt(cursor.getColumnIndex(column), defaultValue);
	}

	public String getStringAt(int columnIndex, String defaultValue) {
		return hasValueAt(columnIndex) ? cursor.getString(columnIndex) : defaultValue;
	}

	private boolean hasValueAt(int columnIndex) {
		// getColumnIndex returns -1 for an unknown column, so this one check covers both a missing
		// column and a NULL value.
		return columnIndex >= 0 && !cursor.isNull(columnIndex);
	}


	public boolean getBoolean(String column) {
		return getBoolean(column, false);
	}

	public boolean getBoolean(String column, boolean defaultValue) {
		return getBooleanAt(defaultValue, cursor.getColumnIndex(column));
	}

	public boolean getBooleanAt(boolean defaultValue, int columnIndex) {
		// Any non-zero integer counts as true: 2 gives true and 0 gives false.
		return hasValueAt(columnIndex) ? cursor.getInt(columnIndex) != 0 : defaultValue;
	}

	public int getInt(String column, int defaultValue) {
		return getIntAt( defaultValue, cursor.getColumnIndex(column));
	}

	public int getIntAt(int defaultValue, int columnIndex) {
		return hasValueAt(columnIndex) ? cursor.getInt(columnIndex) : defaultValue;
	}

	public long getLong(String column, long defaultValue) {
		return getLongAt(defaultValue, cursor.getColumnIndex(column));
	}

	public long getLongAt(long defaultValue, int columnIndex) {
		return hasValueAt(columnIndex) ? cursor.getLong(columnIndex) : defaultValue;
	}

	public double getDouble(String column, double defaultValue) {
		return getDoubleAt( defaultValue, cursor.getColumnIndex(column));
	}

	public double getDoubleAt(double defaultValue, int columnIndex) {
		return hasValueAt(columnIndex) ? cursor.getDouble(columnIndex) : defaultValue;
	}

	public GeoPoint getLatLng(String latColumn, String lonColumn) {
		return new GeoPoint(getDouble(latColumn), getDouble(lonColumn));
	}

	public GeoPoint getLatLngAt(int latColumn, int lonColumn) {
		// These indexes are read directly, with no check for NULL or -1.
		return new GeoPoint(cursor.getDouble(latColumn), cursor.getDouble(lonColumn));
	}

	public List<String> getStringList(String column) {
		try {
			JsonParser p = getParser(column);
			if(p != null) {
				try {
					// Only a top-level JSON array is read; the literal null that an empty or NULL
					// column turns into, or any other first token, gives the empty list.
					if (p.nextToken() == JsonToken.START_ARRAY) {
						return Collections.unmodifiableList(readStrings(p, new ArrayList()));
					}
				} finally {
					p.close();
				}
			}
		} catch(Exception e) {}
		return Collections.emptyList();
	}

	private <T extends Collection<String>> T readStrings(JsonParser p, T list) throws IOException, JsonParseException {
		// Reading stops at the first token that is not a string, so ["a","b",3,"c"] yields [a, b].
		while (p.nextToken() == JsonToken.VALUE_STRING) {
			list.add(p.getText());
		}
		return list;
	}

	private JsonParser createParser(String json) throws IOException {
		// Empty or missing text becomes the JSON literal null, so the parser always has input.
		return objectMapper.getFactory().createParser(TextUtils.isEmpty(json) ? "null" : json);
	}

	public JsonParser getParser(String column) throws IOException {
		return createParser(getStringOrNull(column));
	}

	public <T> T getObject(String column, Class<? extends T> clazz) {
		return getObject(column, clazz, null);
	}

	public <T> T getObject(String column, Class<? extends T> clazz, T defaultValue) {
		try {
			// A NULL, empty or missing column is parsed as the literal null, which normally maps
			// to null rather than defaultValue; defaultValue comes back when parsing throws.
			return getParser(column).readValueAs(clazz);
		} catch(Exception e) {}
		return defaultValue;
	}

	public <T> List<T> getList(String column, Class<? extends T> clazz) {
		try {
			int columnIndex = cursor.getColumnIndex(column);
			if(hasValueAt(columnIndex)) {
				CollectionType listType = objectMapper.getTypeFactory().constructCollectionType(List.class, clazz);
				// A NULL or missing column gives the immutable empty list without parsing, and so
				// does a parse failure.
				return objectMapper.readValue(cursor.getString(columnIndex), listType);
			}
		} catch(Exception e) {}
		return Collections.emptyList();
	}
}
