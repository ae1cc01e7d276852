package us.zoom.hybrid.protos;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ZmHybridProtos {

    private ZmHybridProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface NavigateParamOrBuilder extends MessageLiteOrBuilder {

        boolean hasUrl();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasHeaders();

        HttpsHeaders getHeaders();

        boolean hasHandle();

        boolean getHandle();
    }

    public static final class NavigateParam extends GeneratedMessageLite<NavigateParam, NavigateParam.Builder> implements NavigateParamOrBuilder {
        private static final NavigateParam DEFAULT_INSTANCE;
        private static volatile Parser<NavigateParam> PARSER;
        public static final int URL_FIELD_NUMBER = 1;
        private String url_ = "";
        public static final int HEADERS_FIELD_NUMBER = 2;
        private HttpsHeaders headers_;
        public static final int HANDLE_FIELD_NUMBER = 3;
        private boolean handle_;
        private int bitField0_;

        private NavigateParam() {
        }

        @Override
        public boolean hasUrl() {
            if ((this.bitField0_ & 1) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }


        private void setUrl(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.url_ = value;
        }

        private void clearUrl() {
            this.bitField0_ &= -2;
            this.url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        @Override
        public boolean hasHeaders() {
            if ((this.bitField0_ & 2) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public HttpsHeaders getHeaders() {
            HttpsHeaders httpsHeaders = this.headers_;
            return httpsHeaders == null ? HttpsHeaders.getDefaultInstance() : httpsHeaders;
        }

        private void setHeaders(HttpsHeaders value) {
            value.getClass();
            this.headers_ = value;
            this.bitField0_ |= 2;
        }

        private void mergeHeaders(HttpsHeaders value) {
            value.getClass();
            HttpsHeaders httpsHeaders = this.headers_;
            if (httpsHeaders != null && httpsHeaders != HttpsHeaders.getDefaultInstance()) {
                this.headers_ = HttpsHeaders.newBuilder(this.headers_).mergeFrom(value).buildPartial();
            } else {
                this.headers_ = value;
            }
            this.bitField0_ |= 2;
        }

        private void clearHeaders() {
            this.headers_ = null;
            this.bitField0_ &= -3;
        }

        @Override
        public boolean hasHandle() {
            if ((this.bitField0_ & 4) != 0) {
                return true;
            }
            return false;
        }

        @Override
        public boolean getHandle() {
            return this.handle_;
        }

        private void setHandle(boolean value) {
            this.bitField0_ |= 4;
            this.handle_ = value;
        }

        private void clearHandle() {
            this.bitField0_ &= -5;
            this.handle_ = false;
        }

        public static NavigateParam parseFrom(ByteBuffer data) {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NavigateParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NavigateParam parseFrom(ByteString data) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NavigateParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NavigateParam parseFrom(byte[] data) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NavigateParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NavigateParam parseFrom(InputStream input) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NavigateParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NavigateParam parseDelimitedFrom(InputStream input) {
            return (NavigateParam) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NavigateParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
            return (NavigateParam) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NavigateParam parseFrom(CodedInputStream input) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NavigateParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NavigateParam prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NavigateParam, NavigateParam.Builder> implements NavigateParamOrBuilder {
            private Builder() {
                super(NavigateParam.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasUrl() {
                return ((NavigateParam) this.instance).hasUrl();
            }

            @Override
            public String getUrl() {
                return ((NavigateParam) this.instance).getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return ((NavigateParam) this.instance).getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((NavigateParam) this.instance).setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((NavigateParam) this.instance).clearUrl();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((NavigateParam) this.instance).setUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasHeaders() {
                return ((NavigateParam) this.instance).hasHeaders();
            }

            @Override
            public HttpsHeaders getHeaders() {
                return ((NavigateParam) this.instance).getHeaders();
            }

            public Builder setHeaders(HttpsHeaders value) {
                copyOnWrite();
                ((NavigateParam) this.instance).setHeaders(value);
                return this;
            }

            public Builder setHeaders(HttpsHeaders.Builder builderForValue) {
                copyOnWrite();
                ((NavigateParam) this.instance).setHeaders((HttpsHeaders) builderForValue.build());
                return this;
            }

            public Builder mergeHeaders(HttpsHeaders value) {
                copyOnWrite();
                ((NavigateParam) this.instance).mergeHeaders(value);
                return this;
            }

            public Builder clearHeaders() {
                copyOnWrite();
                ((NavigateParam) this.instance).clearHeaders();
                return this;
            }

            @Override
            public boolean hasHandle() {
                return ((NavigateParam) this.instance).hasHandle();
            }

            @Override
            public boolean getHandle() {
                return ((NavigateParam) this.instance).getHandle();
            }

            public Builder setHandle(boolean value) {
                copyOnWrite();
                ((NavigateParam) this.instance).setHandle(value);
                return this;
            }

            public Builder clearHandle() {
                copyOnWrite();
                ((NavigateParam) this.instance).clearHandle();
                return this;
            }
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Parser<NavigateParam> defaultInstanceBasedParser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NavigateParam();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1208\0\u0002\u1009\u0001\u0003\u1007\u0002", new Object[]{"bitField0_", "url_", "headers_", "handle_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<NavigateParam> parser = PARSER;
                    if (parser != null) {
                        return parser;
                    }
                    synchronized (NavigateParam.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                    return defaultInstanceBasedParser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            NavigateParam navigateParam = new NavigateParam();
            DEFAULT_INSTANCE = navigateParam;
            GeneratedMessageLite.registerDefaultInstance(NavigateParam.class, navigateParam);
        }

        public static NavigateParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NavigateParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NavigateParamWithDomainsOrBuilder extends MessageLiteOrBuilder {

        boolean hasUrl();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasHeaders();

        HttpsHeaders getHeaders();

        boolean hasIsAllowDomains();

        boolean getIsAllowDomains();

        List<String> getDomainsList();

        int getDomainsCount();

        String getDomains(int i);

        ByteString getDomainsBytes(int i);
    }

}
