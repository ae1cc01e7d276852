package us.zoom.hybrid.protos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

/**
 * Generated protocol buffer holder class. Holds among others the HTTPS headers
 * message (a string-to-string map field) and the override load parameter message
 * (allow state, request id and handle flag), with their builders.
 */
/**
 * Outer holder for the hybrid message types. Message fields change only through private setters
 * that the nested Builder calls.
 */
// Protobuf lite message types of the hybrid module.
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

        public static NavigateParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NavigateParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NavigateParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NavigateParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NavigateParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NavigateParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NavigateParam parseFrom(InputStream input) throws IOException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NavigateParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NavigateParam parseDelimitedFrom(InputStream input) throws IOException {
            return (NavigateParam) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NavigateParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (NavigateParam) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NavigateParam parseFrom(CodedInputStream input) throws IOException {
            return (NavigateParam) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NavigateParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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

public interface NavigateParamWithDomainsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>optional string url = 1;</code>
   */
  boolean hasUrl();
  /**
   * <code>optional string url = 1;</code>
   */
  String getUrl();
  /**
   * <code>optional string url = 1;</code>
   */
  ByteString
      getUrlBytes();

  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  boolean hasHeaders();
  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  ZmHybridProtos.HttpsHeaders getHeaders();

  /**
   * <code>optional bool isAllowDomains = 3;</code>
   */
  boolean hasIsAllowDomains();
  /**
   * <code>optional bool isAllowDomains = 3;</code>
   */
  boolean getIsAllowDomains();

  /**
   * <code>repeated string domains = 4;</code>
   */
  List<String>
      getDomainsList();
  /**
   * <code>repeated string domains = 4;</code>
   */
  int getDomainsCount();
  /**
   * <code>repeated string domains = 4;</code>
   */
  String getDomains(int index);
  /**
   * <code>repeated string domains = 4;</code>
   */
  ByteString
      getDomainsBytes(int index);
}
public  static final class NavigateParamWithDomains extends
    GeneratedMessageLite<
        NavigateParamWithDomains, NavigateParamWithDomains.Builder> implements
    NavigateParamWithDomainsOrBuilder {
  private NavigateParamWithDomains() {
    domains_ = emptyProtobufList();
    url_ = "";
  }
  private int bitField0_;
  public static final int URL_FIELD_NUMBER = 1;
  private String url_;
  /**
   * <code>optional string url = 1;</code>
   */
  public boolean hasUrl() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string url = 1;</code>
   */
  public String getUrl() {
    return url_;
  }
  /**
   * <code>optional string url = 1;</code>
   */
  public ByteString
      getUrlBytes() {
    return ByteString.copyFromUtf8(url_);
  }
  /**
   * <code>optional string url = 1;</code>
   */
  private void setUrl(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    url_ = value;
  }
  /**
   * <code>optional string url = 1;</code>
   */
  private void clearUrl() {
    bitField0_ = (bitField0_ & ~0x00000001);
    url_ = getDefaultInstance().getUrl();
  }
  /**
   * <code>optional string url = 1;</code>
   */
  private void setUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    url_ = value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int HEADERS_FIELD_NUMBER = 2;
  private HttpsHeaders headers_;
  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  public boolean hasHeaders() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  public HttpsHeaders getHeaders() {
    return headers_ == null ? HttpsHeaders.getDefaultInstance() : headers_;
  }
  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  private void setHeaders(HttpsHeaders value) {
    value.getClass();
  headers_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  private void mergeHeaders(HttpsHeaders value) {
    value.getClass();
  if (headers_ != null &&
        headers_ != HttpsHeaders.getDefaultInstance()) {
      headers_ =
        HttpsHeaders.newBuilder(headers_).mergeFrom(value).buildPartial();
    } else {
      headers_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>optional HttpsHeaders headers = 2;</code>
   */
  private void clearHeaders() {  headers_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int ISALLOWDOMAINS_FIELD_NUMBER = 3;
  private boolean isAllowDomains_;
  /**
   * <code>optional bool isAllowDomains = 3;</code>
   */
  public boolean hasIsAllowDomains() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional bool isAllowDomains = 3;</code>
   */
  public boolean getIsAllowDomains() {
    return isAllowDomains_;
  }
  /**
   * <code>optional bool isAllowDomains = 3;</code>
   */
  private void setIsAllowDomains(boolean value) {
    bitField0_ |= 0x00000004;
    isAllowDomains_ = value;
  }
  /**
   * <code>optional bool isAllowDomains = 3;</code>
   */
  private void clearIsAllowDomains() {
    bitField0_ = (bitField0_ & ~0x00000004);
    isAllowDomains_ = false;
  }

  public static final int DOMAINS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<String> domains_;
  /**
   * <code>repeated string domains = 4;</code>
   */
  public List<String>
      getDomainsList() {
    return domains_;
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  public int getDomainsCount() {
    return domains_.size();
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  public String getDomains(int index) {
    return domains_.get(index);
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  public ByteString
      getDomainsBytes(int index) {
    return ByteString.copyFromUtf8(
        domains_.get(index));
  }
  private void ensureDomainsIsMutable() {
    Internal.ProtobufList<String> tmp = domains_;
    if (!tmp.isModifiable()) {
      domains_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  private void setDomains(
      int index, String value) {
    value.getClass();
  ensureDomainsIsMutable();
    domains_.set(index, value);
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  private void addDomains(
      String value) {
    value.getClass();
  ensureDomainsIsMutable();
    domains_.add(value);
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  private void addAllDomains(
      Iterable<String> values) {
    ensureDomainsIsMutable();
    AbstractMessageLite.addAll(
        values, domains_);
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  private void clearDomains() {
    domains_ = emptyProtobufList();
  }
  /**
   * <code>repeated string domains = 4;</code>
   */
  private void addDomainsBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    ensureDomainsIsMutable();
    domains_.add(value.toStringUtf8());
  }

  public static NavigateParamWithDomains parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NavigateParamWithDomains parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NavigateParamWithDomains parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NavigateParamWithDomains parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NavigateParamWithDomains parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static NavigateParamWithDomains parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NavigateParamWithDomains parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NavigateParamWithDomains parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NavigateParamWithDomains parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NavigateParamWithDomains parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NavigateParamWithDomains parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static NavigateParamWithDomains parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NavigateParamWithDomains prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        NavigateParamWithDomains, Builder> implements
      NavigateParamWithDomainsOrBuilder {
    // Construct using ZmHybridProtos.NavigateParamWithDomains.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional string url = 1;</code>
     */
    public boolean hasUrl() {
      return instance.hasUrl();
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public String getUrl() {
      return instance.getUrl();
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public ByteString
        getUrlBytes() {
      return instance.getUrlBytes();
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public Builder setUrl(
        String value) {
      copyOnWrite();
      instance.setUrl(value);
      return this;
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public Builder clearUrl() {      copyOnWrite();
      instance.clearUrl();
      return this;
    }
    /**
     * <code>optional string url = 1;</code>
     */
    public Builder setUrlBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUrlBytes(value);
      return this;
    }

    /**
     * <code>optional HttpsHeaders headers = 2;</code>
     */
    public boolean hasHeaders() {
      return instance.hasHeaders();
    }
    /**
     * <code>optional HttpsHeaders headers = 2;</code>
     */
    public HttpsHeaders getHeaders() {
      return instance.getHeaders();
    }
    /**
     * <code>optional HttpsHeaders headers = 2;</code>
     */
    public Builder setHeaders(HttpsHeaders value) {
      copyOnWrite();
      instance.setHeaders(value);
      return this;
      }
    /**
     * <code>optional HttpsHeaders headers = 2;</code>
     */
    public Builder setHeaders(
        HttpsHeaders.Builder builderForValue) {
      copyOnWrite();
      instance.setHeaders(builderForValue.build());
      return this;
    }
    /**
     * <code>optional HttpsHeaders headers = 2;</code>
     */
    public Builder mergeHeaders(HttpsHeaders value) {
      copyOnWrite();
      instance.mergeHeaders(value);
      return this;
    }
    /**
     * <code>optional HttpsHeaders headers = 2;</code>
     */
    public Builder clearHeaders() {  copyOnWrite();
      instance.clearHeaders();
      return this;
    }

    /**
     * <code>optional bool isAllowDomains = 3;</code>
     */
    public boolean hasIsAllowDomains() {
      return instance.hasIsAllowDomains();
    }
    /**
     * <code>optional bool isAllowDomains = 3;</code>
     */
    public boolean getIsAllowDomains() {
      return instance.getIsAllowDomains();
    }
    /**
     * <code>optional bool isAllowDomains = 3;</code>
     */
    public Builder setIsAllowDomains(boolean value) {
      copyOnWrite();
      instance.setIsAllowDomains(value);
      return this;
    }
    /**
     * <code>optional bool isAllowDomains = 3;</code>
     */
    public Builder clearIsAllowDomains() {  copyOnWrite();
      instance.clearIsAllowDomains();
      return this;
    }

    /**
     * <code>repeated string domains = 4;</code>
     */
    public List<String>
        getDomainsList() {
      return Collections.unmodifiableList(
          instance.getDomainsList());
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public int getDomainsCount() {
      return instance.getDomainsCount();
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public String getDomains(int index) {
      return instance.getDomains(index);
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public ByteString
        getDomainsBytes(int index) {
      return instance.getDomainsBytes(index);
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public Builder setDomains(
        int index, String value) {
      copyOnWrite();
      instance.setDomains(index, value);
      return this;
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public Builder addDomains(
        String value) {
      copyOnWrite();
      instance.addDomains(value);
      return this;
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public Builder addAllDomains(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllDomains(values);
      return this;
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public Builder clearDomains() {
      copyOnWrite();
      instance.clearDomains();
      return this;
    }
    /**
     * <code>repeated string domains = 4;</code>
     */
    public Builder addDomainsBytes(
        ByteString value) {
      copyOnWrite();
      instance.addDomainsBytes(value);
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
        return new NavigateParamWithDomains();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "url_",
            "headers_",
            "isAllowDomains_",
            "domains_",
          };
          String info =
              "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1208\u0000" +
              "\u0002\u1009\u0001\u0003\u1007\u0002\u0004\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NavigateParamWithDomains> parser = PARSER;
        if (parser == null) {
          synchronized (NavigateParamWithDomains.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<NavigateParamWithDomains>(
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


  private static final NavigateParamWithDomains DEFAULT_INSTANCE;
  static {
    NavigateParamWithDomains defaultInstance = new NavigateParamWithDomains();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NavigateParamWithDomains.class, defaultInstance);
  }

  public static NavigateParamWithDomains getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NavigateParamWithDomains> PARSER;

  public static Parser<NavigateParamWithDomains> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public interface HttpsHeadersOrBuilder extends MessageLiteOrBuilder {

  int getHeadersCount();
  boolean containsHeaders(
      String key);
  @Deprecated
  Map<String, String>
  getHeaders();
  Map<String, String>
  getHeadersMap();

  String getHeadersOrDefault(
      String key,
      String defaultValue);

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
                ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HttpsHeaders parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HttpsHeaders parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HttpsHeaders parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HttpsHeaders parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HttpsHeaders parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HttpsHeaders parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HttpsHeaders parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HttpsHeaders parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OverrideLoadParam parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OverrideLoadParam parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OverrideLoadParam parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OverrideLoadParam parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OverrideLoadParam parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OverrideLoadParam parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OverrideLoadParam parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OverrideLoadParam parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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

    public interface UnifyWebViewInitParaOrBuilder extends MessageLiteOrBuilder {

        boolean hasUnifyWebViewAppType();

        int getUnifyWebViewAppType();

        boolean hasInstName();

        String getInstName();

        ByteString
                getInstNameBytes();

        boolean hasHomeUrl();

        String getHomeUrl();

        ByteString
                getHomeUrlBytes();

        boolean hasUserAgentSuffix();

        String getUserAgentSuffix();

        ByteString
                getUserAgentSuffixBytes();

        List<String>
                getAllowDomainListList();

        int getAllowDomainListCount();

        String getAllowDomainList(int index);

        ByteString
                getAllowDomainListBytes(int index);

        boolean hasEnableVerifySourceURL();

        boolean getEnableVerifySourceURL();

        boolean hasIsWindowOpenEnabled();

        boolean getIsWindowOpenEnabled();

        boolean hasIsBlankPageDetectionEnabled();

        boolean getIsBlankPageDetectionEnabled();

        boolean hasInMeetingState();

        int getInMeetingState();

        boolean hasIsPopup();

        boolean getIsPopup();

        boolean hasFeatureName();

        String getFeatureName();

        ByteString
                getFeatureNameBytes();

        boolean hasThemeMode();

        int getThemeMode();
    }

    public static final class UnifyWebViewInitPara extends
            GeneratedMessageLite<
                    UnifyWebViewInitPara, UnifyWebViewInitPara.Builder> implements
            UnifyWebViewInitParaOrBuilder {
        // Use UnifyWebViewInitPara.newBuilder() to construct.
        private UnifyWebViewInitPara() {
            instName_ = "";
            homeUrl_ = "";
            userAgentSuffix_ = "";
            allowDomainList_ = GeneratedMessageLite.emptyProtobufList();
            featureName_ = "";
        }

        // One presence bit per optional field, in field-number order
        private int bitField0_;

        public static final int UNIFYWEBVIEWAPPTYPE_FIELD_NUMBER = 1;
        private int unifyWebViewAppType_;

        public boolean hasUnifyWebViewAppType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getUnifyWebViewAppType() {
            return unifyWebViewAppType_;
        }

        private void setUnifyWebViewAppType(int value) {
            bitField0_ |= 0x00000001;
            unifyWebViewAppType_ = value;
        }

        private void clearUnifyWebViewAppType() {
            bitField0_ &= ~0x00000001;
            unifyWebViewAppType_ = 0;
        }

        public static final int INSTNAME_FIELD_NUMBER = 2;
        private String instName_;

        public boolean hasInstName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getInstName() {
            return instName_;
        }

        public ByteString
        getInstNameBytes() {
            return ByteString.copyFromUtf8(instName_);
        }

        private void setInstName(String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            instName_ = value;
        }

        private void clearInstName() {
            bitField0_ &= ~0x00000002;
            instName_ = getDefaultInstance().getInstName();
        }

        private void setInstNameBytes(ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            instName_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int HOMEURL_FIELD_NUMBER = 3;
        private String homeUrl_;

        public boolean hasHomeUrl() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getHomeUrl() {
            return homeUrl_;
        }

        public ByteString
        getHomeUrlBytes() {
            return ByteString.copyFromUtf8(homeUrl_);
        }

        private void setHomeUrl(String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            homeUrl_ = value;
        }

        private void clearHomeUrl() {
            bitField0_ &= ~0x00000004;
            homeUrl_ = getDefaultInstance().getHomeUrl();
        }

        private void setHomeUrlBytes(ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            homeUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int USERAGENTSUFFIX_FIELD_NUMBER = 4;
        private String userAgentSuffix_;

        public boolean hasUserAgentSuffix() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getUserAgentSuffix() {
            return userAgentSuffix_;
        }

        public ByteString
        getUserAgentSuffixBytes() {
            return ByteString.copyFromUtf8(userAgentSuffix_);
        }

        private void setUserAgentSuffix(String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            userAgentSuffix_ = value;
        }

        private void clearUserAgentSuffix() {
            bitField0_ &= ~0x00000008;
            userAgentSuffix_ = getDefaultInstance().getUserAgentSuffix();
        }

        private void setUserAgentSuffixBytes(ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            userAgentSuffix_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int ALLOWDOMAINLIST_FIELD_NUMBER = 5;
        private Internal.ProtobufList<String> allowDomainList_;

        public List<String>
        getAllowDomainListList() {
            return allowDomainList_;
        }

        public int getAllowDomainListCount() {
            return allowDomainList_.size();
        }

        public String getAllowDomainList(int index) {
            return allowDomainList_.get(index);
        }

        public ByteString
        getAllowDomainListBytes(int index) {
            return ByteString.copyFromUtf8(
                    allowDomainList_.get(index));
        }

        // Replaces a shared immutable list with a private mutable copy before writing
        private void ensureAllowDomainListIsMutable() {
            Internal.ProtobufList<String> tmpList = allowDomainList_;
            if (!tmpList.isModifiable()) {
                allowDomainList_ = GeneratedMessageLite.mutableCopy(tmpList);
            }
        }

        private void setAllowDomainList(
                int index, String value) {
            value.getClass();
            ensureAllowDomainListIsMutable();
            allowDomainList_.set(index, value);
        }

        private void addAllowDomainList(
                String value) {
            value.getClass();
            ensureAllowDomainListIsMutable();
            allowDomainList_.add(value);
        }

        private void addAllAllowDomainList(
                Iterable<String> values) {
            ensureAllowDomainListIsMutable();
            AbstractMessageLite.addAll(values, allowDomainList_);
        }

        private void clearAllowDomainList() {
            allowDomainList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAllowDomainListBytes(
                ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            ensureAllowDomainListIsMutable();
            allowDomainList_.add(value.toStringUtf8());
        }

        public static final int ENABLEVERIFYSOURCEURL_FIELD_NUMBER = 6;
        private boolean enableVerifySourceURL_;

        public boolean hasEnableVerifySourceURL() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public boolean getEnableVerifySourceURL() {
            return enableVerifySourceURL_;
        }

        private void setEnableVerifySourceURL(boolean value) {
            bitField0_ |= 0x00000010;
            enableVerifySourceURL_ = value;
        }

        private void clearEnableVerifySourceURL() {
            bitField0_ &= ~0x00000010;
            enableVerifySourceURL_ = false;
        }

        public static final int ISWINDOWOPENENABLED_FIELD_NUMBER = 7;
        private boolean isWindowOpenEnabled_;

        public boolean hasIsWindowOpenEnabled() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public boolean getIsWindowOpenEnabled() {
            return isWindowOpenEnabled_;
        }

        private void setIsWindowOpenEnabled(boolean value) {
            bitField0_ |= 0x00000020;
            isWindowOpenEnabled_ = value;
        }

        private void clearIsWindowOpenEnabled() {
            bitField0_ &= ~0x00000020;
            isWindowOpenEnabled_ = false;
        }

        public static final int ISBLANKPAGEDETECTIONENABLED_FIELD_NUMBER = 8;
        private boolean isBlankPageDetectionEnabled_;

        public boolean hasIsBlankPageDetectionEnabled() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public boolean getIsBlankPageDetectionEnabled() {
            return isBlankPageDetectionEnabled_;
        }

        private void setIsBlankPageDetectionEnabled(boolean value) {
            bitField0_ |= 0x00000040;
            isBlankPageDetectionEnabled_ = value;
        }

        private void clearIsBlankPageDetectionEnabled() {
            bitField0_ &= ~0x00000040;
            isBlankPageDetectionEnabled_ = false;
        }

        public static final int INMEETINGSTATE_FIELD_NUMBER = 9;
        private int inMeetingState_;

        public boolean hasInMeetingState() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public int getInMeetingState() {
            return inMeetingState_;
        }

        private void setInMeetingState(int value) {
            bitField0_ |= 0x00000080;
            inMeetingState_ = value;
        }

        private void clearInMeetingState() {
            bitField0_ &= ~0x00000080;
            inMeetingState_ = 0;
        }

        public static final int ISPOPUP_FIELD_NUMBER = 10;
        private boolean isPopup_;

        public boolean hasIsPopup() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public boolean getIsPopup() {
            return isPopup_;
        }

        private void setIsPopup(boolean value) {
            bitField0_ |= 0x00000100;
            isPopup_ = value;
        }

        private void clearIsPopup() {
            bitField0_ &= ~0x00000100;
            isPopup_ = false;
        }

        public static final int FEATURENAME_FIELD_NUMBER = 11;
        private String featureName_;

        public boolean hasFeatureName() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public String getFeatureName() {
            return featureName_;
        }

        public ByteString
        getFeatureNameBytes() {
            return ByteString.copyFromUtf8(featureName_);
        }

        private void setFeatureName(String value) {
            value.getClass();
            bitField0_ |= 0x00000200;
            featureName_ = value;
        }

        private void clearFeatureName() {
            bitField0_ &= ~0x00000200;
            featureName_ = getDefaultInstance().getFeatureName();
        }

        private void setFeatureNameBytes(ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            featureName_ = value.toStringUtf8();
            bitField0_ |= 0x00000200;
        }

        public static final int THEMEMODE_FIELD_NUMBER = 12;
        private int themeMode_;

        public boolean hasThemeMode() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public int getThemeMode() {
            return themeMode_;
        }

        private void setThemeMode(int value) {
            bitField0_ |= 0x00000400;
            themeMode_ = value;
        }

        private void clearThemeMode() {
            bitField0_ &= ~0x00000400;
            themeMode_ = 0;
        }

        public static UnifyWebViewInitPara parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnifyWebViewInitPara parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnifyWebViewInitPara parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnifyWebViewInitPara parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnifyWebViewInitPara parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnifyWebViewInitPara parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnifyWebViewInitPara parseFrom(InputStream input)
                throws IOException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnifyWebViewInitPara parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnifyWebViewInitPara parseDelimitedFrom(InputStream input)
                throws IOException {
            return (UnifyWebViewInitPara) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnifyWebViewInitPara parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (UnifyWebViewInitPara) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnifyWebViewInitPara parseFrom(
                CodedInputStream input)
                throws IOException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnifyWebViewInitPara parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (UnifyWebViewInitPara) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnifyWebViewInitPara prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UnifyWebViewInitPara();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "unifyWebViewAppType_",
                            "instName_",
                            "homeUrl_",
                            "userAgentSuffix_",
                            "allowDomainList_",
                            "enableVerifySourceURL_",
                            "isWindowOpenEnabled_",
                            "isBlankPageDetectionEnabled_",
                            "inMeetingState_",
                            "isPopup_",
                            "featureName_",
                            "themeMode_",
                    };
                    // Encoded field layout read by the lite runtime
                    String info =
                            "\0\f\0\u0001\u0001\f\f\0\u0001\0\u0001\u1004\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u021a\u0006\u1007\u0004\u0007\u1007\u0005\b\u1007\u0006\t\u1004\u0007\n\u1007\b\u000b\u1208\t\f\u1004\n";
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UnifyWebViewInitPara> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnifyWebViewInitPara.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<UnifyWebViewInitPara>(DEFAULT_INSTANCE);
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

        private static final UnifyWebViewInitPara DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UnifyWebViewInitPara();
            GeneratedMessageLite.registerDefaultInstance(UnifyWebViewInitPara.class, DEFAULT_INSTANCE);
        }

        public static UnifyWebViewInitPara getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UnifyWebViewInitPara> PARSER;

        public static Parser<UnifyWebViewInitPara> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<UnifyWebViewInitPara, UnifyWebViewInitPara.Builder>
                implements UnifyWebViewInitParaOrBuilder {
            @Override
            public boolean hasUnifyWebViewAppType() {
                return ((UnifyWebViewInitPara) instance).hasUnifyWebViewAppType();
            }

            @Override
            public int getUnifyWebViewAppType() {
                return ((UnifyWebViewInitPara) instance).getUnifyWebViewAppType();
            }

            public Builder setUnifyWebViewAppType(int value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setUnifyWebViewAppType(value); return this; }
            public Builder clearUnifyWebViewAppType() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearUnifyWebViewAppType(); return this; }

            @Override
            public boolean hasInstName() {
                return ((UnifyWebViewInitPara) instance).hasInstName();
            }

            @Override
            public String getInstName() {
                return ((UnifyWebViewInitPara) instance).getInstName();
            }

            @Override
            public ByteString getInstNameBytes() {
                return ((UnifyWebViewInitPara) instance).getInstNameBytes();
            }

            public Builder setInstName(String value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setInstName(value); return this; }
            public Builder clearInstName() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearInstName(); return this; }
            public Builder setInstNameBytes(ByteString value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setInstNameBytes(value); return this; }

            @Override
            public boolean hasHomeUrl() {
                return ((UnifyWebViewInitPara) instance).hasHomeUrl();
            }

            @Override
            public String getHomeUrl() {
                return ((UnifyWebViewInitPara) instance).getHomeUrl();
            }

            @Override
            public ByteString getHomeUrlBytes() {
                return ((UnifyWebViewInitPara) instance).getHomeUrlBytes();
            }

            public Builder setHomeUrl(String value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setHomeUrl(value); return this; }
            public Builder clearHomeUrl() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearHomeUrl(); return this; }
            public Builder setHomeUrlBytes(ByteString value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setHomeUrlBytes(value); return this; }

            @Override
            public boolean hasUserAgentSuffix() {
                return ((UnifyWebViewInitPara) instance).hasUserAgentSuffix();
            }

            @Override
            public String getUserAgentSuffix() {
                return ((UnifyWebViewInitPara) instance).getUserAgentSuffix();
            }

            @Override
            public ByteString getUserAgentSuffixBytes() {
                return ((UnifyWebViewInitPara) instance).getUserAgentSuffixBytes();
            }

            public Builder setUserAgentSuffix(String value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setUserAgentSuffix(value); return this; }
            public Builder clearUserAgentSuffix() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearUserAgentSuffix(); return this; }
            public Builder setUserAgentSuffixBytes(ByteString value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setUserAgentSuffixBytes(value); return this; }

            @Override
            public List<String> getAllowDomainListList() {
                return Collections.unmodifiableList(((UnifyWebViewInitPara) instance).getAllowDomainListList());
            }

            @Override
            public int getAllowDomainListCount() {
                return ((UnifyWebViewInitPara) instance).getAllowDomainListCount();
            }

            @Override
            public String getAllowDomainList(int index) {
                return ((UnifyWebViewInitPara) instance).getAllowDomainList(index);
            }

            @Override
            public ByteString getAllowDomainListBytes(int index) {
                return ((UnifyWebViewInitPara) instance).getAllowDomainListBytes(index);
            }

            public Builder setAllowDomainList(int index, String value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setAllowDomainList(index, value); return this; }
            public Builder addAllowDomainList(String value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).addAllowDomainList(value); return this; }
            public Builder addAllAllowDomainList(Iterable<String> values) { copyOnWrite(); ((UnifyWebViewInitPara) instance).addAllAllowDomainList(values); return this; }
            public Builder clearAllowDomainList() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearAllowDomainList(); return this; }
            public Builder addAllowDomainListBytes(ByteString value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).addAllowDomainListBytes(value); return this; }

            @Override
            public boolean hasEnableVerifySourceURL() {
                return ((UnifyWebViewInitPara) instance).hasEnableVerifySourceURL();
            }

            @Override
            public boolean getEnableVerifySourceURL() {
                return ((UnifyWebViewInitPara) instance).getEnableVerifySourceURL();
            }

            public Builder setEnableVerifySourceURL(boolean value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setEnableVerifySourceURL(value); return this; }
            public Builder clearEnableVerifySourceURL() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearEnableVerifySourceURL(); return this; }

            @Override
            public boolean hasIsWindowOpenEnabled() {
                return ((UnifyWebViewInitPara) instance).hasIsWindowOpenEnabled();
            }

            @Override
            public boolean getIsWindowOpenEnabled() {
                return ((UnifyWebViewInitPara) instance).getIsWindowOpenEnabled();
            }

            public Builder setIsWindowOpenEnabled(boolean value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setIsWindowOpenEnabled(value); return this; }
            public Builder clearIsWindowOpenEnabled() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearIsWindowOpenEnabled(); return this; }

            @Override
            public boolean hasIsBlankPageDetectionEnabled() {
                return ((UnifyWebViewInitPara) instance).hasIsBlankPageDetectionEnabled();
            }

            @Override
            public boolean getIsBlankPageDetectionEnabled() {
                return ((UnifyWebViewInitPara) instance).getIsBlankPageDetectionEnabled();
            }

            public Builder setIsBlankPageDetectionEnabled(boolean value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setIsBlankPageDetectionEnabled(value); return this; }
            public Builder clearIsBlankPageDetectionEnabled() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearIsBlankPageDetectionEnabled(); return this; }

            @Override
            public boolean hasInMeetingState() {
                return ((UnifyWebViewInitPara) instance).hasInMeetingState();
            }

            @Override
            public int getInMeetingState() {
                return ((UnifyWebViewInitPara) instance).getInMeetingState();
            }

            public Builder setInMeetingState(int value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setInMeetingState(value); return this; }
            public Builder clearInMeetingState() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearInMeetingState(); return this; }

            @Override
            public boolean hasIsPopup() {
                return ((UnifyWebViewInitPara) instance).hasIsPopup();
            }

            @Override
            public boolean getIsPopup() {
                return ((UnifyWebViewInitPara) instance).getIsPopup();
            }

            public Builder setIsPopup(boolean value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setIsPopup(value); return this; }
            public Builder clearIsPopup() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearIsPopup(); return this; }

            @Override
            public boolean hasFeatureName() {
                return ((UnifyWebViewInitPara) instance).hasFeatureName();
            }

            @Override
            public String getFeatureName() {
                return ((UnifyWebViewInitPara) instance).getFeatureName();
            }

            @Override
            public ByteString getFeatureNameBytes() {
                return ((UnifyWebViewInitPara) instance).getFeatureNameBytes();
            }

            public Builder setFeatureName(String value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setFeatureName(value); return this; }
            public Builder clearFeatureName() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearFeatureName(); return this; }
            public Builder setFeatureNameBytes(ByteString value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setFeatureNameBytes(value); return this; }

            @Override
            public boolean hasThemeMode() {
                return ((UnifyWebViewInitPara) instance).hasThemeMode();
            }

            @Override
            public int getThemeMode() {
                return ((UnifyWebViewInitPara) instance).getThemeMode();
            }

            public Builder setThemeMode(int value) { copyOnWrite(); ((UnifyWebViewInitPara) instance).setThemeMode(value); return this; }
            public Builder clearThemeMode() { copyOnWrite(); ((UnifyWebViewInitPara) instance).clearThemeMode(); return this; }

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface LocalPathInfoOrBuilder extends MessageLiteOrBuilder {

        boolean hasReplaceOld();
        boolean getReplaceOld();

        boolean hasIsZip();
        boolean getIsZip();

        boolean hasFilePath();
        String getFilePath();
        ByteString getFilePathBytes();

        boolean hasLocalDomain();
        String getLocalDomain();
        ByteString getLocalDomainBytes();

        boolean hasIndexFile();
        String getIndexFile();
        ByteString getIndexFileBytes();

        boolean hasHomePath();
        String getHomePath();
        ByteString getHomePathBytes();

        boolean hasContentVerifyJs();
        String getContentVerifyJs();
        ByteString getContentVerifyJsBytes();

        boolean hasIsAllowDomains();
        boolean getIsAllowDomains();

        List<String> getDomainsList();
        int getDomainsCount();
        String getDomains(int index);
        ByteString getDomainsBytes(int index);

        boolean hasLocalBasePath();
        String getLocalBasePath();
        ByteString getLocalBasePathBytes();

        boolean hasIsDisableSoftRoute();
        boolean getIsDisableSoftRoute();
    }

    /**
     * Lite protobuf message with nine optional fields tracked by presence bits, plus a repeated
     * string list of domains that has no presence bit.
     */
    public static final class LocalPathInfo extends
            GeneratedMessageLite<LocalPathInfo,
                    LocalPathInfo.Builder> implements
            LocalPathInfoOrBuilder {
        /**
         * Shared, unchanging prototype. Parsing and builders start from it, and the string clear
         * methods copy their reset values from it.
         */
        private static final LocalPathInfo DEFAULT_INSTANCE;
        private static volatile Parser<LocalPathInfo> PARSER;
        public static final int REPLACEOLD_FIELD_NUMBER = 1;
        public static final int ISZIP_FIELD_NUMBER = 2;
        public static final int FILEPATH_FIELD_NUMBER = 3;
        public static final int LOCALDOMAIN_FIELD_NUMBER = 4;
        public static final int INDEXFILE_FIELD_NUMBER = 5;
        public static final int HOMEPATH_FIELD_NUMBER = 6;
        public static final int CONTENTVERIFYJS_FIELD_NUMBER = 7;
        public static final int ISALLOWDOMAINS_FIELD_NUMBER = 8;
        public static final int DOMAINS_FIELD_NUMBER = 9;
        public static final int LOCALBASEPATH_FIELD_NUMBER = 10;
        public static final int ISDISABLESOFTROUTE_FIELD_NUMBER = 11;

        static {
            LocalPathInfo defaultInstance = new LocalPathInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(LocalPathInfo.class, defaultInstance);
        }

        @Override
        public boolean hasReplaceOld() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public boolean getReplaceOld() {
            return replaceOld_;
        }

        @Override
        public boolean hasIsZip() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public boolean getIsZip() {
            return isZip_;
        }

        @Override
        public boolean hasFilePath() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public String getFilePath() {
            return filePath_;
        }

        @Override
        public ByteString getFilePathBytes() {
            return ByteString.copyFromUtf8(filePath_);
        }

        @Override
        public boolean hasLocalDomain() {
            return (bitField0_ & 8) != 0;
        }

        @Override
        public String getLocalDomain() {
            return localDomain_;
        }

        @Override
        public ByteString getLocalDomainBytes() {
            return ByteString.copyFromUtf8(localDomain_);
        }

        @Override
        public boolean hasIndexFile() {
            return (bitField0_ & 0x10) != 0;
        }

        @Override
        public String getIndexFile() {
            return indexFile_;
        }

        @Override
        public ByteString getIndexFileBytes() {
            return ByteString.copyFromUtf8(indexFile_);
        }

        @Override
        public boolean hasHomePath() {
            return (bitField0_ & 0x20) != 0;
        }

        @Override
        public String getHomePath() {
            return homePath_;
        }

        @Override
        public ByteString getHomePathBytes() {
            return ByteString.copyFromUtf8(homePath_);
        }

        @Override
        public boolean hasContentVerifyJs() {
            return (bitField0_ & 0x40) != 0;
        }

        @Override
        public String getContentVerifyJs() {
            return contentVerifyJs_;
        }

        @Override
        public ByteString getContentVerifyJsBytes() {
            return ByteString.copyFromUtf8(contentVerifyJs_);
        }

        @Override
        public boolean hasIsAllowDomains() {
            return (bitField0_ & 0x80) != 0;
        }

        @Override
        public boolean getIsAllowDomains() {
            return isAllowDomains_;
        }

        @Override
        public List<String> getDomainsList() {
            return domains_;
        }

        @Override
        public int getDomainsCount() {
            return domains_.size();
        }

        @Override
        public String getDomains(int index) {
            return (String) domains_.get(index);
        }

        @Override
        public ByteString getDomainsBytes(int index) {
            return ByteString.copyFromUtf8((String) domains_.get(index));
        }

        @Override
        public boolean hasLocalBasePath() {
            return (bitField0_ & 0x100) != 0;
        }

        @Override
        public String getLocalBasePath() {
            return localBasePath_;
        }

        @Override
        public ByteString getLocalBasePathBytes() {
            return ByteString.copyFromUtf8(localBasePath_);
        }

        @Override
        public boolean hasIsDisableSoftRoute() {
            return (bitField0_ & 0x200) != 0;
        }

        @Override
        public boolean getIsDisableSoftRoute() {
            return isDisableSoftRoute_;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LocalPathInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0001\u0000\u0001\u1007\u0000\u0002\u1007\u0001\u0003\u1208\u0002\u0004\u1208\u0003"
                                    + "\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1208\u0006\b\u1007\u0007\t"
                                    + "\u021a\n\u1208\b\u000b\u1007\t",
                            new Object[] {
                                    "bitField0_",
                                    "replaceOld_",
                                    "isZip_",
                                    "filePath_",
                                    "localDomain_",
                                    "indexFile_",
                                    "homePath_",
                                    "contentVerifyJs_",
                                    "isAllowDomains_",
                                    "domains_",
                                    "localBasePath_",
                                    "isDisableSoftRoute_"
                            });
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<LocalPathInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (LocalPathInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Strings start as "" so string getters never return null. The domains list starts as the
         * shared empty list and is copied before its first change.
         */
        private LocalPathInfo() {
            filePath_ = "";
            localDomain_ = "";
            indexFile_ = "";
            homePath_ = "";
            contentVerifyJs_ = "";
            domains_ = emptyProtobufList();
            localBasePath_ = "";
        }
        // One presence bit per optional field.
        private int bitField0_;
        /**
         * Bit layout runs from 0x001 for replaceOld to 0x200 for isDisableSoftRoute. For example,
         * setting only replaceOld and filePath leaves bitField0_ at 0x005.
         */
        private boolean replaceOld_;
        private void setReplaceOld(boolean value) {
            bitField0_ |= 0x00000001;
            replaceOld_ = value;
        }
        /**
         * Clearing drops the bit and resets the value together, so a cleared field reads the same
         * as one never set.
         */
        private void clearReplaceOld() {
            bitField0_ = (bitField0_ & ~0x00000001);
            replaceOld_ = false;
        }

        private boolean isZip_;
        private void setIsZip(boolean value) {
            bitField0_ |= 0x00000002;
            isZip_ = value;
        }
        private void clearIsZip() {
            bitField0_ = (bitField0_ & ~0x00000002);
            isZip_ = false;
        }

        private String filePath_;
        private void setFilePath(
                String value) {
            // getClass() throws NullPointerException on a null value before the bit or field
            // changes. A rejected null therefore leaves the message as it was. Every String setter
            // below follows the same pattern.
            value.getClass();
            bitField0_ |= 0x00000004;
            filePath_ = value;
        }
        private void clearFilePath() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Reset value comes from the default instance, which the constructor left at "".
            filePath_ = getDefaultInstance().getFilePath();
        }
        private void setFilePathBytes(
                ByteString value) {
            // Invalid UTF-8 throws here, before filePath_ or its bit is touched. Setting the bit
            // after the assignment is harmless for that reason.
            checkByteStringIsUtf8(value);
            filePath_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        private String localDomain_;
        private void setLocalDomain(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            localDomain_ = value;
        }
        private void clearLocalDomain() {
            bitField0_ = (bitField0_ & ~0x00000008);
            localDomain_ = getDefaultInstance().getLocalDomain();
        }
        private void setLocalDomainBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            localDomain_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        private String indexFile_;
        private void setIndexFile(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000010;
            indexFile_ = value;
        }
        private void clearIndexFile() {
            bitField0_ = (bitField0_ & ~0x00000010);
            indexFile_ = getDefaultInstance().getIndexFile();
        }
        private void setIndexFileBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            indexFile_ = value.toStringUtf8();
            bitField0_ |= 0x00000010;
        }

        private String homePath_;
        private void setHomePath(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000020;
            homePath_ = value;
        }
        private void clearHomePath() {
            bitField0_ = (bitField0_ & ~0x00000020);
            homePath_ = getDefaultInstance().getHomePath();
        }
        private void setHomePathBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            homePath_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }

        private String contentVerifyJs_;
        private void setContentVerifyJs(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000040;
            contentVerifyJs_ = value;
        }
        private void clearContentVerifyJs() {
            bitField0_ = (bitField0_ & ~0x00000040);
            contentVerifyJs_ = getDefaultInstance().getContentVerifyJs();
        }
        private void setContentVerifyJsBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            contentVerifyJs_ = value.toStringUtf8();
            bitField0_ |= 0x00000040;
        }

        private boolean isAllowDomains_;
        private void setIsAllowDomains(boolean value) {
            bitField0_ |= 0x00000080;
            isAllowDomains_ = value;
        }
        private void clearIsAllowDomains() {
            bitField0_ = (bitField0_ & ~0x00000080);
            isAllowDomains_ = false;
        }

        private Internal.ProtobufList<String> domains_;
        // Replaces a shared immutable list by a private mutable copy before it is changed.
        private void ensureDomainsIsMutable() {
            Internal.ProtobufList<String> tmp = domains_;
            if (!tmp.isModifiable()) {
                domains_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * Index must lie in 0..getDomainsCount()-1, otherwise the list throws. The list may
         * already have been copied by then, but its contents stay the same.
         */
        private void setDomains(
                int index, String value) {
            value.getClass();
            ensureDomainsIsMutable();
            domains_.set(index, value);
        }
        private void addDomains(
                String value) {
            value.getClass();
            ensureDomainsIsMutable();
            domains_.add(value);
        }
        private void addAllDomains(
                Iterable<String> values) {
            ensureDomainsIsMutable();
            AbstractMessageLite.addAll(
                    values, domains_);
        }
        /**
         * No presence bit exists for a repeated field, so only the list is replaced. The shared
         * empty list is unmodifiable, so the next add copies it first.
         */
        private void clearDomains() {
            domains_ = emptyProtobufList();
        }
        private void addDomainsBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            ensureDomainsIsMutable();
            domains_.add(value.toStringUtf8());
        }

        private String localBasePath_;
        private void setLocalBasePath(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000100;
            localBasePath_ = value;
        }
        private void clearLocalBasePath() {
            bitField0_ = (bitField0_ & ~0x00000100);
            localBasePath_ = getDefaultInstance().getLocalBasePath();
        }
        private void setLocalBasePathBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            localBasePath_ = value.toStringUtf8();
            bitField0_ |= 0x00000100;
        }

        private boolean isDisableSoftRoute_;
        private void setIsDisableSoftRoute(boolean value) {
            bitField0_ |= 0x00000200;
            isDisableSoftRoute_ = value;
        }
        private void clearIsDisableSoftRoute() {
            bitField0_ = (bitField0_ & ~0x00000200);
            isDisableSoftRoute_ = false;
        }


        /**
         * Every parseFrom overload uses DEFAULT_INSTANCE as the prototype. Malformed input throws
         * InvalidProtocolBufferException instead of returning a partial message.
         */
        public static LocalPathInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LocalPathInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LocalPathInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LocalPathInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LocalPathInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LocalPathInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LocalPathInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LocalPathInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream. Returns null if the stream is already at its end.
         */
        public static LocalPathInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LocalPathInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LocalPathInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LocalPathInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * A fresh builder starts from the default values with no presence bits set.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        /**
         * A builder seeded with the prototype's fields. Later changes go to the builder's own
         * copy, not to the prototype.
         */
        public static Builder newBuilder(LocalPathInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static LocalPathInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser shared with the parseFrom helpers; it throws the same exceptions on bad input.
         */
        public static Parser<LocalPathInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Wraps one message instance. Each mutator calls copyOnWrite() first and returns this so
         * calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LocalPathInfo, Builder> implements
                LocalPathInfoOrBuilder {
            /**
             * Starting from DEFAULT_INSTANCE means a new builder reports every field as absent.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @java.lang.Override
            public boolean hasReplaceOld() {
                return instance.hasReplaceOld();
            }
            @java.lang.Override
            public boolean getReplaceOld() {
                return instance.getReplaceOld();
            }
            public Builder setReplaceOld(boolean value) {
                // copyOnWrite() runs before the change, so a message already returned by build()
                // keeps its values when this builder is used again.
                copyOnWrite();
                instance.setReplaceOld(value);
                return this;
            }
            public Builder clearReplaceOld() {
                copyOnWrite();
                instance.clearReplaceOld();
                return this;
            }

            @java.lang.Override
            public boolean hasIsZip() {
                return instance.hasIsZip();
            }
            @java.lang.Override
            public boolean getIsZip() {
                return instance.getIsZip();
            }
            public Builder setIsZip(boolean value) {
                copyOnWrite();
                instance.setIsZip(value);
                return this;
            }
            public Builder clearIsZip() {
                copyOnWrite();
                instance.clearIsZip();
                return this;
            }

            @java.lang.Override
            public boolean hasFilePath() {
                return instance.hasFilePath();
            }
            @java.lang.Override
            public String getFilePath() {
                return instance.getFilePath();
            }
            @java.lang.Override
            public ByteString
            getFilePathBytes() {
                return instance.getFilePathBytes();
            }
            public Builder setFilePath(
                    String value) {
                copyOnWrite();
                instance.setFilePath(value);
                return this;
            }
            public Builder clearFilePath() {
                copyOnWrite();
                instance.clearFilePath();
                return this;
            }
            public Builder setFilePathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFilePathBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasLocalDomain() {
                return instance.hasLocalDomain();
            }
            @java.lang.Override
            public String getLocalDomain() {
                return instance.getLocalDomain();
            }
            @java.lang.Override
            public ByteString
            getLocalDomainBytes() {
                return instance.getLocalDomainBytes();
            }
            public Builder setLocalDomain(
                    String value) {
                copyOnWrite();
                instance.setLocalDomain(value);
                return this;
            }
            public Builder clearLocalDomain() {
                copyOnWrite();
                instance.clearLocalDomain();
                return this;
            }
            public Builder setLocalDomainBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLocalDomainBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasIndexFile() {
                return instance.hasIndexFile();
            }
            @java.lang.Override
            public String getIndexFile() {
                return instance.getIndexFile();
            }
            @java.lang.Override
            public ByteString
            getIndexFileBytes() {
                return instance.getIndexFileBytes();
            }
            public Builder setIndexFile(
                    String value) {
                copyOnWrite();
                instance.setIndexFile(value);
                return this;
            }
            public Builder clearIndexFile() {
                copyOnWrite();
                instance.clearIndexFile();
                return this;
            }
            public Builder setIndexFileBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIndexFileBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasHomePath() {
                return instance.hasHomePath();
            }
            @java.lang.Override
            public String getHomePath() {
                return instance.getHomePath();
            }
            @java.lang.Override
            public ByteString
            getHomePathBytes() {
                return instance.getHomePathBytes();
            }
            public Builder setHomePath(
                    String value) {
                copyOnWrite();
                instance.setHomePath(value);
                return this;
            }
            public Builder clearHomePath() {
                copyOnWrite();
                instance.clearHomePath();
                return this;
            }
            public Builder setHomePathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setHomePathBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasContentVerifyJs() {
                return instance.hasContentVerifyJs();
            }
            @java.lang.Override
            public String getContentVerifyJs() {
                return instance.getContentVerifyJs();
            }
            @java.lang.Override
            public ByteString
            getContentVerifyJsBytes() {
                return instance.getContentVerifyJsBytes();
            }
            public Builder setContentVerifyJs(
                    String value) {
                copyOnWrite();
                instance.setContentVerifyJs(value);
                return this;
            }
            public Builder clearContentVerifyJs() {
                copyOnWrite();
                instance.clearContentVerifyJs();
                return this;
            }
            public Builder setContentVerifyJsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentVerifyJsBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasIsAllowDomains() {
                return instance.hasIsAllowDomains();
            }
            @java.lang.Override
            public boolean getIsAllowDomains() {
                return instance.getIsAllowDomains();
            }
            public Builder setIsAllowDomains(boolean value) {
                copyOnWrite();
                instance.setIsAllowDomains(value);
                return this;
            }
            public Builder clearIsAllowDomains() {
                copyOnWrite();
                instance.clearIsAllowDomains();
                return this;
            }

            @java.lang.Override
            public List<String>
            getDomainsList() {
                // Read-only view, so callers cannot change domains without going through
                // copyOnWrite().
                return Collections.unmodifiableList(
                        instance.getDomainsList());
            }
            @java.lang.Override
            public int getDomainsCount() {
                return instance.getDomainsCount();
            }
            @java.lang.Override
            public String getDomains(int index) {
                return instance.getDomains(index);
            }
            @java.lang.Override
            public ByteString
            getDomainsBytes(int index) {
                return instance.getDomainsBytes(index);
            }
            public Builder setDomains(
                    int index, String value) {
                copyOnWrite();
                instance.setDomains(index, value);
                return this;
            }
            public Builder addDomains(
                    String value) {
                copyOnWrite();
                instance.addDomains(value);
                return this;
            }
            public Builder addAllDomains(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllDomains(values);
                return this;
            }
            public Builder clearDomains() {
                copyOnWrite();
                instance.clearDomains();
                return this;
            }
            public Builder addDomainsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addDomainsBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasLocalBasePath() {
                return instance.hasLocalBasePath();
            }
            @java.lang.Override
            public String getLocalBasePath() {
                return instance.getLocalBasePath();
            }
            @java.lang.Override
            public ByteString
            getLocalBasePathBytes() {
                return instance.getLocalBasePathBytes();
            }
            public Builder setLocalBasePath(
                    String value) {
                copyOnWrite();
                instance.setLocalBasePath(value);
                return this;
            }
            public Builder clearLocalBasePath() {
                copyOnWrite();
                instance.clearLocalBasePath();
                return this;
            }
            public Builder setLocalBasePathBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLocalBasePathBytes(value);
                return this;
            }

            @java.lang.Override
            public boolean hasIsDisableSoftRoute() {
                return instance.hasIsDisableSoftRoute();
            }
            @java.lang.Override
            public boolean getIsDisableSoftRoute() {
                return instance.getIsDisableSoftRoute();
            }
            public Builder setIsDisableSoftRoute(boolean value) {
                copyOnWrite();
                instance.setIsDisableSoftRoute(value);
                return this;
            }
            public Builder clearIsDisableSoftRoute() {
                copyOnWrite();
                instance.clearIsDisableSoftRoute();
                return this;
            }
        }

    }

    /**
     * Read side shared by a ShowErrorParam-style message and its builder. Each has* reports
     * whether the field was set, and each *Bytes method returns the UTF-8 encoding of the matching
     * String getter.
     */
    public interface ShowErrorPageParamOrBuilder extends MessageLiteOrBuilder {
        boolean hasTitle();
        String getTitle();
        ByteString getTitleBytes();

        boolean hasErrorInfo();
        String getErrorInfo();
        ByteString getErrorInfoBytes();

        boolean hasErrorCode();
        int getErrorCode();

        boolean hasButtonText();
        String getButtonText();
        ByteString getButtonTextBytes();

        boolean hasErrorType();
        int getErrorType();

        boolean hasErrorCodeMsg();
        String getErrorCodeMsg();
        ByteString getErrorCodeMsgBytes();

        boolean hasShowCloseButton();
        boolean getShowCloseButton();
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

    public interface PerformanceMetricsOrBuilder extends MessageLiteOrBuilder {
        boolean hasWebViewCreateStartTime();

        long getWebViewCreateStartTime();

        boolean hasWebViewCreateEndTime();

        long getWebViewCreateEndTime();

        boolean hasLoadingAniEnd();

        long getLoadingAniEnd();
    }

    public static final class PerformanceMetrics extends GeneratedMessageLite<PerformanceMetrics, PerformanceMetrics.Builder> implements PerformanceMetricsOrBuilder {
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

  public interface OpenUrlWithNewWindowParamOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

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
    com.google.protobuf.ByteString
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
    com.google.protobuf.ByteString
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
      com.google.protobuf.GeneratedMessageLite<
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
    public com.google.protobuf.ByteString
        getOpenUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(openUrl_);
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
        com.google.protobuf.ByteString value) {
      com.google.protobuf.GeneratedMessageLite.checkByteStringIsUtf8(value);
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
    public com.google.protobuf.ByteString
        getInstNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(instName_);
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
        com.google.protobuf.ByteString value) {
      com.google.protobuf.GeneratedMessageLite.checkByteStringIsUtf8(value);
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
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
          com.google.protobuf.Parser<us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam> parser = PARSER;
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
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          OpenUrlWithNewWindowParam.class, defaultInstance);
    }

    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static us.zoom.hybrid.protos.ZmHybridProtos.OpenUrlWithNewWindowParam parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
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

    private static volatile com.google.protobuf.Parser<OpenUrlWithNewWindowParam> PARSER;

    public static com.google.protobuf.Parser<OpenUrlWithNewWindowParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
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
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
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
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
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

  public interface UnifyWebViewDialogParamOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional string openUrl = 1;</code>
     * @return Whether the openUrl field is set.
     */
    boolean hasOpenUrl();
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The openUrl.
     */
    String getOpenUrl();
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The bytes for openUrl.
     */
    ByteString
        getOpenUrlBytes();

    /**
     * <code>optional int32 moduleType = 2;</code>
     * @return Whether the moduleType field is set.
     */
    boolean hasModuleType();
    /**
     * <code>optional int32 moduleType = 2;</code>
     * @return The moduleType.
     */
    int getModuleType();

    /**
     * <code>optional bool isShowTitleBar = 3;</code>
     * @return Whether the isShowTitleBar field is set.
     */
    boolean hasIsShowTitleBar();
    /**
     * <code>optional bool isShowTitleBar = 3;</code>
     * @return The isShowTitleBar.
     */
    boolean getIsShowTitleBar();

    /**
     * <code>optional string title = 4;</code>
     * @return Whether the title field is set.
     */
    boolean hasTitle();
    /**
     * <code>optional string title = 4;</code>
     * @return The title.
     */
    String getTitle();
    /**
     * <code>optional string title = 4;</code>
     * @return The bytes for title.
     */
    ByteString
        getTitleBytes();

    /**
     * <code>optional bool isLocalLoad = 5;</code>
     * @return Whether the isLocalLoad field is set.
     */
    boolean hasIsLocalLoad();
    /**
     * <code>optional bool isLocalLoad = 5;</code>
     * @return The isLocalLoad.
     */
    boolean getIsLocalLoad();

    /**
     * <code>optional bool isNeedShowLoading = 6;</code>
     * @return Whether the isNeedShowLoading field is set.
     */
    boolean hasIsNeedShowLoading();
    /**
     * <code>optional bool isNeedShowLoading = 6;</code>
     * @return The isNeedShowLoading.
     */
    boolean getIsNeedShowLoading();

    /**
     * <code>optional float minHeightRatio = 7;</code>
     * @return Whether the minHeightRatio field is set.
     */
    boolean hasMinHeightRatio();
    /**
     * <code>optional float minHeightRatio = 7;</code>
     * @return The minHeightRatio.
     */
    float getMinHeightRatio();

    /**
     * <code>optional float maxHeightRatio = 8;</code>
     * @return Whether the maxHeightRatio field is set.
     */
    boolean hasMaxHeightRatio();
    /**
     * <code>optional float maxHeightRatio = 8;</code>
     * @return The maxHeightRatio.
     */
    float getMaxHeightRatio();

    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     * @return Whether the requestHeaders field is set.
     */
    boolean hasRequestHeaders();
    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     * @return The requestHeaders.
     */
    HttpsHeaders getRequestHeaders();
  }
  /**
   * Protobuf type {@code UnifyWebViewDialogParam}
   */
  public static final class UnifyWebViewDialogParam extends
      GeneratedMessageLite<
          UnifyWebViewDialogParam, UnifyWebViewDialogParam.Builder> implements
      UnifyWebViewDialogParamOrBuilder {
    private UnifyWebViewDialogParam() {
      openUrl_ = "";
      moduleType_ = 0;
      title_ = "";
    }
    private int bitField0_;
    public static final int OPENURL_FIELD_NUMBER = 1;
    private String openUrl_;
    /**
     * <code>optional string openUrl = 1;</code>
     * @return Whether the openUrl field is set.
     */
    @Override
    public boolean hasOpenUrl() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The openUrl.
     */
    @Override
    public String getOpenUrl() {
      return openUrl_;
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @return The bytes for openUrl.
     */
    @Override
    public ByteString
        getOpenUrlBytes() {
      return ByteString.copyFromUtf8(openUrl_);
    }
    /**
     * <code>optional string openUrl = 1;</code>
     * @param value The openUrl to set.
     */
    private void setOpenUrl(
        String value) {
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
        ByteString value) {
      GeneratedMessageLite.checkByteStringIsUtf8(value);
      openUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int MODULETYPE_FIELD_NUMBER = 2;
    private int moduleType_;
    /**
     * <code>optional int32 moduleType = 2;</code>
     * @return Whether the moduleType field is set.
     */
    @Override
    public boolean hasModuleType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 moduleType = 2;</code>
     * @return The moduleType.
     */
    @Override
    public int getModuleType() {
      return moduleType_;
    }
    /**
     * <code>optional int32 moduleType = 2;</code>
     * @param value The moduleType to set.
     */
    private void setModuleType(int value) {
      bitField0_ |= 0x00000002;
      moduleType_ = value;
    }
    /**
     * <code>optional int32 moduleType = 2;</code>
     */
    private void clearModuleType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      moduleType_ = 0;
    }

    public static final int ISSHOWTITLEBAR_FIELD_NUMBER = 3;
    private boolean isShowTitleBar_;
    /**
     * <code>optional bool isShowTitleBar = 3;</code>
     * @return Whether the isShowTitleBar field is set.
     */
    @Override
    public boolean hasIsShowTitleBar() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional bool isShowTitleBar = 3;</code>
     * @return The isShowTitleBar.
     */
    @Override
    public boolean getIsShowTitleBar() {
      return isShowTitleBar_;
    }
    /**
     * <code>optional bool isShowTitleBar = 3;</code>
     * @param value The isShowTitleBar to set.
     */
    private void setIsShowTitleBar(boolean value) {
      bitField0_ |= 0x00000004;
      isShowTitleBar_ = value;
    }
    /**
     * <code>optional bool isShowTitleBar = 3;</code>
     */
    private void clearIsShowTitleBar() {
      bitField0_ = (bitField0_ & ~0x00000004);
      isShowTitleBar_ = false;
    }

    public static final int TITLE_FIELD_NUMBER = 4;
    private String title_;
    /**
     * <code>optional string title = 4;</code>
     * @return Whether the title field is set.
     */
    @Override
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string title = 4;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return title_;
    }
    /**
     * <code>optional string title = 4;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
        getTitleBytes() {
      return ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>optional string title = 4;</code>
     * @param value The title to set.
     */
    private void setTitle(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      title_ = value;
    }
    /**
     * <code>optional string title = 4;</code>
     */
    private void clearTitle() {
      bitField0_ = (bitField0_ & ~0x00000008);
      title_ = getDefaultInstance().getTitle();
    }
    /**
     * <code>optional string title = 4;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
        ByteString value) {
      GeneratedMessageLite.checkByteStringIsUtf8(value);
      title_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int ISLOCALLOAD_FIELD_NUMBER = 5;
    private boolean isLocalLoad_;
    /**
     * <code>optional bool isLocalLoad = 5;</code>
     * @return Whether the isLocalLoad field is set.
     */
    @Override
    public boolean hasIsLocalLoad() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional bool isLocalLoad = 5;</code>
     * @return The isLocalLoad.
     */
    @Override
    public boolean getIsLocalLoad() {
      return isLocalLoad_;
    }
    /**
     * <code>optional bool isLocalLoad = 5;</code>
     * @param value The isLocalLoad to set.
     */
    private void setIsLocalLoad(boolean value) {
      bitField0_ |= 0x00000010;
      isLocalLoad_ = value;
    }
    /**
     * <code>optional bool isLocalLoad = 5;</code>
     */
    private void clearIsLocalLoad() {
      bitField0_ = (bitField0_ & ~0x00000010);
      isLocalLoad_ = false;
    }

    public static final int ISNEEDSHOWLOADING_FIELD_NUMBER = 6;
    private boolean isNeedShowLoading_;
    /**
     * <code>optional bool isNeedShowLoading = 6;</code>
     * @return Whether the isNeedShowLoading field is set.
     */
    @Override
    public boolean hasIsNeedShowLoading() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional bool isNeedShowLoading = 6;</code>
     * @return The isNeedShowLoading.
     */
    @Override
    public boolean getIsNeedShowLoading() {
      return isNeedShowLoading_;
    }
    /**
     * <code>optional bool isNeedShowLoading = 6;</code>
     * @param value The isNeedShowLoading to set.
     */
    private void setIsNeedShowLoading(boolean value) {
      bitField0_ |= 0x00000020;
      isNeedShowLoading_ = value;
    }
    /**
     * <code>optional bool isNeedShowLoading = 6;</code>
     */
    private void clearIsNeedShowLoading() {
      bitField0_ = (bitField0_ & ~0x00000020);
      isNeedShowLoading_ = false;
    }

    public static final int MINHEIGHTRATIO_FIELD_NUMBER = 7;
    private float minHeightRatio_;
    /**
     * <code>optional float minHeightRatio = 7;</code>
     * @return Whether the minHeightRatio field is set.
     */
    @Override
    public boolean hasMinHeightRatio() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional float minHeightRatio = 7;</code>
     * @return The minHeightRatio.
     */
    @Override
    public float getMinHeightRatio() {
      return minHeightRatio_;
    }
    /**
     * <code>optional float minHeightRatio = 7;</code>
     * @param value The minHeightRatio to set.
     */
    private void setMinHeightRatio(float value) {
      bitField0_ |= 0x00000040;
      minHeightRatio_ = value;
    }
    /**
     * <code>optional float minHeightRatio = 7;</code>
     */
    private void clearMinHeightRatio() {
      bitField0_ = (bitField0_ & ~0x00000040);
      minHeightRatio_ = 0F;
    }

    public static final int MAXHEIGHTRATIO_FIELD_NUMBER = 8;
    private float maxHeightRatio_;
    /**
     * <code>optional float maxHeightRatio = 8;</code>
     * @return Whether the maxHeightRatio field is set.
     */
    @Override
    public boolean hasMaxHeightRatio() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional float maxHeightRatio = 8;</code>
     * @return The maxHeightRatio.
     */
    @Override
    public float getMaxHeightRatio() {
      return maxHeightRatio_;
    }
    /**
     * <code>optional float maxHeightRatio = 8;</code>
     * @param value The maxHeightRatio to set.
     */
    private void setMaxHeightRatio(float value) {
      bitField0_ |= 0x00000080;
      maxHeightRatio_ = value;
    }
    /**
     * <code>optional float maxHeightRatio = 8;</code>
     */
    private void clearMaxHeightRatio() {
      bitField0_ = (bitField0_ & ~0x00000080);
      maxHeightRatio_ = 0F;
    }

    public static final int REQUEST_HEADERS_FIELD_NUMBER = 9;
    private HttpsHeaders requestHeaders_;
    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     * @return Whether the requestHeaders field is set.
     */
    @Override
    public boolean hasRequestHeaders() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     * @return The requestHeaders.
     */
    @Override
    public HttpsHeaders getRequestHeaders() {
      return requestHeaders_ == null ? HttpsHeaders.getDefaultInstance() : requestHeaders_;
    }
    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     */
    private void setRequestHeaders(HttpsHeaders value) {
      value.getClass();
  requestHeaders_ = value;
      bitField0_ |= 0x00000100;
    }
    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRequestHeaders(HttpsHeaders value) {
      value.getClass();
  if (requestHeaders_ != null &&
          requestHeaders_ != HttpsHeaders.getDefaultInstance()) {
        requestHeaders_ =
          HttpsHeaders.newBuilder(requestHeaders_).mergeFrom(value).buildPartial();
      } else {
        requestHeaders_ = value;
      }
      bitField0_ |= 0x00000100;
    }
    /**
     * <code>optional HttpsHeaders request_headers = 9;</code>
     */
    private void clearRequestHeaders() {  requestHeaders_ = null;
      bitField0_ = (bitField0_ & ~0x00000100);
    }

    public static UnifyWebViewDialogParam parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewDialogParam parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewDialogParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewDialogParam parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewDialogParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewDialogParam parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewDialogParam parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewDialogParam parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewDialogParam parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewDialogParam parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewDialogParam parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewDialogParam parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UnifyWebViewDialogParam prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UnifyWebViewDialogParam}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UnifyWebViewDialogParam, Builder> implements
        UnifyWebViewDialogParamOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>optional string openUrl = 1;</code>
       * @return Whether the openUrl field is set.
       */
      @Override
      public boolean hasOpenUrl() {
        return instance.hasOpenUrl();
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @return The openUrl.
       */
      @Override
      public String getOpenUrl() {
        return instance.getOpenUrl();
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @return The bytes for openUrl.
       */
      @Override
      public ByteString
          getOpenUrlBytes() {
        return instance.getOpenUrlBytes();
      }
      /**
       * <code>optional string openUrl = 1;</code>
       * @param value The openUrl to set.
       * @return This builder for chaining.
       */
      public Builder setOpenUrl(
          String value) {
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
          ByteString value) {
        copyOnWrite();
        instance.setOpenUrlBytes(value);
        return this;
      }

      /**
       * <code>optional int32 moduleType = 2;</code>
       * @return Whether the moduleType field is set.
       */
      @Override
      public boolean hasModuleType() {
        return instance.hasModuleType();
      }
      /**
       * <code>optional int32 moduleType = 2;</code>
       * @return The moduleType.
       */
      @Override
      public int getModuleType() {
        return instance.getModuleType();
      }
      /**
       * <code>optional int32 moduleType = 2;</code>
       * @param value The moduleType to set.
       * @return This builder for chaining.
       */
      public Builder setModuleType(int value) {
        copyOnWrite();
        instance.setModuleType(value);
        return this;
      }
      /**
       * <code>optional int32 moduleType = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearModuleType() {
        copyOnWrite();
        instance.clearModuleType();
        return this;
      }

      /**
       * <code>optional bool isShowTitleBar = 3;</code>
       * @return Whether the isShowTitleBar field is set.
       */
      @Override
      public boolean hasIsShowTitleBar() {
        return instance.hasIsShowTitleBar();
      }
      /**
       * <code>optional bool isShowTitleBar = 3;</code>
       * @return The isShowTitleBar.
       */
      @Override
      public boolean getIsShowTitleBar() {
        return instance.getIsShowTitleBar();
      }
      /**
       * <code>optional bool isShowTitleBar = 3;</code>
       * @param value The isShowTitleBar to set.
       * @return This builder for chaining.
       */
      public Builder setIsShowTitleBar(boolean value) {
        copyOnWrite();
        instance.setIsShowTitleBar(value);
        return this;
      }
      /**
       * <code>optional bool isShowTitleBar = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsShowTitleBar() {
        copyOnWrite();
        instance.clearIsShowTitleBar();
        return this;
      }

      /**
       * <code>optional string title = 4;</code>
       * @return Whether the title field is set.
       */
      @Override
      public boolean hasTitle() {
        return instance.hasTitle();
      }
      /**
       * <code>optional string title = 4;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
        return instance.getTitle();
      }
      /**
       * <code>optional string title = 4;</code>
       * @return The bytes for title.
       */
      @Override
      public ByteString
          getTitleBytes() {
        return instance.getTitleBytes();
      }
      /**
       * <code>optional string title = 4;</code>
       * @param value The title to set.
       * @return This builder for chaining.
       */
      public Builder setTitle(
          String value) {
        copyOnWrite();
        instance.setTitle(value);
        return this;
      }
      /**
       * <code>optional string title = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTitle() {
        copyOnWrite();
        instance.clearTitle();
        return this;
      }
      /**
       * <code>optional string title = 4;</code>
       * @param value The bytes for title to set.
       * @return This builder for chaining.
       */
      public Builder setTitleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTitleBytes(value);
        return this;
      }

      /**
       * <code>optional bool isLocalLoad = 5;</code>
       * @return Whether the isLocalLoad field is set.
       */
      @Override
      public boolean hasIsLocalLoad() {
        return instance.hasIsLocalLoad();
      }
      /**
       * <code>optional bool isLocalLoad = 5;</code>
       * @return The isLocalLoad.
       */
      @Override
      public boolean getIsLocalLoad() {
        return instance.getIsLocalLoad();
      }
      /**
       * <code>optional bool isLocalLoad = 5;</code>
       * @param value The isLocalLoad to set.
       * @return This builder for chaining.
       */
      public Builder setIsLocalLoad(boolean value) {
        copyOnWrite();
        instance.setIsLocalLoad(value);
        return this;
      }
      /**
       * <code>optional bool isLocalLoad = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsLocalLoad() {
        copyOnWrite();
        instance.clearIsLocalLoad();
        return this;
      }

      /**
       * <code>optional bool isNeedShowLoading = 6;</code>
       * @return Whether the isNeedShowLoading field is set.
       */
      @Override
      public boolean hasIsNeedShowLoading() {
        return instance.hasIsNeedShowLoading();
      }
      /**
       * <code>optional bool isNeedShowLoading = 6;</code>
       * @return The isNeedShowLoading.
       */
      @Override
      public boolean getIsNeedShowLoading() {
        return instance.getIsNeedShowLoading();
      }
      /**
       * <code>optional bool isNeedShowLoading = 6;</code>
       * @param value The isNeedShowLoading to set.
       * @return This builder for chaining.
       */
      public Builder setIsNeedShowLoading(boolean value) {
        copyOnWrite();
        instance.setIsNeedShowLoading(value);
        return this;
      }
      /**
       * <code>optional bool isNeedShowLoading = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsNeedShowLoading() {
        copyOnWrite();
        instance.clearIsNeedShowLoading();
        return this;
      }

      /**
       * <code>optional float minHeightRatio = 7;</code>
       * @return Whether the minHeightRatio field is set.
       */
      @Override
      public boolean hasMinHeightRatio() {
        return instance.hasMinHeightRatio();
      }
      /**
       * <code>optional float minHeightRatio = 7;</code>
       * @return The minHeightRatio.
       */
      @Override
      public float getMinHeightRatio() {
        return instance.getMinHeightRatio();
      }
      /**
       * <code>optional float minHeightRatio = 7;</code>
       * @param value The minHeightRatio to set.
       * @return This builder for chaining.
       */
      public Builder setMinHeightRatio(float value) {
        copyOnWrite();
        instance.setMinHeightRatio(value);
        return this;
      }
      /**
       * <code>optional float minHeightRatio = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinHeightRatio() {
        copyOnWrite();
        instance.clearMinHeightRatio();
        return this;
      }

      /**
       * <code>optional float maxHeightRatio = 8;</code>
       * @return Whether the maxHeightRatio field is set.
       */
      @Override
      public boolean hasMaxHeightRatio() {
        return instance.hasMaxHeightRatio();
      }
      /**
       * <code>optional float maxHeightRatio = 8;</code>
       * @return The maxHeightRatio.
       */
      @Override
      public float getMaxHeightRatio() {
        return instance.getMaxHeightRatio();
      }
      /**
       * <code>optional float maxHeightRatio = 8;</code>
       * @param value The maxHeightRatio to set.
       * @return This builder for chaining.
       */
      public Builder setMaxHeightRatio(float value) {
        copyOnWrite();
        instance.setMaxHeightRatio(value);
        return this;
      }
      /**
       * <code>optional float maxHeightRatio = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxHeightRatio() {
        copyOnWrite();
        instance.clearMaxHeightRatio();
        return this;
      }

      /**
       * <code>optional HttpsHeaders request_headers = 9;</code>
       * @return Whether the requestHeaders field is set.
       */
      @Override
      public boolean hasRequestHeaders() {
        return instance.hasRequestHeaders();
      }
      /**
       * <code>optional HttpsHeaders request_headers = 9;</code>
       * @return The requestHeaders.
       */
      @Override
      public HttpsHeaders getRequestHeaders() {
        return instance.getRequestHeaders();
      }
      /**
       * <code>optional HttpsHeaders request_headers = 9;</code>
       */
      public Builder setRequestHeaders(HttpsHeaders value) {
        copyOnWrite();
        instance.setRequestHeaders(value);
        return this;
        }
      /**
       * <code>optional HttpsHeaders request_headers = 9;</code>
       */
      public Builder setRequestHeaders(
          HttpsHeaders.Builder builderForValue) {
        copyOnWrite();
        instance.setRequestHeaders(builderForValue.build());
        return this;
      }
      /**
       * <code>optional HttpsHeaders request_headers = 9;</code>
       */
      public Builder mergeRequestHeaders(HttpsHeaders value) {
        copyOnWrite();
        instance.mergeRequestHeaders(value);
        return this;
      }
      /**
       * <code>optional HttpsHeaders request_headers = 9;</code>
       */
      public Builder clearRequestHeaders() {  copyOnWrite();
        instance.clearRequestHeaders();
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
          return new UnifyWebViewDialogParam();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "openUrl_",
              "moduleType_",
              "isShowTitleBar_",
              "title_",
              "isLocalLoad_",
              "isNeedShowLoading_",
              "minHeightRatio_",
              "maxHeightRatio_",
              "requestHeaders_",
            };
            String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1004\u0001" +
                "\u0003\u1007\u0002\u0004\u1208\u0003\u0005\u1007\u0004\u0006\u1007\u0005\u0007\u1001" +
                "\u0006\b\u1001\u0007\t\u1009\b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<UnifyWebViewDialogParam> parser = PARSER;
          if (parser == null) {
            synchronized (UnifyWebViewDialogParam.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<UnifyWebViewDialogParam>(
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


    private static final UnifyWebViewDialogParam DEFAULT_INSTANCE;
    static {
      UnifyWebViewDialogParam defaultInstance = new UnifyWebViewDialogParam();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        UnifyWebViewDialogParam.class, defaultInstance);
    }

    public static UnifyWebViewDialogParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UnifyWebViewDialogParam> PARSER;

    public static Parser<UnifyWebViewDialogParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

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

  public interface UnifyWebViewKeyboardRectOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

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

  public  static final class UnifyWebViewKeyboardRect extends
      com.google.protobuf.GeneratedMessageLite<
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
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        java.nio.ByteBuffer input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UnifyWebViewKeyboardRect parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UnifyWebViewKeyboardRect parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
        com.google.protobuf.GeneratedMessageLite.Builder<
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
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
          com.google.protobuf.Parser<UnifyWebViewKeyboardRect> parser = PARSER;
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
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UnifyWebViewKeyboardRect.class, defaultInstance);
    }

    public static UnifyWebViewKeyboardRect getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UnifyWebViewKeyboardRect> PARSER;

    public static com.google.protobuf.Parser<UnifyWebViewKeyboardRect> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface WebResourceAllowDomainsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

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
    com.google.protobuf.ByteString
        getDomainsBytes(int index);
  }


  public  static final class WebResourceAllowDomains extends
      com.google.protobuf.GeneratedMessageLite<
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
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> domains_;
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
    public com.google.protobuf.ByteString
        getDomainsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          domains_.get(index));
    }
    // Replaces a shared immutable list with a mutable copy before editing.
    private void ensureDomainsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = domains_;
      if (!tmp.isModifiable()) {
        domains_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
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
      com.google.protobuf.AbstractMessageLite.addAll(
          values, domains_);
    }
    private void clearDomains() {
      domains_ = emptyProtobufList();
    }
    /**
     * @param value The bytes of the domains to add.
     */
    private void addDomainsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureDomainsIsMutable();
      domains_.add(value.toStringUtf8());
    }

    public static WebResourceAllowDomains parseFrom(java.nio.ByteBuffer input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseFrom(
        java.nio.ByteBuffer input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WebResourceAllowDomains parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static WebResourceAllowDomains parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WebResourceAllowDomains parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static WebResourceAllowDomains parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static WebResourceAllowDomains parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
        com.google.protobuf.GeneratedMessageLite.Builder<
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
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addDomainsBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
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
          com.google.protobuf.Parser<WebResourceAllowDomains> parser = PARSER;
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
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        WebResourceAllowDomains.class, defaultInstance);
    }

    public static WebResourceAllowDomains getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<WebResourceAllowDomains> PARSER;

    public static com.google.protobuf.Parser<WebResourceAllowDomains> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PermissionRequestParamOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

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
    com.google.protobuf.ByteString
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
}
