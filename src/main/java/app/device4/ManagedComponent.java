package app.device4;

import scanner.Terminable;

// ライフサイクル・管理
public interface ManagedComponent extends Terminable {
}
