package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TextPosition extends
		GeneratedMessageLite<TextPosition, TextPosition.TextPositionBuilder>
		implements MessageLiteOrBuilder {
	public static final class TextPositionBuilder
			extends
			GeneratedMessageLite.Builder<TextPosition, TextPositionBuilder>
			implements MessageLiteOrBuilder {

		private TextPositionBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	private static final TextPosition DEFAULT_INSTANCE;
	private static volatile Parser<TextPosition> PARSER;
	public static final int POSITION_FIELD_NUMBER = 2;
	public static final int TEXT_FIELD_NUMBER = 1;
	private int position_;
	private String text_ = "";

	static {
		DEFAULT_INSTANCE = new TextPosition();
		GeneratedMessageLite.registerDefaultInstance(TextPosition.class,
				DEFAULT_INSTANCE);
	}

	private TextPosition() {
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj,
			Object obj2) {
		switch (methodToInvoke) {
		case BUILD_MESSAGE_INFO:
			return newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004",
					new Object[] { "text_", "position_" });
		case NEW_MUTABLE_INSTANCE:
			return new TextPosition();
		case NEW_BUILDER:
			return new TextPositionBuilder();

		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<TextPosition> textPosition = PARSER;
			if (textPosition == null) {
				synchronized (TextPosition.class) {
					textPosition = PARSER;
					if (textPosition == null) {
						textPosition = new DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
						PARSER = textPosition;
					}
				}
			}
			return textPosition;
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}

	public static TextPosition getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public int getPosition() {
		return this.position_;
	}

	public String getText() {
		return this.text_;
	}

}
