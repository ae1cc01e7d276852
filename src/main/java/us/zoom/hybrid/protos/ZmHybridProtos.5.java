package us.zoom.hybrid.protos;

import java.util.Collections;
import java.util.List;
import us.google.protobuf.ByteString;
import us.google.protobuf.GeneratedMessageLite;
import us.google.protobuf.Internal;
import us.google.protobuf.MessageLiteOrBuilder;
import us.google.protobuf.Parser;

public final class ZmHybridProtos {

    public static final class UnifyWebViewInitPara
            extends GeneratedMessageLite<UnifyWebViewInitPara, UnifyWebViewInitPara.Builder>
            implements UnifyWebViewInitParaOrBuilder {
        private static final UnifyWebViewInitPara DEFAULT_INSTANCE;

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

    public static final class LocalPathInfo extends GeneratedMessageLite<LocalPathInfo, LocalPathInfo.Builder>
            implements LocalPathInfoOrBuilder {
        private static final LocalPathInfo DEFAULT_INSTANCE;
        private static volatile Parser<LocalPathInfo> PARSER;
        private int bitField0_;
        public static final int REPLACEOLD_FIELD_NUMBER = 1;
        private boolean replaceOld_;
        public static final int ISZIP_FIELD_NUMBER = 2;
        private boolean isZip_;
        public static final int FILEPATH_FIELD_NUMBER = 3;
        private String filePath_ = "";
        public static final int LOCALDOMAIN_FIELD_NUMBER = 4;
        private String localDomain_ = "";
        public static final int INDEXFILE_FIELD_NUMBER = 5;
        private String indexFile_ = "";
        public static final int HOMEPATH_FIELD_NUMBER = 6;
        private String homePath_ = "";
        public static final int CONTENTVERIFYJS_FIELD_NUMBER = 7;
        private String contentVerifyJs_ = "";
        public static final int ISALLOWDOMAINS_FIELD_NUMBER = 8;
        private boolean isAllowDomains_;
        public static final int DOMAINS_FIELD_NUMBER = 9;
        private Internal.ProtobufList<String> domains_ = GeneratedMessageLite.emptyProtobufList();
        public static final int LOCALBASEPATH_FIELD_NUMBER = 10;
        private String localBasePath_ = "";
        public static final int ISDISABLESOFTROUTE_FIELD_NUMBER = 11;
        private boolean isDisableSoftRoute_;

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
    }
}
