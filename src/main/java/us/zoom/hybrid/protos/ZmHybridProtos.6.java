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

/**
 * Outer holder for the hybrid message types. Message fields change only through private setters
 * that the nested Builder calls.
 */
public final class ZmHybridProtos {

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
}
