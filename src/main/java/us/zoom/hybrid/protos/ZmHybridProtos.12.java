package us.zoom.hybrid.protos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ZmHybridProtos {

    public interface UnifyWebViewTranslateZmdfPathResultOrBuilder extends MessageLiteOrBuilder {
        String getOutPath();

        ByteString getOutPathBytes();

        int getErrorCode();
    }

    public static final class UnifyWebViewTranslateZmdfPathResult extends GeneratedMessageLite<UnifyWebViewTranslateZmdfPathResult, UnifyWebViewTranslateZmdfPathResult.Builder> implements UnifyWebViewTranslateZmdfPathResultOrBuilder {
        private static final UnifyWebViewTranslateZmdfPathResult DEFAULT_INSTANCE;
        private static volatile Parser<UnifyWebViewTranslateZmdfPathResult> PARSER = null;
        public static final int ERROR_CODE_FIELD_NUMBER = 2;
        public static final int OUT_PATH_FIELD_NUMBER = 1;
        private int errorCode_;
        private String outPath_ = "";

        private UnifyWebViewTranslateZmdfPathResult() {
        }

        private void setOutPath(String value) {
            Objects.requireNonNull(value);
            this.outPath_ = value;
        }

        private void clearOutPath() {
            this.outPath_ = getDefaultInstance().getOutPath();
        }

        private void setOutPathBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.outPath_ = value.toStringUtf8();
        }

        @Override
        public String getOutPath() {
            return this.outPath_;
        }

        @Override
        public ByteString getOutPathBytes() {
            return ByteString.copyFromUtf8(this.outPath_);
        }

        private void setErrorCode(int value) {
            this.errorCode_ = value;
        }

        private void clearErrorCode() {
            this.errorCode_ = 0;
        }

        @Override
        public int getErrorCode() {
            return this.errorCode_;
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(InputStream input) throws IOException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseDelimitedFrom(InputStream input) throws IOException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(CodedInputStream input) throws IOException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UnifyWebViewTranslateZmdfPathResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UnifyWebViewTranslateZmdfPathResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UnifyWebViewTranslateZmdfPathResult prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
        }

        public static UnifyWebViewTranslateZmdfPathResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UnifyWebViewTranslateZmdfPathResult, Builder> implements UnifyWebViewTranslateZmdfPathResultOrBuilder {
            private Builder() {
                super(UnifyWebViewTranslateZmdfPathResult.DEFAULT_INSTANCE);
            }

            @Override
            public String getOutPath() {
                return ((UnifyWebViewTranslateZmdfPathResult) this.instance).getOutPath();
            }

            @Override
            public ByteString getOutPathBytes() {
                return ((UnifyWebViewTranslateZmdfPathResult) this.instance).getOutPathBytes();
            }

            public Builder setOutPath(String value) {
                copyOnWrite();
                ((UnifyWebViewTranslateZmdfPathResult) this.instance).setOutPath(value);
                return this;
            }

            public Builder clearOutPath() {
                copyOnWrite();
                ((UnifyWebViewTranslateZmdfPathResult) this.instance).clearOutPath();
                return this;
            }

            public Builder setOutPathBytes(ByteString value) {
                copyOnWrite();
                ((UnifyWebViewTranslateZmdfPathResult) this.instance).setOutPathBytes(value);
                return this;
            }

            @Override
            public int getErrorCode() {
                return ((UnifyWebViewTranslateZmdfPathResult) this.instance).getErrorCode();
            }

            public Builder setErrorCode(int value) {
                copyOnWrite();
                ((UnifyWebViewTranslateZmdfPathResult) this.instance).setErrorCode(value);
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                ((UnifyWebViewTranslateZmdfPathResult) this.instance).clearErrorCode();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UnifyWebViewTranslateZmdfPathResult();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0004", new Object[]{"outPath_", "errorCode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UnifyWebViewTranslateZmdfPathResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnifyWebViewTranslateZmdfPathResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            UnifyWebViewTranslateZmdfPathResult unifyWebViewTranslateZmdfPathResult = new UnifyWebViewTranslateZmdfPathResult();
            DEFAULT_INSTANCE = unifyWebViewTranslateZmdfPathResult;
            GeneratedMessageLite.registerDefaultInstance(UnifyWebViewTranslateZmdfPathResult.class, unifyWebViewTranslateZmdfPathResult);
        }

        public static Parser<UnifyWebViewTranslateZmdfPathResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UnifyWebViewEventParamOrBuilder extends MessageLiteOrBuilder {
        int getParam1();

        int getParam2();

        boolean hasParam1();

        boolean hasParam2();
    }

    public static final class UnifyWebViewEventParam extends GeneratedMessageLite<UnifyWebViewEventParam, UnifyWebViewEventParam.Builder> implements UnifyWebViewEventParamOrBuilder {
        private static final UnifyWebViewEventParam DEFAULT_INSTANCE;
        private static volatile Parser<UnifyWebViewEventParam> PARSER = null;
        public static final int PARAM1_FIELD_NUMBER = 1;
        public static final int PARAM2_FIELD_NUMBER = 2;
        private int bitField0_;
        private int param1_;
        private int param2_;

        private UnifyWebViewEventParam() {
        }

        private void setParam1(int value) {
            this.bitField0_ |= 1;
            this.param1_ = value;
        }

        private void clearParam1() {
            this.bitField0_ &= -2;
            this.param1_ = 0;
        }

        @Override
        public boolean hasParam1() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getParam1() {
            return this.param1_;
        }

        private void setParam2(int value) {
            this.bitField0_ |= 2;
            this.param2_ = value;
        }

        private void clearParam2() {
            this.bitField0_ &= -3;
            this.param2_ = 0;
        }

        @Override
        public boolean hasParam2() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getParam2() {
            return this.param2_;
        }

        public static UnifyWebViewEventParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnifyWebViewEventParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnifyWebViewEventParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnifyWebViewEventParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnifyWebViewEventParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnifyWebViewEventParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnifyWebViewEventParam parseFrom(InputStream input) throws IOException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UnifyWebViewEventParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UnifyWebViewEventParam parseDelimitedFrom(InputStream input) throws IOException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UnifyWebViewEventParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UnifyWebViewEventParam parseFrom(CodedInputStream input) throws IOException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UnifyWebViewEventParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UnifyWebViewEventParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UnifyWebViewEventParam prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UnifyWebViewEventParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UnifyWebViewEventParam, Builder> implements UnifyWebViewEventParamOrBuilder {
            private Builder() {
                super(UnifyWebViewEventParam.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasParam1() {
                return ((UnifyWebViewEventParam) this.instance).hasParam1();
            }

            @Override
            public int getParam1() {
                return ((UnifyWebViewEventParam) this.instance).getParam1();
            }

            public Builder setParam1(int value) {
                copyOnWrite();
                ((UnifyWebViewEventParam) this.instance).setParam1(value);
                return this;
            }

            public Builder clearParam1() {
                copyOnWrite();
                ((UnifyWebViewEventParam) this.instance).clearParam1();
                return this;
            }

            @Override
            public boolean hasParam2() {
                return ((UnifyWebViewEventParam) this.instance).hasParam2();
            }

            @Override
            public int getParam2() {
                return ((UnifyWebViewEventParam) this.instance).getParam2();
            }

            public Builder setParam2(int value) {
                copyOnWrite();
                ((UnifyWebViewEventParam) this.instance).setParam2(value);
                return this;
            }

            public Builder clearParam2() {
                copyOnWrite();
                ((UnifyWebViewEventParam) this.instance).clearParam2();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UnifyWebViewEventParam();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001", new Object[]{"bitField0_", "param1_", "param2_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UnifyWebViewEventParam> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnifyWebViewEventParam.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            UnifyWebViewEventParam unifyWebViewEventParam = new UnifyWebViewEventParam();
            DEFAULT_INSTANCE = unifyWebViewEventParam;
            GeneratedMessageLite.registerDefaultInstance(UnifyWebViewEventParam.class, unifyWebViewEventParam);
        }

        public static Parser<UnifyWebViewEventParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UnifyWebViewKeyboardRectOrBuilder extends MessageLiteOrBuilder {
        float getDistanceToBottom();

        boolean getVisible();

        boolean hasDistanceToBottom();

        boolean hasVisible();
    }
}
