package app.device4;

import de.valtalor.core.model.PgCommand;

import rf.b_2;
import rf.p_2;

import scanner.Terminable;

// 通信・メッセージング
public interface ValtaLorCommands extends Terminable {
    /**
     * Failure reasons and device states come as two separate streams.
     */
    p_2<FailureReason> getFailureReasons();
    b_2 sendCommand(PgCommand<String> pgCommand);
    b_2 sendText(String str);
    p_2<DeviceState> getStates();
}
