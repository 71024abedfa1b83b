/*
 * Keeps custom tags as key-value pairs that can be set, added, deleted and read back as one
 * CustomTags value; setting a tag can also report the tag change to an optional callback.
 */
package app.cloud;

import de.valtalor.core.services.cloud.model.CustomTags;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface CustomTagStore {
    void setCustomTag(String key, String value, final Function1<? super CloudTagStore.TagChange, Unit> callback);

    void deleteCustomTag(String key);

    void addCustomTag(String key, String value);

    CustomTags getCustomTags();

    final class DefaultImpls {
        // Applies the default argument chosen by the bit mask: callback falls back to null.
        public static void setCustomTag$default(CustomTagStore customTagStore, String str, String value, Function1 callback, int mask, Object obj) {
            // A non-null last argument marks a super call, which cannot take default arguments
            // here, so that path throws.
            if (obj == null) {
                // Bit 4 flags the third parameter, callback, as omitted; for example, mask 4
                // replaces it, while mask 0 passes the caller's callback unchanged.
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
