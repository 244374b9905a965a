package listing;


import java.util.ArrayList;
import java.util.List;

public final class DraftState extends com.google.protobuf.GeneratedMessageLite<DraftState, DraftState.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BELONGING_ITEM_HASH_FIELD_NUMBER = 21;
    public static final int BELONGING_TYPE_FIELD_NUMBER = 22;
    public static final int BRAND_ID_FIELD_NUMBER = 9;
    public static final int BRAND_NAME_FIELD_NUMBER = 11;
    public static final int CATALOG_CODE_FIELD_NUMBER = 20;
    public static final int CATEGORY_ID_FIELD_NUMBER = 6;
    public static final int CONDITION_ID_FIELD_NUMBER = 12;
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    public static final int FEATURE_VALUES_FIELD_NUMBER = 13;
    public static final int FROM_ICHIBA_FIELD_NUMBER = 23;
    public static final int IMAGES_FIELD_NUMBER = 2;
    public static final int INFORMAL_BRAND_ID_FIELD_NUMBER = 10;
    public static final int LOCAL_DRAFT_ID_FIELD_NUMBER = 1;
    public static final int PARENT_CATEGORY_ID_FIELD_NUMBER = 5;
    private static volatile com.google.protobuf.Parser<DraftState> PARSER = null;
    public static final int PRICE_FIELD_NUMBER = 19;
    public static final int REQUEST_REQUIRED_FIELD_NUMBER = 18;
    public static final int SHIPPING_AREA_ID_FIELD_NUMBER = 17;
    public static final int SHIPPING_FEE_ID_FIELD_NUMBER = 14;
    public static final int SHIPPING_METHOD_ID_FIELD_NUMBER = 15;
    public static final int SHIPPING_TIME_ID_FIELD_NUMBER = 16;
    public static final int SIZE_ID_FIELD_NUMBER = 7;
    public static final int SIZE_NAME_FIELD_NUMBER = 8;
    public static final int TITLE_FIELD_NUMBER = 3;
    private static final DraftState DEFAULT_INSTANCE = new DraftState();
    private int belongingType_;
    private int brandId_;
    private int categoryId_;
    private int conditionId_;
    private int fromIchiba_;
    private int informalBrandId_;
    private int parentCategoryId_;
    private int price_;
    private boolean requestRequired_;
    private int shippingAreaId_;
    private int shippingFeeId_;
    private int shippingMethodId_;
    private int shippingTimeId_;
    private int sizeId_;
    private String localDraftId_ = "";
    private com.google.protobuf.Internal.ProtobufList<String> images_ = emptyProtobufList();
    private String title_ = "";
    private String description_ = "";
    private String sizeName_ = "";
    private String brandName_ = "";
    private com.google.protobuf.Internal.ProtobufList<Category> featureValues_ = emptyProtobufList();
    private String catalogCode_ = "";
    private String belongingItemHash_ = "";

    static {
        registerDefaultInstance(DraftState.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DraftState, Builder> {
        public final String getBelongingItemHash() {
            return instance.getBelongingItemHash();
        }

        public final int getBelongingType() {
            return instance.getBelongingType();
        }

        public final int getBrandId() {
            return instance.getBrandId();
        }

        public final String getBrandName() {
            return instance.getBrandName();
        }

        public final String getCatalogCode() {
            return instance.getCatalogCode();
        }

        public final int getCategoryId() {
            return instance.getCategoryId();
        }

        public final int getConditionId() {
            return instance.getConditionId();
        }

        public final String getDescription() {
            return instance.getDescription();
        }

        public final int getFromIchiba() {
            return instance.getFromIchiba();
        }

        public final int getInformalBrandId() {
            return instance.getInformalBrandId();
        }

        public final String getLocalDraftId() {
            return instance.getLocalDraftId();
        }

        public final int getParentCategoryId() {
            return instance.getParentCategoryId();
        }

        public final int getPrice() {
            return instance.getPrice();
        }

        public final boolean getRequestRequired() {
            return instance.getRequestRequired();
        }

        public final int getShippingAreaId() {
            return instance.getShippingAreaId();
        }

        public final int getShippingFeeId() {
            return instance.getShippingFeeId();
        }

        public final int getShippingMethodId() {
            return instance.getShippingMethodId();
        }

        public final int getShippingTimeId() {
            return instance.getShippingTimeId();
        }

        public final int getSizeId() {
            return instance.getSizeId();
        }

        public final String getSizeName() {
            return instance.getSizeName();
        }

        public final String getTitle() {
            return instance.getTitle();
        }

        public final Builder addAllFeatureValues(Iterable<? extends Category> value) {
            copyOnWrite();
            DraftState.addAllFeatureValues(instance, value);
            return this;
        }

        public final Builder addAllImages(java.lang.Iterable<String> value) {
            copyOnWrite();
            DraftState.addAllImages(instance, value);
            return this;
        }

        public final Builder setBelongingItemHash(String value) {
            copyOnWrite();
            DraftState.setBelongingItemHash(instance, value);
            return this;
        }

        public final Builder setBelongingType(int value) {
            copyOnWrite();
            DraftState.setBelongingType(instance, value);
            return this;
        }

        public final Builder setBrandId(int value) {
            copyOnWrite();
            DraftState.setBrandId(instance, value);
            return this;
        }

        public final Builder setBrandName(String value) {
            copyOnWrite();
            DraftState.setBrandName(instance, value);
            return this;
        }

        public final Builder setCatalogCode(String value) {
            copyOnWrite();
            DraftState.setCatalogCode(instance, value);
            return this;
        }

        public final Builder setCategoryId(int value) {
            copyOnWrite();
            DraftState.setCategoryId(instance, value);
            return this;
        }

        public final Builder setConditionId(int value) {
            copyOnWrite();
            DraftState.setConditionId(instance, value);
            return this;
        }

        public final Builder setDescription(String value) {
            copyOnWrite();
            DraftState.setDescription(instance, value);
            return this;
        }

        public final Builder setFromIchiba(int value) {
            copyOnWrite();
            DraftState.setFromIchiba(instance, value);
            return this;
        }

        public final Builder setInformalBrandId(int value) {
            copyOnWrite();
            DraftState.setInformalBrandId(instance, value);
            return this;
        }

        public final Builder setLocalDraftId(String value) {
            copyOnWrite();
            DraftState.setLocalDraftId(instance, value);
            return this;
        }

        public final Builder setParentCategoryId(int value) {
            copyOnWrite();
            DraftState.setParentCategoryId(instance, value);
            return this;
        }

        public final Builder setPrice(int value) {
            copyOnWrite();
            DraftState.setPrice(instance, value);
            return this;
        }

        public final Builder setRequestRequired(boolean value) {
            copyOnWrite();
            DraftState.setRequestRequired(instance, value);
            return this;
        }

        public final Builder setShippingAreaId(int value) {
            copyOnWrite();
            DraftState.setShippingAreaId(instance, value);
            return this;
        }

        public final Builder setShippingFeeId(int value) {
            copyOnWrite();
            DraftState.setShippingFeeId(instance, value);
            return this;
        }

        public final Builder setShippingMethodId(int value) {
            copyOnWrite();
            DraftState.setShippingMethodId(instance, value);
            return this;
        }

        public final Builder setShippingTimeId(int value) {
            copyOnWrite();
            DraftState.setShippingTimeId(instance, value);
            return this;
        }

        public final Builder setSizeId(int value) {
            copyOnWrite();
            DraftState.setSizeId(instance, value);
            return this;
        }

        public final Builder setSizeName(String value) {
            copyOnWrite();
            DraftState.setSizeName(instance, value);
            return this;
        }

        public final Builder setTitle(String value) {
            copyOnWrite();
            DraftState.setTitle(instance, value);
            return this;
        }

        public final List<Category> getFeatureValuesList() {
            return java.util.Collections.unmodifiableList(instance.getFeatureValuesList());
        }

        public final List<String> getImagesList() {
            return java.util.Collections.unmodifiableList(instance.getImagesList());
        }

        public Builder() {
            super(DraftState.getDefaultInstance());
        }
    }

    public static DraftState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DraftState getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getBelongingItemHash() {
        return this.belongingItemHash_;
    }

    public final int getBelongingType() {
        return this.belongingType_;
    }

    public final int getBrandId() {
        return this.brandId_;
    }

    public final String getBrandName() {
        return this.brandName_;
    }

    public final String getCatalogCode() {
        return this.catalogCode_;
    }

    public final int getCategoryId() {
        return this.categoryId_;
    }

    public final int getConditionId() {
        return this.conditionId_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final List<Category> getFeatureValuesList() {
        return this.featureValues_;
    }

    public final int getFromIchiba() {
        return this.fromIchiba_;
    }

    public final List<String> getImagesList() {
        return this.images_;
    }

    public final int getInformalBrandId() {
        return this.informalBrandId_;
    }

    public final String getLocalDraftId() {
        return this.localDraftId_;
    }

    public final int getParentCategoryId() {
        return this.parentCategoryId_;
    }

    public final int getPrice() {
        return this.price_;
    }

    public final boolean getRequestRequired() {
        return this.requestRequired_;
    }

    public final int getShippingAreaId() {
        return this.shippingAreaId_;
    }

    public final int getShippingFeeId() {
        return this.shippingFeeId_;
    }

    public final int getShippingMethodId() {
        return this.shippingMethodId_;
    }

    public final int getShippingTimeId() {
        return this.shippingTimeId_;
    }

    public final int getSizeId() {
        return this.sizeId_;
    }

    public final String getSizeName() {
        return this.sizeName_;
    }

    public final String getTitle() {
        return this.title_;
    }

    // Handles the operations the protobuf runtime requests from a generated message.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DraftState();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objects = new java.lang.Object[]{"localDraftId_", "images_", "title_", "description_", "parentCategoryId_", "categoryId_", "sizeId_", "sizeName_", "brandId_", "informalBrandId_", "brandName_", "conditionId_", "featureValues_", Category.class, "shippingFeeId_", "shippingMethodId_", "shippingTimeId_", "shippingAreaId_", "requestRequired_", "price_", "catalogCode_", "belongingItemHash_", "belongingType_", "fromIchiba_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0017\u0000\u0000\u0001\u0017\u0017\u0000\u0002\u0000\u0001\u0208\u0002\u021a\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\u0208\t\u0004\n\u0004\u000b\u0208\u000c\u0004\r\u001b\u000e\u0004\u000f\u0004\u0010\u0004\u0011\u0004\u0012\u0007\u0013\u0004\u0014\u0208\u0015\u0208\u0016\u0004\u0017\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DraftState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public DraftState() {
    }

    public static void addAllFeatureValues(DraftState $this, Iterable<? extends Category> values) {
        com.google.protobuf.Internal.ProtobufList<Category> featureValues = $this.featureValues_;
        if (!featureValues.isModifiable()) {
            $this.featureValues_ = mutableCopy(featureValues);
        }
        addAll(values, $this.featureValues_);
    }

    public static void addAllImages(DraftState $this, java.lang.Iterable<String> values) {
        com.google.protobuf.Internal.ProtobufList<String> images = $this.images_;
        if (!images.isModifiable()) {
            $this.images_ = mutableCopy(images);
        }
        addAll(values, $this.images_);
    }

    public static void setBelongingItemHash(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.belongingItemHash_ = value;
    }

    public static void setBelongingType(DraftState $this, int value) {
        $this.belongingType_ = value;
    }

    public static void setBrandId(DraftState $this, int value) {
        $this.brandId_ = value;
    }

    public static void setBrandName(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.brandName_ = value;
    }

    public static void setCatalogCode(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.catalogCode_ = value;
    }

    public static void setCategoryId(DraftState $this, int value) {
        $this.categoryId_ = value;
    }

    public static void setConditionId(DraftState $this, int value) {
        $this.conditionId_ = value;
    }

    public static void setDescription(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.description_ = value;
    }

    public static void setFromIchiba(DraftState $this, int value) {
        $this.fromIchiba_ = value;
    }

    public static void setInformalBrandId(DraftState $this, int value) {
        $this.informalBrandId_ = value;
    }

    public static void setLocalDraftId(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.localDraftId_ = value;
    }

    public static void setParentCategoryId(DraftState $this, int value) {
        $this.parentCategoryId_ = value;
    }

    public static void setPrice(DraftState $this, int value) {
        $this.price_ = value;
    }

    public static void setRequestRequired(DraftState $this, boolean value) {
        $this.requestRequired_ = value;
    }

    public static void setShippingAreaId(DraftState $this, int value) {
        $this.shippingAreaId_ = value;
    }

    public static void setShippingFeeId(DraftState $this, int value) {
        $this.shippingFeeId_ = value;
    }

    public static void setShippingMethodId(DraftState $this, int value) {
        $this.shippingMethodId_ = value;
    }

    public static void setShippingTimeId(DraftState $this, int value) {
        $this.shippingTimeId_ = value;
    }

    public static void setSizeId(DraftState $this, int value) {
        $this.sizeId_ = value;
    }

    public static void setSizeName(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.sizeName_ = value;
    }

    public static void setTitle(DraftState $this, String value) {
        $this.getClass();
        value.getClass();
        $this.title_ = value;
    }
}
