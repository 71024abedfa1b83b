package app.cloud;

import scanner.Terminable;

import io.reactivex.rxjava3.core.Observable;

import status.ClientStatus;

public interface CredentialStore extends Terminable {
    void saveCredentials(String username, String password);

    Observable<ClientStatus.State> observeStatus();

    Observable<String> observeValue(String data);
}
