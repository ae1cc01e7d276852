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
    public interface PerformanceMetricsOrBuilder extends MessageLiteOrBuilder {
        boolean hasWebViewCreateStartTime();

        long getWebViewCreateStartTime();

        boolean hasWebViewCreateEndTime();

        long getWebViewCreateEndTime();

        boolean hasLoadingAniEnd();

        long getLoadingAniEnd();
    }

    public interface ShowErrorPageParamOrBuilder extends MessageLiteOrBuilder {
        String getButtonText();

        ByteString getButtonTextBytes();

        int getErrorCode();

        String getErrorCodeMsg();

        ByteString getErrorCodeMsgBytes();

        String getErrorInfo();

        ByteString getErrorInfoBytes();

        int getErrorType();

        boolean getShowCloseButton();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasButtonText();

        boolean hasErrorCode();

        boolean hasErrorCodeMsg();

        boolean hasErrorInfo();

        boolean hasErrorType();

        boolean hasShowCloseButton();

        boolean hasTitle();
    }

    public static final class ShowErrorPageParam extends GeneratedMessageLite<ShowErrorPageParam, ShowErrorPageParam.Builder> implements ShowErrorPageParamOrBuilder {
        public static final int BUTTONTEXT_FIELD_NUMBER = 4;
        private static final ShowErrorPageParam DEFAULT_INSTANCE;
        public static final int ERRORCODE_FIELD_NUMBER = 3;
        public static final int ERRORINFO_FIELD_NUMBER = 2;
        public static final int ERROR_CODE_MSG_FIELD_NUMBER = 6;
        public static final int ERRORTYPE_FIELD_NUMBER = 5;
        private static volatile Parser<ShowErrorPageParam> PARSER = null;
        public static final int SHOWCLOSEBUTTON_FIELD_NUMBER = 7;
        public static final int TITLE_FIELD_NUMBER = 1;
        private int bitField0_;
        private int errorCode_;
        private int errorType_;
        private boolean showCloseButton_;
        private String title_ = "";
        private String errorInfo_ = "";
        private String buttonText_ = "";
        private String errorCodeMsg_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<ShowErrorPageParam, Builder> implements ShowErrorPageParamOrBuilder {
            private Builder() {
                super(ShowErrorPageParam.DEFAULT_INSTANCE);
            }

            public boolean hasTitle() {
                return ((ShowErrorPageParam) this.instance).hasTitle();
            }

            public String getTitle() {
                return ((ShowErrorPageParam) this.instance).getTitle();
            }

            public ByteString getTitleBytes() {
                return ((ShowErrorPageParam) this.instance).getTitleBytes();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setTitle(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearTitle();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setTitleBytes(value);
                return this;
            }

            public boolean hasErrorInfo() {
                return ((ShowErrorPageParam) this.instance).hasErrorInfo();
            }

            public String getErrorInfo() {
                return ((ShowErrorPageParam) this.instance).getErrorInfo();
            }

            public ByteString getErrorInfoBytes() {
                return ((ShowErrorPageParam) this.instance).getErrorInfoBytes();
            }

            public Builder setErrorInfo(String value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setErrorInfo(value);
                return this;
            }

            public Builder clearErrorInfo() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearErrorInfo();
                return this;
            }

            public Builder setErrorInfoBytes(ByteString value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setErrorInfoBytes(value);
                return this;
            }

            public boolean hasErrorCode() {
                return ((ShowErrorPageParam) this.instance).hasErrorCode();
            }

            public int getErrorCode() {
                return ((ShowErrorPageParam) this.instance).getErrorCode();
            }

            public Builder setErrorCode(int value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setErrorCode(value);
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearErrorCode();
                return this;
            }

            public boolean hasButtonText() {
                return ((ShowErrorPageParam) this.instance).hasButtonText();
            }

            public String getButtonText() {
                return ((ShowErrorPageParam) this.instance).getButtonText();
            }

            public ByteString getButtonTextBytes() {
                return ((ShowErrorPageParam) this.instance).getButtonTextBytes();
            }

            public Builder setButtonText(String value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setButtonText(value);
                return this;
            }

            public Builder clearButtonText() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearButtonText();
                return this;
            }

            public Builder setButtonTextBytes(ByteString value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setButtonTextBytes(value);
                return this;
            }

            public boolean hasErrorType() {
                return ((ShowErrorPageParam) this.instance).hasErrorType();
            }

            public int getErrorType() {
                return ((ShowErrorPageParam) this.instance).getErrorType();
            }

            public Builder setErrorType(int value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setErrorType(value);
                return this;
            }

            public Builder clearErrorType() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearErrorType();
                return this;
            }

            public boolean hasErrorCodeMsg() {
                return ((ShowErrorPageParam) this.instance).hasErrorCodeMsg();
            }

            public String getErrorCodeMsg() {
                return ((ShowErrorPageParam) this.instance).getErrorCodeMsg();
            }

            public ByteString getErrorCodeMsgBytes() {
                return ((ShowErrorPageParam) this.instance).getErrorCodeMsgBytes();
            }

            public Builder setErrorCodeMsg(String value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setErrorCodeMsg(value);
                return this;
            }

            public Builder clearErrorCodeMsg() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearErrorCodeMsg();
                return this;
            }

            public Builder setErrorCodeMsgBytes(ByteString value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setErrorCodeMsgBytes(value);
                return this;
            }

            public boolean hasShowCloseButton() {
                return ((ShowErrorPageParam) this.instance).hasShowCloseButton();
            }

            public boolean getShowCloseButton() {
                return ((ShowErrorPageParam) this.instance).getShowCloseButton();
            }

            public Builder setShowCloseButton(boolean value) {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).setShowCloseButton(value);
                return this;
            }

            public Builder clearShowCloseButton() {
                copyOnWrite();
                ((ShowErrorPageParam) this.instance).clearShowCloseButton();
                return this;
            }
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ShowErrorPageParam();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "title_",
                            "errorInfo_",
                            "errorCode_",
                            "buttonText_",
                            "errorType_",
                            "errorCodeMsg_",
                            "showCloseButton_"
                    };
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1004\u0002\u0004\u1208\u0003\u0005\u1004\u0004\u0006\u1208\u0005\u0007\u1007\u0006",
                            objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ShowErrorPageParam.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ShowErrorPageParam>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ShowErrorPageParam defaultInstance = new ShowErrorPageParam();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ShowErrorPageParam.class, defaultInstance);
        }

        private ShowErrorPageParam() {
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        private void setTitle(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.title_ = value;
        }

        private void clearTitle() {
            this.bitField0_ &= -2;
            this.title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.title_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        public boolean hasErrorInfo() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getErrorInfo() {
            return this.errorInfo_;
        }

        public ByteString getErrorInfoBytes() {
            return ByteString.copyFromUtf8(this.errorInfo_);
        }

        private void setErrorInfo(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.errorInfo_ = value;
        }

        private void clearErrorInfo() {
            this.bitField0_ &= -3;
            this.errorInfo_ = getDefaultInstance().getErrorInfo();
        }

        private void setErrorInfoBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.errorInfo_ = value.toStringUtf8();
            this.bitField0_ |= 2;
        }

        public boolean hasErrorCode() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getErrorCode() {
            return this.errorCode_;
        }

        private void setErrorCode(int value) {
            this.bitField0_ |= 4;
            this.errorCode_ = value;
        }

        private void clearErrorCode() {
            this.bitField0_ &= -5;
            this.errorCode_ = 0;
        }

        public boolean hasButtonText() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getButtonText() {
            return this.buttonText_;
        }

        public ByteString getButtonTextBytes() {
            return ByteString.copyFromUtf8(this.buttonText_);
        }

        private void setButtonText(String value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.buttonText_ = value;
        }

        private void clearButtonText() {
            this.bitField0_ &= -9;
            this.buttonText_ = getDefaultInstance().getButtonText();
        }

        private void setButtonTextBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.buttonText_ = value.toStringUtf8();
            this.bitField0_ |= 8;
        }

        public boolean hasErrorType() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getErrorType() {
            return this.errorType_;
        }

        private void setErrorType(int value) {
            this.bitField0_ |= 16;
            this.errorType_ = value;
        }

        private void clearErrorType() {
            this.bitField0_ &= -17;
            this.errorType_ = 0;
        }

        public boolean hasErrorCodeMsg() {
            return (this.bitField0_ & 32) != 0;
        }

        public String getErrorCodeMsg() {
            return this.errorCodeMsg_;
        }

        public ByteString getErrorCodeMsgBytes() {
            return ByteString.copyFromUtf8(this.errorCodeMsg_);
        }

        private void setErrorCodeMsg(String value) {
            value.getClass();
            this.bitField0_ |= 32;
            this.errorCodeMsg_ = value;
        }

        private void clearErrorCodeMsg() {
            this.bitField0_ &= -33;
            this.errorCodeMsg_ = getDefaultInstance().getErrorCodeMsg();
        }

        private void setErrorCodeMsgBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.errorCodeMsg_ = value.toStringUtf8();
            this.bitField0_ |= 32;
        }

        public boolean hasShowCloseButton() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean getShowCloseButton() {
            return this.showCloseButton_;
        }

        private void setShowCloseButton(boolean value) {
            this.bitField0_ |= 64;
            this.showCloseButton_ = value;
        }

        private void clearShowCloseButton() {
            this.bitField0_ &= -65;
            this.showCloseButton_ = false;
        }

        public static ShowErrorPageParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ShowErrorPageParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShowErrorPageParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ShowErrorPageParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShowErrorPageParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ShowErrorPageParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShowErrorPageParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ShowErrorPageParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShowErrorPageParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ShowErrorPageParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShowErrorPageParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ShowErrorPageParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShowErrorPageParam parseFrom(InputStream input) throws IOException {
            return (ShowErrorPageParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShowErrorPageParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShowErrorPageParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShowErrorPageParam parseDelimitedFrom(InputStream input) throws IOException {
            return (ShowErrorPageParam) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ShowErrorPageParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShowErrorPageParam) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShowErrorPageParam parseFrom(CodedInputStream input) throws IOException {
            return (ShowErrorPageParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShowErrorPageParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShowErrorPageParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ShowErrorPageParam prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ShowErrorPageParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ShowErrorPageParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
