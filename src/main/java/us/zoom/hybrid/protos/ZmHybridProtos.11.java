package us.zoom.hybrid.protos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ZmHybridProtos {
	
	
	public interface UnifyWebViewErrorParamOrBuilder extends
			MessageLiteOrBuilder {

		boolean hasParam1();
		int getParam1();

		boolean hasParam2();
		int getParam2();
	}
	public  static final class UnifyWebViewErrorParam extends
			GeneratedMessageLite<
					UnifyWebViewErrorParam, UnifyWebViewErrorParam.Builder> implements
			UnifyWebViewErrorParamOrBuilder {
		private UnifyWebViewErrorParam() {
		}
		private int bitField0_;
		public static final int PARAM1_FIELD_NUMBER = 1;
		private int param1_;
		@Override
		public boolean hasParam1() {
			return ((bitField0_ & 0x00000001) != 0);
		}
		@Override
		public int getParam1() {
			return param1_;
		}
		private void setParam1(int value) {
			bitField0_ |= 0x00000001;
			param1_ = value;
		}
		private void clearParam1() {
			bitField0_ = (bitField0_ & ~0x00000001);
			param1_ = 0;
		}

		public static final int PARAM2_FIELD_NUMBER = 2;
		private int param2_;
		@Override
		public boolean hasParam2() {
			return ((bitField0_ & 0x00000002) != 0);
		}
		@Override
		public int getParam2() {
			return param2_;
		}
		private void setParam2(int value) {
			bitField0_ |= 0x00000002;
			param2_ = value;
		}
		private void clearParam2() {
			bitField0_ = (bitField0_ & ~0x00000002);
			param2_ = 0;
		}

		public static UnifyWebViewErrorParam parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}
		public static UnifyWebViewErrorParam parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static UnifyWebViewErrorParam parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}
		public static UnifyWebViewErrorParam parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static UnifyWebViewErrorParam parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}
		public static UnifyWebViewErrorParam parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static UnifyWebViewErrorParam parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static UnifyWebViewErrorParam parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static UnifyWebViewErrorParam parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static UnifyWebViewErrorParam parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static UnifyWebViewErrorParam parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static UnifyWebViewErrorParam parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(UnifyWebViewErrorParam prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						UnifyWebViewErrorParam, Builder> implements
				UnifyWebViewErrorParamOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public boolean hasParam1() {
				return instance.hasParam1();
			}
			@Override
			public int getParam1() {
				return instance.getParam1();
			}
			public Builder setParam1(int value) {
				copyOnWrite();
				instance.setParam1(value);
				return this;
			}
			public Builder clearParam1() {
				copyOnWrite();
				instance.clearParam1();
				return this;
			}

			@Override
			public boolean hasParam2() {
				return instance.hasParam2();
			}
			@Override
			public int getParam2() {
				return instance.getParam2();
			}
			public Builder setParam2(int value) {
				copyOnWrite();
				instance.setParam2(value);
				return this;
			}
			public Builder clearParam2() {
				copyOnWrite();
				instance.clearParam2();
				return this;
			}

		}
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new UnifyWebViewErrorParam();
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"bitField0_",
							"param1_",
							"param2_",
					};
					String info =
							"\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000" +
									"\u0002\u1004\u0001";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<UnifyWebViewErrorParam> parser = PARSER;
					if (parser == null) {
						synchronized (UnifyWebViewErrorParam.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<UnifyWebViewErrorParam>(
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


		private static final UnifyWebViewErrorParam DEFAULT_INSTANCE;
		static {
			UnifyWebViewErrorParam defaultInstance = new UnifyWebViewErrorParam();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					UnifyWebViewErrorParam.class, defaultInstance);
		}

		public static UnifyWebViewErrorParam getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<UnifyWebViewErrorParam> PARSER;

		public static Parser<UnifyWebViewErrorParam> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	public interface UnifyWebViewCheckJsUnansweredParamOrBuilder extends
			MessageLiteOrBuilder {

		boolean hasJsCode();
		String getJsCode();
		ByteString
		getJsCodeBytes();

		boolean hasTimeoutSeconds();
		int getTimeoutSeconds();
	}
	public  static final class UnifyWebViewCheckJsUnansweredParam extends
			GeneratedMessageLite<
					UnifyWebViewCheckJsUnansweredParam, UnifyWebViewCheckJsUnansweredParam.Builder> implements
			UnifyWebViewCheckJsUnansweredParamOrBuilder {
		private UnifyWebViewCheckJsUnansweredParam() {
		}
		private int bitField0_;
		public static final int JSCODE_FIELD_NUMBER = 1;
		private String jsCode_ = "";
		@Override
		public boolean hasJsCode() {
			return ((bitField0_ & 0x00000001) != 0);
		}
		@Override
		public String getJsCode() {
			return jsCode_;
		}
		@Override
		public ByteString
		getJsCodeBytes() {
			return ByteString.copyFromUtf8(jsCode_);
		}
		private void setJsCode(
				String value) {
			value.getClass();
			bitField0_ |= 0x00000001;
			jsCode_ = value;
		}
		private void clearJsCode() {
			bitField0_ = (bitField0_ & ~0x00000001);
			jsCode_ = getDefaultInstance().getJsCode();
		}
		private void setJsCodeBytes(
				ByteString value) {
			checkByteStringIsUtf8(value);
			jsCode_ = value.toStringUtf8();
			bitField0_ |= 0x00000001;
		}

		public static final int TIMEOUTSECONDS_FIELD_NUMBER = 2;
		private int timeoutSeconds_;
		@Override
		public boolean hasTimeoutSeconds() {
			return ((bitField0_ & 0x00000002) != 0);
		}
		@Override
		public int getTimeoutSeconds() {
			return timeoutSeconds_;
		}
		private void setTimeoutSeconds(int value) {
			bitField0_ |= 0x00000002;
			timeoutSeconds_ = value;
		}
		private void clearTimeoutSeconds() {
			bitField0_ = (bitField0_ & ~0x00000002);
			timeoutSeconds_ = 0;
		}

		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static UnifyWebViewCheckJsUnansweredParam parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(UnifyWebViewCheckJsUnansweredParam prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						UnifyWebViewCheckJsUnansweredParam, Builder> implements
				UnifyWebViewCheckJsUnansweredParamOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			@Override
			public boolean hasJsCode() {
				return instance.hasJsCode();
			}
			@Override
			public String getJsCode() {
				return instance.getJsCode();
			}
			@Override
			public ByteString
			getJsCodeBytes() {
				return instance.getJsCodeBytes();
			}
			public Builder setJsCode(
					String value) {
				copyOnWrite();
				instance.setJsCode(value);
				return this;
			}
			public Builder clearJsCode() {
				copyOnWrite();
				instance.clearJsCode();
				return this;
			}
			public Builder setJsCodeBytes(
					ByteString value) {
				copyOnWrite();
				instance.setJsCodeBytes(value);
				return this;
			}

			@Override
			public boolean hasTimeoutSeconds() {
				return instance.hasTimeoutSeconds();
			}
			@Override
			public int getTimeoutSeconds() {
				return instance.getTimeoutSeconds();
			}
			public Builder setTimeoutSeconds(int value) {
				copyOnWrite();
				instance.setTimeoutSeconds(value);
				return this;
			}
			public Builder clearTimeoutSeconds() {
				copyOnWrite();
				instance.clearTimeoutSeconds();
				return this;
			}

		}
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		public final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new UnifyWebViewCheckJsUnansweredParam();
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"bitField0_",
							"jsCode_",
							"timeoutSeconds_",
					};
					String info =
							"\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000" +
									"\u0002\u1004\u0001";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<UnifyWebViewCheckJsUnansweredParam> parser = PARSER;
					if (parser == null) {
						synchronized (UnifyWebViewCheckJsUnansweredParam.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<UnifyWebViewCheckJsUnansweredParam>(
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


		private static final UnifyWebViewCheckJsUnansweredParam DEFAULT_INSTANCE;
		static {
			UnifyWebViewCheckJsUnansweredParam defaultInstance = new UnifyWebViewCheckJsUnansweredParam();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					UnifyWebViewCheckJsUnansweredParam.class, defaultInstance);
		}

		public static UnifyWebViewCheckJsUnansweredParam getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<UnifyWebViewCheckJsUnansweredParam> PARSER;

		public static Parser<UnifyWebViewCheckJsUnansweredParam> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	public interface UnifyWebViewTranslateZmdfPathResultOrBuilder extends
			MessageLiteOrBuilder {

		String getOutPath();
		ByteString
		getOutPathBytes();

		int getErrorCode();
	}

}
