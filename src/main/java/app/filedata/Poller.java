package app.filedata;

import rf.v_2;

public interface Poller {
    public void refresh();

    public v_2<Boolean> isAvailable();
}
