package barcode.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PostalSettings extends
        GeneratedMessageLite<PostalSettings, PostalSettings.Builder>
        implements
        MessageLiteOrBuilder {

    private PostalSettings() {
    }

    public static final int POSTNET_US_FIELD_NUMBER = 1;
    private int postnetUs_;

    /**
     * Sets the postnetUs field.
     * @param value The postnetUs to set.
     */
    private void setPostnetUs(CodeState value) {
        postnetUs_ = value.getNumber();
    }
    public CodeState getPostnetUs() {
        CodeState result = CodeState.forNumber(postnetUs_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final int PLANET_US_FIELD_NUMBER = 2;
    private int planetUs_;

    /**
     * Sets the planetUs field.
     * @param value The planetUs to set.
     */
    private void setPlanetUs(CodeState value) {
        planetUs_ = value.getNumber();
    }
    public CodeState getPlanetUs() {
        CodeState result = CodeState.forNumber(planetUs_);
        return result == null ? CodeState.UNRECOGNIZED : result;
    }

    public static final int USPS_INTELLIGENT_MAIL_FIELD_NUMBER = 3;
    private int uspsIntelligentMail_;

    public static final int TRANSMIT_USPOSTAL_CHECK_DIGIT_FIELD_NUMBER = 4;
    private int transmitUspostalCheckDigit_;

    public static final int POSTAL_UK_FIELD_NUMBER = 5;
    private int postalUk_;

    public static final int TRANSMIT_UK_POSTAL_CHECK_DIGIT_FIELD_NUMBER = 6;
    private int transmitUkPostalCheckDigit_;

    public static final int POSTAL_JAPAN_FIELD_NUMBER = 7;
    private int postalJapan_;

    public static final int AUSTRALIA_POST_FIELD_NUMBER = 8;
    private int australiaPost_;

    public static final int AUSTRALIA_POST_FORMAT_FIELD_NUMBER = 9;
    private int australiaPostFormat_;

    public static final int NETHERLANDS_KIX_CODE_FIELD_NUMBER = 10;
    private int netherlandsKixCode_;

    public static final int UPU_FICS_POSTAL_FIELD_NUMBER = 11;
    private int upuFicsPostal_;

    public static final int MAILMARK_FIELD_NUMBER = 12;
    private int mailmark_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<PostalSettings, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public CodeState getPlanetUs() {
            return instance.getPlanetUs();
        }
        public CodeState getPostnetUs() {
            return instance.getPostnetUs();
        }

        /**
         * Sets the postnetUs field.
         * @param value The postnetUs to set.
         */
        public Builder setPostnetUs(CodeState value) {
            copyOnWrite();
            instance.setPostnetUs(value);
            return this;
        }

        /**
         * Sets the planetUs field.
         * @param value The planetUs to set.
         */
        public Builder setPlanetUs(CodeState value) {
            copyOnWrite();
            instance.setPlanetUs(value);
            return this;
        }
    }

    // Serves the operations requested by the protobuf-lite runtime.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PostalSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "postnetUs_",
                    "planetUs_",
                    "uspsIntelligentMail_",
                    "transmitUspostalCheckDigit_",
                    "postalUk_",
                    "transmitUkPostalCheckDigit_",
                    "postalJapan_",
                    "australiaPost_",
                    "australiaPostFormat_",
                    "netherlandsKixCode_",
                    "upuFicsPostal_",
                    "mailmark_",
                };
                String info =
                    "\u0000\u000c\u0000\u0000\u0001\u000c\u000c\u0000\u0000\u0000\u0001\u000c\u0002\u000c\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004\u0009\u0004\n\u0004\u000b\u0004\u000c\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PostalSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (PostalSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<PostalSettings>(DEFAULT_INSTANCE);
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


    private static final PostalSettings DEFAULT_INSTANCE;
    static {
        PostalSettings defaultInstance = new PostalSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            PostalSettings.class, defaultInstance);
    }

    public static PostalSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PostalSettings> PARSER;
}
