/*
 * Tag lookups by name or row id, and tag insertion, implemented by DaoTagImpl.
 */
package com.dordalix.sdk.bundle.dao;

import com.dordalix.sdk.db.DatabaseInitializer;

import java.util.Map;

/**
 * DAO access for tags.
 */
public interface TagDao extends DatabaseInitializer {

    Map<String, Long> getTagIdsByName();

    Map<Long, String> getTagNamesById();

    long addTag(String tagName);
}
