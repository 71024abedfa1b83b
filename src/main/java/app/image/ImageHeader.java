package app.image;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ImageHeader extends
		GeneratedMessageLite<app.image.ImageHeader, app.image.ImageHeader.ImageHeaderBuilder>
		implements MessageLiteOrBuilder {

	private ImageHeader() {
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

	public static final int SIZE_FIELD_NUMBER = 4;
	private int size_;

	public static final int NUMBER_OF_CHUNKS_FIELD_NUMBER = 5;
	private int numberOfChunks_;
	
	public int getNumberOfChunks() {
		return numberOfChunks_;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new app.image.ImageHeader();
			}
			case NEW_BUILDER: {
				return new app.image.ImageHeader.ImageHeaderBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"format_",
						"width_",
						"height_",
						"size_",
						"numberOfChunks_",
				};
				String info =
						"\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<app.image.ImageHeader> parser = PARSER;
				if (parser == null) {
					synchronized (app.image.ImageHeader.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											app.image.ImageHeader>(
											DEFAULT_INSTANCE);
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

	
	public static final class ImageHeaderBuilder extends
			GeneratedMessageLite.Builder<
					app.image.ImageHeader, ImageHeaderBuilder>
			implements MessageLiteOrBuilder {
		private ImageHeaderBuilder() {
			super(DEFAULT_INSTANCE);
		}

	}

	private static final app.image.ImageHeader DEFAULT_INSTANCE;
	
	private static volatile Parser<app.image.ImageHeader> PARSER;

	public static app.image.ImageHeader getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		app.image.ImageHeader defaultInstance = new app.image.ImageHeader();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				app.image.ImageHeader.class, defaultInstance);
	}
}
