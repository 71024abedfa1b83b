package app.device4;

import de.valtalor.core.model.ForegroundActivityData;

import rf.p_2;

// UI・状態・ユーザー操作
public interface ForegroundObserver {
    /**
     * Offers only a stream of foreground activity data, with no synchronous read.
     */
    p_2<ForegroundActivityData> observeForegroundActivityData();
}
