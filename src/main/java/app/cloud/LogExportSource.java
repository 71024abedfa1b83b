package app.cloud;

import de.valtalor.core.services.cloud.model.LogExportEventMessage;

import java.util.List;

import rf.p_2;

public interface LogExportSource {
    p_2<List<LogExportEventMessage>> fetchLogExports(LogExportCommand command);
}
