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

// Protobuf lite message types of the hybrid module.
public final class ZmHybridProtos {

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

}
