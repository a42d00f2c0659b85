package com.dordalix.sdk.importer;

import android.content.ContentValues;
import android.provider.BaseColumns;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JsonRecordParser {

    protected final JsonParser parser;

    /**
     * Identity map from JSON field name to column name; subclasses may remap entries.
     */
    protected final Map<String, String> columnMap = new HashMap<String, String>();

    /**
     * Reused for every record and cleared by reset, so callers must copy the values before the
     * next parseRecord.
     */
    protected final ContentValues values = new ContentValues();

    private boolean stopped;

    /**
     * Each given column is mapped to a field of the same name.
     */
    public JsonRecordParser(String[] columns, JsonParser parser) {
        this.parser = parser;
        for (String column : columns) {
            columnMap.put(column, column);
        }
    }

    public void reset() {
        stopped = false;
        values.clear();
    }

    public ContentValues getValues() {
        return values;
    }

    /**
     * Called for fields without a mapped column; does nothing by default.
     */
    protected void skipField(String name) throws JsonParseException, IOException {
    
    }

    /**
     * Process one field of the record.
     * <p/>
     * The parser's current token is the value of the field.
     */
    private void readField(String name)
            throws IOException, JsonParseException, JsonProcessingException {
        // Only mapped fields are stored; every other field goes to skipField.
        if (columnMap.containsKey(name)) {
            readValue(columnMap.get(name));
        } else {
            skipField(name);
        }
    }

    /**
     * Stores the parser's current value; arrays are stored as JSON text, objects are skipped.
     */
    private void readValue(String column) throws IOException, JsonParseException, JsonProcessingException {
        switch (parser.getCurrentToken()) {
            case START_ARRAY:
                // Arrays are stored as their JSON text, so the column receives a string such as
                // "[1,2]".
                values.put(column, parser.readValueAsTree().toString());
                break;
            case VALUE_STRING:
                values.put(column, parser.getText());
                break;
            case VALUE_NUMBER_INT:
                // All integers are stored as long, whatever their size in the JSON text.
                values.put(column, parser.getLongValue());
                break;
            case VALUE_NUMBER_FLOAT:
                values.put(column, parser.getDoubleValue());
                break;
            case VALUE_TRUE:
                values.put(column, true);
                break;
            case VALUE_FALSE:
                values.put(column, false);
                break;
            case VALUE_NULL:
                values.putNull(column);
                break;
            default:
                // Nested objects are skipped, so the parser stays aligned on the next field.
                parser.skipChildren();
                break;
        }
    }

    public Long getId() {
        // Null when the record has no _id value, or when that value cannot be read as a long.
        return values.getAsLong(BaseColumns._ID);
    }

    /**
     * Reads the fields of one record up to its END_OBJECT.
     */
    public void parseRecord() throws IOException, JsonParseException, JsonProcessingException {
        // Clears both the values and the stopped flag from the previous record.
        reset();
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            // Once stop() is called, the remaining fields are read past but not stored, which
            // keeps the parser at the record's END_OBJECT.
            if (stopped) {
                parser.skipChildren();
            } else {
                String field = parser.getCurrentName();
                // Moves from the field name to its value, which is the state readField expects.
                parser.nextToken();
                readField(field);
            }
        }
    }

    protected void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
