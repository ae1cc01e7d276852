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
  public interface PermissionResultOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasPermissionType();

    int getPermissionType();

    boolean hasPermissionState();

    int getPermissionState();

    boolean hasHandled();

    boolean getHandled();
  }

  /**
   * Message holding a repeated list of {@link PermissionResult} entries (field 1).
   */
  public  static final class PermissionRequestResult extends
      GeneratedMessageLite<
          PermissionRequestResult, PermissionRequestResult.Builder> implements
      PermissionRequestResultOrBuilder {
    private PermissionRequestResult() {
      permissions_ = emptyProtobufList();
    }
    public static final int PERMISSIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PermissionResult> permissions_;
    @java.lang.Override
    public List<PermissionResult> getPermissionsList() {
      return permissions_;
    }
    public List<? extends PermissionResultOrBuilder>
        getPermissionsOrBuilderList() {
      return permissions_;
    }
    @java.lang.Override
    public int getPermissionsCount() {
      return permissions_.size();
    }
    @java.lang.Override
    public PermissionResult getPermissions(int index) {
      return permissions_.get(index);
    }
    public PermissionResultOrBuilder getPermissionsOrBuilder(
        int index) {
      return permissions_.get(index);
    }
    // Replaces an immutable list with a mutable copy before it is changed.
    private void ensurePermissionsIsMutable() {
      Internal.ProtobufList<PermissionResult> tmp = permissions_;
      if (!tmp.isModifiable()) {
        permissions_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setPermissions(
        int index, PermissionResult value) {
      value.getClass();
  ensurePermissionsIsMutable();
      permissions_.set(index, value);
    }
    private void addPermissions(PermissionResult value) {
      value.getClass();
  ensurePermissionsIsMutable();
      permissions_.add(value);
    }
    private void addPermissions(
        int index, PermissionResult value) {
      value.getClass();
  ensurePermissionsIsMutable();
      permissions_.add(index, value);
    }
    private void addAllPermissions(
        Iterable<? extends PermissionResult> values) {
      ensurePermissionsIsMutable();
      AbstractMessageLite.addAll(
          values, permissions_);
    }
    private void clearPermissions() {
      permissions_ = emptyProtobufList();
    }
    private void removePermissions(int index) {
      ensurePermissionsIsMutable();
      permissions_.remove(index);
    }

    public static PermissionRequestResult parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PermissionRequestResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PermissionRequestResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PermissionRequestResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PermissionRequestResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PermissionRequestResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PermissionRequestResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PermissionRequestResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PermissionRequestResult parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PermissionRequestResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PermissionRequestResult parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PermissionRequestResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PermissionRequestResult prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PermissionRequestResult, Builder> implements
        PermissionRequestResultOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public List<PermissionResult> getPermissionsList() {
        return Collections.unmodifiableList(
            instance.getPermissionsList());
      }
      @java.lang.Override
      public int getPermissionsCount() {
        return instance.getPermissionsCount();
      }
      @java.lang.Override
      public PermissionResult getPermissions(int index) {
        return instance.getPermissions(index);
      }
      public Builder setPermissions(
          int index, PermissionResult value) {
        copyOnWrite();
        instance.setPermissions(index, value);
        return this;
      }
      public Builder setPermissions(
          int index, PermissionResult.Builder builderForValue) {
        copyOnWrite();
        instance.setPermissions(index,
            builderForValue.build());
        return this;
      }
      public Builder addPermissions(PermissionResult value) {
        copyOnWrite();
        instance.addPermissions(value);
        return this;
      }
      public Builder addPermissions(
          int index, PermissionResult value) {
        copyOnWrite();
        instance.addPermissions(index, value);
        return this;
      }
      public Builder addPermissions(
          PermissionResult.Builder builderForValue) {
        copyOnWrite();
        instance.addPermissions(builderForValue.build());
        return this;
      }
      public Builder addPermissions(
          int index, PermissionResult.Builder builderForValue) {
        copyOnWrite();
        instance.addPermissions(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllPermissions(
          Iterable<? extends PermissionResult> values) {
        copyOnWrite();
        instance.addAllPermissions(values);
        return this;
      }
      public Builder clearPermissions() {
        copyOnWrite();
        instance.clearPermissions();
        return this;
      }
      public Builder removePermissions(int index) {
        copyOnWrite();
        instance.removePermissions(index);
        return this;
      }
    }
    // Dispatches the runtime's reflective operations: instances, builders, schema info and parser.
    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PermissionRequestResult();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "permissions_",
              PermissionResult.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PermissionRequestResult> parser = PARSER;
          if (parser == null) {
            synchronized (PermissionRequestResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PermissionRequestResult>(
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


    private static final PermissionRequestResult DEFAULT_INSTANCE;
    static {
      PermissionRequestResult defaultInstance = new PermissionRequestResult();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PermissionRequestResult.class, defaultInstance);
    }

    public static PermissionRequestResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PermissionRequestResult> PARSER;

    public static Parser<PermissionRequestResult> parser() {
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
