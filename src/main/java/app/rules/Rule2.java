package app.rules;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class Rule2 extends
		GeneratedMessageLite<Rule2, Rule2.RuleBuilder> implements
		MessageLiteOrBuilder {
	public static final class RuleBuilder extends
			GeneratedMessageLite.Builder<Rule2, RuleBuilder> implements
			MessageLiteOrBuilder {

		private RuleBuilder() {
			super(DEFAULT_INSTANCE);
		}
		public RuleBuilder setEvent(Event value) { copyOnWrite(); instance.setEvent(value); return this; }
		public RuleBuilder addConditions(Condition2 value) { copyOnWrite(); instance.addConditions(value); return this; }
		public RuleBuilder addActions(Action2 value) { copyOnWrite(); instance.addActions(value); return this; }
	}

	public static final int ACTIONS_FIELD_NUMBER = 4;
	private static final Rule2 DEFAULT_INSTANCE;
	public static final int CONDITIONS_FIELD_NUMBER = 3;
	public static final int EVENT_FIELD_NUMBER = 2;
	public static final int EVENT_V2_FIELD_NUMBER = 5;
	public static final int NAME_FIELD_NUMBER = 1;
	private static volatile Parser<Rule2> PARSER;
	private Internal.ProtobufList<Action2> actions_;
	private Internal.ProtobufList<Condition2> conditions_;
	private int event_;
	private int eventV2_;
	private String name_ = "";

	static {
		DEFAULT_INSTANCE = new Rule2();
		GeneratedMessageLite.registerDefaultInstance(Rule2.class,
				DEFAULT_INSTANCE);
	}

	private void setEvent(Event value) { this.event_ = value.getNumber(); }
	private void addConditions(Condition2 value) { value.getClass(); if (!this.conditions_.isModifiable()) { this.conditions_ = GeneratedMessageLite.mutableCopy(this.conditions_); } this.conditions_.add(value); }
	private void addActions(Action2 value) { value.getClass(); if (!this.actions_.isModifiable()) { this.actions_ = GeneratedMessageLite.mutableCopy(this.actions_); } this.actions_.add(value); }
	public static RuleBuilder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
	private Rule2() {
		conditions_ = emptyProtobufList();
		actions_ = emptyProtobufList();
	}

	@Deprecated
	public Event getEvent() {
		Event forNumber = Event.forNumber(this.event_);
		return forNumber == null ? Event.UNRECOGNIZED : forNumber;
	}

	public EventV2 getEventV2() {
		EventV2 forNumber = EventV2.forNumber(this.eventV2_);
		return forNumber == null ? EventV2.UNRECOGNIZED : forNumber;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj,
			Object obj2) {
		switch (methodToInvoke) {
		case BUILD_MESSAGE_INFO:
			return newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u0208\u0002\u000c\u0003\u001b\u0004\u001b\u0005\u000c",
					new Object[] { "name_", "event_", "conditions_",
							Condition2.class, "actions_", Action2.class,
							"eventV2_", });
		case NEW_MUTABLE_INSTANCE:
			return new Rule2();
		case NEW_BUILDER:
			return new RuleBuilder();

		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<Rule2> rule2 = PARSER;
			if (rule2 == null) {
				synchronized (Rule2.class) {
					rule2 = PARSER;
					if (rule2 == null) {
						rule2 = new DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
						PARSER = rule2;
					}
				}
			}
			return rule2;
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}

	public List<Action2> getActionsList() {
		return this.actions_;
	}

	public List<Condition2> getConditionsList() {
		return this.conditions_;
	}

	public String getName() {
		return this.name_;
	}
}
