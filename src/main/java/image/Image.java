package image;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * Image format and data.
 * </pre>
 */
public final class Image extends
    GeneratedMessageLite<
        Image, Image.Builder> implements
    MessageLiteOrBuilder {
  private Image() {
    format_ = 0;
    width_ = 0;
    height_ = 0;
    data_ = ByteString.EMPTY;
  }

  public static final int FORMAT_FIELD_NUMBER = 1;
  private int format_;

  public static final int WIDTH_FIELD_NUMBER = 2;
  private int width_;
  public int getWidth() {
    return width_;
  }

  public static final int HEIGHT_FIELD_NUMBER = 3;
  private int height_;
  public int getHeight() {
    return height_;
  }

  public static final int DATA_FIELD_NUMBER = 4;
  private ByteString data_;
  /**
   * <pre>
   * The image data.
   * </pre>
   */
  public ByteString getData() {
    return data_;
  }

  private static final Image DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Image();
    GeneratedMessageLite.registerDefaultInstance(Image.class, DEFAULT_INSTANCE);
  }

  public static Image getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          Image, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Image();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "format_",
            "width_",
            "height_",
            "data_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\n";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Image> parser = PARSER;
        if (parser == null) {
          synchronized (Image.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile Parser<Image> PARSER;
}
