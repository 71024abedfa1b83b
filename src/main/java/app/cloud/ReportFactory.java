package app.cloud;

public final class ReportFactory {
    static final CloudTagStore.AllowedTag createReport(
            final String baseName,
            final String millisName,
            final String dateName
    ) {
        return new CloudTagStore.AllowedTag(baseName, millisName, dateName);
    }

    // Applies the default arguments chosen by the bit mask: millisName falls back to baseName, dateName to null.
    static CloudTagStore.AllowedTag createReport$default(
            final String baseName,
            final String millisName,
            final String dateName,
            final int mask,
            final Object marker
    ) {
        return createReport(baseName, (mask & 1) != 0 ? baseName : millisName, (mask & 2) != 0 ? null : dateName);
    }
}
