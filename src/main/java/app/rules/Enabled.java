package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Enabled extends
		GeneratedMessageLite<Enabled, Enabled.EnabledBuilder> implements
		MessageLiteOrBuilder {
	public static final class EnabledBuilder extends
			GeneratedMessageLite.Builder<Enabled, Enabled.EnabledBuilder>
			implements MessageLiteOrBuilder {

		private EnabledBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	public static final int ENABLE_FIELD_NUMBER = 1;
	private static final Enabled DEFAULT_INSTANCE;
	private static volatile Parser<Enabled> PARSER;
	private boolean enable_;

	static {
		DEFAULT_INSTANCE = new Enabled();
		GeneratedMessageLite.registerDefaultInstance(Enabled.class,
				DEFAULT_INSTANCE);
	}

	private Enabled() {
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj,
			Object obj2) {
		switch (methodToInvoke) {
		case BUILD_MESSAGE_INFO:
			return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"enable_"});
		case NEW_MUTABLE_INSTANCE:
			return new Enabled();
		case NEW_BUILDER:
			return new EnabledBuilder();

		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<Enabled> enabled = PARSER;
			if (enabled == null) {
				synchronized (Enabled.class) {
					enabled = PARSER;
					if (enabled == null) {
						enabled = new DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
						PARSER = enabled;
					}
				}
			}
			return enabled;
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}
}
