/*
 * Codes run from -1 to 4, and each is paired with a SentryLevel that callers read through
 * getSentryLevel.
 */
package de.valtalor.core.model;

import io.sentry.SentryLevel;

/**
 * Severities of logs coming from Mark devices, each mapped to a Sentry level.
 */
public enum MarkLogSeverity {

    /**
     * UNRECOGNIZED, INVALID and ERROR all share SentryLevel.ERROR, so the Sentry level alone
     * cannot tell them apart.
     */
    UNRECOGNIZED(-1, SentryLevel.ERROR),
    INVALID(0, SentryLevel.ERROR),
    ERROR(1, SentryLevel.ERROR),
    WARNING(2, SentryLevel.WARNING),
    INFO(3, SentryLevel.INFO),
    DEBUG(4, SentryLevel.DEBUG);

    private final int code;

    private final SentryLevel sentryLevel;

    MarkLogSeverity(int code, SentryLevel sentryLevel) {

        this.code = code;
        this.sentryLevel = sentryLevel;
    }

    public final int getCode() {
        return code;
    }

    public final SentryLevel getSentryLevel() {
        return sentryLevel;
    }
}
