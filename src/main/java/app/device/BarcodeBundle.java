/*
 * A protobuf-lite message with no fields. Its dynamicMethod answers the runtime's requests for a
 * new instance, a builder, schema info, the shared default instance or a parser. The static block
 * creates and registers the default instance, which both the builder and the parser start from.
 */
package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BarcodeBundle extends
    GeneratedMessageLite<
        BarcodeBundle, BarcodeBundle.BarcodeBundleBuilder> implements
    MessageLiteOrBuilder {
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BarcodeBundle();
      }
      case NEW_BUILDER: {
        return new BarcodeBundleBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // This message has no fields.
          Object[] objects = null;
          String info =
              "\0\0";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BarcodeBundle> parser = PARSER;
        // This is double-checked locking. PARSER is volatile and is read again inside the lock, so
        // concurrent first callers end up sharing one parser.
        if (parser == null) {
          synchronized (BarcodeBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // With no fields there is nothing required, so the message always reports itself as
        // initialized, and the setter case stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Reached only for a MethodToInvoke value that no case above handles.
    throw new UnsupportedOperationException();
  }


  public static final class BarcodeBundleBuilder extends
      GeneratedMessageLite.Builder<
        BarcodeBundle, BarcodeBundleBuilder> implements
      MessageLiteOrBuilder {
    private BarcodeBundleBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  private static final BarcodeBundle DEFAULT_INSTANCE;
  static {
    BarcodeBundle defaultInstance = new BarcodeBundle();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.
        registerDefaultInstance(BarcodeBundle.class, defaultInstance);
  }

  private static volatile Parser<BarcodeBundle> PARSER;

  private BarcodeBundle() {}
}
