package us.zoom.hybrid.protos;

public final class ZmHybridProtos {

  public interface UnifyWebViewDialogParamOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the openUrl field is set.
     */
    boolean hasOpenUrl();
    /**
     * @return The openUrl.
     */
    java.lang.String getOpenUrl();
    /**
     * @return The bytes for openUrl.
     */
    us.google.protobuf.ByteString
        getOpenUrlBytes();

    /**
     * @return Whether the moduleType field is set.
     */
    boolean hasModuleType();
    /**
     * @return The moduleType.
     */
    int getModuleType();

    /**
     * @return Whether the isShowTitleBar field is set.
     */
    boolean hasIsShowTitleBar();
    /**
     * @return The isShowTitleBar.
     */
    boolean getIsShowTitleBar();

    /**
     * @return Whether the title field is set.
     */
    boolean hasTitle();
    /**
     * @return The title.
     */
    java.lang.String getTitle();
    /**
     * @return The bytes for title.
     */
    us.google.protobuf.ByteString
        getTitleBytes();

    /**
     * @return Whether the isLocalLoad field is set.
     */
    boolean hasIsLocalLoad();
    /**
     * @return The isLocalLoad.
     */
    boolean getIsLocalLoad();

    /**
     * @return Whether the isNeedShowLoading field is set.
     */
    boolean hasIsNeedShowLoading();
    /**
     * @return The isNeedShowLoading.
     */
    boolean getIsNeedShowLoading();

    /**
     * @return Whether the minHeightRatio field is set.
     */
    boolean hasMinHeightRatio();
    /**
     * @return The minHeightRatio.
     */
    float getMinHeightRatio();

    /**
     * @return Whether the maxHeightRatio field is set.
     */
    boolean hasMaxHeightRatio();
    /**
     * @return The maxHeightRatio.
     */
    float getMaxHeightRatio();

