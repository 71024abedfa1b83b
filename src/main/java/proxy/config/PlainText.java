/*
 * Holds an empty lite protobuf message that only marks the plain text choice. Its single default
 * instance is registered at class load, and dynamicMethod answers each runtime request by
 * returning new instances, builders, message info and a parser made once on demand.
 */
package proxy.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Marker message for the plain text protocol; has no fields.
 */
public final class PlainText extends
    GeneratedMessageLite<PlainText, PlainText.Builder> implements
    MessageLiteOrBuilder {
    private static volatile Parser<PlainText> PARSER_;
    /**
     * This is assigned before the registering static block runs, since static initializers execute
     * from top to bottom.
     */
    private static final PlainText DEFAULT_INSTANCE = new PlainText();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        PlainText.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PlainText();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
            String info =
                "\0\0";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The volatile field is read once into a local and rechecked under the class lock, so
          // concurrent first callers share one parser.
          Parser<PlainText> PARSER = PARSER_;
          if (PARSER == null) {
            synchronized (PlainText.class) {
              PARSER = PARSER_;
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PlainText>(DEFAULT_INSTANCE);
                PARSER_ = PARSER;
              }
            }
          }
          return PARSER;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      // Any request kind not handled above is rejected here.
      throw new UnsupportedOperationException();
    }

    private PlainText() {}

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PlainText, Builder>
        implements
        MessageLiteOrBuilder {
      private Builder() {
        // Every builder starts from the shared default instance, which has no fields to set.
        super(DEFAULT_INSTANCE);
      }
    }
  }
