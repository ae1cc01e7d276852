package us.zoom.hybrid.protos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import us.google.protobuf.AbstractMessageLite;
import us.google.protobuf.ByteString;
import us.google.protobuf.CodedInputStream;
import us.google.protobuf.ExtensionRegistryLite;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.Internal;
import us.google.protobuf.InvalidProtocolBufferException;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public  final class ZmHybridProtos {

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
}
