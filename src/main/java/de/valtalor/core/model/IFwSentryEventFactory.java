/*
 * Builds a Sentry event from device log data and re-declares Terminable's die().
 */
package de.valtalor.core.model;

import io.sentry.SentryEvent;

import scanner.Terminable;

public interface IFwSentryEventFactory extends Terminable {

    SentryEvent createFwSentryEvent(PgDeviceLogData pgDeviceLogData);

    @Override
    void die();
}
