/*
 * Read accessors shared by TextUpdate and its Builder, so code can read either one.
 */
package app.card;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextUpdateOrBuilder extends MessageLiteOrBuilder {
    int getFieldId();

    /**
     * Both shown implementations return the default TextContent, not null, when the field is
     * unset.
     */
    TextUpdate.TextContent getSetText();
}
