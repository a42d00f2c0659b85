/*
 * Answers content URI queries against the SDK database by mapping each URI's match code to a query
 * object that knows its table, its default columns and its built-in filter. query looks up that
 * object and passes it the URI's second path segment as a key. It runs the object on a connection
 * from the DatabaseProvider and registers the URI for change notifications on the returned cursor.
 * The query objects form a small hierarchy: plain table queries, keyed queries that add a numeric
 * or quoted equality filter, and distinct queries over comma-joined tables with a fixed join
 * condition. Each of them draws its SQLiteQueryBuilder from the shared provider.
 */
package com.dordalix.sdk.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.SparseArray;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.table.BundleColumns;
import com.dordalix.sdk.db.table.BundleTagTable;
import com.dordalix.sdk.db.table.BundleTourTable;
import com.dordalix.sdk.db.table.CityInfoTable;
import com.dordalix.sdk.db.table.CityTable;
import com.dordalix.sdk.db.table.FeedItemTable;
import com.dordalix.sdk.db.table.KeyValueTable;
import com.dordalix.sdk.db.table.NodeTable;
import com.dordalix.sdk.db.table.PathTable;
import com.dordalix.sdk.db.table.PoiTable;
import com.dordalix.sdk.db.table.PurchaseTable;
import com.dordalix.sdk.db.table.TagTable;
import com.dordalix.sdk.db.table.TourPoisTable;
import com.dordalix.sdk.db.schema.TourColumns;
import com.dordalix.sdk.db.table.TracklogItemTable;
import com.dordalix.sdk.db.schema.venue.VenueTable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.springframework.util.StringUtils;

/**
 * Facade for querying data from the BelmeVo database.
 */
public class QueryHelper {
  /**
   * Joined into city,tour for a distinct query over cities that have a matching tour row.
   */
  private static final String[] cityTourTables = new String[] {
    "city", "tour"
  };

  private static final String[] cityBundleTables = new String[] {
    "city", "bundle"
  };
  /**
   * Default projection for both join routes; the names are qualified with the table because both
   * joined tables have an _id column.
   */
  private static final String[] cityTourColumns = { "city._id", "city.name" };
  private static final String[] cityBundleColumns = cityTourColumns;
  private final Provider<SQLiteQueryBuilder> queryBuilderProvider;
  private final DatabaseProvider databaseProxy;
  private final ContentResolver contentResolver;
  /**
   * Keyed by the code ProviderContract.match returns for a URI; registering the same code again
   * replaces the earlier entry.
   */
  private final SparseArray<TableQuery> routes = new SparseArray<TableQuery>(40);

  @Inject
  QueryHelper(
      DatabaseProvider database,
      Provider<SQLiteQueryBuilder> queryBuilderProvider,
      ContentResolver contentResolver) {
    this.databaseProxy = database;
    this.queryBuilderProvider = queryBuilderProvider;
    this.contentResolver = contentResolver;
    // Routes are filled before the constructor returns and are not changed afterwards.
    registerRoutes();
  }

