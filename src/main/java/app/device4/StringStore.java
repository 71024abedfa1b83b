/*
 * Streams the string value of a given key, with a separate stream for text preferences.
 */
package app.device4;

import io.reactivex.rxjava3.core.Observable;

// 設定・プロファイル
public interface StringStore {
    Observable<String> observePreference(String key);
    Observable<String> observeTextPreference(String key);
}
