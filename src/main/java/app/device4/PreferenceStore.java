package app.device4;

import de.valtalor.core.services.cloud.model.CustomTags;

import rf.b_2;
import rf.v_2;

// データストア
public interface PreferenceStore {
    /**
     * The typed getters take a default value for a missing key. putAny accepts any Object, while
     * the typed put methods fix the value type at compile time.
     */
    void remove(String key);
    b_2 bindPreference(String key, String value);
    void putAny(String key, Object value);
    CustomTags getCustomTags();
    v_2<String> readPreferenceFlow(String key);
    v_2<String> readPreferenceValueOrNull(String key);
    v_2<Float> getFloat(String key, float defaultValue);
    v_2<Integer> getInt(String key, int defaultValue);
    v_2<Long> getLong(String key, long defaultValue);
    v_2<Boolean> getBoolean(String key, boolean defaultValue);
    void putBoolean(String key, boolean value);
    void putFloat(String key, float value);
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putString(String key, String value);
}