  private void registerRoutes() {
    addRoute(0, "bundle", BundleColumns.COLUMNS);
    addRoute(19, "bundle_tour", BundleTourTable.COLUMNS);
    addRoute(15, "poi", PoiTable.COLUMNS);
    // Keyed routes add column=key, where key is the URI's second path segment parsed as a number.
    addKeyedRoute(1, "bundle", BundleColumns.COLUMNS, "_id");
    addKeyedRoute(2, "poi", PoiTable.COLUMNS, "city");
    addKeyedRoute(3, "poi", PoiTable.COLUMNS, "_id");
    addRoute(4, "tour", TourColumns.COLUMNS);
    addRoute(4, "tour", TourColumns.COLUMNS);
    addKeyedRoute(14, "tour", TourColumns.COLUMNS, "city");
    addKeyedRoute(5, "tour", TourColumns.COLUMNS, "_id");
    addKeyedRoute(6, "path", PathTable.COLUMNS, "tour");
    addKeyedRoute(7, "path", PathTable.COLUMNS, "_id");
    addRoute(17, "node", NodeTable.COLUMNS);
    addKeyedRoute(8, "node", NodeTable.COLUMNS, "path");
    addKeyedRoute(9, "node", NodeTable.COLUMNS, "_id");
    addKeyedRoute(10, "node", NodeTable.COLUMNS, "tour");
    addKeyedRoute(11, "city_info", CityInfoTable.COLUMNS, "city");

    addKeyedRoute(13, "city", CityTable.COLUMNS, "_id");
    addRoute(12, "city", CityTable.COLUMNS);
    addRoute(20, "key_value", KeyValueTable.COLUMNS);
    addRoute(24, "feed_item", FeedItemTable.COLUMNS);
    addRoute(26, "tracklog_item", TracklogItemTable.COLUMNS);
    addKeyedRoute(27, "tracklog_item", TracklogItemTable.COLUMNS,
        "_id");
    addKeyedRoute(
        29,
        "purchase",
        PurchaseTable.COLUMNS,
        "_id");
    addRoute(28, "purchase", PurchaseTable.COLUMNS);
    addKeyedRoute(31, "tag", TagTable.COLUMNS, "_id");
    addRoute(30, "tag", TagTable.COLUMNS);
    addRoute(32, "bundle_tag", BundleTagTable.COLUMNS);
    // Quoted routes compare a text column with the escaped second path segment.
    addQuotedKeyedRoute(21, "key_value", KeyValueTable.COLUMNS,
        "key");
    addKeyedRoute(25, "feed_item", FeedItemTable.COLUMNS, "_id");
    addQuotedKeyedRoute(9999, "feed_item", FeedItemTable.COLUMNS,
        "uuid");
    addJoinRoute(
        33,
        cityTourTables,
        cityTourColumns,
        "city._id=tour.city");
    // Besides the join, this keeps only bundles with hidden=0 or a positive ownership.
    addJoinRoute(
        35,
        cityBundleTables,
        cityBundleColumns,
        "city._id=bundle.city AND (bundle.hidden=0 OR bundle.ownership>0 )");
    addRoute(34, "tour_pois", TourPoisTable.COLUMNS);
    addRoute(37, "venue", VenueTable.COLUMNS);
    addQuotedKeyedRoute(36, "venue", VenueTable.COLUMNS, "id");
  }

  private void addRoute(int code, String path, String[] columns) {
    routes.put(code, new TableQuery(queryBuilderProvider, path, columns));
  }

  private void addKeyedRoute(
      int code, String path, String[] columns, String keyColumn) {
    routes.put(code, new KeyQuery(queryBuilderProvider, path, columns, keyColumn));
  }

  private void addQuotedKeyedRoute(int code, String path, String[] columns,
      String keyColumn) {
    routes.put(code, new QuotedKeyQuery(queryBuilderProvider, path, columns, keyColumn));
  }

  private void addJoinRoute(
      int code,
      String[] tables,
      String[] columns,
      String whereClause) {
    routes.put(
        code,
        new DistinctTableQuery(queryBuilderProvider, tables, columns, whereClause));
  }

  Cursor query(Uri uri, String[] columns, String whereClause, String[] whereArgs,
      String sortOrder) {
    // An unmatched URI, or a code with no registered route, ends in IllegalArgumentException.
    TableQuery tableQuery = routes.get(ProviderContract.match(uri));
    if (tableQuery == null) {
      throw new IllegalArgumentException("Could not query " + uri);
    }
    String bundleId = getSecondPathSegment(uri);
    Cursor cursor = tableQuery
        .query(databaseProxy.getWritableDatabase(), columns, whereClause, whereArgs, sortOrder,
            bundleId);
    // The cursor watches the requested URI, so notifyChange on that URI or a descendant tells
    // holders of this cursor that its data changed.
    cursor.setNotificationUri(contentResolver, uri);
    return cursor;
  }

  private String getSecondPathSegment(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    // For a URI with path segments poi and 42 this returns 42; a URI with fewer than two segments
    // yields null.
    return pathSegments.size() > 1 ? pathSegments.get(1) : null;
  }

  /**
   * Queries a single table with no built-in filter; the key argument is ignored here and only used
   * by subclasses through createBuilder.
   */
  private static class TableQuery {
    private final Provider<SQLiteQueryBuilder> builderProvider;
    private final String table;
    private final String[] columns;

