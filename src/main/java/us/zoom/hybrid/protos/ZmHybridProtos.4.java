package us.zoom.hybrid.protos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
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
    }

}
