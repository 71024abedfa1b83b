package app.config;

import scanner.Terminable;

public interface ProfileSource extends Terminable {
    rf.b_2 getSource();
}
