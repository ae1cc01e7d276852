package us.zoom.hybrid.protos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.Internal;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ZmHybridProtos {

    public interface PermissionRequestParamOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasUrl();

        String getUrl();

        ByteString
        getUrlBytes();

        List<Integer> getPermissionTypesList();

        int getPermissionTypesCount();

        int getPermissionTypes(int index);
    }

    public static final class PermissionRequestParam extends
            GeneratedMessageLite<
                    PermissionRequestParam, PermissionRequestParam.Builder> implements
            PermissionRequestParamOrBuilder {
        private PermissionRequestParam() {
            url_ = "";
            permissionTypes_ = emptyIntList();
        }

        private int bitField0_;
        public static final int URL_FIELD_NUMBER = 1;
        private String url_;

        @Override
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public String getUrl() {
            return url_;
        }

        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }

        private void setUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            url_ = value;
        }

        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000001);
            url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int PERMISSIONTYPES_FIELD_NUMBER = 2;
        private Internal.IntList permissionTypes_;

        @Override
        public List<Integer> getPermissionTypesList() {
            return permissionTypes_;
        }

        @Override
        public int getPermissionTypesCount() {
            return permissionTypes_.size();
        }

        @Override
        public int getPermissionTypes(int index) {
            return permissionTypes_.getInt(index);
        }

        private int permissionTypesMemoizedSerializedSize = -1;

        private void ensurePermissionTypesIsMutable() {
            Internal.IntList tmp = permissionTypes_;
            if (!tmp.isModifiable()) {
                permissionTypes_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPermissionTypes(
                int index, int value) {
            ensurePermissionTypesIsMutable();
            permissionTypes_.setInt(index, value);
        }

        private void addPermissionTypes(int value) {
            ensurePermissionTypesIsMutable();
            permissionTypes_.addInt(value);
        }

        private void addAllPermissionTypes(
                Iterable<? extends Integer> values) {
            ensurePermissionTypesIsMutable();
            AbstractMessageLite.addAll(
                    values, permissionTypes_);
        }

        private void clearPermissionTypes() {
            permissionTypes_ = emptyIntList();
        }

        public static PermissionRequestParam parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PermissionRequestParam parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PermissionRequestParam parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PermissionRequestParam parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PermissionRequestParam parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PermissionRequestParam parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PermissionRequestParam parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PermissionRequestParam parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PermissionRequestParam parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PermissionRequestParam parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PermissionRequestParam parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PermissionRequestParam parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PermissionRequestParam prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PermissionRequestParam, Builder> implements
                PermissionRequestParamOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasUrl() {
                return instance.hasUrl();
            }

            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }

            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            @Override
            public List<Integer> getPermissionTypesList() {
                return Collections.unmodifiableList(
                        instance.getPermissionTypesList());
            }

            @Override
            public int getPermissionTypesCount() {
                return instance.getPermissionTypesCount();
            }

            @Override
            public int getPermissionTypes(int index) {
                return instance.getPermissionTypes(index);
            }

            public Builder setPermissionTypes(
                    int index, int value) {
                copyOnWrite();
                instance.setPermissionTypes(index, value);
                return this;
            }

            public Builder addPermissionTypes(int value) {
                copyOnWrite();
                instance.addPermissionTypes(value);
                return this;
            }

            public Builder addAllPermissionTypes(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllPermissionTypes(values);
                return this;
            }

            public Builder clearPermissionTypes() {
                copyOnWrite();
                instance.clearPermissionTypes();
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
                    return new PermissionRequestParam();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "url_",
                            "permissionTypes_",
                    };
                    // Encoded field layout read by the protobuf runtime.
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001" +
                                    "\u1208\u0000\u0002\'";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PermissionRequestParam> parser = PARSER;
                    if (parser == null) {
                        synchronized (PermissionRequestParam.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<PermissionRequestParam>(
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


        private static final PermissionRequestParam DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PermissionRequestParam();
            GeneratedMessageLite.registerDefaultInstance(
                    PermissionRequestParam.class, DEFAULT_INSTANCE);
        }

        public static PermissionRequestParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PermissionRequestParam> PARSER;

        public static Parser<PermissionRequestParam> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PermissionResultOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasPermissionType();

        int getPermissionType();

        boolean hasPermissionState();

        int getPermissionState();

        boolean hasHandled();

        boolean getHandled();
    }

    public static final class PermissionResult extends
            GeneratedMessageLite<
                    PermissionResult, PermissionResult.Builder> implements
            PermissionResultOrBuilder {
        private PermissionResult() {
        }

        private int bitField0_;
        public static final int PERMISSIONTYPE_FIELD_NUMBER = 1;
        private int permissionType_;

        @Override
        public boolean hasPermissionType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getPermissionType() {
            return permissionType_;
        }

        private void setPermissionType(int value) {
            bitField0_ |= 0x00000001;
            permissionType_ = value;
        }

        private void clearPermissionType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            permissionType_ = 0;
        }

        public static final int PERMISSIONSTATE_FIELD_NUMBER = 2;
        private int permissionState_;

        @Override
        public boolean hasPermissionState() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public int getPermissionState() {
            return permissionState_;
        }

        private void setPermissionState(int value) {
            bitField0_ |= 0x00000002;
            permissionState_ = value;
        }

        private void clearPermissionState() {
            bitField0_ = (bitField0_ & ~0x00000002);
            permissionState_ = 0;
        }

        public static final int HANDLED_FIELD_NUMBER = 3;
        private boolean handled_;

        @Override
        public boolean hasHandled() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public boolean getHandled() {
            return handled_;
        }

        private void setHandled(boolean value) {
            bitField0_ |= 0x00000004;
            handled_ = value;
        }

        private void clearHandled() {
            bitField0_ = (bitField0_ & ~0x00000004);
            handled_ = false;
        }

        public static PermissionResult parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PermissionResult parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PermissionResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PermissionResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PermissionResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PermissionResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PermissionResult parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PermissionResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PermissionResult parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PermissionResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PermissionResult parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PermissionResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PermissionResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PermissionResult, Builder> implements
                PermissionResultOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasPermissionType() {
                return instance.hasPermissionType();
            }

            @Override
            public int getPermissionType() {
                return instance.getPermissionType();
            }

            public Builder setPermissionType(int value) {
                copyOnWrite();
                instance.setPermissionType(value);
                return this;
            }

            public Builder clearPermissionType() {
                copyOnWrite();
                instance.clearPermissionType();
                return this;
            }

            @Override
            public boolean hasPermissionState() {
                return instance.hasPermissionState();
            }

            @Override
            public int getPermissionState() {
                return instance.getPermissionState();
            }

            public Builder setPermissionState(int value) {
                copyOnWrite();
                instance.setPermissionState(value);
                return this;
            }

            public Builder clearPermissionState() {
                copyOnWrite();
                instance.clearPermissionState();
                return this;
            }

            @Override
            public boolean hasHandled() {
                return instance.hasHandled();
            }

            @Override
            public boolean getHandled() {
                return instance.getHandled();
            }

            public Builder setHandled(boolean value) {
                copyOnWrite();
                instance.setHandled(value);
                return this;
            }

            public Builder clearHandled() {
                copyOnWrite();
                instance.clearHandled();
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
                    return new PermissionResult();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "permissionType_",
                            "permissionState_",
                            "handled_",
                    };
                    // Encoded field layout read by the protobuf runtime.
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001" +
                                    "\u1004\u0000\u0002\u1004\u0001\u0003\u1007\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PermissionResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (PermissionResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<PermissionResult>(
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


        private static final PermissionResult DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PermissionResult();
            GeneratedMessageLite.registerDefaultInstance(
                    PermissionResult.class, DEFAULT_INSTANCE);
        }

        public static PermissionResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PermissionResult> PARSER;

        public static Parser<PermissionResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PermissionRequestResultOrBuilder extends
            MessageLiteOrBuilder {

        List<PermissionResult>
        getPermissionsList();

        PermissionResult getPermissions(int index);

        int getPermissionsCount();
    }

}
