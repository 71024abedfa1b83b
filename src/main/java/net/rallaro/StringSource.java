package net.rallaro;

import rf.p_2;

public interface StringSource {
    p_2<String> values();
}
