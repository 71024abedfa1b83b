package net.rallaro;

import rf.b_2;

public interface Trigger {
    b_2 trigger();
}