    public TableQuery(Provider<SQLiteQueryBuilder> builderProvider, String table,
        String[] columns) {
      this.builderProvider = builderProvider;
      this.columns = columns;
      this.table = table;
    }

    public Cursor query(SQLiteDatabase database, String[] projection, String whereClause,
        String[] whereArgs, String sortOrder,String id) {
      // A null projection falls back to the route's default columns; grouping and HAVING are never
      // used.
      return createBuilder(id).query(
          database,
          projection == null ? columns : projection,
          whereClause,
          whereArgs,
          null,
          null,
          sortOrder);
    }

    /**
     * @param key the second path segment of the queried uri, used by subclasses.
     */
    protected SQLiteQueryBuilder createBuilder(String key) {
      // A builder is requested per query because subclasses append WHERE text to it, and appended
      // text would pile up on one builder used for several queries.
      SQLiteQueryBuilder queryBuilder = builderProvider.get();
      queryBuilder.setTables(table);
      return queryBuilder;
    }
  }

  /**
   * Adds a filter made by putting formatKey(key) into whereFormat's %s; SQLiteQueryBuilder ANDs
   * this appended text with the caller's selection.
   */
  private static class FormattedWhereQuery extends TableQuery {
    private final String whereFormat;

    public FormattedWhereQuery(
        Provider<SQLiteQueryBuilder> builderProvider,
        String table,
        String[] columns,
        String whereFormat) {
      super(builderProvider, table, columns);
      this.whereFormat = whereFormat;
    }

    @Override
    protected SQLiteQueryBuilder createBuilder(String key) {
      SQLiteQueryBuilder builder = super.createBuilder(key);
      builder.appendWhere(String.format(whereFormat, formatKey(key)));
      return builder;
    }

    /**
     * @param key the second path segment of the queried uri.
     * @return the SQL literal for the key.
     */
    protected String formatKey(String key) {
      // String.valueOf turns a null key into the text null.
      return String.valueOf(key);
    }
  }

  /**
   * Filters on a numeric key; the key is rendered again from the parsed long, so only a number
   * reaches the SQL. For example, a key of " 42 " becomes _id=42. A non-numeric key throws
   * NumberFormatException, and a null key gives _id=null, which matches no rows.
   */
  private static class KeyQuery extends FormattedWhereQuery {
    public KeyQuery(Provider<SQLiteQueryBuilder> builderProvider, String table,
        String[] columns, String keyColumn) {
      super(builderProvider, table, columns, keyColumn + "=%s");
    }

    @Override
    protected String formatKey(String key) {
      return key == null ? String.valueOf(key) : String.valueOf(Long.parseLong(key.trim()));
    }
  }

  /**
   * Filters on a text key written as an escaped SQL string literal, so a key of it's becomes
   * 'it''s'. A null key is matched as the text 'null'.
   */
  private static class QuotedKeyQuery extends FormattedWhereQuery {
    public QuotedKeyQuery(Provider<SQLiteQueryBuilder> builderProvider, String table,
        String[] columns, String keyColumn) {
      super(builderProvider, table, columns, keyColumn + "=%s");
    }

    @Override
    protected String formatKey(String key) {
      return DatabaseUtils.sqlEscapeString(String.valueOf(key));
    }
  }

  /**
   * Runs SELECT DISTINCT over several tables listed in the FROM clause, limited by a fixed join
   * condition; the URI key is not used.
   */
  private static class DistinctTableQuery extends TableQuery {
    private final String whereClause;

    public DistinctTableQuery(
        Provider<SQLiteQueryBuilder> builderProvider,
        String[] tables,
        String[] columns,
        String whereClause) {
      // Spring's StringUtils joins the names with commas, so city and tour become city,tour.
      super(builderProvider, StringUtils.arrayToCommaDelimitedString(tables), columns);
      this.whereClause = whereClause;
    }

    @Override
    protected SQLiteQueryBuilder createBuilder(String key) {
      SQLiteQueryBuilder queryBuilder = super.createBuilder(key);
      queryBuilder.setDistinct(true);
      queryBuilder.appendWhere(whereClause);
      return queryBuilder;
    }
  }
}
