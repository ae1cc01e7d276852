package us.zoom.hybrid.protos;

public final class ZmHybridProtos {
  public  static final class UnifyWebViewKeyboardRect extends
      us.google.protobuf.GeneratedMessageLite<
          UnifyWebViewKeyboardRect, UnifyWebViewKeyboardRect.Builder> implements
      UnifyWebViewKeyboardRectOrBuilder {
    private UnifyWebViewKeyboardRect() {
    }
    private int bitField0_;
    public static final int DISTANCE_TO_BOTTOM_FIELD_NUMBER = 1;
    private float distanceToBottom_;
    /**
     * @return Whether the distanceToBottom field is set.
     */
    @java.lang.Override
    public boolean hasDistanceToBottom() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The distanceToBottom.
     */
    @java.lang.Override
    public float getDistanceToBottom() {
      return distanceToBottom_;
    }
    /**
     * @param value The distanceToBottom to set.
     */
    private void setDistanceToBottom(float value) {
      bitField0_ |= 0x00000001;
      distanceToBottom_ = value;
    }
    private void clearDistanceToBottom() {
      bitField0_ = (bitField0_ & ~0x00000001);
      distanceToBottom_ = 0F;
    }

    public static final int VISIBLE_FIELD_NUMBER = 2;
    private boolean visible_;
    /**
     * @return Whether the visible field is set.
     */
    @java.lang.Override
    public boolean hasVisible() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The visible.
     */
    @java.lang.Override
    public boolean getVisible() {
      return visible_;
    }
    /**
     * @param value The visible to set.
     */
    private void setVisible(boolean value) {
      bitField0_ |= 0x00000002;
      visible_ = value;
    }
    private void clearVisible() {
      bitField0_ = (bitField0_ & ~0x00000002);
      visible_ = false;
    }

    public static UnifyWebViewKeyboardRect parseFrom(java.nio.ByteBuffer input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        java.nio.ByteBuffer input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(us.google.protobuf.ByteString data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        us.google.protobuf.ByteString data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(byte[] data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        byte[] data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseDelimitedFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(us.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        us.google.protobuf.CodedInputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UnifyWebViewKeyboardRect prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public  static final class Builder extends
        us.google.protobuf.GeneratedMessageLite.Builder<
          UnifyWebViewKeyboardRect, Builder> implements
        UnifyWebViewKeyboardRectOrBuilder {
      // Construct using ZmHybridProtos.UnifyWebViewKeyboardRect.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the distanceToBottom field is set.
       */
      @java.lang.Override
      public boolean hasDistanceToBottom() {
        return instance.hasDistanceToBottom();
      }
      /**
       * @return The distanceToBottom.
       */
      @java.lang.Override
      public float getDistanceToBottom() {
        return instance.getDistanceToBottom();
      }
      /**
       * @param value The distanceToBottom to set.
       * @return This builder for chaining.
       */
      public Builder setDistanceToBottom(float value) {
        copyOnWrite();
        instance.setDistanceToBottom(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDistanceToBottom() {
        copyOnWrite();
        instance.clearDistanceToBottom();
        return this;
      }

      /**
       * @return Whether the visible field is set.
       */
      @java.lang.Override
      public boolean hasVisible() {
        return instance.hasVisible();
      }
      /**
       * @return The visible.
       */
      @java.lang.Override
      public boolean getVisible() {
        return instance.getVisible();
      }
      /**
       * @param value The visible to set.
       * @return This builder for chaining.
       */
      public Builder setVisible(boolean value) {
        copyOnWrite();
        instance.setVisible(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVisible() {
        copyOnWrite();
        instance.clearVisible();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        us.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UnifyWebViewKeyboardRect();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "distanceToBottom_",
            "visible_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1001\u0000" +
              "\u0002\u1007\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          us.google.protobuf.Parser<UnifyWebViewKeyboardRect> parser = PARSER;
          if (parser == null) {
            synchronized (UnifyWebViewKeyboardRect.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UnifyWebViewKeyboardRect>(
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


    private static final UnifyWebViewKeyboardRect DEFAULT_INSTANCE;
    static {
      UnifyWebViewKeyboardRect defaultInstance = new UnifyWebViewKeyboardRect();
      DEFAULT_INSTANCE = defaultInstance;
      us.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UnifyWebViewKeyboardRect.class, defaultInstance);
    }

    public static UnifyWebViewKeyboardRect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile us.google.protobuf.Parser<UnifyWebViewKeyboardRect> PARSER;

    public static us.google.protobuf.Parser<UnifyWebViewKeyboardRect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UnifyWebViewKeyboardRectOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the distanceToBottom field is set.
     */
    boolean hasDistanceToBottom();
    /**
     * @return The distanceToBottom.
     */
    float getDistanceToBottom();

    /**
     * @return Whether the visible field is set.
     */
    boolean hasVisible();
    /**
     * @return The visible.
     */
    boolean getVisible();
  }

  public  static final class WebResourceAllowDomains extends
      us.google.protobuf.GeneratedMessageLite<
          WebResourceAllowDomains, WebResourceAllowDomains.Builder> implements
      WebResourceAllowDomainsOrBuilder {
    private WebResourceAllowDomains() {
      domains_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int ISALLOWDOMAINS_FIELD_NUMBER = 1;
    private boolean isAllowDomains_;
    /**
     * @return Whether the isAllowDomains field is set.
     */
    @java.lang.Override
    public boolean hasIsAllowDomains() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The isAllowDomains.
     */
    @java.lang.Override
    public boolean getIsAllowDomains() {
      return isAllowDomains_;
    }
    /**
     * @param value The isAllowDomains to set.
     */
    private void setIsAllowDomains(boolean value) {
      bitField0_ |= 0x00000001;
      isAllowDomains_ = value;
    }
    private void clearIsAllowDomains() {
      bitField0_ = (bitField0_ & ~0x00000001);
      isAllowDomains_ = false;
    }

    public static final int DOMAINS_FIELD_NUMBER = 2;
    private us.google.protobuf.Internal.ProtobufList<java.lang.String> domains_;
    /**
     * @return A list containing the domains.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getDomainsList() {
      return domains_;
    }
    /**
     * @return The count of domains.
     */
    @java.lang.Override
    public int getDomainsCount() {
      return domains_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The domains at the given index.
     */
    @java.lang.Override
    public java.lang.String getDomains(int index) {
      return domains_.get(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the domains at the given index.
     */
    @java.lang.Override
    public us.google.protobuf.ByteString
        getDomainsBytes(int index) {
      return us.google.protobuf.ByteString.copyFromUtf8(
          domains_.get(index));
    }
    // Replaces a shared immutable list with a mutable copy before editing.
    private void ensureDomainsIsMutable() {
      us.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = domains_;
      if (!tmp.isModifiable()) {
        domains_ =
            us.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * @param index The index to set the value at.
     * @param value The domains to set.
     */
    private void setDomains(
        int index, java.lang.String value) {
      value.getClass();
      ensureDomainsIsMutable();
      domains_.set(index, value);
    }
    /**
     * @param value The domains to add.
     */
    private void addDomains(
        java.lang.String value) {
      value.getClass();
      ensureDomainsIsMutable();
      domains_.add(value);
    }
    /**
     * @param values The domains to add.
     */
    private void addAllDomains(
        java.lang.Iterable<java.lang.String> values) {
      ensureDomainsIsMutable();
      us.google.protobuf.AbstractMessageLite.addAll(
          values, domains_);
    }
    private void clearDomains() {
      domains_ = emptyProtobufList();
    }
    /**
     * @param value The bytes of the domains to add.
     */
    private void addDomainsBytes(
        us.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureDomainsIsMutable();
      domains_.add(value.toStringUtf8());
    }

    public static WebResourceAllowDomains parseFrom(java.nio.ByteBuffer input)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseFrom(
        java.nio.ByteBuffer input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(us.google.protobuf.ByteString data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WebResourceAllowDomains parseFrom(
        us.google.protobuf.ByteString data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(byte[] data)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WebResourceAllowDomains parseFrom(
        byte[] data,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws us.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WebResourceAllowDomains parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseDelimitedFrom(
        java.io.InputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(us.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseFrom(
        us.google.protobuf.CodedInputStream input,
        us.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(WebResourceAllowDomains prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public  static final class Builder extends
        us.google.protobuf.GeneratedMessageLite.Builder<
          WebResourceAllowDomains, Builder> implements
        WebResourceAllowDomainsOrBuilder {
      // Construct using ZmHybridProtos.WebResourceAllowDomains.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the isAllowDomains field is set.
       */
      @java.lang.Override
      public boolean hasIsAllowDomains() {
        return instance.hasIsAllowDomains();
      }
      /**
       * @return The isAllowDomains.
       */
      @java.lang.Override
      public boolean getIsAllowDomains() {
        return instance.getIsAllowDomains();
      }
      /**
       * @param value The isAllowDomains to set.
       * @return This builder for chaining.
       */
      public Builder setIsAllowDomains(boolean value) {
        copyOnWrite();
        instance.setIsAllowDomains(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIsAllowDomains() {
        copyOnWrite();
        instance.clearIsAllowDomains();
        return this;
      }

      /**
       * @return A list containing the domains.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getDomainsList() {
        return java.util.Collections.unmodifiableList(
            instance.getDomainsList());
      }
      /**
       * @return The count of domains.
       */
      @java.lang.Override
      public int getDomainsCount() {
        return instance.getDomainsCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The domains at the given index.
       */
      @java.lang.Override
      public java.lang.String getDomains(int index) {
        return instance.getDomains(index);
      }
      /**
       * @param index The index of the value to return.
       * @return The bytes of the domains at the given index.
       */
      @java.lang.Override
      public us.google.protobuf.ByteString
          getDomainsBytes(int index) {
        return instance.getDomainsBytes(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The domains to set.
       * @return This builder for chaining.
       */
      public Builder setDomains(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setDomains(index, value);
        return this;
      }
      /**
       * @param value The domains to add.
       * @return This builder for chaining.
       */
      public Builder addDomains(
          java.lang.String value) {
        copyOnWrite();
        instance.addDomains(value);
        return this;
      }
      /**
       * @param values The domains to add.
       * @return This builder for chaining.
       */
      public Builder addAllDomains(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllDomains(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDomains() {
        copyOnWrite();
        instance.clearDomains();
        return this;
      }
      /**
       * @param value The bytes of the domains to add.
       * @return This builder for chaining.
       */
      public Builder addDomainsBytes(
          us.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addDomainsBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        us.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new WebResourceAllowDomains();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "isAllowDomains_",
            "domains_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1007\u0000" +
              "\u0002\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          us.google.protobuf.Parser<WebResourceAllowDomains> parser = PARSER;
          if (parser == null) {
            synchronized (WebResourceAllowDomains.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<WebResourceAllowDomains>(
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


    private static final WebResourceAllowDomains DEFAULT_INSTANCE;
    static {
      WebResourceAllowDomains defaultInstance = new WebResourceAllowDomains();
      DEFAULT_INSTANCE = defaultInstance;
      us.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        WebResourceAllowDomains.class, defaultInstance);
    }

    public static WebResourceAllowDomains getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile us.google.protobuf.Parser<WebResourceAllowDomains> PARSER;

    public static us.google.protobuf.Parser<WebResourceAllowDomains> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WebResourceAllowDomainsOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the isAllowDomains field is set.
     */
    boolean hasIsAllowDomains();
    /**
     * @return The isAllowDomains.
     */
    boolean getIsAllowDomains();

    /**
     * @return A list containing the domains.
     */
    java.util.List<java.lang.String>
        getDomainsList();
    /**
     * @return The count of domains.
     */
    int getDomainsCount();
    /**
     * @param index The index of the element to return.
     * @return The domains at the given index.
     */
    java.lang.String getDomains(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the domains at the given index.
     */
    us.google.protobuf.ByteString
        getDomainsBytes(int index);
  }

  public interface PermissionRequestParamOrBuilder extends
      us.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the url field is set.
     */
    boolean hasUrl();
    /**
     * @return The url.
     */
    java.lang.String getUrl();
    /**
     * @return The bytes for url.
     */
    us.google.protobuf.ByteString
        getUrlBytes();

    /**
     * @return A list containing the permissionTypes.
     */
    java.util.List<java.lang.Integer> getPermissionTypesList();
    /**
     * @return The count of permissionTypes.
     */
    int getPermissionTypesCount();
    /**
     * @param index The index of the element to return.
     * @return The permissionTypes at the given index.
     */
    int getPermissionTypes(int index);
  }
}
