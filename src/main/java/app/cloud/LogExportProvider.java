package app.cloud;

import rf.p_2;

public interface LogExportProvider {
    p_2<LogExportCommand> observeLogExports();
}
