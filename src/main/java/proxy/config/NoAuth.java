/*
 * Holds an empty lite protobuf message that serves only as a marker. Its one shared default
 * instance is registered with GeneratedMessageLite when the class loads, and dynamicMethod handles
 * every other runtime request: it creates instances and builders, supplies message info, and
 * builds a parser lazily.
 */
package proxy.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Marker message for no authentication; has no fields.
 */
public final class NoAuth extends
    GeneratedMessageLite<NoAuth, NoAuth.Builder> implements
    MessageLiteOrBuilder {
    private static volatile Parser<NoAuth> PARSER_;
    /**
     * This must be assigned before the static block below registers it, because static
     * initializers run in source order.
     */
    private static final NoAuth DEFAULT_INSTANCE = new NoAuth();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        NoAuth.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NoAuth();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // There are no field names to map, so the objects array stays null.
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
          Parser<NoAuth> PARSER = PARSER_;
          // Double-checked locking on the volatile field means at most one parser is ever stored,
          // even when the first calls arrive concurrently.
          if (PARSER == null) {
            synchronized (NoAuth.class) {
              PARSER = PARSER_;
              if (PARSER == null) {
                PARSER =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        NoAuth>(DEFAULT_INSTANCE);
                PARSER_ = PARSER;
              }
            }
          }
          return PARSER;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // With no fields to check, the message always reports itself as initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private NoAuth() {}

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          NoAuth, Builder>
        implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  }
