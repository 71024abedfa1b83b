/*
 * Sends commands and raw text as Completables and streams failure reasons and device states;
 * Terminable lets it be shut down.
 */
package app.device4;

import de.valtalor.core.model.PgCommand;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import scanner.Terminable;

// 通信・メッセージング
public interface ValtaLorCommands extends Terminable {
    Observable<FailureReason> getFailureReasons();
    Completable sendCommand(PgCommand<String> pgCommand);
    Completable sendText(String str);
    Observable<DeviceState> observeStates();
}
