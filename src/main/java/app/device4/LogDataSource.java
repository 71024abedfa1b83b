package app.device4;

import app.profiles.AppComponent;

import rf.p_2;

/**
 * Exposes only a stream of AppComponent values, with no synchronous read.
 */
public interface LogDataSource {
    p_2<AppComponent> observeAppComponents();
}
