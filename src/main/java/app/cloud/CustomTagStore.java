package app.cloud;

import de.valtalor.core.services.cloud.model.CustomTags;

import yh.l_2;

import kh.c0_2;

public interface CustomTagStore {
    void setCustomTag(String key, String value, final l_2<? super CustomTagManager.TagChange, c0_2> callback);

    void deleteCustomTag(String key);

    void addCustomTag(String key, String value);

    CustomTags getCustomTags();

    final class DefaultImpls {
        // Applies the default argument chosen by the bit mask: callback falls back to null.
        public static void setCustomTag$default(CustomTagStore customTagStore, String str, String value, l_2 callback, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 4) != 0) {
                    callback = null;
                }
                customTagStore.setCustomTag(str, value, callback);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCustomTag");
        }
    }
}
