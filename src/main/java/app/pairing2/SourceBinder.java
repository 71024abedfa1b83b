/*
 * Static helpers that set three dependencies on a ConfigurationViewModel, a RuleProvider, a
 * StringMatcher and a LogDataSource, by assigning each argument straight to its field. Nothing is
 * checked, so a null passes through as is.
 */
package app.pairing2;

import rules.RuleProvider;

import app.device4.LogDataSource;

import app.filedata.StringMatcher;

public final class SourceBinder {

    public static void bindSource(ConfigurationViewModel object, RuleProvider value) {
        object.defaultRuleProvider = value;
    }

    public static void bindTarget(ConfigurationViewModel object, StringMatcher value) {
        object.passwordTool = value;
    }

    public static void bindValue(ConfigurationViewModel object, LogDataSource value) {
        object.serviceConnector = value;
    }
}
