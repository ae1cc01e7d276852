package us.zoom.hybrid.protos;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.MapEntryLite;
import us.google.protobuf.MapFieldLite;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;
import us.google.protobuf.WireFormat;

/**
 * Generated protocol buffer holder class. Holds among others the HTTPS headers
 * message (a string-to-string map field) and the override load parameter message
 * (allow state, request id and handle flag), with their builders.
 */
public final class ZmHybridProtos {

    public interface HttpsHeadersOrBuilder extends MessageLiteOrBuilder {

        int getHeadersCount();

        boolean containsHeaders(String key);

        @Deprecated
        Map<String, String> getHeaders();

        Map<String, String> getHeadersMap();

        String getHeadersOrDefault(String key, String defaultValue);

        String getHeadersOrThrow(String key);
    }

    public static final class HttpsHeaders extends GeneratedMessageLite<HttpsHeaders, HttpsHeaders.Builder>
            implements HttpsHeadersOrBuilder {

        private static final HttpsHeaders DEFAULT_INSTANCE;
        private static volatile Parser<HttpsHeaders> PARSER;

        public static final int HEADERS_FIELD_NUMBER = 1;
        private MapFieldLite<String, String> headers_ =
                MapFieldLite.emptyMapField();

        static {
            HttpsHeaders defaultInstance = new HttpsHeaders();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    HttpsHeaders.class, defaultInstance);
        }

        private HttpsHeaders() {
        }

        private MapFieldLite<String, String> internalGetHeaders() {
            return headers_;
        }

        private MapFieldLite<String, String> internalGetMutableHeaders() {
            if (!headers_.isMutable()) {
                headers_ = headers_.mutableCopy();
            }
            return headers_;
        }

        private Map<String, String> getMutableHeadersMap() {
            return internalGetMutableHeaders();
        }

        public static HttpsHeaders parseFrom(
                ByteBuffer data) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HttpsHeaders parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(
                ByteString data) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HttpsHeaders parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(byte[] data) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HttpsHeaders parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(InputStream input) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HttpsHeaders parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HttpsHeaders parseDelimitedFrom(InputStream input) {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HttpsHeaders parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(CodedInputStream input) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HttpsHeaders parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HttpsHeaders prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static HttpsHeaders getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HttpsHeaders> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getHeadersCount() {
            return internalGetHeaders().size();
        }

        @Override
        public boolean containsHeaders(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetHeaders().containsKey(key);
        }

        @Deprecated
        @Override
        public Map<String, String> getHeaders() {
            return getHeadersMap();
        }

        @Override
        public Map<String, String> getHeadersMap() {
            return Collections.unmodifiableMap(
                    internalGetHeaders());
        }

        @Override
        public String getHeadersOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetHeaders();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getHeadersOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetHeaders();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HttpsHeaders();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "headers_",
                            HeadersDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<HttpsHeaders> parser = PARSER;
                    if (parser == null) {
                        synchronized (HttpsHeaders.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HttpsHeaders, Builder>
                implements HttpsHeadersOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getHeadersCount() {
                return instance.getHeadersMap().size();
            }

            @Override
            public boolean containsHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return instance.getHeadersMap().containsKey(key);
            }

            public Builder clearHeaders() {
                copyOnWrite();
                instance.getMutableHeadersMap().clear();
                return this;
            }

            public Builder removeHeaders(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableHeadersMap().remove(key);
                return this;
            }

            @Deprecated
            @Override
            public Map<String, String> getHeaders() {
                return getHeadersMap();
            }

            @Override
            public Map<String, String> getHeadersMap() {
                return Collections.unmodifiableMap(
                        instance.getHeadersMap());
            }

            @Override
            public String getHeadersOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = instance.getHeadersMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getHeadersOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = instance.getHeadersMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public Builder putHeaders(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableHeadersMap().put(key, value);
                return this;
            }

            public Builder putAllHeaders(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableHeadersMap().putAll(values);
                return this;
            }
        }

        public static final class HeadersDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite.<String, String>newDefaultInstance(
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");

            private HeadersDefaultEntryHolder() {
            }
        }
    }

    public interface OverrideLoadParamOrBuilder extends MessageLiteOrBuilder {

        boolean hasAllowState();

