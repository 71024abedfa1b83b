/*
 * A HashMap from String keys to values of any type. Each Object-keyed lookup or removal checks
 * that the key is a String and otherwise answers as if the key were absent, returning false, null
 * or the given default. A String key is cast and passed to the matching String overload, which
 * calls the HashMap method. entrySet, keySet, size and values go through getEntries, getKeys,
 * getSize and getValues, which return HashMap's own results.
 */
package de.valtalor.core.services.cloud.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * `!!! The Type of a key is always a String !!!`
 * `The Type of a value may vary`
 */
public final class CustomTags extends HashMap<String, Object> {
    public static final int $stable = 0;

    @Override
    public final boolean containsKey(Object key) {
        // Any non-String key, null included, is reported absent without consulting the map.
        if (!(key instanceof String)) {
            return false;
        }
        // The cast makes overload resolution pick containsKey(String) rather than this method, so
        // the call does not recurse. get, getOrDefault and remove rely on the same cast.
        return this.containsKey((String) key);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return this.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // For a non-String or null key, the caller's default comes back unchanged.
        if (!(key instanceof String)) {
            return defaultValue;
        }
        return this.getOrDefault((String) key, defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return this.remove((String) key);
    }

    public boolean containsKey(@NotNull String key) {
        return super.containsKey(key);
    }

    @Nullable
    public Object get(@NotNull String key) {
        return super.get(key);
    }

    @Nullable
    public Object getOrDefault(@NotNull String key, @Nullable Object defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Nullable
    public Object remove(@NotNull String key) {
        return super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        // A null value is never matched, so this returns false even when the key is mapped to
        // null.
        if (value == null) {
            return false;
        }
        // With the key cast to String, this resolves to remove(String, Object) below.
        return this.remove((String) key, value);
    }

    public boolean remove(@NotNull String key, @Nullable Object value) {
        return super.remove(key, value);
    }

    @Override
    @NotNull
    public final Set<Map.Entry<String, Object>> entrySet() {
        return getEntries();
    }

    /**
     * HashMap's entrySet, keySet and values are live views, so changes made through them reach
     * this map.
     */
    public Set<Map.Entry<String, Object>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<Object> getValues() {
        return super.values();
    }

    @Override
    @NotNull
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    @NotNull
    public final Collection<Object> values() {
        return getValues();
    }
}
