package app.device4;

import rf.p_2;

// 設定・プロファイル
public interface StringStore {
    /**
     * Both methods take a key and return a stream of strings.
     */
    p_2<String> observePreference(String key);
    p_2<String> observeTextPreference(String key);
}
