package app.cloud;

import scanner.Terminable;

import rf.p_2;

import status.ClientStatus;

public interface CredentialStore extends Terminable {
    void saveCredentials(String username, String password);

    p_2<ClientStatus.State> observeStatus();

    p_2<String> observeValue(String data);
}