    /**
     * @return Whether the requestHeaders field is set.
     */
    boolean hasRequestHeaders();
    /**
     * @return The requestHeaders.
     */
    us.zoom.hybrid.protos.ZmHybridProtos.HttpsHeaders getRequestHeaders();
  }

  public interface OpenUrlWithNewWindowParamOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional string openUrl = 1;</code>
     * @return Whether the openUrl field is set.
     */
    boolean hasOpenUrl();
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The openUrl.
     */
    java.lang.String getOpenUrl();
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The bytes for openUrl.
     */
    us.google.protobuf.ByteString
        getOpenUrlBytes();

    /**
     * <code>optional string instName = 2;</code>
     * @return Whether the instName field is set.
     */
    boolean hasInstName();
    /**
     * <code>optional string instName = 2;</code>
     * @return The instName.
     */
    java.lang.String getInstName();
    /**
     * <code>optional string instName = 2;</code>
     * @return The bytes for instName.
     */
    us.google.protobuf.ByteString
        getInstNameBytes();

    /**
     * <code>optional int32 moduleType = 3;</code>
     * @return Whether the moduleType field is set.
     */
    boolean hasModuleType();
    /**
     * <code>optional int32 moduleType = 3;</code>
     * @return The moduleType.
     */
    int getModuleType();
  }

  public  static final class OpenUrlWithNewWindowParam extends
      us.google.protobuf.GeneratedMessageLite<
          OpenUrlWithNewWindowParam, OpenUrlWithNewWindowParam.Builder> implements
      OpenUrlWithNewWindowParamOrBuilder {
    private OpenUrlWithNewWindowParam() {
      openUrl_ = "";
      instName_ = "";
      moduleType_ = 0;
    }
    private int bitField0_;
    public static final int OPENURL_FIELD_NUMBER = 1;
    private java.lang.String openUrl_;
    /**
     * <code>optional string openUrl = 1;</code>
     * @return Whether the openUrl field is set.
     */
    @java.lang.Override
    public boolean hasOpenUrl() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The openUrl.
     */
    @java.lang.Override
    public java.lang.String getOpenUrl() {
      return openUrl_;
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The bytes for openUrl.
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getOpenUrlBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(openUrl_);
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @param value The openUrl to set.
     */
    private void setOpenUrl(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      openUrl_ = value;
    }
    /**
     * <code>optional string openUrl = 1;</code>
     */
    private void clearOpenUrl() {
      bitField0_ = (bitField0_ & ~0x00000001);
      openUrl_ = getDefaultInstance().getOpenUrl();
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @param value The bytes for openUrl to set.
     */
    private void setOpenUrlBytes(
        us.google.protobuf.ByteString value) {
      us.google.protobuf.GeneratedMessageLite.checkByteStringIsUtf8(value);
      openUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int INSTNAME_FIELD_NUMBER = 2;
    private java.lang.String instName_;
    /**
     * <code>optional string instName = 2;</code>
     * @return Whether the instName field is set.
     */
    @java.lang.Override
    public boolean hasInstName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string instName = 2;</code>
     * @return The instName.
     */
    @java.lang.Override
    public java.lang.String getInstName() {
      return instName_;
    }
    /**
     * <code>optional string instName = 2;</code>
     * @return The bytes for instName.
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getInstNameBytes() {
      return us.google.protobuf.ByteString.copyFromUtf8(instName_);
    }
    /**
     * <code>optional string instName = 2;</code>
     * @param value The instName to set.
     */
    private void setInstName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      instName_ = value;
    }
    /**
     * <code>optional string instName = 2;</code>
     */
    private void clearInstName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      instName_ = getDefaultInstance().getInstName();
    }
    /**
     * <code>optional string instName = 2;</code>
     * @param value The bytes for instName to set.
     */
    private void setInstNameBytes(
        us.google.protobuf.ByteString value) {
      us.google.protobuf.GeneratedMessageLite.checkByteStringIsUtf8(value);
      instName_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int MODULETYPE_FIELD_NUMBER = 3;
    private int moduleType_;
    /**
     * <code>optional int32 moduleType = 3;</code>
     * @return Whether the moduleType field is set.
     */
    @java.lang.Override
    public boolean hasModuleType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 moduleType = 3;</code>
     * @return The moduleType.
     */
    @java.lang.Override
    public int getModuleType() {
      return moduleType_;
    }
    /**
     * <code>optional int32 moduleType = 3;</code>
     * @param value The moduleType to set.
     */
    private void setModuleType(int value) {
      bitField0_ |= 0x00000004;
      moduleType_ = value;
    }
    /**
     * <code>optional int32 moduleType = 3;</code>
     */
    private void clearModuleType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      moduleType_ = 0;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        us.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "openUrl_",
            "instName_",
            "moduleType_",
          };
          java.lang.String info =
              "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          us.google.protobuf.Parser<us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam> parser = PARSER;
          if (parser == null) {
            synchronized (us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new DefaultInstanceBasedParser<us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam>(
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


    private static final us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam DEFAULT_INSTANCE;
    static {
      OpenUrlWithNewWindowParam defaultInstance = new OpenUrlWithNewWindowParam();
      DEFAULT_INSTANCE = defaultInstance;
      us.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          OpenUrlWithNewWindowParam.class, defaultInstance);
    }

    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        java.nio.ByteBuffer data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        java.nio.ByteBuffer data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        us.google.protobuf.ByteString data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        us.google.protobuf.ByteString data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(byte[] data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        byte[] data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return us.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseDelimitedFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return us.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        us.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        us.google.protobuf.CodedInputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return us.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile us.google.protobuf.Parser<OpenUrlWithNewWindowParam> PARSER;

    public static us.google.protobuf.Parser<OpenUrlWithNewWindowParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        us.google.protobuf.GeneratedMessageLite.Builder<
          us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam, Builder> implements
        us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParamOrBuilder {
      // Construct using us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string openUrl = 1;</code>
       * @return Whether the openUrl field is set.
       */
      @java.lang.Override
      public boolean hasOpenUrl() {
        return instance.hasOpenUrl();
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @return The openUrl.
       */
      @java.lang.Override
      public java.lang.String getOpenUrl() {
        return instance.getOpenUrl();
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @return The bytes for openUrl.
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getOpenUrlBytes() {
        return instance.getOpenUrlBytes();
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @param value The openUrl to set.
       * @return This builder for chaining.
       */
      public Builder setOpenUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setOpenUrl(value);
        return this;
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOpenUrl() {
        copyOnWrite();
        instance.clearOpenUrl();
        return this;
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @param value The bytes for openUrl to set.
       * @return This builder for chaining.
       */
      public Builder setOpenUrlBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOpenUrlBytes(value);
        return this;
      }

      /**
       * <code>optional string instName = 2;</code>
       * @return Whether the instName field is set.
       */
      @java.lang.Override
      public boolean hasInstName() {
        return instance.hasInstName();
      }
      /**
       * <code>optional string instName = 2;</code>
       * @return The instName.
       */
      @java.lang.Override
      public java.lang.String getInstName() {
        return instance.getInstName();
      }
      /**
       * <code>optional string instName = 2;</code>
       * @return The bytes for instName.
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getInstNameBytes() {
        return instance.getInstNameBytes();
      }
      /**
       * <code>optional string instName = 2;</code>
       * @param value The instName to set.
       * @return This builder for chaining.
       */
      public Builder setInstName(
          java.lang.String value) {
        copyOnWrite();
        instance.setInstName(value);
        return this;
      }
      /**
       * <code>optional string instName = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearInstName() {
        copyOnWrite();
        instance.clearInstName();
        return this;
      }
      /**
       * <code>optional string instName = 2;</code>
       * @param value The bytes for instName to set.
       * @return This builder for chaining.
       */
      public Builder setInstNameBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setInstNameBytes(value);
        return this;
      }

      /**
       * <code>optional int32 moduleType = 3;</code>
       * @return Whether the moduleType field is set.
       */
      @java.lang.Override
      public boolean hasModuleType() {
        return instance.hasModuleType();
      }
      /**
       * <code>optional int32 moduleType = 3;</code>
       * @return The moduleType.
       */
      @java.lang.Override
      public int getModuleType() {
        return instance.getModuleType();
      }
      /**
       * <code>optional int32 moduleType = 3;</code>
       * @param value The moduleType to set.
       * @return This builder for chaining.
       */
      public Builder setModuleType(int value) {
        copyOnWrite();
        instance.setModuleType(value);
        return this;
      }
      /**
       * <code>optional int32 moduleType = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearModuleType() {
        copyOnWrite();
        instance.clearModuleType();
        return this;
      }
    }
  }

}
