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

    public static final class PerformanceMetrics extends GeneratedMessageLite<PerformanceMetrics, Builder> implements PerformanceMetricsOrBuilder {
        private static final PerformanceMetrics DEFAULT_INSTANCE = new PerformanceMetrics();
        public static final int LOADINGANIEND_FIELD_NUMBER = 3;
        private static volatile Parser<PerformanceMetrics> PARSER = null;
        public static final int WEBVIEWCREATEENDTIME_FIELD_NUMBER = 2;
        public static final int WEBVIEWCREATESTARTTIME_FIELD_NUMBER = 1;
        private int bitField0_;
        private long loadingAniEnd_;
        private long webViewCreateEndTime_;
        private long webViewCreateStartTime_;

        static {
            GeneratedMessageLite.registerDefaultInstance(PerformanceMetrics.class, DEFAULT_INSTANCE);
        }

        @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
        public boolean hasWebViewCreateStartTime() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
        public long getWebViewCreateStartTime() {
            return this.webViewCreateStartTime_;
        }

        @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
        public boolean hasWebViewCreateEndTime() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
        public long getWebViewCreateEndTime() {
            return this.webViewCreateEndTime_;
        }

        @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
        public boolean hasLoadingAniEnd() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
        public long getLoadingAniEnd() {
            return this.loadingAniEnd_;
        }

        @Override // us.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PerformanceMetrics();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = new Object[4];
                    objArr[0] = "bitField0_";
                    objArr[1] = "webViewCreateStartTime_";
                    objArr[2] = "webViewCreateEndTime_";
                    objArr[3] = "loadingAniEnd_";
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1002\0\u0002\u1002\u0001\u0003\u1002\u0002",
                            objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PerformanceMetrics> parser = PARSER;
                    if (parser == null) {
                        synchronized (PerformanceMetrics.class) {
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

        private PerformanceMetrics() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PerformanceMetrics, Builder> implements PerformanceMetricsOrBuilder {
            private Builder() {
                super(PerformanceMetrics.DEFAULT_INSTANCE);
            }

            @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
            public boolean hasWebViewCreateStartTime() {
                return ((PerformanceMetrics) this.instance).hasWebViewCreateStartTime();
            }

            @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
            public long getWebViewCreateStartTime() {
                return ((PerformanceMetrics) this.instance).getWebViewCreateStartTime();
            }

            public Builder setWebViewCreateStartTime(long value) {
                copyOnWrite();
                ((PerformanceMetrics) this.instance).setWebViewCreateStartTime(value);
                return this;
            }

            public Builder clearWebViewCreateStartTime() {
                copyOnWrite();
                ((PerformanceMetrics) this.instance).clearWebViewCreateStartTime();
                return this;
            }

            @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
            public boolean hasWebViewCreateEndTime() {
                return ((PerformanceMetrics) this.instance).hasWebViewCreateEndTime();
            }

            @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
            public long getWebViewCreateEndTime() {
                return ((PerformanceMetrics) this.instance).getWebViewCreateEndTime();
            }

            public Builder setWebViewCreateEndTime(long value) {
                copyOnWrite();
                ((PerformanceMetrics) this.instance).setWebViewCreateEndTime(value);
                return this;
            }

            public Builder clearWebViewCreateEndTime() {
                copyOnWrite();
                ((PerformanceMetrics) this.instance).clearWebViewCreateEndTime();
                return this;
            }

            @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
            public boolean hasLoadingAniEnd() {
                return ((PerformanceMetrics) this.instance).hasLoadingAniEnd();
            }

            @Override // us.zoom.hybrid.protos.ZmHybridProtos.PerformanceMetricsOrBuilder
            public long getLoadingAniEnd() {
                return ((PerformanceMetrics) this.instance).getLoadingAniEnd();
            }

            public Builder setLoadingAniEnd(long value) {
                copyOnWrite();
                ((PerformanceMetrics) this.instance).setLoadingAniEnd(value);
                return this;
            }

            public Builder clearLoadingAniEnd() {
                copyOnWrite();
                ((PerformanceMetrics) this.instance).clearLoadingAniEnd();
                return this;
            }
        }

        private void setWebViewCreateStartTime(long value) {
            this.bitField0_ |= 1;
            this.webViewCreateStartTime_ = value;
        }

        private void clearWebViewCreateStartTime() {
            this.bitField0_ &= -2;
            this.webViewCreateStartTime_ = 0;
        }

        private void setWebViewCreateEndTime(long value) {
            this.bitField0_ |= 2;
            this.webViewCreateEndTime_ = value;
        }

        private void clearWebViewCreateEndTime() {
            this.bitField0_ &= -3;
            this.webViewCreateEndTime_ = 0;
        }

        private void setLoadingAniEnd(long value) {
            this.bitField0_ |= 4;
            this.loadingAniEnd_ = value;
        }

        private void clearLoadingAniEnd() {
            this.bitField0_ &= -5;
            this.loadingAniEnd_ = 0;
        }

        public static PerformanceMetrics parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PerformanceMetrics parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PerformanceMetrics parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PerformanceMetrics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PerformanceMetrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PerformanceMetrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PerformanceMetrics parseFrom(InputStream input) throws IOException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PerformanceMetrics parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PerformanceMetrics parseDelimitedFrom(InputStream input) throws IOException {
            return (PerformanceMetrics) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PerformanceMetrics parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PerformanceMetrics) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PerformanceMetrics parseFrom(CodedInputStream input) throws IOException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PerformanceMetrics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PerformanceMetrics) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PerformanceMetrics prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PerformanceMetrics getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PerformanceMetrics> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PerformanceMetricsOrBuilder extends MessageLiteOrBuilder {
        long getLoadingAniEnd();

        long getWebViewCreateEndTime();

        long getWebViewCreateStartTime();

        boolean hasLoadingAniEnd();

        boolean hasWebViewCreateEndTime();

        boolean hasWebViewCreateStartTime();
    }

    public interface OpenUrlWithNewWindowParamOrBuilder extends MessageLiteOrBuilder {
        String getInstName();

        ByteString getInstNameBytes();

        int getModuleType();

        String getOpenUrl();

        ByteString getOpenUrlBytes();

        boolean hasInstName();

        boolean hasModuleType();

        boolean hasOpenUrl();
    }
}
