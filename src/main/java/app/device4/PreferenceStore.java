package app.device4;

import de.valtalor.core.services.cloud.model.CustomTags;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

// データストア
public interface PreferenceStore {
    /**
     * The typed getters take a default value for a missing key. put accepts any Object, while
     * the typed put methods fix the value type at compile time.
     */
    void remove(String key);
    Completable bindKey(String key, String value);
    void put(String key, Object value);
    CustomTags getCustomTags();
    Single<String> observeString(String key);
    Single<String> observeStringOrNull(String key);
    Single<Float> getFloat(String key, float defaultValue);
    Single<Integer> getInt(String key, int defaultValue);
    Single<Long> getLong(String key, long defaultValue);
    Single<Boolean> getBoolean(String key, boolean defaultValue);
    void putBoolean(String key, boolean value);
    void putFloat(String key, float value);
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putString(String key, String value);
}
