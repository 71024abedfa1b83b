package app.device4;

// UI・状態・ユーザー操作
public enum AppVisibility {
    /**
     * Two values only, used by LifecycleOwnerSource.observeAppVisibility.
     */
    BACKGROUND,
    FOREGROUND
}
