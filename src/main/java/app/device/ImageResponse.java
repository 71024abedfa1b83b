package app.device;

import com.google.protobuf.Parser;

public final class ImageResponse extends
        com.google.protobuf.GeneratedMessageLite<
                ImageResponse, ImageResponse.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
  private ImageResponse() {
  }
  public static final class Image extends
          com.google.protobuf.GeneratedMessageLite<
                  Image, Image.Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Image() {
      imageData_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int IMAGE_DATA_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString imageData_;

    private void setImageData(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }

      imageData_ = value;
    }

    public static final int WIDTH_FIELD_NUMBER = 2;
    private int width_;

    private void setWidth(int value) {

      width_ = value;
    }

    public static final int HEIGHT_FIELD_NUMBER = 3;
    private int height_;

    private void setHeight(int value) {

      height_ = value;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Image, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public Builder setImageData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImageData(value);
        return this;
      }

      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }

      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }
    }
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
              "imageData_",
              "width_",
              "height_",
          };
          String info =
                  "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser is created lazily, once, with double-checked locking.
          Parser<Image> parser = PARSER;
          if (parser == null) {
            synchronized (Image.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                Image>(DEFAULT_INSTANCE);
                PARSER = parser;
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

    private static final Image DEFAULT_INSTANCE;
    static {
      Image defaultInstance = new Image();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              Image.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser<Image> PARSER;


  }

  public static final int IMAGE_FIELD_NUMBER = 1;
  private Image image_;

  public static final int STATUSCODE_FIELD_NUMBER = 2;
  private int statusCode_;

  private void setImage(Image value) {
    value.getClass();
    image_ = value;
  }

  private void setStatusCode(ResultCode value) {
    statusCode_ = value.getNumber();
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  ImageResponse, Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setImage(Image value) {
      copyOnWrite();
      instance.setImage(value);
      return this;
    }

    public Builder setStatusCode(ResultCode value) {
      copyOnWrite();
      instance.setStatusCode(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "image_",
            "statusCode_",
        };
        String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u000c";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Parser is created lazily, once, with double-checked locking.
        Parser<ImageResponse> parser = PARSER;
        if (parser == null) {
          synchronized (ImageResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                              ImageResponse>(DEFAULT_INSTANCE);
              PARSER = parser;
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

  private static final ImageResponse DEFAULT_INSTANCE;
  static {
    ImageResponse defaultInstance = new ImageResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ImageResponse.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser<ImageResponse> PARSER;

}