        int getAllowState();

        boolean hasReqId();

        String getReqId();

        ByteString getReqIdBytes();

        boolean hasHandle();

        boolean getHandle();
    }

    public static final class OverrideLoadParam extends GeneratedMessageLite<OverrideLoadParam, OverrideLoadParam.Builder>
            implements OverrideLoadParamOrBuilder {

        private static final OverrideLoadParam DEFAULT_INSTANCE;
        private static volatile Parser<OverrideLoadParam> PARSER;

        private int bitField0_;
        public static final int ALLOWSTATE_FIELD_NUMBER = 1;
        private int allowState_;
        public static final int REQID_FIELD_NUMBER = 2;
        private String reqId_ = "";
        public static final int HANDLE_FIELD_NUMBER = 3;
        private boolean handle_;

        static {
            OverrideLoadParam defaultInstance = new OverrideLoadParam();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    OverrideLoadParam.class, defaultInstance);
        }

        private OverrideLoadParam() {
        }

        @Override
        public boolean hasAllowState() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getAllowState() {
            return allowState_;
        }

        private void setAllowState(int value) {
            bitField0_ |= 0x00000001;
            allowState_ = value;
        }

        private void clearAllowState() {
            bitField0_ = (bitField0_ & ~0x00000001);
            allowState_ = 0;
        }

        @Override
        public boolean hasReqId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getReqId() {
            return reqId_;
        }

        @Override
        public ByteString getReqIdBytes() {
            return ByteString.copyFromUtf8(reqId_);
        }

        private void setReqId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            reqId_ = value;
        }

        private void clearReqId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            reqId_ = getDefaultInstance().getReqId();
        }

        private void setReqIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            reqId_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        @Override
        public boolean hasHandle() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public boolean getHandle() {
            return handle_;
        }

        private void setHandle(boolean value) {
            bitField0_ |= 0x00000004;
            handle_ = value;
        }

        private void clearHandle() {
            bitField0_ = (bitField0_ & ~0x00000004);
            handle_ = false;
        }

        public static OverrideLoadParam parseFrom(
                ByteBuffer data) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OverrideLoadParam parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(
                ByteString data) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OverrideLoadParam parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(byte[] data) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OverrideLoadParam parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(InputStream input) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OverrideLoadParam parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OverrideLoadParam parseDelimitedFrom(InputStream input) {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OverrideLoadParam parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(CodedInputStream input) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OverrideLoadParam parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(OverrideLoadParam prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static OverrideLoadParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OverrideLoadParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OverrideLoadParam();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "allowState_",
                            "reqId_",
                            "handle_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000" +
                                    "\u0001\u1004\u0000\u0002\u1208\u0001\u0003\u1007\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<OverrideLoadParam> parser = PARSER;
                    if (parser == null) {
                        synchronized (OverrideLoadParam.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<OverrideLoadParam, Builder>
                implements OverrideLoadParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasAllowState() {
                return instance.hasAllowState();
            }

            @Override
            public int getAllowState() {
                return instance.getAllowState();
            }

            public Builder setAllowState(int value) {
                copyOnWrite();
                instance.setAllowState(value);
                return this;
            }

            public Builder clearAllowState() {
                copyOnWrite();
                instance.clearAllowState();
                return this;
            }

            @Override
            public boolean hasReqId() {
                return instance.hasReqId();
            }

            @Override
            public String getReqId() {
                return instance.getReqId();
            }

            @Override
            public ByteString getReqIdBytes() {
                return instance.getReqIdBytes();
            }

            public Builder setReqId(
                    String value) {
                copyOnWrite();
                instance.setReqId(value);
                return this;
            }

            public Builder clearReqId() {
                copyOnWrite();
                instance.clearReqId();
                return this;
            }

            public Builder setReqIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReqIdBytes(value);
                return this;
            }

            @Override
            public boolean hasHandle() {
                return instance.hasHandle();
            }

            @Override
            public boolean getHandle() {
                return instance.getHandle();
            }

            public Builder setHandle(boolean value) {
                copyOnWrite();
                instance.setHandle(value);
                return this;
            }

            public Builder clearHandle() {
                copyOnWrite();
                instance.clearHandle();
                return this;
            }
        }
    }
}
