package app.photo;

import app.reactive.Observable;

public interface SupportProvider {
    Observable<SupportStatus> getSupportStatus();
}
