package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class TextList extends
		GeneratedMessageLite<TextList, TextList.TextListBuilder> implements
		MessageLiteOrBuilder {

	public static final class TextListBuilder
			extends
			GeneratedMessageLite.Builder<TextList, TextListBuilder> implements
			MessageLiteOrBuilder {

		private TextListBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	private static final TextList DEFAULT_INSTANCE;
	private static volatile Parser<TextList> PARSER;
	public static final int TEXT_FIELD_NUMBER = 1;
	private Internal.ProtobufList<String> text_ = emptyProtobufList();

	static {
		DEFAULT_INSTANCE = new TextList();
		GeneratedMessageLite.registerDefaultInstance(TextList.class,
				DEFAULT_INSTANCE);
	}

	private TextList() {
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj,
			Object obj2) {
		switch (methodToInvoke) {
		case BUILD_MESSAGE_INFO:
			return newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a",
					new Object[] { "text_" });
		case NEW_MUTABLE_INSTANCE:
			return new TextList();
		case NEW_BUILDER:
			return new TextListBuilder();

		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<TextList> textList = PARSER;
			if (textList == null) {
				synchronized (TextList.class) {
					textList = PARSER;
					if (textList == null) {
						textList = new DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
						PARSER = textList;
					}
				}
			}
			return textList;
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}

	public static TextList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public List<String> getTextList() {
		return this.text_;
	}
}
