package app.device4;

import androidx.lifecycle.l_2;

import rf.p_2;

// ライフサイクル・管理
public interface LifecycleOwnerSource extends l_2 {
    /**
     * Adds a stream of AppVisibility values on top of l_2.
     */
    p_2<AppVisibility> getAppVisibilityChanges();
}
